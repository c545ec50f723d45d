/*
 * Shows and edits the user's profile details. onCreate asks the presenter for user info.
 * getUserInfoResult fills the form and, for any USER_ID other than 1, chains a request for agent
 * info, whose result fills the company name and org code. Submit checks the email against a
 * pattern and sends five fields through the presenter; updateUserInfoResult closes the screen on a
 * success code or shows a failure toast. The global USER_ID both hides the company rows and
 * decides whether agent info is requested, so the two stay in step.
 */
package com.renbevex.ess.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cbl.base.tools.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.renbevex.ess.R;
import com.renbevex.ess.app.App;
import com.renbevex.ess.constants.GloableConstant;
import com.renbevex.ess.contact.UserInfoManageContact;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.entity.SettingAgentInfo;
import com.renbevex.ess.entity.UserInfoEntity;
import com.renbevex.ess.presenter.UserInfoManagePresenter;
import com.renbevex.ess.view.base.RxMvpBaseActivity;

import java.util.regex.Pattern;

public class UserInfoManageActivity extends RxMvpBaseActivity<UserInfoManageContact.UserInfoManagePresentr> implements UserInfoManageContact.UserInfoManageView {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right_action)
    ImageView ivRightAction;
    @BindView(R.id.iv_right_add)
    ImageView ivRightAdd;
    @BindView(R.id.iv_right_point)
    ImageView ivRightPoint;
    @BindView(R.id.iv_right_setting)
    ImageView ivRightSetting;
    @BindView(R.id.iv_right_alarm)
    ImageView ivRightAlarm;
    @BindView(R.id.ll_top_right)
    LinearLayout llTopRight;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.ll_username_label)
    LinearLayout llUsernameLabel;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.ll_email)
    LinearLayout llEmail;
    @BindView(R.id.tv_email_label)
    TextView tvEmailLabel;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.tv_name_label)
    TextView tvNameLabel;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_phone_label)
    TextView tvPhoneLabel;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_telephone)
    LinearLayout llTelephone;
    @BindView(R.id.tv_telephone_label)
    TextView tvTelephoneLabel;
    @BindView(R.id.et_telephone)
    EditText etTelephone;
    @BindView(R.id.ll_company_name)
    LinearLayout llCompanyName;
    @BindView(R.id.tv_company_name_label)
    TextView tvCompanyNameLabel;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.ll_orgcode)
    LinearLayout llOrgcode;
    @BindView(R.id.tv_orgcode_label)
    TextView tvOrgcodeLabel;
    @BindView(R.id.et_orgcode)
    EditText etOrgcode;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_manage);
        ImmersionBar.with(this).titleBar(R.id.ll_top).init();
        tvCenter.setText(R.string.userinfo_label);
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // USER_ID 1 hides the company name and org code rows, and the same test in the result
        // callbacks skips loading their data, so hidden rows are never filled.
        if (GloableConstant.USER_ID == 1) {
            llCompanyName.setVisibility(View.GONE);
            llOrgcode.setVisibility(View.GONE);
        } else {
            llCompanyName.setVisibility(View.VISIBLE);
            llOrgcode.setVisibility(View.VISIBLE);
        }

        // The fetch runs only when a presenter exists; its answer comes back through
        // getUserInfoResult.
        if (mvpPresenter != null) {
            mvpPresenter.getUserInfo();
        }

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the email is trimmed. The other fields are sent exactly as typed, empty
                // ones included, and company name and org code are not part of the update.
                String userName = etUsername.getText().toString();
                String email = etEmail.getText().toString().trim();
                String name = etName.getText().toString();
                String phone = etPhone.getText().toString();
                String telephone = etTelephone.getText().toString();

                //邮箱正则表达式
                String regexEmail = "^\\w+([-.][A-Za-z0-9]+)*@\\w+([-.][A-Za-z0-9]+)*\\.\\w+([-.][A-Za-z0-9]+)*$";
                Pattern pat = Pattern.compile(regexEmail);
                // The whole string must match: a word part, optional groups of '-' or '.' followed
                // by letters or digits, '@', a host built the same way, and a final part starting
                // with '.'. Empty text, or text with no '@' or no dot after it, fails, so the
                // format toast shows and the presenter is not called.
                if (!pat.matcher(email).matches()) {
                    ToastUtils.showToast(App.getInstance(), R.string.invalid_email_format);
                    return;
                }

                mvpPresenter.updateUserInfo(email, userName, name, phone, telephone);
            }
        });
    }

    @Override
    public UserInfoManageContact.UserInfoManagePresentr createPresenter() {
        return new UserInfoManagePresenter(this);
    }

    @Override
    public void getUserInfoResult(UserInfoEntity userInfoEntity) {
        // Every branch ends by requesting agent info when USER_ID is not 1, so company name and
        // org code still load when the user info is null, empty or carries an error code.
        if (userInfoEntity != null) {
            if (userInfoEntity.getData() != null) {
                etUsername.setText(userInfoEntity.getData().getLogin_account());
                etEmail.setText(userInfoEntity.getData().getEmail());
                etName.setText(userInfoEntity.getData().getName());
                etPhone.setText(userInfoEntity.getData().getMobile());
                etTelephone.setText(userInfoEntity.getData().getTelephone());
                if (GloableConstant.USER_ID != 1) {
                    mvpPresenter.getAgentInfo();
                }
            } else if (!TextUtils.isEmpty(userInfoEntity.getMsg_code())) {
                ToastUtils.showToast(App.getInstance(), userInfoEntity.getMsg_code());
                if (GloableConstant.USER_ID != 1) {
                    mvpPresenter.getAgentInfo();
                }
            } else {
                ToastUtils.showToast(App.getInstance(), R.string.no_data_found_desc);
                if (GloableConstant.USER_ID != 1) {
                    mvpPresenter.getAgentInfo();
                }
            }

        } else {
            ToastUtils.showToast(App.getInstance(), R.string.failure);
            if (GloableConstant.USER_ID != 1) {
                mvpPresenter.getAgentInfo();
            }
        }
    }

    @Override
    public void updateUserInfoResult(BaseResponse response) {
        if (response != null) {
            // Success is a case-sensitive substring test, so any msg_code containing "success"
            // closes the screen. A null response or any other code leaves the form open and shows
            // a failure toast.
            if (!TextUtils.isEmpty(response.getMsg_code()) && response.getMsg_code().contains("success")) {
                ToastUtils.showToast(App.getInstance(), R.string.success);
                finish();
            } else {
                ToastUtils.showToast(App.getInstance(), R.string.failure);
            }
        } else {
            ToastUtils.showToast(App.getInstance(), R.string.failure);
        }
    }

    @Override
    public void getAgentInfoResult(SettingAgentInfo settingAgentInfo) {
        // Fills only the org code and company name fields; its error handling mirrors
        // getUserInfoResult but starts no further request.
        if (settingAgentInfo != null) {
            if (settingAgentInfo.getData() != null) {
                etOrgcode.setText(settingAgentInfo.getData().getOrgCode());
                etCompanyName.setText(settingAgentInfo.getData().getBusinessName());
            } else if (!TextUtils.isEmpty(settingAgentInfo.getMsg_code())) {
                ToastUtils.showToast(App.getInstance(), settingAgentInfo.getMsg_code());
            } else {
                ToastUtils.showToast(App.getInstance(), R.string.no_data_found_desc);
            }
        } else {
            ToastUtils.showToast(App.getInstance(), R.string.failure);
        }
    }
}
