/*
 * Runs the sign-up flow for RegistActivity: asking the server to mail a verification code,
 * fetching the country list, checking whether an email is already taken and submitting the
 * registration. Every public method follows the same three steps. It shows a blocking loading
 * dialog on the calling thread, sends a form request on the HexThreadManager pool, then switches
 * back with runTaskOnMainThread to hide the loading and hand the parsed reply to the matching view
 * callback. The view must be a RegistActivity, because each method casts it to one to show the
 * dialog.
 */
package com.renbevex.ess.presenter;

import android.text.TextUtils;

import com.cbl.base.inter.RxBasePresenterImpl;
import com.cbl.base.log.HexLog;
import com.cbl.base.thread.HexThreadManager;
import com.cbl.base.tools.GJsonUtil;
import com.cbl.base.view.LoadingDialog;
import com.renbevex.ess.R;
import com.renbevex.ess.constants.NetworkConstant;
import com.renbevex.ess.contact.RegistContact;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.entity.CountryEntity;
import com.renbevex.ess.utils.MD5Utils;
import com.renbevex.ess.utils.OkHttpManager;
import com.renbevex.ess.view.activity.RegistActivity;

import java.util.HashMap;
import java.util.Map;

public class RegistPresenter extends RxBasePresenterImpl<RegistContact.RegistView> implements RegistContact.RegistPresenter {


    public RegistPresenter(RegistContact.RegistView view) {
        super(view);
    }

    /**
     * Requests a verification code mail for email and reports the parsed BaseResponse through
     * getVerifyCodeResult.
     */
    @Override
    public void getVerifyCode(final String email) {

        if (getView() != null) {
            // The cast throws ClassCastException for any view that is not a RegistActivity, so
            // this presenter only works with that screen.
            LoadingDialog.showSysLoadingDialog((RegistActivity) getView(), "", false);
        }
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            // The map is a field of the Runnable, and each call creates its own Runnable, so
            // concurrent requests never share form fields.
            Map<String, String> map = new HashMap<>();

            @Override
            public void run() {

                map.put("receiver", email);
                // The body text is sent empty and the title is fixed, so only the receiver changes
                // between calls.
                map.put("text", "");
                map.put("title", "Verification");
                String url = NetworkConstant.HOST_IP + NetworkConstant.GET_YZM_DATA_URL;
                HexLog.v("当前请求的get_yzm_url=" + url);
                // postRequest returns the response body as a string before the method goes on,
                // which is why the request runs on the pool thread and not the main thread.
                String result = OkHttpManager.getInstance().postRequest(url, map);
                final BaseResponse get_yzm_data = GJsonUtil.fromJson(result, BaseResponse.class);


                // View methods are only touched on the main thread, and getView() is checked again
                // there, so the reply is dropped if no view is attached at that moment.
                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().getVerifyCodeResult(get_yzm_data);
                        }
                    }
                });


            }
        });

    }

    /**
     * Submits the registration form and passes the parsed BaseResponse to RegistResult. The fields
     * sent are email, login_account, password, role_id, verify_code, country_id and, when present,
     * name.
     */
    @Override
    public void regist(final String email, final String country_id, final String login_account, final String mobile, final String name, final String password, final String role_id, final String telephone, final String verify_code) {

        if (getView() != null) {
            LoadingDialog.showSysLoadingDialog((RegistActivity) getView(), ((RegistActivity) getView()).getString(R.string.regist_ing_desc), false);
        }
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            Map<String, String> map = new HashMap<>();

            @Override
            public void run() {

                map.put("email", email);
                map.put("login_account", login_account);
                // The password goes out as the MD5 string from MD5Utils, never as typed.
                String md5Password = MD5Utils.stringToMD5(password);
                map.put("password", md5Password);
                map.put("role_id", role_id);
                map.put("verify_code", verify_code);
                map.put("country_id", country_id);
                // An empty or null name is left out of the form rather than sent as an empty
                // field.
                if (!TextUtils.isEmpty(name)) {
                    map.put("name", name);
                }
                // The log line carries email, account, role and code but not the hashed password.
                HexLog.v("注册接口||" + map.get("email") + "||" + map.get("login_account") + "||" + map.get("role_id") + "||" + map.get("verify_code"));

                String result = OkHttpManager.getInstance().postRequest(NetworkConstant.HOST_IP + NetworkConstant.REGIST_URL, map);
                final BaseResponse regist_data = GJsonUtil.fromJson(result, BaseResponse.class);


                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().RegistResult(regist_data);
                        }
                    }
                });


            }
        });

    }


    /**
     * Fetches the country list with an empty form body and passes the parsed CountryEntity to
     * getCountryDataResult.
     */
    @Override
    public void getCountryData() {

        if (getView() != null) {
            LoadingDialog.showSysLoadingDialog((RegistActivity) getView(), ((RegistActivity) getView()).getString(R.string.loading), false);
        }
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            Map<String, String> map = new HashMap<>();

            @Override
            public void run() {


                String result = OkHttpManager.getInstance().postRequest(NetworkConstant.HOST_IP + NetworkConstant.COUNTRY_URL, map);

                // The raw reply is logged before parsing, so a reply that fails to parse can still
                // be seen in the log.
                HexLog.e("这是国家数据 = " + result);
                final CountryEntity regist_data = GJsonUtil.fromJson(result, CountryEntity.class);


                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().getCountryDataResult(regist_data);
                        }
                    }
                });


            }
        });

    }

    /**
     * Asks the server whether email is already registered. Only the email field is sent, and the
     * answer arrives at checkEmailIsExistResult as a BaseResponse.
     */
    @Override
    public void checkEmailIsExist(final String email) {


        if (getView() != null) {
            LoadingDialog.showSysLoadingDialog((RegistActivity) getView(), ((RegistActivity) getView()).getString(R.string.loading), false);
        }
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            Map<String, String> map = new HashMap<>();
            @Override
            public void run() {



                map.put("email", email);
                HexLog.v("注册接口||" + map.get("email") + "||" + map.get("login_account") + "||" + map.get("password") + "||" + map.get("role_id") + "||" + map.get("verify_code"));
                String result = OkHttpManager.getInstance().postRequest(NetworkConstant.HOST_IP + NetworkConstant.CHECK_EMAIL_IS_EXIST_URL, map);
                final BaseResponse regist_data = GJsonUtil.fromJson(result, BaseResponse.class);


                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().checkEmailIsExistResult(regist_data);
                        }
                    }
                });


            }
        });


    }
}
