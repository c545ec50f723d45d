/* Stand-in for the maker's library com.cblong (not served by any registry): the OkHttp manager class, which the app only names (utils/OkHttpManager locks on it and does its own requests). */
package com.cblong.http;

public class HexOkHexHttpManager {
}
