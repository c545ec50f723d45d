/*
 * Asks for the old password, a new password and a confirmation, checks them on the device and
 * sends the change through the presenter. The Sure button is wired to updatePassword, and each
 * failed check shows its own toast and returns before any request is made. The presenter answers
 * in modifyPasswordResult. On success the app moves to the login screen and closes this one.
 */
package com.renbevex.ess.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cbl.base.tools.ToastUtils;
import com.renbevex.ess.R;
import com.renbevex.ess.app.App;
import com.renbevex.ess.contact.ModifyPasswordContact;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.presenter.ModifyPasswordPresenter;
import com.renbevex.ess.view.base.RxMvpBaseActivity;
import com.renbevex.ess.widget.HeaderLayout;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ModifyPasswordActivity extends RxMvpBaseActivity<ModifyPasswordContact.ModifyPasswordPresenter>
        implements ModifyPasswordContact.ModifyPasswordView {

    @BindView(R.id.headLayout)
    HeaderLayout headLayout;
    @BindView(R.id.ll_regist_main_edit)
    LinearLayout llRegistMainEdit;
    @BindView(R.id.ll_username)
    LinearLayout llUsername;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;
    @BindView(R.id.ll_sure_password)
    LinearLayout llSurePassword;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_sure_password)
    EditText etSurePassword;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        headLayout.showTitle(R.string.update_password_desc);
        headLayout.showLeftBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * The checks run in a fixed order: old password present, new password present, new password
     * format, confirmation present, then confirmation equal to the new password. Only the first
     * failure is reported.
     */
    @OnClick(R.id.tv_sure)
    public void updatePassword()
    {
        // The old password is read from the etUsername field.
        String oldPassword=etUsername.getText().toString();
        String newPassword=etPassword.getText().toString();
        String confrimPassword=etSurePassword.getText().toString();
        if (TextUtils.isEmpty(oldPassword))
        {
            ToastUtils.showToast(App.getInstance(), R.string.old_password_cannot_be_empty_desc);
            return;
        }
        if (TextUtils.isEmpty(newPassword))
        {
            ToastUtils.showToast(App.getInstance(), R.string.new_password_cannot_be_empty_desc);
            return;
        }
        // Allows 8 to 18 characters, each a digit, a letter or a non-word character. Underscore is
        // a word character, so it is not allowed. The two lookaheads reject a password made only
        // of digits or only of letters. For example, "12345678" and "abcdefgh" fail, while
        // "abc12345" and "abc!@#$%" pass.
        String password_param="^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z\\W]{8,18}$";
        Pattern password_pattern=Pattern.compile(password_param);
        Matcher matcher_password=password_pattern.matcher(newPassword);
        if (!matcher_password.matches())
        {
            ToastUtils.showToast(App.getInstance(), R.string.password_length_limit_desc);
            return;
        }
        if (TextUtils.isEmpty(confrimPassword)) {
            ToastUtils.showToast(App.getInstance(), R.string.confirm_password_cannot_be_empty_desc);
            return;
        }
        // Uses a case-sensitive comparison, so "Abc12345" and "abc12345" do not match.
        if (!newPassword.equals(confrimPassword)) {
            ToastUtils.showToast(App.getInstance(), R.string.confirm_password_cannot_be_match_desc);
            return;
        }
        // The new password is passed first and the old password second.
        mvpPresenter.modifyPassword(newPassword,oldPassword);
    }

    @Override
    public void modifyPasswordResult(BaseResponse result) {
        // A null response or an empty message code shows the generic failure toast. Any code other
        // than operate.success is turned into a message by getMessageByResponseCode.
        if (result != null && !TextUtils.isEmpty(result.getMsg_code())) {
            if (result.getMsg_code().equals("operate.success")) {
                ToastUtils.showToast(ModifyPasswordActivity.this, R.string.success);
                toActivityWithFinish(LoginActivity.class);
            } else {
                ToastUtils.showToast(ModifyPasswordActivity.this, getMessageByResponseCode(result.getMsg_code()));
            }
        } else {
            ToastUtils.showToast(ModifyPasswordActivity.this, R.string.response_failed_desc);
        }
    }

    @Override
    public ModifyPasswordContact.ModifyPasswordPresenter createPresenter() {
        return new ModifyPasswordPresenter(ModifyPasswordActivity.this);
    }
}
