/*
 * Declares a scan screen's contract, where the presenter parses a scanned QR result.
 */
package com.renbevex.ess.contact;

import com.cbl.base.inter.HexBaseView;
import com.cbl.base.inter.RxBasePresenter;

public interface CaptureContact {

    interface View extends HexBaseView {
        void showMessage(String message);

        void showData();

    }

    /**
     * Unlike the void requests elsewhere, this returns its String result directly to the caller.
     */
    interface Presenter extends RxBasePresenter {
        //解析二维码
        String analysisQrCode(String result);
    }
}
