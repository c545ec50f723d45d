/* Stand-in for the maker's base library com.cbl (not served by any registry): presenter base that holds its view until detach(). */
package com.cbl.base.inter;

public class RxBasePresenterImpl<V> implements RxBasePresenter {
    private V view;

    public RxBasePresenterImpl(V view) {
        this.view = view;
    }

    /**
     * @return the view, or null after detach()
     */
    public V getView() {
        return view;
    }

    @Override
    public void detach() {
        view = null;
    }
}
