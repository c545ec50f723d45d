/*
 * Base class for presenter-backed activities. onCreate pins the font scale, builds the presenter
 * through the subclass's createPresenter and requests portrait. setContentView(int) binds
 * ButterKnife views into the subclass, and onDestroy detaches the presenter and unbinds the views
 * before the platform teardown. The presenter exists from onCreate to onDestroy, but the binder
 * exists only once a subclass sets a layout by id. Pause and resume are reported to MobclickAgent,
 * and server error codes can be turned into localized text.
 */
package com.renbevex.ess.view.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cbl.base.activity.HexBaseActivity;
import com.cbl.base.inter.RxBasePresenter;
import com.cbl.base.log.HexLog;
import com.renbevex.ess.R;
import com.renbevex.ess.utils.ScreenUtil;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;

/**
 * Activity Base
 */

public abstract class RxMvpBaseActivity<P extends RxBasePresenter> extends HexBaseActivity {
    /**
     * Presenter
     */
    protected P mvpPresenter;
    /**
     * Binder
     */
    protected Unbinder binder;
    /**
     * 声明抽象创建presenter的方法
     *
     * @return Presenter
     */
    public abstract P createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //固定字体的大小
        ScreenUtil.configFontScale(getResources(),1.0f);

        // Runs after super.onCreate, so the presenter is ready before a subclass's own onCreate
        // code continues past its super call.
        mvpPresenter=createPresenter();

        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }



    }

    /**
     * 通过反射将当前Activity的屏幕方向重置为未指定
     * @return 修复结果
     */
    private boolean fixOrientation() {
        try {
            // Reads Activity's private mActivityInfo by reflection. If the field is absent or
            // inaccessible, the exception is printed and false is returned.
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo)field.get(this);
            // -1 is ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, so the stored orientation no
            // longer forces one.
            o.screenOrientation = -1;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Every request, from onCreate here or from subclasses, passes this check, so on API 26 no
        // orientation is ever applied.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            HexLog.e("RxMvpBaseActivity", "avoid calling setRequestedOrientation when Oreo.");
        } else {
            super.setRequestedOrientation(requestedOrientation);
        }
    }



    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        // Repeated before super.onResume so the fixed scale is put back each time the activity
        // returns to the foreground.
        ScreenUtil.configFontScale(getResources(),1.0f);
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Only this overload binds. A layout set through another setContentView overload leaves
        // binder null, and onDestroy allows for that.
        this.binder = ButterKnife.bind(this);
    }


    /**
     * 根据错误码,获取错误信息
     * @param code 错误码
     * @return 错误信息,未匹配时为空字符串
     */
    public String getMessageByResponseCode(String code){
        // Matching is exact and case-sensitive. For example, "err.param" gives the err_param_desc
        // text, while "ERR.PARAM" or any unlisted code gives "". A null code throws
        // NullPointerException at the first equals.
        String message="";
        if (code.equals("err.user.cancelled")) {//用户取消
            message=getString(R.string.error_user_cancel_desc);
        } else if (code.equals("token.expiried")) {//token过期
            message=getString(R.string.token_expiried_desc);
        } else if (code.equals("verify.code.error")) {//验证码错误
            message=getString(R.string.verify_code_error);
        } else if (code.equals("customer.unverified")) {//邮箱验证未通过
            message=getString(R.string.customer_unverified_desc);
        } else if (code.equals("mobile.existed")) {//手机号存在
            message=getString(R.string.mobile_existed_desc);
        } else if (code.equals("email.existed")) {//邮箱存在
            message=getString(R.string.email_existed_desc);
        } else if (code.equals("login.account.existed")) {//用户名存在
            message=getString(R.string.login_account_existed_desc);
        } else if (code.equals("err.param")) {//请求参数有误
            message=getString(R.string.err_param_desc);
        } else if (code.equals("unauthorized.access")) {//无访问权限
            message=getString(R.string.unauthorized_access_desc);
        } else if (code.equals("token.not.set")) {//token未设置
            message=getString(R.string.token_not_set_desc);
        } else if (code.equals("token.invalid")) {//token无效
            message=getString(R.string.token_invalid_desc);
        } else if (code.equals("err.password")) {//密码错误
            message=getString(R.string.err_password_desc);
        } else if (code.equals("no.user")) {//用户不存在
            message=getString(R.string.no_user_desc);
        } else if (code.equals("err.user.locked")) {//用户账号锁定
            message=getString(R.string.err_user_locked_desc);
        } else if (code.equals("no.related.role")) {//用户与角色无关联
            message=getString(R.string.no_related_role_desc);
        } else if (code.equals("no.session.user")) {//当前用户未登录
            message=getString(R.string.user_is_not_logging_desc);
        }else if (code.equals("operate.failure")) {//接口调用失败
            message=getString(R.string.response_failed_desc);
        }

        return message;
    }



    @Override
    protected void onDestroy() {
        // The presenter is detached and dropped before super.onDestroy, so this activity keeps no
        // reference to it.
        if (mvpPresenter != null) {
            mvpPresenter.detach();
            mvpPresenter = null;
        }
        if (binder != null) {
            // binder is never cleared, and a ButterKnife unbinder throws on a second unbind, so
            // this must run only once per binding.
            binder.unbind();
        }
        super.onDestroy();
    }
}
