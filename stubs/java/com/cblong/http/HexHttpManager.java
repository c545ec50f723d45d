/* Stand-in for the maker's library com.cblong (not served by any registry): the HTTP manager contract that utils/OkHttpManager implements, plus the query-string helper. */
package com.cblong.http;

import com.cblong.http.callback.HttpCallback;

import org.json.JSONObject;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import okhttp3.MediaType;

public abstract class HexHttpManager {

    /**
     * Asynchronous request; requestMethod 0 is GET, anything else POST.
     */
    public abstract void Request(int requestMethod, String url, Map<String, String> parameter, HttpCallback callback);

    public abstract String getRequest(String url, Map<String, String> parameter);

    public abstract String postRequest(String url, JSONObject jsonObject);

    public abstract String postRequest(String url, Map<String, String> parameterMap);

    public abstract void download(String fileUrl);

    public abstract String upload(String url, String parameterName, File file, MediaType type);

    public abstract String upload(String url, Map<String, String> map, String parameterName, File file, MediaType type);

    /**
     * Appends the parameters as a query string (?k=v&k2=v2, URL-encoded, "&" when the URL
     * already has a query). A null or empty map leaves the URL unchanged.
     */
    public String restructureURL(int requestMethod, String url, Map<String, String> parameter) {
        if (url == null || parameter == null || parameter.isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        char separator = url.indexOf('?') >= 0 ? '&' : '?';
        for (Map.Entry<String, String> entry : parameter.entrySet()) {
            sb.append(separator).append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
            separator = '&';
        }
        return sb.toString();
    }

    private static String encode(String s) {
        if (s == null) {
            return "";
        }
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }
}
