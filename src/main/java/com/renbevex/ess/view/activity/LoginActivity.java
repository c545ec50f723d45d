/*
 * Collects an account and password, checks that neither is empty and hands them, with the remember
 * flag, to the presenter's login. loginResult then stores the customer in App.userInfoEntity,
 * saves a numeric role_id as user_id in StringCache and GloableConstant.USER_ID, and replaces this
 * screen with NewPartIndexActivity. The remembered-account list is read from StringCache each time
 * the drop-down opens and written back on each delete. The quick form has no request behind it:
 * its buttons show a toast and call backToPasswordLogin, which copies the typed account into the
 * user name field and switches back.
 */
package com.renbevex.ess.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cbl.base.cache.StringCache;
import com.cbl.base.log.HexLog;
import com.cbl.base.tools.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.renbevex.ess.R;
import com.renbevex.ess.adapter.UserLoginAdapter;
import com.renbevex.ess.app.App;
import com.renbevex.ess.constants.GloableConstant;
import com.renbevex.ess.contact.LoginContact;
import com.renbevex.ess.entity.LoginResponse;
import com.renbevex.ess.entity.UserEntity;
import com.renbevex.ess.presenter.LoginPresenter;
import com.renbevex.ess.view.activity.offline.ChooseModeActivity;
import com.renbevex.ess.view.base.RxMvpBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录
 * Account and password log-in. The remembered accounts (cache "login_account_number") are picked
 * from the list under the user name. The "local mode" label opens the Bluetooth/Wi-Fi local mode,
 * which needs no log-in, and a long press on the logo opens the server switch.
 */
public class LoginActivity extends RxMvpBaseActivity<LoginContact.LoginPresenter> implements LoginContact.LoginView {
    @BindView(R.id.btn_login_logo)
    ImageView btnLoginLogo;
    @BindView(R.id.ll_login_label)
    LinearLayout llLoginLabel;
    @BindView(R.id.ll_regist_label)
    LinearLayout llRegistLabel;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.ll_username)
    LinearLayout llUsername;
    @BindView(R.id.iv_loads)
    ImageView ivLoads;
    @BindView(R.id.et_mobile_login)
    EditText etMobileLogin;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;
    @BindView(R.id.iv_can_look_password)
    ImageView ivCanLookPassword;
    @BindView(R.id.fl_password)
    FrameLayout flPassword;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.tv_get_verify_code)
    TextView tvGetVerifyCode;
    @BindView(R.id.fl_verify_code)
    FrameLayout flVerifyCode;
    @BindView(R.id.cb_remember_pwd)
    CheckBox cbRememberPwd;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.tv_goto_login)
    TextView tvGotoLogin;
    @BindView(R.id.tv_update_password)
    TextView tvUpdatePassword;
    @BindView(R.id.tv_quick_login)
    TextView tvQuickLogin;

    private RecyclerView rvLoginUser;   //保存的帐号列表
    private UserLoginAdapter userLoginAdapter;
    /**
     * Backing list for the drop-down; adapter positions are used as indexes into it, so it is
     * cleared and refilled in place rather than reassigned, keeping it the same object that was
     * passed to UserLoginAdapter.
     */
    private List<UserEntity> user_list = new ArrayList<>();
    /**
     * false while the password is hidden; changePasswordDisplay flips it on each click of the eye
     * icon.
     */
    private boolean password_display;
    /**
     * true while the e-mail and verification code form is shown instead of account and password.
     */
    private boolean is_quick_login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ImmersionBar.with(this).transparentStatusBar().init();
        // The password starts hidden; changePasswordDisplay switches between this input type and
        // 145 and keeps password_display in step.
        etPassword.setInputType(129);//设置为密码不显示

        // 本地模式：蓝牙/WIFI直连设备，无需登录
        llLoginLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(ChooseModeActivity.class);
            }
        });
        // 长按logo切换服务器
        btnLoginLogo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                toActivity(HandOffActivity.class);
                return true;
            }
        });

        rvLoginUser = (RecyclerView) findViewById(R.id.rv_login_user);
        rvLoginUser.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        userLoginAdapter = new UserLoginAdapter(this, user_list);
        userLoginAdapter.setOnAddTextClickListener(new UserLoginAdapter.OnAddTextClickLister() {
            @Override
            public void onAddTextClick(View view, int position) {
                // Picking a saved account fills both fields and checks remember, so logging in
                // with it keeps it stored; the list closes after the pick.
                UserEntity user = user_list.get(position);
                etUsername.setText(user.getUserName());
                etPassword.setText(user.getPassword());
                cbRememberPwd.setChecked(true);
                rvLoginUser.setVisibility(View.GONE);
            }
        });
        userLoginAdapter.setOnDeleteClickListener(new UserLoginAdapter.OnDeleteClickLister() {
            @Override
            public void onDeleteClick(View view, int position) {
                // Removes the entry in memory, then writes the whole remaining list back under the
                // same cache key so the delete persists; deleting the last entry hides the
                // drop-down.
                user_list.remove(position);
                StringCache.putJavaBeanList("login_account_number", user_list);
                userLoginAdapter.notifyDataSetChanged();
                if (user_list.size() == 0) {
                    rvLoginUser.setVisibility(View.GONE);
                }
            }
        });
        rvLoginUser.setAdapter(userLoginAdapter);
        ivLoads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow works as a toggle: a visible list is only hidden. Otherwise the list
                // is reloaded from the cache on every open; an empty cache shows a toast and
                // leaves the list hidden.
                if (rvLoginUser.getVisibility() == View.VISIBLE) {
                    rvLoginUser.setVisibility(View.GONE);
                    return;
                }
                user_list.clear();
                user_list.addAll(StringCache.getJavaBeanList("login_account_number", UserEntity.class));
                userLoginAdapter.notifyDataSetChanged();
                if (user_list.size() > 0) {
                    rvLoginUser.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showToast(App.getInstance(), R.string.no_saved_account_desc);
                }
            }
        });

        // Starts in the account and password form, which also sets is_quick_login to false and the
        // toggle label.
        showQuickLogin(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 修改密码需要已登录的用户（其编号和token）
        tvUpdatePassword.setVisibility(StringCache.getJavaBean("login_user") != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public LoginContact.LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void loginResult(LoginResponse response) {
        // A null response or an empty msg_code is treated as a failed request with a generic
        // toast. Success needs "operate.success" together with non-null data and customer; any
        // other code is turned into text by getMessageByResponseCode.
        if (response != null && !TextUtils.isEmpty(response.getMsg_code())) {
            if (response.getMsg_code().equals("operate.success") && response.getData() != null && response.getData().getCustomer() != null) {
                LoginResponse.DataBean.CustomerBean customer = response.getData().getCustomer();
                App.userInfoEntity = customer;
                // 用户类型：0=代理商，1=终端用户，2=安装商
                String role_id = customer.getRole_id();
                // role_id is stored only when it is non-empty and digits only, e.g. "1" sets
                // user_id to "1" and USER_ID to 1; an empty or non-numeric value leaves both
                // earlier values as they were.
                if (!TextUtils.isEmpty(role_id) && TextUtils.isDigitsOnly(role_id)) {
                    StringCache.put("user_id", role_id);
                    GloableConstant.USER_ID = Integer.parseInt(role_id);
                }
                HexLog.e("登录成功 user_id=" + role_id);
                // Finishes this screen, so back from the index does not return to the log-in form.
                toActivityWithFinish(NewPartIndexActivity.class, null);
            } else {
                ToastUtils.showToast(App.getInstance(), getMessageByResponseCode(response.getMsg_code()));
            }
        } else {
            ToastUtils.showToast(App.getInstance(), R.string.response_failed_desc);
        }
    }

    @OnClick(R.id.tv_goto_login)
    public void loginAction() {
        // In the quick form the same button sends no request: it shows the not-available toast and
        // returns to the password form.
        if (is_quick_login) {
            backToPasswordLogin();
            return;
        }
        // The user name is trimmed but the password is not, so spaces inside a password are kept;
        // the name is checked first, so an empty name is reported even if the password is empty
        // too.
        String username = etUsername.getText().toString().trim();
        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(username)) {
            ToastUtils.showToast(App.getInstance(), R.string.username_cannot_be_empty);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast(App.getInstance(), R.string.password_cannot_be_empty);
            return;
        }
        rvLoginUser.setVisibility(View.GONE);
        mvpPresenter.login(username, password, cbRememberPwd.isChecked());
    }

    @OnClick(R.id.ll_regist_label)
    public void clickToRegist() {
        toActivity(RegistActivity.class);
    }

    @OnClick(R.id.tv_forget_password)
    public void clickToForgetPassword() {
        toActivity(ForgetPasswordActivity.class);
    }

    @OnClick(R.id.tv_update_password)
    public void clickToUpdatePassword() {
        toActivity(ModifyPasswordActivity.class);
    }

    @OnClick(R.id.iv_can_look_password)
    public void changePasswordDisplay() {
        // Swaps the input type and the eye icon together, then moves the cursor back to the end of
        // the text.
        if (!password_display) {
            etPassword.setInputType(145);
            ivCanLookPassword.setImageResource(R.drawable.password_cannot_look_icon);
        } else {
            etPassword.setInputType(129);
            ivCanLookPassword.setImageResource(R.drawable.password_can_look_icon);
        }
        password_display = !password_display;
        etPassword.setSelection(etPassword.getText().length());
    }

    /**
     * 验证码登录没有接口：提示后回到帐号密码登录
     */
    @OnClick(R.id.tv_get_verify_code)
    public void clickGetVerifyCode() {
        backToPasswordLogin();
    }

    @OnClick(R.id.tv_quick_login)
    public void clickChangeLoginType() {
        showQuickLogin(!is_quick_login);
    }

    /**
     * Shows the e-mail and code form (quick) or the account and password form.
     */
    private void showQuickLogin(boolean quick) {
        // Each field belongs to one form only, so every visibility is set from the same flag;
        // switching to quick also hides the saved-account list.
        is_quick_login = quick;
        etMobileLogin.setVisibility(quick ? View.VISIBLE : View.GONE);
        flVerifyCode.setVisibility(quick ? View.VISIBLE : View.GONE);
        llUsername.setVisibility(quick ? View.GONE : View.VISIBLE);
        flPassword.setVisibility(quick ? View.GONE : View.VISIBLE);
        cbRememberPwd.setVisibility(quick ? View.GONE : View.VISIBLE);
        tvQuickLogin.setText(quick ? R.string.password_login_label : R.string.quick_login_label);
        if (quick) {
            rvLoginUser.setVisibility(View.GONE);
        }
    }

    private void backToPasswordLogin() {
        ToastUtils.showToast(App.getInstance(), R.string.quick_login_not_available_desc);
        // A non-empty typed e-mail is copied into the user name field so it need not be typed
        // again; an empty one leaves the user name unchanged.
        String account = etMobileLogin.getText().toString().trim();
        if (!TextUtils.isEmpty(account)) {
            etUsername.setText(account);
        }
        showQuickLogin(false);
    }

    @Override
    protected void onDestroy() {
        // Releases the ImmersionBar set up in onCreate before the activity itself is torn down.
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }
}
