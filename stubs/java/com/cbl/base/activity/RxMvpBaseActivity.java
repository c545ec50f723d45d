/* Stand-in for the maker's base library com.cbl (not served by any registry): MVP activity base (used by the scheme module) that creates its presenter and hands out the launch extras. */
package com.cbl.base.activity;

import android.os.Bundle;

import com.cbl.base.inter.RxBasePresenter;

public abstract class RxMvpBaseActivity<P extends RxBasePresenter> extends HexBaseActivity {
    protected P mvpPresenter;

    public abstract P createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mvpPresenter = createPresenter();
    }

    /**
     * @return the intent's extras, or null when none were passed
     */
    public Bundle getBundle() {
        return getIntent() == null ? null : getIntent().getExtras();
    }

    @Override
    protected void onDestroy() {
        if (mvpPresenter != null) {
            mvpPresenter.detach();
            mvpPresenter = null;
        }
        super.onDestroy();
    }
}
