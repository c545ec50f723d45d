/*
 * Drives the sign-up screen: it collects account, country, password, email and verification-code
 * input, checks it locally and hands it to the RegistPresenter, whose results come back through
 * the RegistView callbacks. A country list is requested once in onCreate and appended to the
 * shared list field, which backs the bottom-sheet picker; local_choose_position links the picker's
 * choice to checkForm and clickRegist. The verification code takes three calls in order:
 * clickGetVerifyCode checks the email format, the presenter checks whether the email exists, and
 * only a success code there triggers getVerifyCode. Registration is sent only when checkForm
 * passes every rule, including the agreement toggle.
 */
package com.renbevex.ess.view.activity;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cbl.base.adapter.HexRVBaseAdapter;
import com.cbl.base.adapter.HexRVBaseViewHolder;
import com.cbl.base.log.HexLog;
import com.cbl.base.tools.ToastUtils;
import com.cblong.xrecyclerview.XRecyclerView;
import com.gyf.barlibrary.ImmersionBar;
import com.renbevex.ess.R;
import com.renbevex.ess.app.App;
import com.renbevex.ess.constants.NetworkConstant;
import com.renbevex.ess.contact.RegistContact;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.entity.CountryEntity;
import com.renbevex.ess.presenter.RegistPresenter;
import com.renbevex.ess.utils.CountDownTimerUtils;
import com.renbevex.ess.view.base.RxMvpBaseActivity;
import com.renbevex.ess.widget.AutoLinefeedLayout;
import com.renbevex.ess.widget.UtilAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 注册
 */
public class RegistActivity extends RxMvpBaseActivity<RegistContact.RegistPresenter> implements RegistContact.RegistView {
    @BindView(R.id.ll_regist_top)
    LinearLayout llRegistTop;
    @BindView(R.id.ll_regist_main_edit)
    LinearLayout llRegistMainEdit;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.ll_username)
    LinearLayout llUsername;
    @BindView(R.id.ll_user_country)
    LinearLayout llUserCountry;
    @BindView(R.id.ll_user_type)
    LinearLayout llUserType;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;
    @BindView(R.id.et_sure_password)
    EditText etSurePassword;
    @BindView(R.id.ll_sure_password)
    LinearLayout llSurePassword;
    @BindView(R.id.fl_email)
    FrameLayout flEmail;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.ll_email)
    LinearLayout llEmail;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.ll_verify_code)
    LinearLayout llVerifyCode;
    @BindView(R.id.tv_get_verify_code)
    TextView tvGetVerifyCode;
    @BindView(R.id.tv_goto_regist)
    TextView tvGotoRegist;
    @BindView(R.id.iv_choose)
    ImageView ivChoose;
    @BindView(R.id.tv_scan_terms)
    TextView tvScanTerms;
    @BindView(R.id.tv_scan_policy)
    TextView tvScanPolicy;
    @BindView(R.id.ll_regist_warning)
    AutoLinefeedLayout llRegistWarning;
    @BindView(R.id.et_user_type)
    EditText etUserType;
    @BindView(R.id.ll_user_country_main)
    LinearLayout llUserCountryMain;
    @BindView(R.id.et_user_country)
    TextView etUserCountry;
    @BindView(R.id.iv_country_choose)
    ImageView ivCountryChoose;   //choose按钮
    @BindView(R.id.tv_update_password)
    TextView tvUpdatePassword;
    /**
     * Confirmation dialog shown after a verification code is sent; it is rebuilt on each
     * showSureDialog call.
     */
    private AlertDialog sure_dialog;
    private ImageView iv_sure_dialog_top_close;
    private TextView tv_sure_dialog_bottom_submit;
    private TextView tv_sure_dialog_bottom_cancel;
    /**
     * Country picker dialog, rebuilt each time showReportChooseDialog runs and bound to a new
     * adapter over the same list.
     */
    private AlertDialog dialog;
    private HexRVBaseAdapter adapter;
    private XRecyclerView recyclerView;
    private ImageView iv_report_choose;
    private TextView tv_dialog_top_center_label;
    private TextView tv_dialog_top_left_label;
    private TextView tv_dialog_top_right_label;
    /**
     * Agreement checkbox state, flipped by clickDesc; checkForm refuses registration while it is
     * false.
     */
    private boolean  is_choose;
    /**
     * Form values copied out of the inputs by checkForm (and r_email also by clickGetVerifyCode),
     * then passed as-is to the presenter's regist call.
     */
    private String r_email;
    private String r_login_account;
    private String r_mobile;
    private String r_name;
    private String r_password;
    private String r_role_id;
    private String r_sure_password;
    private String r_telephone; //现在暂不设置
    private String r_verify_code;
    private String r_choose_country_id;
    private TextView tv_sure_dialog_center_desc;
    /**
     * Both document addresses are built from NetworkConstant.HOST_IP and always ask for the
     * English page, whatever the device language.
     */
    private static final String  term_of_service_url = NetworkConstant.HOST_IP+"/ess-ui/static/termsOfServices.html?language=en";
    private static final String privacy_policy_url = NetworkConstant.HOST_IP+"/ess-ui/static/privacyPolicy.html?language=en";
    /**
     * Countries from getCountryDataResult, shared with the picker adapter; each entry's isChoose
     * flag marks the row that shows the tick icon.
     */
    private List<CountryEntity.DataBean> list = new ArrayList<>();
    /**
     * Index into list; clickRegist reads list.get of this value, so it must stay valid for the
     * current list contents.
     */
    private int local_choose_position = -1;  //未进行选择

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regiet);
        ImmersionBar.with(this).transparentStatusBar().init();
        // The spaces on both sides keep the terms link text apart from the surrounding agreement
        // sentence.
        tvScanTerms.setText(" "+getResources().getString(R.string.terms_of_use_desc)+" ");
        etUserType.setText(R.string.user_type_edit_hint);
        // The picker can only open once the country list has arrived, since the request in
        // onCreate runs asynchronously; before that, a toast explains the list is unavailable.
        etUserCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(list != null && list.size()>0){
                    showReportChooseDialog(0);
                }else{
                    ToastUtils.showToast(App.getInstance(),R.string.country_list_not_available_label);
                }
            }
        });
        // The choose icon opens the same picker as the country text, with the same empty-list
        // guard.
        ivCountryChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(list != null && list.size()>0){
                    showReportChooseDialog(0);
                }else{
                    ToastUtils.showToast(App.getInstance(),R.string.country_list_not_available_label);
                }
            }
        });
        // Asks for the countries once per activity creation; the result lands in
        // getCountryDataResult.
        if(mvpPresenter != null){
            mvpPresenter.getCountryData();
        }
    }

    @Override
    public void checkEmailIsExistResult(BaseResponse response) {
       if(response != null){
           if(!TextUtils.isEmpty(response.getMsg_code())){
               // Compared without case here, unlike the exact equals used in the other result
               // callbacks.
               if(response.getMsg_code().equalsIgnoreCase("operate.success")){
                   mvpPresenter.getVerifyCode( r_email);
               }else{
                   ToastUtils.showToast(App.getInstance(),R.string.email_is_exist_desc);
               }
           }else{
               ToastUtils.showToast(App.getInstance(),R.string.failure);
           }
       }else{
           ToastUtils.showToast(App.getInstance(),R.string.failure);
       }
    }

    @Override
    public void getCountryDataResult(CountryEntity country_entity) {
       if(country_entity != null){
           if(country_entity.getData() != null){
                list.addAll(country_entity.getData());
           }
       }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.tv_get_verify_code)
    public void clickGetVerifyCode() {

        r_email = etEmail.getText().toString().trim();
        //在此之前要检测接口，该邮箱是否已存在立场信息
        Pattern pattern_email = Pattern.compile("^\\w+([-.][A-Za-z0-9]+)*@\\w+([-.][A-Za-z0-9]+)*\\.\\w+([-.][A-Za-z0-9]+)*$");
        Matcher match_email = pattern_email.matcher(r_email);
        if (!match_email.matches()) {
            ToastUtils.showToast(App.getInstance(), R.string.invalid_email_format);
            return;
        }
      mvpPresenter.checkEmailIsExist(r_email);
    }

    @Override
    public void getVerifyCodeResult(BaseResponse baseResponse) {
        if (baseResponse != null && !TextUtils.isEmpty(baseResponse.getMsg_code())) {
            if (baseResponse.getMsg_code().equals("operate.success")) {

                String email_tips = getResources().getString(R.string.email_has_been_sent_to_label) + " " + etEmail.getText().toString() + "," + getResources().getString(R.string.email_check_label);
                showSureDialog();
                // Counts down 60000 ms in 1000 ms steps on the get-code button, i.e. 60 ticks
                // before a new code can be asked for.
                CountDownTimerUtils timer = new CountDownTimerUtils(tvGetVerifyCode, 60000L, 1000L);
                timer.start();
            } else {
                String email_current = getResources().getString(R.string.current_email_box_label) + "[" + etEmail.getText().toString().trim() + "]" + getResources().getString(R.string.failed_to_get_verification_code_label) + getResources().getString(R.string.please_send_again_label);
                ToastUtils.showToast(App.getInstance(), email_current);
            }
        } else {
            ToastUtils.showToast(App.getInstance(), R.string.failure);
        }
    }

    /**
     * Builds the "email sent" notice from UtilAlertDialog's shared dialog field, which ShowDialog
     * has just filled, and wires the confirm and close views to dismiss it; the cancel view is
     * wired but hidden.
     */
    public void showSureDialog() {

        UtilAlertDialog.ShowDialog(this, R.layout.picking_sure_dialog, false);
        sure_dialog = UtilAlertDialog.dialog;
        // Back press may close it, a tap outside may not.
        sure_dialog.setCancelable(true);
        sure_dialog.setCanceledOnTouchOutside(false);
        tv_sure_dialog_center_desc = (TextView) sure_dialog.findViewById(R.id.tv_dialog_center_desc);
        TextView tv_dialog_top_label = (TextView) sure_dialog.findViewById(R.id.tv_dialog_top_label);
        // Uses the untrimmed email text, so any spaces the user typed appear in the message.
        String email_tips = getResources().getString(R.string.email_has_been_sent_to_label) + " " + etEmail.getText().toString() + "," + getResources().getString(R.string.email_check_label);
        tv_sure_dialog_center_desc.setText(email_tips);
        tv_dialog_top_label.setText(getString(R.string.sign_out_tips_label));
        tv_dialog_top_label.setVisibility(View.VISIBLE);
        tv_sure_dialog_bottom_submit = (TextView) sure_dialog.findViewById(R.id.tv_dialog_bottom_submit);
        tv_sure_dialog_bottom_submit.setText(getResources().getString(R.string.confirm));
        tv_sure_dialog_bottom_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sure_dialog.dismiss();
            }
        });
        tv_sure_dialog_bottom_cancel = (TextView) sure_dialog.findViewById(R.id.tv_dialog_bottom_cancel);
        tv_sure_dialog_bottom_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sure_dialog.dismiss();
            }
        });
        tv_sure_dialog_bottom_cancel.setVisibility(View.GONE);
        iv_sure_dialog_top_close = (ImageView) sure_dialog.findViewById(R.id.iv_dialog_top_close);
        iv_sure_dialog_top_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sure_dialog.dismiss();
            }
        });
        // Clearing these two flags lets the dialog window take focus and the soft keyboard, which
        // the following SOFT_INPUT_STATE_VISIBLE then requests.
        sure_dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        sure_dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    public void RegistResult(BaseResponse entity) {
        if (entity != null && !TextUtils.isEmpty(entity.getMsg_code())) {
            if (entity.getMsg_code().equals("operate.success")) {
                ToastUtils.showToast(App.getInstance(), R.string.success);
                finish();
            } else {
                ToastUtils.showToast(App.getInstance(), getMessageByResponseCode(entity.getMsg_code()));
            }
        } else {
            ToastUtils.showToast(App.getInstance(), R.string.response_failed_desc);
        }
    }

    /**
     * Shows the country list in a non-cancelable dialog; only the left label (restore) or right
     * label (confirm) closes it.
     */
    public void showReportChooseDialog(final int tag) {
        // Snapshot of the choice at opening time, restored by the left label; e.g. opened with 3,
        // tap 7, close with left label: position and ticks go back to 3.
        final int confirmed_position = local_choose_position;
        adapter = new HexRVBaseAdapter<CountryEntity.DataBean>(this, list, R.layout.bottom_choose_report_type_list_item) {

            @Override
            protected void convert(HexRVBaseViewHolder holder, CountryEntity.DataBean item) {
                // Row text uses the same "(countryValue) name" format that the right label writes
                // into the country field.
                holder.setText(R.id.tv_report_type, "(" + item.getCountryValue() + ") " + item.getName());
                if (item.isChoose()) {
                    holder.getView(R.id.iv_report_choose).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_report_choose).setVisibility(View.INVISIBLE);
                }
            }
        };
        adapter.setOnItemClickListener(new HexRVBaseAdapter.onRecyclerViewItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                // The position is recorded at tap time, not on confirm. Closing the dialog with the
                // left label restores the previously confirmed position. checkForm only tests that
                // it is not negative.
                local_choose_position = position;
                // Exactly one row keeps isChoose true, so only the tapped row shows the tick.
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        list.get(i).setChoose(true);
                    } else {
                        list.get(i).setChoose(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        UtilAlertDialog.ShowDialog(this, R.layout.bottom_choose_report_type_dialog, true);
        dialog = UtilAlertDialog.dialog;

        // Back press and outside taps cannot dismiss it, so the position is always either
        // confirmed or restored by one of the labels.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        tv_dialog_top_left_label = (TextView) dialog.findViewById(R.id.tv_dialog_top_left_label);
        tv_dialog_top_left_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                local_choose_position = confirmed_position;
                for (int i = 0; i < list.size(); i++) {
                    // When confirmed_position is -1 no index matches, so every tick is cleared.
                    list.get(i).setChoose(i == confirmed_position);
                }
                dialog.dismiss();
            }
        });
        tv_dialog_top_right_label = (TextView) dialog.findViewById(R.id.tv_dialog_top_right_label);
        tv_dialog_top_right_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(list != null && list.size()>0){
                    // nothing chosen yet
                    if(local_choose_position < 0){
                        ToastUtils.showToast(App.getInstance(),R.string.country_cannot_be_empty);
                        return;
                    }
                    // Writes only the visible text; the country id is read later from list at this
                    // same position by clickRegist.
                    etUserCountry.setText("(" + list.get(local_choose_position).getCountryValue() + ") " + list.get(local_choose_position).getName());
                    dialog.dismiss();
                }else{
                    ToastUtils.showToast(App.getInstance(),R.string.country_list_not_available_label);
                }
            }
        });
        tv_dialog_top_center_label = (TextView) dialog.findViewById(R.id.tv_dialog_top_center_label);
        iv_report_choose = (ImageView) dialog.findViewById(R.id.iv_report_choose);
        recyclerView = (XRecyclerView) dialog.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // Drag, pull-to-refresh and load-more are turned off because the list is fixed once
        // loaded.
        recyclerView.setDragRate(1f);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        // Sized after the adapter is set, using the list's current length.
        setDialogHeight(list, dialog);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * More than five entries caps the dialog at half the display height so the list scrolls, e.g.
     * 12 countries on a 1920-pixel-high display gives 960; five or fewer wrap their content.
     */
    private void setDialogHeight(List data, AlertDialog dialog) {
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        if (data.size() > 5) {
            p.height = (int) (d.getHeight() * 0.5);
        }
        if (data.size() <= 5) {
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        dialog.getWindow().setAttributes(p);     //设置生效
    }

    @Override
    public RegistContact.RegistPresenter createPresenter() {
        return new RegistPresenter(this);
    }

    @Override
    protected void onDestroy() {
        // Releases the status-bar setup from onCreate before the base class tears down.
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }

    @OnClick(R.id.ll_regist_finish)
    public void clickFinish() {
        finish();
    }

    /**
     * Copies every input into the r_ fields, then checks them in a fixed order and stops at the
     * first failure with its own toast: username, country, password, password format,
     * confirmation, match, email, code, agreement.
     */
    public boolean checkForm() {
        // Read without trimming, so leading or trailing spaces make the email pattern fail here
        // even though clickGetVerifyCode trims.
        r_email = etEmail.getText().toString();
        r_login_account = etUsername.getText().toString();
        // Mobile and telephone are always sent empty and the role id is always "1".
        r_mobile = "";
        r_telephone = "";
        r_role_id = "1";
        r_password = etPassword.getText().toString();
        r_sure_password = etSurePassword.getText().toString();
        r_verify_code = etVerifyCode.getText().toString();
        r_name = etName.getText().toString();
        if (TextUtils.isEmpty(r_login_account)) {
            ToastUtils.showToast(App.getInstance(), R.string.username_cannot_be_empty);
            return false;
        }
        // An empty or missing list counts as no country, since no valid index could exist.
        if(list != null && list.size()>0){
            if(local_choose_position<0){
                ToastUtils.showToast(App.getInstance(),R.string.country_cannot_be_empty);
                return false;
            }
        }else{
            ToastUtils.showToast(App.getInstance(),R.string.country_cannot_be_empty);
            return false;
        }

        if (TextUtils.isEmpty(r_password)) {
            ToastUtils.showToast(App.getInstance(), R.string.password_cannot_be_empty);
            return false;
        }

        // 8 to 16 letters or digits, not all digits and not all letters: "abc12345" passes,
        // "12345678" and "abcdefgh" fail, and "abc 1234" fails on the space.
        Pattern pattern_password = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$");  //数字和字母
        Matcher match_password = pattern_password.matcher(r_password);
        if (!match_password.matches()) {
            ToastUtils.showToast(App.getInstance(), R.string.password_length_limit_desc);
            return false;
        }

        if (TextUtils.isEmpty(r_sure_password)) {
            ToastUtils.showToast(App.getInstance(), R.string.sure_password_cannot_be_empty);
            return false;
        }

        // Exact, case-sensitive comparison of the two password fields.
        if (!r_password.equals(r_sure_password)) {
            ToastUtils.showToast(App.getInstance(), R.string.confirm_password_inconsistent_desc);
            return false;
        }

        Pattern pattern_email = Pattern.compile("^\\w+([-.][A-Za-z0-9]+)*@\\w+([-.][A-Za-z0-9]+)*\\.\\w+([-.][A-Za-z0-9]+)*$");
        Matcher match_email = pattern_email.matcher(r_email);
        if (!match_email.matches()) {
            ToastUtils.showToast(App.getInstance(), R.string.invalid_email_format);
            return false;
        }

        if (TextUtils.isEmpty(r_verify_code)) {
            ToastUtils.showToast(App.getInstance(), R.string.verification_code_must_be_filled);
            return false;
        }
        // Checked last, so the agreement toast appears only after every field is valid.
        if (!is_choose) {
            ToastUtils.showToast(App.getInstance(), R.string.not_choose_read_and_agree_desc);
            return false;
        }
        return true;
    }

    @OnClick(R.id.tv_goto_regist)
    public void clickRegist() {
        if (checkForm()) {
            // Safe to index here only because checkForm has just confirmed a non-empty list and a
            // non-negative position; the numeric id is sent as a string.
            mvpPresenter.regist(r_email,"" + list.get(local_choose_position).getId(), r_login_account, r_mobile, r_name, r_password, r_role_id, r_telephone, r_verify_code);
        }
    }

    @OnClick(R.id.ll_regist_desc)
    public void clickDesc() {
        if (is_choose) {
            ivChoose.setImageResource(R.drawable.not_choose_icon);
        } else {
            ivChoose.setImageResource(R.drawable.choose_icon);
        }
        is_choose = !is_choose;
    }

    @OnClick(R.id.tv_scan_terms)
    public void clickTerms() {
        HexLog.e("当前term_of_service_url="+term_of_service_url);
        // SingleWebViewActivity receives the page address under "load_url" and its title under
        // "load_title".
        Bundle args = new Bundle();
        args.putString("load_url",term_of_service_url);
        args.putString("load_title",getString(R.string.terms_of_use_desc));
        toActivity(SingleWebViewActivity.class,args);

    }

    @OnClick(R.id.tv_scan_policy)
    public void clickPolicy() {
        HexLog.e("当前privacy_policy_url="+privacy_policy_url);
        Bundle args = new Bundle();
        args.putString("load_url",privacy_policy_url);
        args.putString("load_title",getString(R.string.privacy_policy_desc));
        toActivity(SingleWebViewActivity.class,args);

    }


}
