/*
 * Declares a login contract: one void request taking email, password and a remember flag, and one
 * view callback taking a LoginResponse.
 */
package com.renbevex.ess.contact;

import com.cbl.base.inter.HexBaseView;
import com.cbl.base.inter.RxBasePresenter;
import com.renbevex.ess.entity.LoginResponse;

/**
 * Describe：登录
 */
public interface LoginContact {

    interface LoginView extends HexBaseView {
        //登录成功返回值
        void loginResult(LoginResponse response);

    }

    interface LoginPresenter extends RxBasePresenter {
        /**
         * remember is a boolean and comes last, after the two strings.
         */
        void login(String email, String password,boolean remember);
    }
}
