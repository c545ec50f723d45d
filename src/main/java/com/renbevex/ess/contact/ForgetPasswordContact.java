/*
 * Declares a forgotten password contract with four void requests that each take an email. The view
 * has four callbacks. verifyCodeResult is the only one that receives a VerifyCodeEntity instead of
 * a BaseResponse.
 */
package com.renbevex.ess.contact;

import com.cbl.base.inter.HexBaseView;
import com.cbl.base.inter.RxBasePresenter;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.entity.VerifyCodeEntity;

/**
 * Describe：忘记密码
 */
public interface ForgetPasswordContact {
    /**
     * Shares its simple name with the view in ModifyPasswordContact, so code that uses both must
     * qualify it with its outer type.
     */
    interface ModifyPasswordView extends HexBaseView {
        void sendVerifyCodeResult(BaseResponse baseResponse);

        void verifyCodeResult(VerifyCodeEntity response);

        void forgetPasswordResult(BaseResponse baseResponse);

        void checkEmailIsExistResult(BaseResponse baseResponse);
    }

    interface  ModifyPasswordPresenter extends RxBasePresenter {
        void sendVerifyCode(String email);

        void verifyCode(String email, String verify_code);

        /**
         * Takes the email and the new password only; no verify code is passed here.
         */
        void forgetPassword(String email, String newPassWord);

        void checkEmailIsExist(String email);
    }
}
