/*
 * Presenter for a code-capture view. Its analysisQrCode returns the scanned string unchanged, with
 * no parsing and no network call.
 */
package com.renbevex.ess.presenter;

import com.cbl.base.inter.RxBasePresenterImpl;
import com.renbevex.ess.contact.CaptureContact;

public class CapturePresenter extends RxBasePresenterImpl<CaptureContact.View> implements CaptureContact.Presenter {
    public CapturePresenter(CaptureContact.View view) {
        super(view);
    }

    @Override
    public String analysisQrCode(String qrCode) {
        return qrCode;
    }
}
