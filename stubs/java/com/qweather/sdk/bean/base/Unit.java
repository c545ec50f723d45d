/* Stand-in for the QWeather SDK (com.qweather.sdk, not served by a reachable registry): the unit system of the weather values. */
package com.qweather.sdk.bean.base;

public enum Unit {
    METRIC
}
