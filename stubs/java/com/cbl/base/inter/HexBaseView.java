/* Stand-in for the maker's base library com.cbl (not served by any registry): the view side of the MVP pair, with the loading indicator calls. */
package com.cbl.base.inter;

public interface HexBaseView {

    void showLoading();

    void showLoading(String msg);

    void hideLoading();
}
