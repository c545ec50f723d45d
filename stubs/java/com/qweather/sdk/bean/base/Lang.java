/* Stand-in for the QWeather SDK (com.qweather.sdk, not served by a reachable registry): the language of the weather texts. */
package com.qweather.sdk.bean.base;

public enum Lang {
    EN
}
