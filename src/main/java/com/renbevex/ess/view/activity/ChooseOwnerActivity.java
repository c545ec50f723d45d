/*
 * Presents a searchable single-choice list whose content depends on the integer "type" extra: 0
 * requests owner accounts through the presenter for the given country id, 1 shows an installer
 * list and 2 a time-zone list, both passed in as serializable extras. Each mode keeps a full list,
 * a filtered list shown by its own adapter and two parallel lists of display names. freshList
 * rebuilds the filtered list from the full one by substring match on the search field. Edits to
 * the field rerun freshList; tapping a row puts its name in the field, returns its id and name
 * with result code 20001 and finishes.
 */
package com.renbevex.ess.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cbl.base.adapter.HexRVBaseAdapter;
import com.cbl.base.adapter.HexRVBaseViewHolder;
import com.cbl.base.log.HexLog;
import com.cbl.base.tools.ToastUtils;
import com.cblong.xrecyclerview.XRecyclerView;
import com.gyf.barlibrary.ImmersionBar;
import com.renbevex.ess.R;
import com.renbevex.ess.app.App;
import com.renbevex.ess.contact.ChooseOwnerContact;
import com.renbevex.ess.entity.AddNewStationBasicData;
import com.renbevex.ess.entity.OwnerListDataInfo;
import com.renbevex.ess.presenter.ChooseOwnerPresenter;
import com.renbevex.ess.utils.StringFormatUti;
import com.renbevex.ess.view.base.RxMvpBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view side of ChooseOwnerContact; owner mode shows nothing until
 * getCustomerListResult arrives after the request made in onCreate, while installer and time-zone
 * modes are filled from intent data without a request here.
 */
public class ChooseOwnerActivity extends RxMvpBaseActivity<ChooseOwnerContact.ChooseOwnerPresenter>
        implements ChooseOwnerContact.ChooseOwnerView {

    @BindView(R.id.iv_left)
    ImageView ivLeft;

    @BindView(R.id.tv_center)
    TextView tvCenter;

    @BindView(R.id.iv_right)
    ImageView ivRight;

    @BindView(R.id.iv_right_setting)
    ImageView ivRightSetting;

    @BindView(R.id.iv_right_alarm)
    ImageView ivRightAlarm;
    @BindView(R.id.ll_top)
    LinearLayout llTop;

    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.iv_right_action)
    ImageView ivRightAction;
    @BindView(R.id.ll_top_right)
    LinearLayout llTopRight;

    @BindView(R.id.iv_right_add)
    ImageView ivRightAdd;

    @BindView(R.id.iv_right_point)
    ImageView ivRightPoint;

    /**
     * Mode selector read once from the intent: 0 owners, 1 installers, 2 time zones; any other
     * value attaches no adapter and skips every mode branch.
     */
    private int type;

    @BindView(R.id.rl_owner_information_choose)
    LinearLayout rlOwnerInformationChoose;
    @BindView(R.id.tv_owner_information_choose)
    EditText tvOwnerInformationChoose;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.recycler_view_list)
    XRecyclerView recyclerViewList;

    /**
     * Full owner list from the response; entry i pairs with name i in all_owner_str_list, and
     * freshList relies on that index alignment.
     */
    private List<OwnerListDataInfo.DataBean> all_owner_list = new ArrayList<>();
    /**
     * Working name list kept index-aligned with owner_list, so removing position i from both
     * during filtering drops the same entry.
     */
    private List<String> owner_str_list = new ArrayList<>();
    private List<String> all_owner_str_list = new ArrayList<>();
    /**
     * Filtered owners handed to adapter; freshList clears and refills this same list object
     * instead of assigning a new one, then notifies the adapter.
     */
    private List<OwnerListDataInfo.DataBean> owner_list = new ArrayList<>();
    private HexRVBaseAdapter<OwnerListDataInfo.DataBean> adapter;

    /**
     * Same full, filtered and name-list arrangement as the owner lists, for time zones in mode 2.
     */
    private List<AddNewStationBasicData.DataBean.TimeZoneListBean>all_timeZoneList =new ArrayList<>();
    private List<AddNewStationBasicData.DataBean.TimeZoneListBean>timeZoneList =new ArrayList<>();
    private List<String> timeZone_str_list =new ArrayList<>();
    private List<String> all_timeZone_str_list =new ArrayList<>();
    private HexRVBaseAdapter<AddNewStationBasicData.DataBean.TimeZoneListBean> adapter2;

    /**
     * Same arrangement for installers in mode 1, filled from the intent or from
     * getBasicDataResult.
     */
    private List<AddNewStationBasicData.DataBean.AgentModelsBean>all_agentModelList =new ArrayList<>();
    private List<AddNewStationBasicData.DataBean.AgentModelsBean>agentModelList =new ArrayList<>();
    private List<String> agentMode_str_list =new ArrayList<>();
    private List<String> all_agentMode_str_list =new ArrayList<>();
    private HexRVBaseAdapter<AddNewStationBasicData.DataBean.AgentModelsBean> adapter1;

    /**
     * Id of the tapped entry, returned in the result intent.
     */
    private String local_choose_id;
    /**
     * Country filter passed to the owner-list request; unused in the other modes.
     */
    private String country_id;
    /**
     * Initial search text; when present it filters the first list shown.
     */
    private String local_owner_account;
    /**
     * Set just before an item tap writes into the search field, so the text watcher skips the
     * refilter that setText would otherwise trigger and resets the flag instead.
     */
    private boolean is_item_click;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_owner);
        // Bundle.getInt yields 0 when the key is absent, so a missing type falls into owner mode.
        type=getIntent().getExtras().getInt("type");
        country_id = getIntent().getExtras().getString("country_id");
        local_owner_account = getIntent().getExtras().getString("local_owner_account");
        HexLog.e("当前接收到的type="+type);
        HexLog.e("当前接收到的country_id="+country_id);
        HexLog.e("当前接收到的local_owner_account="+local_owner_account);
        ImmersionBar.with(this).titleBar(R.id.ll_top).init();
        if(type==0){
            tvCenter.setText(R.string.choose_owner_account_label);
            tvOwnerInformationChoose.setHint(getResources().getString(R.string.owner_account_hint_label));
        }else if(type==1){
            //安装商列表
            all_agentModelList= (List<AddNewStationBasicData.DataBean.AgentModelsBean>) getIntent().getSerializableExtra("installer_list");
            tvCenter.setText(R.string.choose_Installerer_label);
            tvOwnerInformationChoose.setHint(getResources().getString(R.string.installer_hint_label));
        }else if (type==2){
            // A missing extra leaves the full list null; the null check further down then shows a
            // no-data toast instead of building names.
            all_timeZoneList= (List<AddNewStationBasicData.DataBean.TimeZoneListBean>) getIntent().getSerializableExtra("timezone_list");
            tvCenter.setText(R.string.choose_Time_Zone_label);
            tvOwnerInformationChoose.setHint(getResources().getString(R.string.timezone_hint_label));
        }
        ///设置显示默认的业主账户
        if(!TextUtils.isEmpty(local_owner_account)){
            // Prefilling happens before the text watcher is attached, so it triggers no refilter
            // here; the text still acts as the query when freshList first runs, e.g. a prefilled
            // "ab" shows only names containing "ab".
            tvOwnerInformationChoose.setText(local_owner_account);
            ivClear.setVisibility(View.VISIBLE);
        }else {
            ivClear.setVisibility(View.GONE);
        }
        // Must run before setAdapter below, since all three adapters are null until this call.
        initAllAdapter();
        recyclerViewList.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        // Only the adapter matching the mode is attached, though all three are built.
        if(type==0){
            recyclerViewList.setAdapter(adapter);
        }else if(type==1){
            recyclerViewList.setAdapter(adapter1);
        }else if (type==2){
            recyclerViewList.setAdapter(adapter2);
        }
        recyclerViewList.setDragRate(1F);
        recyclerViewList.setLoadingMoreEnabled(false);
        recyclerViewList.setPullRefreshEnabled(false);
        // Back arrow and cancel both finish without calling setResult.
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Clearing goes through the text watcher's empty-text branch, which restores the full
        // list.
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvOwnerInformationChoose.setText("");
            }
        });
        tvOwnerInformationChoose.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A tap's setText fires this callback synchronously; the flag tells it apart from
                // a user edit.
                if(!is_item_click){
                    if(!TextUtils.isEmpty(tvOwnerInformationChoose.getText().toString())){
                        ivClear.setVisibility(View.VISIBLE);
                        // Non-empty query: freshList reloads from the full list and keeps only
                        // substring matches.
                        freshList();
                    }else {
                        // Empty query hides the clear icon and empties the filtered list;
                        // freshList then refills it with every entry, since an empty query removes
                        // nothing, so the list stays empty only when the full list is null or
                        // empty.
                        ivClear.setVisibility(View.GONE);
                        if(type==0){
                            owner_list.clear();
                            adapter.notifyDataSetChanged();
                        }else if (type==1){
                            agentModelList.clear();
                            adapter1.notifyDataSetChanged();
                        }else if (type==2){
                            timeZoneList.clear();
                            adapter2.notifyDataSetChanged();
                        }
                        freshList();
                    }
                }else {
                    // Consumes the flag set by an item tap so the next real edit filters again.
                    is_item_click=false;
                }
            }
        });
        // Owner data comes later through getCustomerListResult; installer and time-zone data is
        // already in hand, so their name lists are built here in entry order and filtered at once.
        if(type==0){
            mvpPresenter.getCustomerList(country_id);
        }else if(type==1){
            if(all_agentModelList!=null&&all_agentModelList.size()>0){
                HexLog.e("当前all_agentModelList.size="+all_agentModelList.size());
                for(int i=0;i<all_agentModelList.size();i++){
                    all_agentMode_str_list.add(all_agentModelList.get(i).getAgentName());
                }
                freshList();
            }else {
                // Missing or empty extra: the list stays empty and the user is told no data was
                // found.
                ToastUtils.showToast(App.getInstance(), R.string.no_data_found_desc);
            }
        }else if (type==2){
            if(all_timeZoneList!=null&&all_timeZoneList.size()>0){
                HexLog.e("当前all_timeZoneList.size="+all_timeZoneList.size());
                for(int i=0;i<all_timeZoneList.size();i++){
                    all_timeZone_str_list.add(all_timeZoneList.get(i).getName());
                }
                freshList();
            }else {
                ToastUtils.showToast(App.getInstance(), R.string.no_data_found_desc);
            }
        }

    }

    /**
     * Builds one adapter per mode over the filtered lists, all using the same row layout and text
     * view; their binders and tap handlers differ only in which field is shown and which extras
     * are returned.
     */
    private void initAllAdapter() {
        adapter = new HexRVBaseAdapter<OwnerListDataInfo.DataBean>(this, owner_list, R.layout.choose_owner_item) {

            @Override
            protected void convert(HexRVBaseViewHolder helper, OwnerListDataInfo.DataBean item) {
                // The query is read at bind time, so rows rebound after each notify reflect the
                // current search text.
                if(!TextUtils.isEmpty(tvOwnerInformationChoose.getText().toString())){
                    // StringFormatUti gets the account, the query and a color resource; when
                    // fillColor returns an object its getResult is displayed, otherwise the plain
                    // account.
                    StringFormatUti stringFormatUti = new StringFormatUti(ChooseOwnerActivity.this, item.getAccount(), tvOwnerInformationChoose.getText().toString(), R.color.read_main_color).fillColor();
                    if (stringFormatUti != null) {
                        TextView textView = (TextView) helper.getView(R.id.tv_report_type);
                        textView.setText(stringFormatUti.getResult());
                    } else {
                        helper.setText(R.id.tv_report_type, item.getAccount());
                    }
                }else {
                    helper.setText(R.id.tv_report_type, item.getAccount());
                }
            }
        };
        adapter.setOnItemClickListener(new HexRVBaseAdapter.onRecyclerViewItemClickListener() {

            @Override
            public void onItemClickListener(View view, int pos) {
                // pos indexes the filtered owner_list, not the full list, so the chosen entry is
                // the one displayed in that row.
                is_item_click=true;
                tvOwnerInformationChoose.setText(owner_list.get(pos).getAccount());
                local_choose_id=owner_list.get(pos).getId();
                HexLog.e("当前选中的业主id="+local_choose_id);
                HexLog.e("当前选中的业主账户="+owner_list.get(pos).getAccount());
                Intent intent=new Intent();
                // Owner mode returns the keys owner_id and owner_account, unlike the type, id and
                // name keys of the other two modes; callers must read the matching keys.
                intent.putExtra("owner_id",local_choose_id);
                intent.putExtra("owner_account",owner_list.get(pos).getAccount());
                // All three modes share result code 20001, so the caller tells them apart by its
                // own request or, for modes 1 and 2, by the returned type.
                setResult(20001,intent);
                finish();
            }
        });
        adapter1 = new HexRVBaseAdapter<AddNewStationBasicData.DataBean.AgentModelsBean>(this, agentModelList, R.layout.choose_owner_item) {

            @Override
            protected void convert(HexRVBaseViewHolder helper, AddNewStationBasicData.DataBean.AgentModelsBean item) {
                if(!TextUtils.isEmpty(tvOwnerInformationChoose.getText().toString())){
                    StringFormatUti stringFormatUti = new StringFormatUti(ChooseOwnerActivity.this, item.getAgentName(), tvOwnerInformationChoose.getText().toString(), R.color.read_main_color).fillColor();
                    if (stringFormatUti != null) {
                        TextView textView = (TextView) helper.getView(R.id.tv_report_type);
                        textView.setText(stringFormatUti.getResult());
                    } else {
                        helper.setText(R.id.tv_report_type, item.getAgentName());
                    }
                }else {
                    helper.setText(R.id.tv_report_type, item.getAgentName());
                }
            }
        };
        adapter1.setOnItemClickListener(new HexRVBaseAdapter.onRecyclerViewItemClickListener() {

            @Override
            public void onItemClickListener(View view, int pos) {
                is_item_click=true;
                tvOwnerInformationChoose.setText(agentModelList.get(pos).getAgentName());
                local_choose_id=agentModelList.get(pos).getId();
                HexLog.e("当前选中的安装商id="+local_choose_id);
                HexLog.e("当前选中的安装商名字="+ agentModelList.get(pos).getAgentName());
                ///重新跳转回去，然后带上id
                Intent intent=new Intent();
                // The mode is echoed back so the caller can tell an installer result from a
                // time-zone result under the shared code.
                intent.putExtra("type",type);
                intent.putExtra("id",local_choose_id);
                intent.putExtra("name",agentModelList.get(pos).getAgentName());
                setResult(20001,intent);
                finish();
            }
        });
        adapter2 = new HexRVBaseAdapter<AddNewStationBasicData.DataBean.TimeZoneListBean>(this, timeZoneList, R.layout.choose_owner_item) {

            @Override
            protected void convert(HexRVBaseViewHolder helper, AddNewStationBasicData.DataBean.TimeZoneListBean item) {
                if(!TextUtils.isEmpty(tvOwnerInformationChoose.getText().toString())){
                    StringFormatUti stringFormatUti = new StringFormatUti(ChooseOwnerActivity.this, item.getName(), tvOwnerInformationChoose.getText().toString(), R.color.read_main_color).fillColor();
                    if (stringFormatUti != null) {
                        TextView textView = (TextView) helper.getView(R.id.tv_report_type);
                        textView.setText(stringFormatUti.getResult());
                    } else {
                        helper.setText(R.id.tv_report_type, item.getName());
                    }
                }else {
                    helper.setText(R.id.tv_report_type, item.getName());
                }

            }
        };
        adapter2.setOnItemClickListener(new HexRVBaseAdapter.onRecyclerViewItemClickListener() {

            @Override
            public void onItemClickListener(View view, int pos) {
                is_item_click=true;
                // Same steps as the other taps: set the flag, fill the field, return the time-zone
                // id and name.
                tvOwnerInformationChoose.setText(timeZoneList.get(pos).getName());
                local_choose_id=timeZoneList.get(pos).getId();
                HexLog.e("当前选中的时区id="+local_choose_id);
                HexLog.e("当前选中的时区名称="+ timeZoneList.get(pos).getName());
                ///重新跳转回去，然后带上id
                Intent intent=new Intent();
                intent.putExtra("type",type);
                intent.putExtra("id",local_choose_id);
                intent.putExtra("name",timeZoneList.get(pos).getName());
                setResult(20001,intent);
                finish();
            }
        });
    }

    @Override
    public ChooseOwnerContact.ChooseOwnerPresenter createPresenter() {
        // Builds the presenter bound to this view.
        return new ChooseOwnerPresenter(this);
    }


    @Override
    public void getBasicDataResult(AddNewStationBasicData basicData) {
        if (basicData != null && !TextUtils.isEmpty(basicData.getMsg_code())) {
            if (basicData.getMsg_code().equals("operate.success")) {
                if (basicData.getData() != null) {
                    all_agentModelList.addAll(basicData.getData().getAgentModels());
                    all_timeZoneList.addAll(basicData.getData().getTimeZoneList());

                    if(all_agentModelList!=null&&all_agentModelList.size()>0){
                        HexLog.e("当前all_agentModelList.size="+all_agentModelList.size());
                        for(int i=0;i<all_agentModelList.size();i++){
                            all_agentMode_str_list.add(all_agentModelList.get(i).getAgentName());
                        }
                    }
                    if(all_timeZoneList!=null&&all_timeZoneList.size()>0){
                        HexLog.e("当前all_timeZoneList.size="+all_timeZoneList.size());
                        for(int i=0;i<all_timeZoneList.size();i++){
                            all_timeZone_str_list.add(all_timeZoneList.get(i).getName());
                        }
                    }
                    String mow_str = tvOwnerInformationChoose.getText().toString();
                    freshList();
                } else {
                    // Success code but no data payload: lists are left as they were.
                    ToastUtils.showToast(App.getInstance(), R.string.no_data_found_desc);
                }
            } else {
                ToastUtils.showToast(App.getInstance(), getMessageByResponseCode(basicData.getMsg_code()));
            }
        } else {
            ToastUtils.showToast(App.getInstance(), R.string.response_failed_desc);
        }
    }

    @Override
    public void getCustomerListResult(OwnerListDataInfo ownerListDataInfo) {
        if (ownerListDataInfo != null) {
            if (!TextUtils.isEmpty(ownerListDataInfo.getMsg_code())) {
                if (!TextUtils.isEmpty(ownerListDataInfo.getMsg_code()) && ownerListDataInfo.getMsg_code().equals("operate.success")) {
                    // A null data field leaves all_owner_list null; freshList checks for that and
                    // leaves the shown list untouched.
                    all_owner_list = ownerListDataInfo.getData();
                    if(all_owner_list!=null&&all_owner_list.size()>0){
                        HexLog.e("当前all_owner_list.size="+all_owner_list.size());
                        for (int i=0;i<all_owner_list.size();i++){
                            all_owner_str_list.add(all_owner_list.get(i).getAccount());
                        }
                    }
                    String mow_str = tvOwnerInformationChoose.getText().toString();
                    freshList();
                } else if (!TextUtils.isEmpty(ownerListDataInfo.getMessage())) {
                    ToastUtils.showToast(App.getInstance(), ownerListDataInfo.getMessage());
                } else {
                    ToastUtils.showToast(App.getInstance(), R.string.failure);
                }
            } else {
                ToastUtils.showToast(App.getInstance(), R.string.failure);
            }
        } else {
            ToastUtils.showToast(App.getInstance(), R.string.failure);
        }
    }
    /**
     * Rebuilds the active mode's filtered list: copies the full list and its names, then, for a
     * non-empty query, walks from the end and removes every position whose name does not contain
     * the query, from both lists. Example: names alpha, beta, gamma with query "al": i=2 gamma
     * removed, i=1 beta removed, i=0 alpha kept, leaving one row. Matching is case-sensitive
     * String.contains. A null or empty full list returns without touching the filtered list or
     * adapter.
     */
    public  void  freshList(){
        if(type==0){
            if(all_owner_list!=null&&all_owner_list.size()>0){
                String mow_str=tvOwnerInformationChoose.getText().toString();
                // Emptied before refilling so repeated calls do not accumulate entries.
                if(owner_list!=null&&owner_list.size()>0){
                    owner_list.clear();
                }if(owner_str_list!=null&&owner_str_list.size()>0){
                    owner_str_list.clear();
                }
                owner_list.addAll(all_owner_list);
                owner_str_list.addAll(all_owner_str_list);
                HexLog.e("模糊匹配操作前owner_str_list.size="+owner_str_list.size());
                if(!TextUtils.isEmpty(mow_str)){
                    // Walking backwards means a removal only shifts indices already visited, so no
                    // entry is skipped.
                    for(int i=owner_str_list.size()-1;i>=0;i--){
                        // Removing index i from both lists keeps them aligned for the lower
                        // indices still to be checked.
                        if(!owner_str_list.get(i).contains(mow_str)){
                            owner_str_list.remove(i);
                            owner_list.remove(i);
                        }
                    }
                }
                HexLog.e("模糊匹配操作后owner_str_list.size="+owner_str_list.size());
                // Notified once after filtering so rows bind against the final list and the
                // current query.
                adapter.notifyDataSetChanged();
            }
        }else if (type==1){
            // Installer mode: same steps over agentModelList and agentMode_str_list.
            if(all_agentModelList!=null&&all_agentModelList.size()>0){
                String mow_str=tvOwnerInformationChoose.getText().toString();
                if(agentModelList!=null&&agentModelList.size()>0){
                    agentModelList.clear();
                }if(agentMode_str_list!=null&&agentMode_str_list.size()>0){
                    agentMode_str_list.clear();
                }
                agentModelList.addAll(all_agentModelList);
                agentMode_str_list.addAll(all_agentMode_str_list);
                HexLog.e("模糊匹配操作前owner_str_list.size="+owner_str_list.size());
                if(!TextUtils.isEmpty(mow_str)){
                    for(int i=agentMode_str_list.size()-1;i>=0;i--){
                        if(!agentMode_str_list.get(i).contains(mow_str)){
                            agentMode_str_list.remove(i);
                            agentModelList.remove(i);
                        }
                    }
                }
                HexLog.e("模糊匹配操作后agentMode_str_list.size="+agentMode_str_list.size());
                adapter1.notifyDataSetChanged();
            }
        }else if(type==2){
            // Time-zone mode: same steps over timeZoneList and timeZone_str_list.
            if(all_timeZoneList!=null&&all_timeZoneList.size()>0){
                String mow_str=tvOwnerInformationChoose.getText().toString();
                if(timeZoneList!=null&&timeZoneList.size()>0){
                    timeZoneList.clear();
                }if(timeZone_str_list!=null&&timeZone_str_list.size()>0){
                    timeZone_str_list.clear();
                }
                timeZoneList.addAll(all_timeZoneList);
                timeZone_str_list.addAll(all_timeZone_str_list);
                HexLog.e("模糊匹配操作前timeZone_str_list.size="+timeZone_str_list.size());
                if(!TextUtils.isEmpty(mow_str)){
                    for(int i=timeZone_str_list.size()-1;i>=0;i--){
                        if(!timeZone_str_list.get(i).contains(mow_str)){
                            timeZone_str_list.remove(i);
                            timeZoneList.remove(i);
                        }
                    }
                }
                HexLog.e("模糊匹配操作后timeZone_str_list.size="+timeZone_str_list.size());
                adapter2.notifyDataSetChanged();
            }
        }
    }
}
