/* Stand-in for the maker's library com.cblong (not served by any registry): result of an asynchronous HTTP request. */
package com.cblong.http.callback;

import java.io.IOException;

public interface HttpCallback {

    void onFailure(IOException e);

    /**
     * @param result the response body text
     */
    void onSucceed(String result);
}
