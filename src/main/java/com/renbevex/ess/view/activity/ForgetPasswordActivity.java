/*
 * Runs a two-step password reset for an email account. Step one checks the email format, asks the
 * presenter whether the email exists, sends a code and then verifies the typed code. Step two
 * checks and confirms a new password and submits it with the email saved in step one. Clicks call
 * presenter methods, and the results come back through the four *Result callbacks, which show
 * toasts and, when verification succeeds, switch the visible fields and the step indicator. The
 * click handlers, the callbacks and the back key share the state in local_step, r_email and the
 * two password display flags.
 */
package com.renbevex.ess.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cbl.base.tools.ToastUtils;
import com.renbevex.ess.R;
import com.renbevex.ess.app.App;
import com.renbevex.ess.contact.ForgetPasswordContact;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.entity.VerifyCodeEntity;
import com.renbevex.ess.presenter.ForgetPasswordPresenter;
import com.renbevex.ess.utils.CountDownTimerUtils;
import com.renbevex.ess.view.base.RxMvpBaseActivity;
import com.renbevex.ess.widget.HeaderLayout;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 忘记密码界面
 */

public class ForgetPasswordActivity extends RxMvpBaseActivity<ForgetPasswordContact.ModifyPasswordPresenter> implements ForgetPasswordContact.ModifyPasswordView{

    /**
     * Filled by ForgetPasswordActivity_ViewBinding. The step indicator views in this group are the
     * ones the callbacks and the back key recolor, while the input handlers use the separately
     * looked-up fields declared below.
     */
    @BindView(R.id.headLayout)
    HeaderLayout headLayout;
    @BindView(R.id.iv_line_one)
    ImageView ivLineOne;
    @BindView(R.id.iv_step_one)
    ImageView ivStepOne;
    @BindView(R.id.tv_step_one)
    TextView tvStepOne;
    @BindView(R.id.ll_step_one)
    LinearLayout llStepOne;
    @BindView(R.id.iv_line_two)
    ImageView ivLineTwo;
    @BindView(R.id.iv_step_two)
    ImageView ivStepTwo;
    @BindView(R.id.tv_step_two)
    TextView tvStepTwo;
    @BindView(R.id.ll_step_two)
    LinearLayout llStepTwo;
    @BindView(R.id.iv_line_three)
    ImageView ivLineThree;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.tv_send_message)
    TextView tvSendMessage;
    @BindView(R.id.ll_send_message)
    LinearLayout llSendMessage;
    @BindView(R.id.fl_email)
    FrameLayout flEmail;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;
    @BindView(R.id.iv_can_look_password)
    ImageView ivCanLookPassword;
    @BindView(R.id.fl_new_password)
    FrameLayout flNewPassword;
    @BindView(R.id.et_password_again)
    EditText etPasswordAgain;
    @BindView(R.id.ll_new_password_again)
    LinearLayout llNewPasswordAgain;
    @BindView(R.id.iv_can_look_password_again)
    ImageView ivCanLookPasswordAgain;
    @BindView(R.id.fl_new_password_again)
    FrameLayout flNewPasswordAgain;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;

    /**
     * A second set of references to the same layout views, assigned with findViewById in initView
     * and used by the listeners; the binding class never touches these fields.
     */
    private EditText et_email,et_message,et_password,et_password_again;
    private ImageView iv_can_look_password,iv_can_look_password_again;
    private TextView tv_send_message,tv_next_step;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
    }

    @Override
    public ForgetPasswordContact.ModifyPasswordPresenter createPresenter() {
        // Hands the presenter this activity, which implements ModifyPasswordView, as its view.
        return new ForgetPasswordPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        headLayout = (HeaderLayout) findViewById(R.id.headLayout);
        headLayout.showTitle(R.string.reset_password_desc);//设置标题
        // The header back button always closes the screen, even at step two, whereas the hardware
        // back key at step two returns to step one.
        headLayout.showLeftBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ForgetPasswordActivity.this.finish();
            }
        });

        fl_email = findViewById(R.id.fl_email);
        et_email = findViewById(R.id.et_email);
        ll_send_message = findViewById(R.id.ll_send_message);
        // Clicks on this container do nothing; requesting a code is wired to tv_send_message
        // through the @OnClick binding.
        ll_send_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        tv_send_message = findViewById(R.id.tv_send_message);
        et_message = findViewById(R.id.et_message);

        fl_new_password = findViewById(R.id.fl_new_password);
        et_password = findViewById(R.id.et_password);
        et_password.setInputType(129);//设置为密码不显示
        iv_can_look_password = findViewById(R.id.iv_can_look_password);
        // Each tap flips new_password_display, which starts false. From false it switches the
        // field to input type 145 and the cannot-look icon; from true it restores 129 and the
        // can-look icon. The icon and the input type stay in step as long as only this listener
        // changes them.
        iv_can_look_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!new_password_display ){
                    et_password.setInputType(145);
                    iv_can_look_password.setImageResource(R.drawable.password_cannot_look_icon);
                }else {
                    et_password.setInputType(129);
                    iv_can_look_password.setImageResource(R.drawable.password_can_look_icon);
                }
                new_password_display = !new_password_display;
            }
        });//能否显示密码

        fl_new_password_again = findViewById(R.id.fl_new_password_again);
        et_password_again = findViewById(R.id.et_password_again);
        et_password_again.setInputType(129);//设置为密码不显示
        iv_can_look_password_again = findViewById(R.id.iv_can_look_password_again);
        // Same toggle as above with its own flag, so the two password fields are revealed
        // independently.
        iv_can_look_password_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!new_password_again_display ){
                    et_password_again.setInputType(145);
                    iv_can_look_password_again.setImageResource(R.drawable.password_cannot_look_icon);
                }else {
                    et_password_again.setInputType(129);
                    iv_can_look_password_again.setImageResource(R.drawable.password_can_look_icon);
                }
                new_password_again_display = !new_password_again_display;
            }
        });//能否显示确认密码
        tv_next_step = findViewById(R.id.tv_next_step);
        tv_next_step.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // local_step becomes 2 only after verifyCodeResult succeeds. From then on the
                // button submits the new password; otherwise it verifies the email code.
                if(local_step == 2){
//                    点击确定，修改密码
                    r_password = et_password.getText().toString();
                    r_sure_password = et_password_again.getText().toString();
                    if(TextUtils.isEmpty(r_password)){
                        ToastUtils.showToast(App.getInstance(),R.string.password_cannot_be_empty);
                        return ;
                    }
                    // The lookaheads reject an all-digit or all-letter password, then 8 to 18
                    // characters from digits, letters or non-word symbols are required. For
                    // example, "12345678" and "abcdefgh" fail, "abc12345" passes, "ab1" fails on
                    // length, and "a_b12345" fails because underscore is a word character outside
                    // [0-9A-Za-z].
                    Pattern pattern_password = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z\\W]{8,18}$");
                    Matcher matcher_password = pattern_password.matcher(r_password);
                    if(!matcher_password.matches()){
                        ToastUtils.showToast(App.getInstance(),R.string.password_length_limit_desc);
                        return ;
                    }
                    if(TextUtils.isEmpty(r_sure_password)){
                        ToastUtils.showToast(App.getInstance(),R.string.sure_password_cannot_be_empty);
                        return ;
                    }
                    // Reached only when both fields are non-empty and the first one matches the
                    // pattern, so the confirmation is not pattern-checked itself; the comparison
                    // is exact and case-sensitive.
                    if(!r_password.equals(r_sure_password)){
                        ToastUtils.showToast(App.getInstance(),R.string.confirm_password_inconsistent_desc);
                        return ;
                    }
                    // Uses the r_email saved during step one, because the email field is hidden at
                    // step two and is not re-read here; the result arrives in
                    // forgetPasswordResult.
                    mvpPresenter.forgetPassword(r_email,r_password);
                }else {
//                    点击下一步操作
                    r_code = et_message.getText().toString();
                    r_email = et_email.getText().toString();
                    // The code is checked before the email, so an empty code with a bad email
                    // shows only the code toast.
                    if(TextUtils.isEmpty(r_code)){
                        ToastUtils.showToast(App.getInstance(),R.string.verification_code_must_be_filled);
                        return ;
                    }
                    Pattern pattern = Pattern.compile("^\\w+([-.][A-Za-z0-9]+)*@\\w+([-.][A-Za-z0-9]+)*\\.\\w+([-.][A-Za-z0-9]+)*$");
                    Matcher matcher = pattern.matcher(r_email);
                    if(!matcher.matches()){
                        ToastUtils.showToast(App.getInstance(),R.string.invalid_email_format);
                        return ;
                    }
                    // The answer arrives in verifyCodeResult, which is the only place that moves
                    // the screen to step two.
                    mvpPresenter.verifyCode(r_email,r_code);
                }
            }
        });

    }

//    点击获取验证码按钮，判断邮箱是否合法，通过校验调用接口获取验证码
    @OnClick(R.id.tv_send_message)
    public void clickGetVerifyCode() {
        // r_email is stored before validation; checkEmailIsExistResult later sends the code to
        // this stored address, using the same pattern as the step-one check.
        r_email = et_email.getText().toString();
      Pattern pattern = Pattern.compile("^\\w+([-.][A-Za-z0-9]+)*@\\w+([-.][A-Za-z0-9]+)*\\.\\w+([-.][A-Za-z0-9]+)*$");
        Matcher matcher = pattern.matcher(r_email);
        if(!matcher.matches()){
            ToastUtils.showToast(App.getInstance(),R.string.invalid_email_format);
            return ;
        }
        //判断邮箱是否存在
        mvpPresenter.checkEmailIsExist(r_email);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's down event is handled. At step two it restores the step-one fields,
        // the button label and the indicator colors without clearing typed passwords; at step one
        // it closes the screen. Returning true keeps the default back handling from also running.
        if (keyCode== KeyEvent.KEYCODE_BACK&& event.getAction()==KeyEvent.ACTION_DOWN) {
            if(local_step == 2){
                fl_email.setVisibility(View.VISIBLE);
                et_message.setVisibility(View.VISIBLE);
                fl_new_password.setVisibility(View.GONE);
                fl_new_password_again.setVisibility(View.GONE);
                tv_next_step.setText(getString(R.string.next_step_label));
                ivStepOne.setImageResource(R.drawable.blue_first_step_icon);
                ivStepTwo.setImageResource(R.drawable.grey_second_step_icon);
                tvStepOne.setTextColor(getResources().getColor(R.color.color_0084d0));
                tvStepTwo.setTextColor(getResources().getColor(R.color.color_93acc3));
                ivLineOne.setImageResource(R.drawable.blue_left_line);
                ivLineTwo.setImageResource(R.drawable.grey_center_line);
                ivLineThree.setImageResource(R.drawable.grey_right_line);
                // After this, the next button press runs verifyCode again with whatever email and
                // code are in the fields.
                local_step = 1;
            }else {
                ForgetPasswordActivity.this.finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //邮箱是否注册的回调，判断该邮箱是否注册过，若是未注册，则提示邮箱未注册。若注册过，接着调用发送验证码方法。
    @Override
    public void checkEmailIsExistResult(BaseResponse response) {
        // A non-empty msg_code equal to "operate.success", compared ignoring case, shows the
        // email-not-exist toast and stops. Any other non-empty code goes on to sendVerifyCode with
        // r_email. A null response or an empty code shows the generic failure toast.
        if(response != null){
            if(!TextUtils.isEmpty(response.getMsg_code())){
                if(response.getMsg_code().equalsIgnoreCase("operate.success")){
                    ToastUtils.showToast(App.getInstance(),R.string.email_is_not_exist_desc);
                }else {
                    mvpPresenter.sendVerifyCode(r_email);
                }
            }else {
                ToastUtils.showToast(App.getInstance(),R.string.failure);
            }
        }else {
            ToastUtils.showToast(App.getInstance(),R.string.failure);
        }
    }

    /**
     * The current step: 1 for email and code, 2 for the new password. Only a successful
     * verifyCodeResult sets it to 2, and only the back key sets it back to 1.
     */
    private int local_step = 1;
    //获取验证码的回调，告诉用户验证码发送的结果。
    @Override
    public void sendVerifyCodeResult(BaseResponse response) {
        if(response != null && !TextUtils.isEmpty(response.getMsg_code())){
            // Unlike checkEmailIsExistResult, this comparison is case-sensitive.
            if(response.getMsg_code().equals("operate.success")){
                ToastUtils.showToast(App.getInstance(),R.string.success);
//                若获取验证码成功，60秒内不可再获取
                CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(tv_send_message, 60000L, 1000L);
                countDownTimerUtils.start();
            }else {
                // Other codes are turned into a user message by getMessageByResponseCode.
                ToastUtils.showToast(App.getInstance(),getMessageByResponseCode(response.getMsg_code()));
            }
        }else {
            ToastUtils.showToast(App.getInstance(),R.string.failure);
        }
    }
    //点击下一步后的回调，告诉用户校验验证码是否通过，若通过，隐藏邮箱和验证码输入，去设置密码。
    @Override
    public void verifyCodeResult(VerifyCodeEntity entity) {
        if(entity != null && !TextUtils.isEmpty(entity.getMsg_code())){
            // Both non-null data and the success code are required; a success code with null data
            // falls through to the mapped-message toast and stays at step one.
            if(entity.getData() != null && entity.getMsg_code().equals("operate.success")){
                ToastUtils.showToast(this,R.string.success);
                r_local_token = entity.getData().getToken();
                fl_email.setVisibility(View.GONE);
                et_message.setVisibility(View.GONE);
                fl_new_password.setVisibility(View.VISIBLE);
                fl_new_password_again.setVisibility(View.VISIBLE);
                tv_next_step.setText(getString(R.string.sure_label));
                ivStepOne.setImageResource(R.drawable.blue_first_step_icon);
                ivStepTwo.setImageResource(R.drawable.blue_second_step_icon);
                tvStepOne.setTextColor(getResources().getColor(R.color.color_0084d0));
                tvStepTwo.setTextColor(getResources().getColor(R.color.color_0084d0));

                ivLineOne.setImageResource(R.drawable.blue_left_line);
                ivLineTwo.setImageResource(R.drawable.blue_center_line);
                ivLineThree.setImageResource(R.drawable.blue_right_line);
                // Set last, after all step-two views are in place, so the next button click takes
                // the submit branch.
                local_step = 2;
            }else {
                ToastUtils.showToast(this,getMessageByResponseCode(entity.getMsg_code()));
            }
        }else {
            ToastUtils.showToast(this,R.string.response_failed_desc);
        }
    }

    //忘记密码后的回调，告诉用户是否成功。成功则关闭当前界面；
    @Override
    public void forgetPasswordResult(BaseResponse response) {
        // On failure the screen stays at step two with the entered passwords, so the user can edit
        // them and submit again.
        if(response != null && !TextUtils.isEmpty(response.getMsg_code())){
            if(response.getMsg_code().equals("operate.success")){
                ToastUtils.showToast(App.getInstance(),R.string.success);
                finish();
            }else {
                ToastUtils.showToast(App.getInstance(),getMessageByResponseCode(response.getMsg_code()));
            }
        }else {
            ToastUtils.showToast(App.getInstance(),R.string.response_failed_desc);
        }
    }

    private FrameLayout fl_email,fl_new_password,fl_new_password_again;
    private LinearLayout ll_send_message;
    private String r_local_token;
    /**
     * Hold the last values read from the inputs; r_email carries the step-one address into
     * checkEmailIsExistResult and forgetPassword.
     */
    private String r_email,r_code,r_password,r_sure_password;
    /**
     * The display flags start false, matching the hidden input type set for both password fields
     * in initView.
     */
    private boolean is_checked,new_password_display,new_password_again_display;
}
