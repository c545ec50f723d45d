/*
 * Collects a customer feedback form and submits it through the presenter. onCreate wires the views
 * and two adapters: a single-choice list of question types in recyclerView2 and a two-column grid
 * of chosen SN numbers in recyclerView. Loading is chained: question types are requested first,
 * and their result fills email and phone, keeps the login user, and only then requests countries,
 * whose handler uses that user to preselect a country. SN numbers arrive from
 * ChooseSnNumberActivity through onActivityResult, and the country picker sets
 * local_choose_country_position. The confirm button runs checkForm before saveOrder, and the reply
 * is handled in saveOrderResult.
 */
package com.renbevex.ess.view.activity.service_center;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.cbl.base.adapter.HexRVBaseAdapter;
import com.cbl.base.adapter.HexRVBaseViewHolder;
import com.cbl.base.log.HexLog;
import com.cbl.base.tools.ToastUtils;
import com.cblong.xrecyclerview.XRecyclerView;
import com.gyf.barlibrary.ImmersionBar;
import com.renbevex.ess.R;
import com.renbevex.ess.app.App;
import com.renbevex.ess.constants.GloableConstant;
import com.renbevex.ess.contact.AddFeedBackContact;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.entity.ChooseSnBean;
import com.renbevex.ess.entity.CountryEntity;
import com.renbevex.ess.entity.LocalAreaChooseBean;
import com.renbevex.ess.entity.LoginResponse;
import com.renbevex.ess.entity.QuestionTypeDataBean;
import com.renbevex.ess.presenter.AddFeedBackPresenter;
import com.renbevex.ess.utils.DensityUtil;
import com.renbevex.ess.view.base.RxMvpBaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 添加反馈activity
 */
public class AddFeedBackActivity extends RxMvpBaseActivity<AddFeedBackContact.presenter> implements AddFeedBackContact.view{

    /**
     * 反馈内容
     */
    private String submit_detail;

    /**
     * 反馈SN号
     */
    private List<String> submit_sn_list = new ArrayList<>();
    /**
     * 问题类型
     */
    private List<String> submit_question_type = new ArrayList<>();
    /**
     * 国家id
     */
    private String submit_countryId;
    /**
     * 国家名称
     */
    private String submit_countryName;
    /**
     * email邮箱地址
     */
    private String submit_email;
    /**
     * 手机号
     */
    private String submit_phone;

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_order_sn)
    TextView tvOrderSn;
    @BindView(R.id.tv_add_sn)
    TextView tvAddSn;
    @BindView(R.id.ll_order_sn)
    LinearLayout llOrderSn;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.ll_order_info_part_main)
    LinearLayout llOrderInfoPartMain;
    @BindView(R.id.ll_order_question_type_part_main)
    LinearLayout llOrderQuestionTypePartMain;
    @BindView(R.id.tv_order_question_type)
    TextView tvOrderQuestionType;
    @BindView(R.id.iv_dc_input_discharge_end_up_voltage_setting)
    ImageView ivDcInputDischargeEndUpVoltageSetting;
    @BindView(R.id.ll_order_question_type)
    LinearLayout llOrderQuestionType;
    @BindView(R.id.rl_order_area)
    RelativeLayout rlOrderArea;
    @BindView(R.id.ll_order_area)
    LinearLayout llOrderArea;
    @BindView(R.id.tv_order_area)
    TextView tvOrderArea;
    @BindView(R.id.et_order_area)
    TextView etOrderArea;
    @BindView(R.id.ll_order_email)
    LinearLayout llOrderEmail;
    @BindView(R.id.tv_order_email)
    TextView tvOrderEmail;
    @BindView(R.id.et_order_email)
    EditText etOrderEmail;
    @BindView(R.id.ll_order_phone_number)
    LinearLayout llOrderPhoneNumber;
    @BindView(R.id.tv_order_phone_number)
    TextView tvOrderPhoneNumber;
    @BindView(R.id.et_order_phone_number)
    EditText etOrderPhoneNumber;
    @BindView(R.id.ll_order_question_desc)
    LinearLayout llOrderQuestionDesc;
    @BindView(R.id.ll_order_question_desc_part_main)
    LinearLayout llOrderQuestionDescPartMain;
    @BindView(R.id.tv_order_question_desc)
    TextView tvOrderQuestionDesc;
    @BindView(R.id.et_order_question_desc)
    EditText etOrderQuestionDesc;
    @BindView(R.id.ll_order_process_part_main)
    LinearLayout llOrderProcessPartMain;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.ll_top_right)
    LinearLayout llTopRight;
    @BindView(R.id.recyclerView2)
    XRecyclerView recyclerView2;
    @BindView(R.id.iv_right_setting)
    ImageView ivRightSetting;
    @BindView(R.id.iv_right_action)
    ImageView ivRightAction;
    @BindView(R.id.iv_right_add)
    ImageView ivRightAdd;
    @BindView(R.id.iv_right_alarm)
    ImageView ivRightAlarm;
    @BindView(R.id.iv_right_point)
    ImageView ivRightPoint;

    /**
     * Shows the description length against 1024, updated after each edit, so twelve typed
     * characters read "12/1024".
     */
    @BindView(R.id.tv_order_question_desc_count)
    TextView tvOrderQuestionDescCount;

    /**
     * 可选的国家集合
     */
    private ArrayList<LocalAreaChooseBean> options1Items = new ArrayList<>();

    /**
     * Raw country entries from the server; getCountryDataResult copies each into options1Items and
     * reads display names from here by index.
     */
    private List<CountryEntity.DataBean> country_data_list = new ArrayList<>();

    /**
     * Question types backing adapter; the click handler leaves only the clicked entry chosen, and
     * checkForm submits the descriptions of the chosen entries.
     */
    private List<QuestionTypeDataBean.DataBean> data_list = new ArrayList<>();
    /**
     * Renders data_list into recyclerView2 with a checked or unchecked image per row.
     */
    private HexRVBaseAdapter<QuestionTypeDataBean.DataBean> adapter;
    private LinearLayoutManager linearLayoutManager;

    /**
     * SN numbers shown in the two-column grid; filled by onActivityResult, shrunk by the delete
     * icon, and copied into submit_sn_list by checkForm.
     */
    private List<ChooseSnBean> sn_data_list = new ArrayList<>();
    private HexRVBaseAdapter<ChooseSnBean> adapter2;
    private GridLayoutManager gridLayoutManager;
    private LayoutInflater mInflater;

    /**
     * 本地选择的索引位置
     */
    private int local_choose_country_position;

    /**
     * Login customer kept by getQuestionTypeListResult; getCountryDataResult reads its country id,
     * which is why countries are requested only after question types arrive.
     */
    private LoginResponse.DataBean.CustomerBean login_user;


    /**
     * Order matters: ButterKnife.bind runs after setContentView so the bound fields are set before
     * any listener or adapter uses them, and both adapters are attached before the question-type
     * request whose result calls notifyDataSetChanged.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_feed_back);
        ButterKnife.bind(this);
//改变沉浸式状态栏
        ImmersionBar.with(this)
                .titleBar(R.id.ll_top)
                .init();


        mInflater = LayoutInflater.from(this);
        tvCenter.setText(getResources().getString(R.string.add_feedback_desc));

        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Request code 101 is matched in onActivityResult together with result code 201.
        tvAddSn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到选择sn number页面
                toActivityForResult(ChooseSnNumberActivity.class, 101, null);
            }
        });

        // The picker opens only after getCountryDataResult has filled options1Items; before that a
        // tap does nothing.
        rlOrderArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进行国家选择
                if (options1Items != null && options1Items.size() > 0) {
                    showChooseCountryPickerView();
                }
            }
        });
//监听反馈内容的变化
        etOrderQuestionDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String question_desc = etOrderQuestionDesc.getText().toString();
                tvOrderQuestionDescCount.setText(question_desc.length()+"" +"/1024");
            }
        });

        // Each row's check image works as single choice: the clicked item becomes chosen, every
        // other chosen item is cleared, and clicking an already chosen row leaves it chosen, so
        // the selection cannot be emptied by tapping.
        adapter = new HexRVBaseAdapter<QuestionTypeDataBean.DataBean>(this, data_list, R.layout.question_choose_item) {
            @Override
            protected void convert(HexRVBaseViewHolder holder, QuestionTypeDataBean.DataBean bean) {
                //选择按钮
                if (bean.isIs_choose())
                {
                    //被选中
                    ((ImageView)holder.getView(R.id.iv_question_type_choose)).setImageResource(R.mipmap.img_button_checked);
                }else{
                    //未被选中
                    ((ImageView)holder.getView(R.id.iv_question_type_choose)).setImageResource(R.mipmap.img_button_unchecked);
                }
                //问题类型
                ((TextView)holder.getView(R.id.tv_question_type)).setText(bean.getDes());
                ((ImageView)holder.getView(R.id.iv_question_type_choose)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The row position comes from the item view's tag rather than the bean,
                        // and it indexes data_list directly.
                        int position  = (int) holder.itemView.getTag();
                        if (!data_list.get(position).isIs_choose())
                        {
                            //改变成true表示被选中
                            data_list.get(position).setIs_choose(true);
                        }
                        //将之前选中的设置成false
                        for (int i =0;i <data_list.size();i++)
                        {
                            // Example with three rows where row 0 is chosen: clicking row 2 sets
                            // row 2 true, then this loop clears row 0, leaving only row 2 chosen.
                            if (i !=position && data_list.get(i).isIs_choose())
                            {
                                //将之前的选中状态取消掉
                                data_list.get(i).setIs_choose(false);
                            }
                        }
                        // A full refresh is needed because the previously chosen row, bound to
                        // another holder, must redraw its image too.
                        adapter.notifyDataSetChanged();


                    }
                });

            }
        };
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView2.setLayoutManager(linearLayoutManager);
        //设置适配器
        recyclerView2.setAdapter(adapter);
		//设置是否可以上拉刷新
        recyclerView2.setPullRefreshEnabled(false);
        //是否可以加载更多
        recyclerView2.setLoadingMoreEnabled(false);
        // Nested scrolling is off and the list gets an explicit height in
        // getQuestionTypeListResult, so all rows show inside the outer layout.
        recyclerView2.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new HexRVBaseAdapter.onRecyclerViewItemClickListener() {
            @Override
            public void onItemClickListener(View v, int pos) {
            }
        });

        // Each grid cell shows one SN value with a delete icon.
        adapter2 = new HexRVBaseAdapter<ChooseSnBean>(this,sn_data_list,R.layout.choose_sn_item) {
            @Override
            protected void convert(HexRVBaseViewHolder holder, ChooseSnBean bean) {

                ((TextView)holder.getView(R.id.tv_sn)).setText(bean.getSn_value());
                ImageView iv_delete_sn = ((ImageView)holder.getView(R.id.iv_delete_sn));
                iv_delete_sn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        //叉掉这个sn number
                        int position = (int) holder.itemView.getTag();
                        // Removing by position shifts later items left; the full notify below
                        // rebinds them with their new positions.
                        sn_data_list.remove(position);
                        int two_width_height;
                        // Rows needed for two columns is the ceiling of size over two: 5 items
                        // give 3 rows, 4 give 2, and 0 give 0, collapsing the grid.
                        if (sn_data_list.size() %2 ==0)
                        {
                            two_width_height = sn_data_list.size() /2;
                        }else{
                            two_width_height = sn_data_list.size() /2 +1;
                        }

                        // Each grid row is given 45dp, so 3 rows make a 135dp tall list;
                        // onActivityResult uses the same rule.
                        LinearLayout.LayoutParams linearParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(AddFeedBackActivity.this,45)*two_width_height);
                        //绑定控件的布局参数
                        recyclerView.setLayoutParams(linearParams2);
                        adapter2.notifyDataSetChanged();
                    }
                });
            }
        };
        // Two spans are why the row counts here and in onActivityResult divide the item count by
        // two.
        gridLayoutManager = new GridLayoutManager(this,2);
        recyclerView.setLayoutManager(gridLayoutManager);
        //设置适配器
        recyclerView.setAdapter(adapter2);
		//设置是否可以上拉刷新
        recyclerView.setPullRefreshEnabled(false);
        //是否可以加载更多
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setNestedScrollingEnabled(false);
        adapter2.setOnItemClickListener(new HexRVBaseAdapter.onRecyclerViewItemClickListener() {
            @Override
            public void onItemClickListener(View v, int pos) {
            }
        });

        // Starts the load chain; getQuestionTypeListResult then requests the countries.
        if (mvpPresenter != null)
        {
            mvpPresenter.getQuestionTypeList();
        }
        //提交表单
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkForm())
                {
                    // is_customer is sent as "1" when GloableConstant.USER_ID equals 1 and "2"
                    // otherwise.
                    String is_customer = "2";
                    if (GloableConstant.USER_ID ==1 )
                    {
                        is_customer = "1";
                    }
                    if (mvpPresenter != null)
                    {
                        // checkForm has just refilled every submit_ field, so the values passed
                        // here reflect the current screen.
                        mvpPresenter.saveOrder(submit_countryId, submit_countryName, submit_detail, submit_email, submit_sn_list, submit_question_type, is_customer, submit_phone);
                    }
                }
            }
        });
    }

    /**
     * 检测表单
     * @return
     */
    private boolean checkForm() {

        //检测邮箱的正则表达式

        submit_email = etOrderEmail.getText().toString();
        // The email is matched against the whole pattern before any other check, so a format error
        // is reported first even when other fields are also missing.
        String patternEmail = "^\\w(?:[-.][A-Za-z0-9])*\\w(?:[-.][A-Za-z0-9])*\\w(?:\\w|[-.][A-Za-z0-9])*@\\w+([-.][A-Za-z0-9]+)*\\.\\w+([-.][A-Za-z0-9]+)*$";
        Pattern pattern = Pattern.compile(patternEmail);
        Matcher matchEmail = pattern.matcher(submit_email);
        if (!matchEmail.matches()) {
            //判断是否符合
            ToastUtils.showToast(App.getInstance(), R.string.invalid_email_format);
            return false;
        }

        submit_phone = etOrderPhoneNumber.getText().toString();

        // Both submit lists are cleared and rebuilt on each call so that pressing confirm again
        // after edits does not repeat earlier values.
        if (submit_sn_list != null && submit_sn_list.size()>0)
        {
            submit_sn_list.clear();
        }
        for (int i=0;i<sn_data_list.size();i++)
        {
            submit_sn_list.add(sn_data_list.get(i).getSn_value());
        }
        if (submit_question_type != null && submit_question_type.size()>0)
        {
            submit_question_type.clear();
        }
        // Only descriptions of chosen types are submitted, in list order.
        for (int i=0;i<data_list.size();i++)
        {
            if (data_list.get(i).isIs_choose())
            {
                submit_question_type.add(data_list.get(i).getDes());
            }
        }

        // The stored index starts at 0; if countries never loaded, options1Items is empty, 0 >= 0
        // holds, and the form is rejected with a no-data toast.
        if (local_choose_country_position >= options1Items.size())
        {
            ToastUtils.showToast(App.getInstance(), R.string.no_data_found_desc);
            return false;
        }
        // The country id is an int turned into a string for the request.
        submit_countryId = options1Items.get(local_choose_country_position).getId()+"";
        submit_countryName = options1Items.get(local_choose_country_position).getCountryValue();
        // The required-field checks below run in the order email, phone, SN list, question type,
        // description, and only the first failing one shows a toast.
        submit_detail = etOrderQuestionDesc.getText().toString();
        //邮箱地址不能为空
        if (TextUtils.isEmpty(submit_email))
        {
            ToastUtils.showToast(App.getInstance(), R.string.order_email_cannot_be_empty);
            return false;
        }
        //手机不能为空
        if (TextUtils.isEmpty(submit_phone))
        {
            ToastUtils.showToast(App.getInstance(), R.string.order_phone_cannot_be_empty);
            return false;
        }
        //sn number不能为空
        if (submit_sn_list.size() == 0)
        {
            ToastUtils.showToast(App.getInstance(), R.string.sn_number_cannot_be_empty);
            return false;
        }
        //问题类型不能为空
        if (submit_question_type.size() == 0)
        {
            ToastUtils.showToast(App.getInstance(), R.string.question_type_cannot_be_empty);
            return false;
        }
        //反馈内容不能为空
        if (TextUtils.isEmpty(submit_detail))
        {
            ToastUtils.showToast(App.getInstance(), R.string.add_feedback_hint_desc);
            return false;
        }

        return  true;
    }

    /**
     * Success is recognized only by the message code "operate.success", after which the user is
     * sent to MyFeedBackListActivity and this screen finishes. A null response or any other
     * non-empty code shows a failure toast, while a response with an empty code shows nothing.
     */
    @Override
    public void saveOrderResult(BaseResponse response) {
        if (response != null)
        {
            if (!TextUtils.isEmpty(response.getMsg_code()))
            {
                if (response.getMsg_code().equals("operate.success"))
                {
                    //保存数据成功
                    ToastUtils.showToast(App.getInstance(), R.string.success);
                    toActivity(MyFeedBackListActivity.class);
                    finish();

                }else{
                    ToastUtils.showToast(App.getInstance(), R.string.failure);
                }
            }


        }else{
            ToastUtils.showToast(App.getInstance(), R.string.failure);
        }
    }

    /**
     * Appends three sample beans with ids "1" to "3", each marked chosen and sharing one SN
     * string, without clearing the list first.
     */
    public void initSnDataList()
    {
        for (int i =0;i <3;i++)
        {
            ChooseSnBean bean = new ChooseSnBean();
            bean.setId((i+1) + "");
            bean.setIs_choose(true);
            bean.setSn_value("2045-96470383D");
            sn_data_list.add(bean);
        }
    }


    /**
     * Builds a new picker over options1Items on each open, preselected at
     * local_choose_country_position.
     */
    private void showChooseCountryPickerView()
    {
        OptionsPickerView pvCustomOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText();
                etOrderArea.setText(tx);
                // The index stored here is the one checkForm submits.
                local_choose_country_position= options1;
            }
        })

                .setTitleText("")
                .setCancelText(getResources().getString(R.string.cancel_label))//取消按钮文字
                .setSubmitText(getResources().getString(R.string.sure_label))//确认按钮文字
                .setSubmitColor(getResources().getColor(R.color.color_00A0EA))
                .setCancelColor(getResources().getColor(R.color.color_666666))
                .setOutSideCancelable(true)
                .isDialog(false)//是否显示为对话框样式
                .build();

        pvCustomOptions.setPicker(options1Items);
        pvCustomOptions.setSelectOptions(local_choose_country_position);
        pvCustomOptions.show();
    }
    /**
     * Entries are appended to options1Items without clearing it and in the same order as
     * country_data_list, so on the first call both lists share indices.
     */
    @Override
    public void getCountryDataResult(CountryEntity bean) {

        if (bean != null && bean.getData() != null && bean.getData().size()>0)
        {
            country_data_list = bean.getData();
            //将返回的数据进行转换成规定类型
            for (int i=0;i<country_data_list.size();i++)
            {
                LocalAreaChooseBean localAreaChooseBean = new LocalAreaChooseBean();
                localAreaChooseBean.setChoose(false);
                localAreaChooseBean.setCountryValue(country_data_list.get(i).getCountryValue());
                localAreaChooseBean.setId(country_data_list.get(i).getId());
                localAreaChooseBean.setName(country_data_list.get(i).getName());
                options1Items.add(localAreaChooseBean);
            }
            HexLog.e("当前country_data_list.size="+country_data_list.size());
            //根据登录用户的国家信息设置默认选中的国家
            if (GloableConstant.USER_ID ==1 )
            {
                //进行判断，该用户是否在初始化是获取过country_id
                if (login_user != null && !TextUtils.isEmpty(login_user.getCountry_id()))
                {
                    // If no id matches, the display falls back to position 0 while
                    // local_choose_country_position keeps its earlier value; with several matches
                    // the last one wins.
                    int select_country_position=0;
                    // Integer.parseInt throws NumberFormatException if the stored country id is
                    // not numeric. Example: ids 5, 8, 12 with user country "8" select position 1.
                    for (int i=0;i<options1Items.size();i++)
                    {
                        //与登入接口的返回值进行比较
                        if (options1Items.get(i).getId() ==Integer.parseInt(login_user.getCountry_id())) {
                            //设置为选中
                            options1Items.get(i).setChoose(true);
                            local_choose_country_position = i;
                            select_country_position=i;
                        }

                    }
                    // Reads the name from country_data_list at the index found in options1Items.
                    etOrderArea.setText(country_data_list.get(select_country_position).getName());


                }else
                {
                    //没有国家信息时默认显示第一个
                    etOrderArea.setText(country_data_list.get(0).getName());
                }
            }else
            {
                // Users whose USER_ID is not 1 start on the first country, matching the default
                // index 0.
                etOrderArea.setText(country_data_list.get(0).getName());

            }

        }else {
            ToastUtils.showToast(App.getInstance(), R.string.no_data_found_desc);
        }


    }

    /**
     * Both branches request countries, so the country list loads even when no question types come
     * back.
     */
    @Override
    public void getQuestionTypeListResult(QuestionTypeDataBean bean) {
        if (bean != null && bean.getData() != null && bean.getData().size()>0)
        {
            //为邮箱和手机自动填充数据
            if (bean.getLogin_user() != null)
            {
                etOrderEmail.setText(bean.getLogin_user().getEmail());
                etOrderPhoneNumber.setText(bean.getLogin_user().getMobile());
                // Kept for getCountryDataResult, which runs after this handler requests countries.
                login_user = bean.getLogin_user();
            }
            //清空data_list
            if (data_list != null && data_list.size()>0)
            {
                data_list.clear();
            }
            data_list.addAll(bean.getData());
            // The first type is preselected after the refill, so a form submitted without touching
            // the list carries that type.
            if (data_list != null && data_list.size() >0)
            {
                //将第一条数据设置成被选中的
                data_list.get(0).setIs_choose(true);
            }
            // Each row is given 50dp, so 4 types make a 200dp list; the check above guarantees at
            // least one row here.
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(this,50)*data_list.size());
            //绑定控件的布局参数
            recyclerView2.setLayoutParams(linearParams);
            adapter.notifyDataSetChanged();
            //进行后续的请求国家信息的数据
            if (mvpPresenter != null)
            {
                mvpPresenter.getCountryData();
            }
        }else
        {
            ToastUtils.showToast(App.getInstance(), R.string.no_data_found_desc);
            //进行后续的请求国家数据信息
            if (mvpPresenter != null)
            {
                mvpPresenter.getCountryData();
            }
        }
    }

    /**
     * Left empty; submission replies are handled in saveOrderResult.
     */
    @Override
    public void addFeedBackDataResult() {

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Only request 101 with result 201 is handled; the extra "choose_sn" holds comma-separated SN
     * values.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 101 && resultCode == 201)
        {
            String vack_sn_list_str = data.getExtras().getString("choose_sn");
            HexLog.e("当前接收到的vack_sn_list_str="+vack_sn_list_str);
            if (TextUtils.isEmpty(vack_sn_list_str))
            {
                ToastUtils.showToast(App.getInstance(), R.string.no_data_found_desc);
            }else
            {
                //拿到逗号，进行分割
                String[] arr = vack_sn_list_str.split(",");
                // Example: "A,B,A" builds beans A, B, A with ids 0, 1, 2; each is appended after
                // the existing grid items only when contains, which relies on ChooseSnBean's
                // equals, does not report it present.
                for (int i=0;i<arr.length;i++)
                {
                    ChooseSnBean chooseSnBean = new ChooseSnBean();
                    chooseSnBean.setSn_value(arr[i]);
                    chooseSnBean.setIs_choose(false);
                    chooseSnBean.setId(i+"");
                    //对集合中是否已经存在此对象进行判断
                    if (!sn_data_list.contains(chooseSnBean))
                    {
                        sn_data_list.add(chooseSnBean);
                    }
                }

                // Same ceiling-of-half row count and 45dp row height as the delete handler.
                int two_width_height;
                if (sn_data_list.size() %2 ==0)
                {
                    two_width_height = sn_data_list.size() /2;
                }else{
                    two_width_height = sn_data_list.size() /2 +1;
                }

                LinearLayout.LayoutParams linearParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(this,45)*two_width_height);
                //绑定控件的布局参数
                recyclerView.setLayoutParams(linearParams2);
                adapter2.notifyDataSetChanged();
            }
        }


    }

    /**
     * Creates the presenter for this view, passing this activity as its view.
     */
    @Override
    public AddFeedBackContact.presenter createPresenter() {
        return new AddFeedBackPresenter(this);
    }
}
