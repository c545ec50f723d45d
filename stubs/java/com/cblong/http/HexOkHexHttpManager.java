/* Stand-in for the maker's library com.cblong (not served by any registry): plain OkHttp 3 implementation of HexHttpManager (the app only names the class; utils/OkHttpManager does its own requests). */
package com.cblong.http;

import com.cblong.http.callback.HttpCallback;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HexOkHexHttpManager extends HexHttpManager {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private final OkHttpClient client = new OkHttpClient();

    @Override
    public void Request(int requestMethod, String url, Map<String, String> parameter, final HttpCallback callback) {
        Request request;
        if (requestMethod == 0) {
            request = new Request.Builder().url(restructureURL(requestMethod, url, parameter)).build();
        } else {
            request = new Request.Builder().url(url).post(formBody(parameter)).build();
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        callback.onSucceed(response.body().string());
                    } else {
                        callback.onFailure(new IOException("HTTP " + response.code()));
                    }
                } finally {
                    response.close();
                }
            }
        });
    }

    @Override
    public String getRequest(String url, Map<String, String> parameter) {
        return execute(new Request.Builder().url(restructureURL(0, url, parameter)).build());
    }

    @Override
    public String postRequest(String url, JSONObject jsonObject) {
        return execute(new Request.Builder().url(url).post(RequestBody.create(JSON, jsonObject.toString())).build());
    }

    @Override
    public String postRequest(String url, Map<String, String> parameterMap) {
        return execute(new Request.Builder().url(url).post(formBody(parameterMap)).build());
    }

    /**
     * No download target is defined by this contract; nothing is fetched.
     */
    @Override
    public void download(String fileUrl) {
    }

    @Override
    public String upload(String url, String parameterName, File file, MediaType type) {
        return upload(url, null, parameterName, file, type);
    }

    @Override
    public String upload(String url, Map<String, String> map, String parameterName, File file, MediaType type) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart(parameterName, file.getName(), RequestBody.create(type, file));
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        return execute(new Request.Builder().url(url).post(builder.build()).build());
    }

    private static RequestBody formBody(Map<String, String> parameter) {
        FormBody.Builder builder = new FormBody.Builder();
        if (parameter != null) {
            for (Map.Entry<String, String> entry : parameter.entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }

    /**
     * @return the body text, or null on a network error
     */
    private String execute(Request request) {
        try (Response response = client.newCall(request).execute()) {
            return response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
