/* Stand-in for the QWeather SDK (com.qweather.sdk, not served by a reachable registry): holds the account the weather calls are made for. */
package com.qweather.sdk.view;

public class HeConfig {

    private static String sPublicId;
    private static String sKey;

    public static void init(String publicId, String key) {
        sPublicId = publicId;
        sKey = key;
    }

    /** Uses the free development service (the stand-in has only the one). */
    public static void switchToDevService() {
    }

    static boolean isInitialized() {
        return sPublicId != null && sKey != null;
    }
}
