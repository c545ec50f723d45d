/*
 * Runs the settings screen: it shows the cached login account name, fetches and shows an
 * organization code, and opens the user info, password and version screens. It also offers a
 * logout confirmation that clears the cached login locally. The root view is inflated once and
 * kept, while the ButterKnife binding is created in onCreateView and released in onDestroyView.
 * Every view field is therefore only valid between those two calls, which is why the late
 * callbacks check for null. firstLoad asks the presenter for agent info, and the answer comes back
 * through getAgentInfoResult.
 */
package com.renbevex.ess.view.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cbl.base.cache.StringCache;
import com.cbl.base.fragment.RxMvpBaseFragment;
import com.cbl.base.log.HexLog;
import com.cbl.base.tools.ToastUtils;
import com.renbevex.ess.R;
import com.renbevex.ess.app.App;
import com.renbevex.ess.constants.GloableConstant;
import com.renbevex.ess.contact.SettingFragmentContact;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.entity.LoginResponse;
import com.renbevex.ess.entity.SettingAgentInfo;
import com.renbevex.ess.presenter.SettingFragmentPresenter;
import com.renbevex.ess.view.activity.LoginActivity;
import com.renbevex.ess.view.activity.ModifyPasswordActivity;
import com.renbevex.ess.view.activity.NewPartIndexActivity;
import com.renbevex.ess.view.activity.UserInfoManageActivity;
import com.renbevex.ess.view.activity.VersionManageActivity;
import com.renbevex.ess.widget.UtilAlertDialog;

public class SettingFragment extends RxMvpBaseFragment<SettingFragmentContact.DevicePresenter> implements SettingFragmentContact.DeviceView {

    /**
     * Set on every onCreateView and consumed by onDestroyView, so the two calls must stay paired.
     */
    Unbinder unbinder;
    /**
     * Survives onDestroyView, so a later onCreateView reuses the same view tree instead of
     * inflating again.
     */
    private View root_view;

    @BindView(R.id.tv_change_password)
    TextView tvChangePassword;
    @BindView(R.id.ll_change_password)
    LinearLayout llChangePassword;
    @BindView(R.id.tv_version_number)
    TextView tvVersionNumber;
    @BindView(R.id.ll_version_number)
    LinearLayout llVersionNumber;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.ll_exit)
    LinearLayout llExit;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_orgcode)
    TextView tvOrgcode;

    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.ll_userinfo)
    LinearLayout llUserinfo;
    @BindView(R.id.iv_jiantou)
    ImageView ivJiantou;
    @BindView(R.id.ll_userinfo_main)
    LinearLayout llUserinfoMain;

    /**
     * Holds the dialog most recently built by showSureDialog. Both the dialog's buttons and
     * logoutResult dismiss this instance.
     */
    private AlertDialog dialog;
    private TextView tv_dialog_center_desc;
    private TextView tv_dialog_bottom_submit;
    private TextView tv_dialog_bottom_cancel;
    private ImageView iv_dialog_top_close;

    /**
     * Read from StringCache key "login_user" in initView. It stays null when nothing is cached,
     * for example after the local logout in showSureDialog.
     */
    private LoginResponse.DataBean.CustomerBean local_user;//本地用户信息

    /**
     * Gives the new presenter this fragment as its view.
     */
    @Override
    public SettingFragmentContact.DevicePresenter createPresenter() {//操作presenter层
        return new SettingFragmentPresenter(this);
    }

    /**
     * Maps a server msg_code to a localized message by exact string match. Any code not listed,
     * "operate.success" included, returns the empty string. For example, "token.invalid" yields
     * R.string.token_invalid_desc. A null argument throws NullPointerException, so callers check
     * for empty first.
     */
    public String getMessageByResponseCode(String msg_code) {
        String response_message = "";
        //用户在登录界面取消
        if (msg_code.equals("err.user.cancelled")) {
            response_message = getString(R.string.error_user_cancel_desc);
        } else if (msg_code.equals("token.expiried")) {
            response_message = getString(R.string.token_expiried_desc);
        } else if (msg_code.equals("verify.code.error")) {
            response_message = getString(R.string.verify_code_error);
        } else if (msg_code.equals("customer.unverified")) {
            response_message = getString(R.string.customer_unverified_desc);
        } else if (msg_code.equals("mobile.existed")) {
            response_message = getString(R.string.mobile_existed_desc);
        } else if (msg_code.equals("email.existed")) {
            response_message = getString(R.string.email_existed_desc);
        } else if (msg_code.equals("login.account.existed")) {
            response_message = getString(R.string.login_account_existed_desc);
        } else if (msg_code.equals("err.param")) {
            response_message = getString(R.string.err_param_desc);
        } else if (msg_code.equals("unauthorized.access")) {
            response_message = getString(R.string.unauthorized_access_desc);
        } else if (msg_code.equals("token.not.set")) {
            response_message = getString(R.string.token_not_set_desc);
        } else if (msg_code.equals("token.invalid")) {
            response_message = getString(R.string.token_invalid_desc);
        } else if (msg_code.equals("err.password")) {
            response_message = getString(R.string.err_password_desc);
        } else if (msg_code.equals("no.user")) {
            response_message = getString(R.string.no_user_desc);
        } else if (msg_code.equals("err.user.locked")) {
            response_message = getString(R.string.err_user_locked_desc);
        } else if (msg_code.equals("no.related.role")) {
            response_message = getString(R.string.no_related_role_desc);
        } else if (msg_code.equals("no.session.user")) {
            response_message = getString(R.string.user_is_not_logging_desc);
        } else if (msg_code.equals("operate.failure")) {
            response_message = getString(R.string.response_failed_desc);
        }
        return response_message;
    }

    //固定字体缩放比例
    @Override
    public void onAttach(@NonNull Context context) {
        // Setting fontScale to 1 on these resources makes later text inflated through them measure
        // sp sizes as if the system font setting were at its default.
        Resources res = context.getResources();
        Configuration config = res.getConfiguration();
        config.fontScale = 1;
        res.updateConfiguration(config, res.getDisplayMetrics());
        super.onAttach(context);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call inflates. Later calls return the retained root_view, so views keep
        // their state across fragment view recreation.
        super.onCreateView(inflater, container, savedInstanceState);
        HexLog.e("onCreateView执行");
        if (root_view == null) {
            root_view = setContentView(inflater, R.layout.setting_fragment, container, false);
            HexLog.e("onCreateView set执行");
        }
        // Binding runs on every call, not just the first, because onDestroyView's unbind has
        // nulled all @BindView fields.
        unbinder = ButterKnife.bind(this, root_view);
        return root_view;
    }

    @Override
    public void initView() {
        super.initView();
        llExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logout goes through the confirmation dialog rather than acting at once.
                showSureDialog(0, "");
            }
        });

        ivLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.toActivity(UserInfoManageActivity.class);
            }
        });

        llUserinfoMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.toActivity(UserInfoManageActivity.class);
            }
        });

        llChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is hidden for other user types below. This check still guards the
                // click itself.
                if (GloableConstant.USER_ID == 1) {//终端用户
                    mActivity.toActivity(ModifyPasswordActivity.class);
                } else {
                    ToastUtils.showToast(context, "For end users only !");
                }
            }
        });
        //终端用户可以修改密码
        if (GloableConstant.USER_ID == 1) {
            // The null check covers the case where this runs while the view is unbound.
            if (llChangePassword != null) {
                llChangePassword.setVisibility(View.VISIBLE);
            }
        } else {
            if (llChangePassword != null) {
                llChangePassword.setVisibility(View.GONE);
            }
        }


        llVersionNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((NewPartIndexActivity) getActivity()).toActivity(VersionManageActivity.class);
            }
        });

        //显示用户信息
        local_user = (LoginResponse.DataBean.CustomerBean) StringCache.getJavaBean("login_user");
        // The username is only written when a cached user has a non-empty login account. Otherwise
        // the layout's own text stays.
        if (local_user != null) {
            if (!TextUtils.isEmpty(local_user.getLogin_account())) {
                if (tvUsername != null) {
                    tvUsername.setText(local_user.getLogin_account());
                }
            }
        }

    }


    //注销后调用
    @Override
    public void logoutResult(BaseResponse response) {
        // On "operate.success", closes the confirmation dialog, shows success and moves to
        // LoginActivity, finishing the host. Any other non-empty code is turned into text by
        // getMessageByResponseCode. A null response or an empty code gets the generic failure
        // toast.
        if (response != null) {
            String msg_code = response.getMsg_code();
            if (!TextUtils.isEmpty(msg_code)) {
                if (msg_code.equals("operate.success")) {//注销成功
                    dialog.dismiss();
                    ToastUtils.showToast(App.getInstance(), R.string.success);
                    mActivity.toActivityWithFinish(LoginActivity.class);
                } else {//注销失败
                    String response_message = getMessageByResponseCode(response.getMsg_code());
                    ToastUtils.showToast(App.getInstance(), response_message);
                }
            } else {
                ToastUtils.showToast(App.getInstance(), R.string.response_failed_desc);
            }
        } else {//提交失败
            ToastUtils.showToast(App.getInstance(), R.string.response_failed_desc);
        }
    }


    //弹窗
    public void showSureDialog(int Moduletype, String ModuleName) {
        // UtilAlertDialog shows the dialog and exposes it through its static dialog field, so that
        // field must be read right after this call.
        UtilAlertDialog.ShowDialog(mActivity, R.layout.picking_sure_dialog, false);
        dialog = UtilAlertDialog.dialog;
        // The back key may close the dialog, but touching outside it may not.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        TextView tv_dialog_center_desc = (TextView) dialog.findViewById(R.id.tv_dialog_center_desc);
        TextView tv_dialog_top_label = (TextView) dialog.findViewById(R.id.tv_dialog_top_label);
        tv_dialog_center_desc.setText(getString(R.string.sign_out_desc));
        tv_dialog_top_label.setText(getString(R.string.sign_out_tips_label));
        tv_dialog_top_label.setVisibility(View.VISIBLE);
        //bottom_submit
        tv_dialog_bottom_submit = (TextView) dialog.findViewById(R.id.tv_dialog_bottom_submit);
        tv_dialog_bottom_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //本地退出
                StringCache.put("login_token", "");//清除登录标志
                StringCache.putJavaBean("login_user", null);
                dialog.dismiss();
                ToastUtils.showToast(App.getInstance(), R.string.success);
                mActivity.toActivityWithFinish(LoginActivity.class);
            }
        });
        //bottom_cancel
        tv_dialog_bottom_cancel = (TextView) dialog.findViewById(R.id.tv_dialog_bottom_cancel);
        tv_dialog_bottom_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //top_close
        iv_dialog_top_close = (ImageView) dialog.findViewById(R.id.iv_dialog_top_close);
        iv_dialog_top_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Clearing both flags lets the dialog window take focus and the input method. The soft
        // keyboard is then requested visible when the dialog opens.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void firstLoad() {
        super.firstLoad();
        HexLog.e("SettingFragment firstLoad执行");
        if (presenter != null) {
            presenter.getAgentInfo();
        }
    }

    @Override
    public void getAgentInfoResult(SettingAgentInfo settingAgentInfo) {
        // On success with a non-empty orgCode, the label and code are joined by a space; for
        // orgCode "A1" the text is label + " A1". On success without one, tvOrgcode is hidden. On
        // failure its visibility is left as it was, and a toast shows the server message or a
        // generic failure. The tvOrgcode checks cover results that arrive after onDestroyView.
        if (settingAgentInfo != null) {
            String msg_code = settingAgentInfo.getMsg_code();
            if (!TextUtils.isEmpty(msg_code) && msg_code.equals("operate.success")) {
                if (settingAgentInfo.getData() != null && !TextUtils.isEmpty(settingAgentInfo.getData().getOrgCode())) {
                    if (tvOrgcode != null) {
                        tvOrgcode.setText(getString(R.string.organization_code_label) + " " + settingAgentInfo.getData().getOrgCode());
                        tvOrgcode.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (tvOrgcode != null) {
                        tvOrgcode.setVisibility(View.GONE);
                    }
                }
            } else {
                if (!TextUtils.isEmpty(settingAgentInfo.getMessage())) {
                    ToastUtils.showToast(App.getInstance(), settingAgentInfo.getMessage());
                } else {
                    ToastUtils.showToast(App.getInstance(), R.string.failure);

                }
            }
        } else {
            ToastUtils.showToast(App.getInstance(), R.string.failure);
        }
    }

    //销毁view层
    @Override
    public void onDestroyView() {
        // unbind nulls every bound field but leaves root_view, so the next onCreateView must bind
        // again. Calling this twice without a bind in between throws.
        super.onDestroyView();
        unbinder.unbind();
    }


}
