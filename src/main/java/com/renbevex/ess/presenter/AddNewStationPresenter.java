package com.renbevex.ess.presenter;

import com.cbl.base.inter.RxBasePresenterImpl;
import com.renbevex.ess.contact.AddNewStationContact;

public class AddNewStationPresenter extends RxBasePresenterImpl<AddNewStationContact.AddNewStationView> implements AddNewStationContact.AddNewStationPresenter {
    public AddNewStationPresenter(AddNewStationContact.AddNewStationView view) {
        super(view);
    }

    /**
     * Empty body, so the view gets no callback from this call.
     */
    @Override
    public void getBasicData() {

    }

}
