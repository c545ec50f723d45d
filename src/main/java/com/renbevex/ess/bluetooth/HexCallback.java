/*
 * Callback pair: a result string on success, an integer error code on failure.
 */
package com.renbevex.ess.bluetooth;

public interface HexCallback {
        void onSendResult(String result);

        void onError(int code);
}
