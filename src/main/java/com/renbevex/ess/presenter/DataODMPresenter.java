/*
 * Presenter bound to a DataODMContact view; its sendData has an empty body, so calling it sends
 * nothing and triggers no view callback.
 */
package com.renbevex.ess.presenter;

import com.cbl.base.inter.RxBasePresenterImpl;
import com.renbevex.ess.contact.DataODMContact;

public class DataODMPresenter extends RxBasePresenterImpl<DataODMContact.DataODMView> implements DataODMContact.DataODMPresentr{
    /**
     * 构造方法
     *
     * @param view
     */
    public DataODMPresenter(DataODMContact.DataODMView view) {
        super(view);
    }

    @Override
    public void sendData(int setType, int intervalTime, String locationStr) {
    }
}
