/* Stand-in for the maker's base library com.cbl (not served by any registry): the presenter side of the MVP pair. */
package com.cbl.base.inter;

public interface RxBasePresenter {

    /**
     * Drops the view; called when the screen is destroyed.
     */
    void detach();
}
