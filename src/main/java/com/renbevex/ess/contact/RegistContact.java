/*
 * Pairs a registration view with a presenter that requests a verification code, checks whether an
 * email exists, registers an account and loads countries. Three of the view's callbacks receive a
 * BaseResponse; the country callback receives a CountryEntity.
 */
package com.renbevex.ess.contact;

import com.cbl.base.inter.HexBaseView;
import com.cbl.base.inter.RxBasePresenter;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.entity.CountryEntity;

public interface RegistContact {

    interface RegistView extends HexBaseView {
        void getVerifyCodeResult(BaseResponse response);
        void checkEmailIsExistResult(BaseResponse response);
        void RegistResult(BaseResponse response);
        void getCountryDataResult(CountryEntity response);
    }


    interface RegistPresenter extends RxBasePresenter {
        void getVerifyCode(String email);
        void checkEmailIsExist(String email);
        /**
         * All nine parameters are Strings in a fixed order, from email to verify_code, so any two
         * can be swapped without a compile error.
         */
        void regist( String email, String country_id, String login_account, String mobile, String name, String password, String role_id,String telephone, String verify_code);
        void getCountryData();

    }
}
