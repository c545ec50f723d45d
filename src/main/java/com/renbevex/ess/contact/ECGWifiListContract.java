package com.renbevex.ess.contact;

import android.net.wifi.ScanResult;

import com.cbl.base.inter.HexBaseView;
import com.cbl.base.inter.RxBasePresenter;

import java.util.List;

public interface ECGWifiListContract {
    interface View extends HexBaseView {
        void showWifiList(List<ScanResult> wifiList);
    }

    interface Presenter extends RxBasePresenter {

        void getWifiList();

        /**
         * An overload of getWifiList that takes a string and a list of Android ScanResult. The
         * final modifier does not affect callers.
         */
        void getWifiList(String s, final List<ScanResult> wifiInfoList);
    }
}
