/*
 * Lets the user search serial numbers through the presenter, pick any of them in a two-column
 * checkbox grid, and send the picks back to the calling screen. A search starts from the search
 * icon or the Enter key, which call mvpPresenter.getSnListData with the chosen search type, the
 * start value and the keyword. The answer comes back in getSnListDataResult, which fills
 * data_list. data_list is shared with the grid adapter and with every click handler. Each row
 * keeps its own is_choose flag, and is_all_choose mirrors the header checkbox. Confirm joins the
 * chosen serials with commas and returns them under "choose_sn" with result code 201.
 */
package com.renbevex.ess.view.activity.service_center;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cbl.base.adapter.HexRVBaseAdapter;
import com.cbl.base.adapter.HexRVBaseViewHolder;
import com.cbl.base.tools.ToastUtils;
import com.cblong.xrecyclerview.XRecyclerView;
import com.gyf.barlibrary.ImmersionBar;
import com.renbevex.ess.R;
import com.renbevex.ess.app.App;
import com.renbevex.ess.contact.ChooseSnContact;
import com.renbevex.ess.entity.AddNewStationBasicData;
import com.renbevex.ess.entity.NewDeviceListDataBean;
import com.renbevex.ess.entity.SearchSnListData;
import com.renbevex.ess.presenter.ChooseSnPresenter;
import com.renbevex.ess.view.base.RxMvpBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 类 名：ChooseSnNumberActivity
 * 描 述：选择序列号页面
 *
 */

public class ChooseSnNumberActivity extends RxMvpBaseActivity<ChooseSnContact.presenter> implements ChooseSnContact.view {


    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_top_right)
    LinearLayout llTopRight;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_local_search_type)
    TextView tvLocalSearchType;
    @BindView(R.id.ll_local_search_type)
    LinearLayout llLocalSearchType;
    @BindView(R.id.tv_site_name_choose)
    TextView tvSiteNameChoose;
    @BindView(R.id.ll_site_name_choose)
    LinearLayout llSiteNameChoose;
    @BindView(R.id.tv_sn_name_choose)
    TextView tvSnNameChoose;
    @BindView(R.id.ll_sn_name_choose)
    LinearLayout llSnNameChoose;
    @BindView(R.id.ll_search_type_choose)
    LinearLayout llSearchTypeChoose;
    @BindView(R.id.et_station_search)
    EditText etStationSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.ll_station_search)
    LinearLayout llStationSearch;
    @BindView(R.id.iv_all_choose)
    ImageView ivAllChoose;
    @BindView(R.id.tv_all_choose)
    TextView tvAllChoose;
    @BindView(R.id.ll_all_choose)
    LinearLayout llAllChoose;
    @BindView(R.id.ll_station_search_main)
    LinearLayout llStationSearchMain;
    @BindView(R.id.iv_right_action)
    ImageView ivRightAction;
    @BindView(R.id.iv_right_point)
    ImageView ivRightPoint;
    @BindView(R.id.iv_right_alarm)
    ImageView ivRightAlarm;
    @BindView(R.id.iv_right_setting)
    ImageView ivRightSetting;
    @BindView(R.id.iv_right_add)
    ImageView ivRightAdd;
    @BindView(R.id.rv_sn)
    XRecyclerView rvSn;

    /**
     * adapter
     */
    private HexRVBaseAdapter<SearchSnListData.DataBean> adapter;
    private GridLayoutManager gridLayoutManager;
    /**
     * 本地搜索类型，0为站点搜索，1为序列号搜索
     */
    private int local_search_type;
    /**
     * 本地搜索运营商/安装商搜索编号
     */
    private String local_installer_search_code;
    /**
     * 是否点击某个选项
     */
    private boolean is_item_click;
    /**
     * 展示类型是否展开
     */
    private boolean is_search_type_is_display;

    /**
     * Search results behind the grid, handed to the adapter when it is built; the code only
     * clears, appends to or flags this list and never reassigns it, so the adapter and every
     * handler work on the same rows.
     */
    private List<SearchSnListData.DataBean> data_list = new ArrayList<>();
    /**
     * 本地搜索站点类型
     */
    private int local_station_status = 0;

    /**
     * 代理商车型数据
     */
    private List<AddNewStationBasicData.DataBean.AgentModelsBean> all_agentModelList = new ArrayList<>();
    /**
     * 代理商车型数据
     */
    private List<AddNewStationBasicData.DataBean.AgentModelsBean> agentModelList = new ArrayList<>();

    private List<String> agentMode_str_list = new ArrayList<>();
    private List<String> all_agentMode_str_list = new ArrayList<>();
    private HexRVBaseAdapter<AddNewStationBasicData.DataBean.AgentModelsBean> adapter1;
    /**
     * 是否是全选
     */
    private boolean is_all_choose;
    /**
     * 请求起始值
     */
    private int start=1;
    /**
     * Builds the layout and wires every listener; nothing is loaded until the user runs a search.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_sn_number);
        ImmersionBar.with(this).titleBar(R.id.ll_top).init();
        tvCenter.setText(getResources().getString(R.string.choose_sn_desc));
        tvRight.setText(getResources().getString(R.string.confirm_label));
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counts the chosen rows, stopping at 21 because only "more than 20" matters to
                // the check below.
                int count = 0;
                for (int i = 0; i < data_list.size(); i++) {
                    if (data_list.get(i).isIs_choose()) {
                        count++;
                        if (count > 20) {
                            break;
                        }
                    }
                }

                // Over the limit the screen stays open with a toast, so the user can uncheck rows;
                // select-all itself sets no cap, so the limit is applied only here.
                if (count > 20) {
                    ToastUtils.showToast(App.getInstance(), R.string.select_up_to_20_sn_desc);
                } else {
                    // With no rows loaded there is nothing to return, so the screen closes without
                    // setting a result.
                    if (data_list != null && data_list.size() > 0) {
                        StringBuffer result = new StringBuffer();
                        for (int i = 0; i < data_list.size(); i++) {
                            if (data_list.get(i).isIs_choose()) {
                                // Every chosen serial gets a trailing comma; with serials "A" and
                                // "B" chosen, the buffer holds "A,B,".
                                result.append(data_list.get(i).getInverter_sn() + ",");
                            }
                        }
                        String result1 = result.toString();
                        // Rows exist but none is chosen: the screen closes without a result, the
                        // same as the back arrow.
                        if (TextUtils.isEmpty(result1)) {
                            finish();
                        } else {
                            // Drops the final comma, so "A,B," becomes "A,B", the value sent back.
                            result1 = result1.substring(0, result1.length() - 1);
                            Intent intent = new Intent();
                            intent.putExtra("choose_sn", result1);
                            // The caller gets result code 201 and reads the comma-joined serials
                            // from the "choose_sn" extra.
                            setResult(201, intent);
                            finish();
                        }
                    } else {
                        finish();
                    }
                }
            }
        });
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each row shows one serial with a checkbox drawn from its is_choose flag, so redrawing
        // after a flag change is enough to update it.
        adapter = new HexRVBaseAdapter<SearchSnListData.DataBean>(this, data_list, R.layout.choose_sn_item2) {
            @Override
            protected void convert(HexRVBaseViewHolder holder, SearchSnListData.DataBean data) {
                if (data.isIs_choose()) {
                    ((ImageView) holder.getView(R.id.iv_sn_choose)).setImageResource(R.mipmap.img_checkbox_checked);
                } else {
                    ((ImageView) holder.getView(R.id.iv_sn_choose)).setImageResource(R.mipmap.img_checkbox_unchecked);
                }
                ((TextView) holder.getView(R.id.tv_sn)).setText(data.getInverter_sn());
                // Tapping the serial text and tapping the checkbox run the same toggle, so either
                // spot selects the row.
                holder.getView(R.id.tv_sn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Takes the row's position from the item view's tag and uses it as an
                        // index into data_list.
                        int position = (int) holder.itemView.getTag();
                        // Unchecking any row means not all rows are chosen, so the header checkbox
                        // is cleared at once with no scan.
                        if (data_list.get(position).isIs_choose()) {
                            data_list.get(position).setIs_choose(false);
                            is_all_choose = false;
                            ivAllChoose.setImageResource(R.mipmap.img_checkbox_unchecked);
                        } else {
                            data_list.get(position).setIs_choose(true);

                            // Checking a row may complete the set, so all rows are scanned: with
                            // three rows, two already chosen, checking the third leaves is_all
                            // true and ticks the header.
                            boolean is_all = true;
                            for (int i = 0; i < data_list.size(); i++) {
                                if (!data_list.get(i).isIs_choose()) {
                                    is_all = false;
                                }
                            }

                            if (is_all) {
                                is_all_choose = true;
                                ivAllChoose.setImageResource(R.mipmap.img_checkbox_checked);
                            } else {
                                is_all_choose = false;
                                ivAllChoose.setImageResource(R.mipmap.img_checkbox_unchecked);
                            }
                        }
                        // Redraws the whole grid so the tapped row shows its new checkbox state.
                        adapter.notifyDataSetChanged();
                    }
                });
                ((ImageView) holder.getView(R.id.iv_sn_choose)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same toggle as the serial-text listener above; a change to one should be
                        // made to both.
                        int position = (int) holder.itemView.getTag();
                        if (data_list.get(position).isIs_choose()) {
                            data_list.get(position).setIs_choose(false);
                            is_all_choose = false;
                            ivAllChoose.setImageResource(R.mipmap.img_checkbox_unchecked);
                        } else {
                            data_list.get(position).setIs_choose(true);

                            boolean is_all = true;
                            for (int i = 0; i < data_list.size(); i++) {
                                if (!data_list.get(i).isIs_choose()) {
                                    is_all = false;
                                }
                            }

                            if (is_all) {
                                is_all_choose = true;
                                ivAllChoose.setImageResource(R.mipmap.img_checkbox_checked);
                            } else {
                                is_all_choose = false;
                                ivAllChoose.setImageResource(R.mipmap.img_checkbox_unchecked);
                            }
                        }

                        adapter.notifyDataSetChanged();
                    }
                });
            }
        };
        // Two columns; pull-to-refresh and load-more are turned off, so the list changes only
        // through a search or a selection.
        gridLayoutManager = new GridLayoutManager(this, 2);
        rvSn.setLayoutManager(gridLayoutManager);
        rvSn.setAdapter(adapter);
        rvSn.setPullRefreshEnabled(false);
        rvSn.setLoadingMoreEnabled(false);
        rvSn.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new HexRVBaseAdapter.onRecyclerViewItemClickListener() {
            @Override
            public void onItemClickListener(View itemView, int position) {

            }
        });
        // Opens or closes the search-type menu; is_search_type_is_display tracks whether it is
        // open, so each tap does the opposite of the last.
        llLocalSearchType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!is_search_type_is_display) {
                    llSearchTypeChoose.setVisibility(View.VISIBLE);
                } else {
                    llSearchTypeChoose.setVisibility(View.GONE);
                }
                is_search_type_is_display = !is_search_type_is_display;
            }
        });

        llSiteNameChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking a type updates the label and closes the menu; the new type is used by
                // the next search, not by a search already sent.
                local_search_type = 0;
                tvLocalSearchType.setText(getResources().getString(R.string.search_type_site_label));
                is_search_type_is_display = false;
                llSearchTypeChoose.setVisibility(View.GONE);
            }
        });

        llSnNameChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                local_search_type = 1;
                tvLocalSearchType.setText(getResources().getString(R.string.search_type_sn_label));
                is_search_type_is_display = false;
                llSearchTypeChoose.setVisibility(View.GONE);
            }
        });
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also hides this icon, through the text watcher below.
                if (etStationSearch != null) {
                    etStationSearch.setText("");
                }
            }
        });
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty keyword is sent as "" and keeps the current start; a non-empty keyword
                // resets start to 1. With start at 1, the results replace the list.
                if (TextUtils.isEmpty(etStationSearch.getText().toString())) {
                    mvpPresenter.getSnListData(local_search_type,start,"");
                } else {
                    start=1;
                    mvpPresenter.getSnListData(local_search_type,start,etStationSearch.getText().toString());
                }
            }
        });
        etStationSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only to the key-down event, so one Enter press starts one search and not
                // two (down and up).
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // getCurrentFocus() supplies the window token; the search field holds focus
                    // while it takes key events.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);//隐藏键盘
                    // Same rule as the search icon: an empty keyword keeps start, a non-empty one
                    // resets it to 1.
                    if (TextUtils.isEmpty(etStationSearch.getText().toString())) {
                        mvpPresenter.getSnListData(local_search_type,start,"");
                    } else {
                        start=1;
                        mvpPresenter.getSnListData(local_search_type,start,etStationSearch.getText().toString());
                    }
                }
                // Returning false leaves the key event to the field's own handling as well.
                return false;
            }
        });
        etStationSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear icon only while there is text. INVISIBLE keeps the icon's space,
                // so the field does not resize when the text empties.
                if (!TextUtils.isEmpty(etStationSearch.getText().toString())) {
                    if (ivClear != null) {
                        ivClear.setVisibility(View.VISIBLE);
                    }
                    if (is_item_click) {
                        is_item_click = false;
                    }
                } else {
                    if (ivClear != null) {
                        ivClear.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });

        llAllChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header checkbox sets every row to the same state and keeps is_all_choose in
                // step, so later row taps start from a consistent flag.
                if (!is_all_choose) {
                    ivAllChoose.setImageResource(R.mipmap.img_checkbox_checked);
                    // On an empty list only the header image and flag change; no row is redrawn.
                    if(data_list!=null&&data_list.size()>0){
                        for (int i = 0; i < data_list.size(); i++) {
                            data_list.get(i).setIs_choose(true);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    is_all_choose = true;

                } else {
                    ivAllChoose.setImageResource(R.mipmap.img_checkbox_unchecked);

                    is_all_choose = false;
                    if(data_list!=null&&data_list.size()>0){
                        for (int i = 0; i < data_list.size(); i++) {
                            data_list.get(i).setIs_choose(false);
                        }
                        adapter.notifyDataSetChanged();
                    }

                }
            }
        });
    }

    /**
     * Creates the presenter that sends the search requests; it gets this activity as its view, so
     * its answers arrive in the callbacks below.
     */
    @Override
    public ChooseSnContact.presenter createPresenter() {
        return new ChooseSnPresenter(this);
    }

    @Override
    public void getSnListDataResult(SearchSnListData searchSnListData) {
        // With start at 1 this is a fresh search: old rows are dropped and the header checkbox is
        // cleared, so picks from an earlier search are never sent back.
        if(start==1){
            is_all_choose = false;
            ivAllChoose.setImageResource(R.mipmap.img_checkbox_unchecked);
            if (data_list != null && data_list.size() > 0) {
                data_list.clear();
                adapter.notifyDataSetChanged();
            }
        }
        // Rows are appended after the reset, so a fresh search shows only its own results. An
        // empty or null answer hides the select-all row and shows a toast, which leaves an empty
        // grid after a fresh search.
        if (searchSnListData != null && searchSnListData.getData() != null && searchSnListData.getData().size() > 0) {
            llAllChoose.setVisibility(View.VISIBLE);
            data_list.addAll(searchSnListData.getData());
            adapter.notifyDataSetChanged();
        } else {
            llAllChoose.setVisibility(View.GONE);
            ToastUtils.showToast(App.getInstance(), R.string.no_data_found_desc);
        }
    }

    /**
     * Part of the view contract; this screen does nothing with device list results.
     */
    @Override
    public void getListDataResult(NewDeviceListDataBean newDeviceListDataBean) {

    }

    /**
     * Part of the view contract; this screen does nothing with the basic station data.
     */
    @Override
    public void getBasicDataResult(AddNewStationBasicData addNewStationBasicData) {

    }

}
