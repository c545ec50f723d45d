/*
 * Sends the app's HTTP requests through one lazily created OkHttpManager singleton that holds a
 * single OkHttpClient.Builder and three timeout values. Most request methods call getClient, which
 * writes the current timeouts into that builder and builds a client, so a setter affects the next
 * request but not calls already made. The JSON GET, POST and PUT helpers read "login_token" and
 * "language" from StringCache and send them, with the device time zone, as Authorization, language
 * and timeZone headers. They run the call synchronously and return the body text, or null on an
 * empty URL or an IOException. Request and the ranged downloadEnqueue run asynchronously and
 * report through an HttpCallback, while the download helpers send Range headers or stream a
 * response into a file made by createFile.
 */
package com.renbevex.ess.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.cbl.base.cache.StringCache;
import com.cbl.base.log.HexLog;
import com.cblong.http.HexHttpManager;
import com.cblong.http.HexOkHexHttpManager;
import com.cblong.http.callback.HttpCallback;
import com.google.gson.Gson;
import com.renbevex.ess.entity.DataScanRequestEntity;
import com.renbevex.ess.entity.KsdUpdateNetworkEntity;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * OkHttp 请求工具
 */
public class OkHttpManager extends HexHttpManager {
     private static final boolean isDebug = false;
     /**
      * Shared by every getClient call and by initRequest and the ranged downloadEnqueue, which
      * build straight from it; those two see whatever timeouts the last getClient call wrote, or
      * OkHttp's own defaults if none has run yet.
      */
     private OkHttpClient.Builder builder;
     /**
      * Content type for every JSON body built here, including the bracketed arrays from
      * postJsonArrayRequest and the raw strings passed to postRequest3 and putRequest3; XML below
      * is used only by postXmlRequest.
      */
     public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
     public static final MediaType XML = MediaType.parse("application/xml; charset=utf-8");
     public static final MediaType MEDIA_TYPE_MARKDOWN
             = MediaType.parse("text/x-markdown; charset=utf-8");
     /**
      * Volatile so that the double-checked locking in getInstance hands other threads a fully
      * constructed instance.
      */
     private static volatile OkHttpManager hexHttp;
     /**
      * 连接默认需要的时间
      */
     private long connectTime = 60;
     /**
      * 读时间
      */
     private long readTime = 60;

     /**
      * Write timeout in seconds, applied by getClient; connect and read default to 60 seconds and
      * write to 30.
      */
     private long writeTime = 30;

     /**
      * Private so that getInstance is the only way to obtain an instance; the builder made here
      * lives as long as the singleton.
      */
     private OkHttpManager() {
          builder = new OkHttpClient.Builder();
     }

     /**
      * The outer null check skips the lock on later calls, and the inner one, inside the lock,
      * stops two threads that both saw null from creating two instances. The lock is the class
      * object of HexOkHexHttpManager, not of this class.
      */
     public static OkHttpManager getInstance() {
          if (hexHttp == null) {
               synchronized (HexOkHexHttpManager.class) {
                    if (hexHttp == null) {
                         hexHttp = new OkHttpManager();
                    }
               }
          }
          return hexHttp;
     }

     /**
      * Stores the connect timeout in seconds and returns the singleton so calls chain, e.g.
      * getInstance().setConnectTimeout(15).setReadTimeout(30); nothing is applied until the next
      * getClient call.
      */
     public OkHttpManager setConnectTimeout(long connectTime) {
          this.connectTime = connectTime;
          return hexHttp;
     }


     /**
      * Same as setConnectTimeout, for the write timeout in seconds.
      */
     public OkHttpManager setWriteTimeout(long writeTime) {
          this.writeTime = writeTime;
          return hexHttp;
     }

     /**
      * Same for the read timeout; because the singleton is shared, a value set here stays for
      * every later request from any caller until it is set again.
      */
     public OkHttpManager setReadTimeout(long readTime) {
          this.readTime = readTime;
          return hexHttp;
     }


     /**
      * 使用系统默认的证书校验和主机名校验
      */
     private OkHttpClient getClient() {
          // Writes the three timeouts into the shared builder before each build, so the client
          // uses the values current at this moment; e.g. after setReadTimeout(5) the next request
          // gets a 5 second read timeout, while clients built earlier keep theirs.
          return builder.connectTimeout(connectTime, TimeUnit.SECONDS)
                  .writeTimeout(writeTime, TimeUnit.SECONDS)  //写超时
                  .readTimeout(readTime, TimeUnit.SECONDS)
                  .build();
     }

     /**
      * 日志中不输出token明文
      */
     private static String maskToken(String token) {
          // Null or "" is returned unchanged, so the log still shows that no token is stored; any
          // other value, whatever its length, is logged as "***".
          return TextUtils.isEmpty(token) ? token : "***";
     }


     @SuppressLint("TrulyRandom")
     private static SSLSocketFactory createSSLSocketFactory() {
          SSLSocketFactory ssfFactory = null;
          try {
               SSLContext sc = SSLContext.getInstance("TLS");
               sc.init(null, new TrustManager[]{new TrustAllManager()},
                       new SecureRandom());
               ssfFactory = sc.getSocketFactory();
          } catch (Exception e) {
          }
          return ssfFactory;
     }

     /**
      * 此权限管理器不管理
      */
     private static class TrustAllManager implements X509TrustManager {

          @Override
          public void checkClientTrusted(X509Certificate[] chain, String authType)
                  throws CertificateException {
          }

          @Override
          public void checkServerTrusted(X509Certificate[] chain, String authType)
                  throws CertificateException {
          }

          @Override
          public X509Certificate[] getAcceptedIssuers() {
               return null;
          }
     }

     /**
      * Sends a request asynchronously and reports the body text through callback. A requestMethod
      * of 0 makes a GET whose URL comes from restructureURL, and any other value makes a
      * form-encoded POST of the parameters. An empty or null URL, or a null parameter map, returns
      * at once without calling the callback, so a caller waiting on it gets no answer. No
      * Authorization, timeZone or language header is added here.
      */
     @Override
     public void Request(int requestMethod, String url, Map<String, String> parameter, HttpCallback callback) {
          if (url == null || url.equals("")) {
               return;
          }

          init();
          // Checked after the URL, so even a GET with no parameters needs a non-null, possibly
          // empty, map.
          if (parameter == null) {
               return;
          }
          OkHttpClient client = getClient();
          Request request;
          // Only 0 selects GET; e.g. 1 and -1 both take the POST branch.
          if (requestMethod == 0) {
               //获取参数拼接后的url
               url = restructureURL(requestMethod, url, parameter);
               //这个就是最普通的请求
               request = new Request.Builder().url(url).build();
          } else {
               //构建请求参数
               FormBody.Builder builder = new FormBody.Builder();
               Set<Map.Entry<String, String>> entrySet = parameter.entrySet();
               // Each map entry becomes one form field; unlike getJson, no entries with null keys
               // or values are filtered out here.
               for (Map.Entry<String, String> entry : entrySet) {
                    builder.add(entry.getKey(), entry.getValue());
               }
               FormBody formBody = builder.build();
               // The POST URL is used as given; restructureURL is applied only on the GET branch.
               request = new Request.Builder().url(url).post(formBody).build();
          }

          // The callback runs on OkHttp's dispatcher thread, not the main thread. onFailure covers
          // network errors and non-2xx responses.
          client.newCall(request).enqueue(new Callback() {
               @Override
               public void onFailure(Call call, IOException e) {
                    callback.onFailure(e);
               }

               @Override
               public void onResponse(Call call, Response response) throws IOException {
                    // string() reads the whole body into memory and closes it, so this path needs
                    // no separate close.
                    if (response.isSuccessful()) {
                         String json = response.body().string();
                         callback.onSucceed(json);
                    } else {
                         // Closed before reporting so the connection is released; the body of a
                         // non-2xx reply is never read.
                         response.close();
                         callback.onFailure(new IOException("Unexpected code " + response.code()));
                    }
               }
          });
     }

     /**
      * Synchronous GET with the query built by restructureURL plus the token, timeZone and
      * language headers; execute() blocks, so it belongs on a worker thread. Returns the body text
      * for any status code, error replies included, and null on an empty URL or an IOException.
      */
     @Override
     public String getRequest(String url, Map<String, String> parameter) {
          if (url == null || url.equals("")) {
               return null;
          }
          init();
          //获取参数拼接后的url
          url = restructureURL(0, url, parameter);
          OkHttpClient okHttpClient = getClient();
          Response response;

          String json = getJson(parameter);
          json = "[" + json + "]";

          if (json != null) {
               try {
                    // The stored token is sent as "Bearer " followed by it; a null token is
                    // concatenated as the text "null".
                    String token = StringCache.get("login_token");
                    HexLog.e("get请求 当前token值=" + maskToken(token));
                    //获取当前手机站点
                    String local_country = Locale.getDefault().getCountry();
                    String local_display_country = Locale.getDefault().getDisplayCountry();
                    HexLog.e("当前local_country=" + local_country);
                    HexLog.e("当前local_display_country=" + local_display_country);

                    //获取当前时区
                    String timezone = TimeZone.getDefault().getID();
                    HexLog.e("当前时区=" + timezone);
                    HexLog.e("get请求 当前token值=" + maskToken(token));
                    String language = StringCache.get("language");
                    // Only "pt", in any letter case, is kept as cached, e.g. "PT" is sent as "PT";
                    // every other value, such as "zh" or "es", is replaced by "en".
                    if (language.equalsIgnoreCase("pt")) {
                    } else {
                         language = "en";
                    }
                    HexLog.e("当前国际化语言=" + language);
                    Request request = new Request.Builder()
                            .url(url).addHeader("Authorization", "Bearer " + token)
                            .addHeader("timeZone", timezone)
                            .addHeader("language", language)
                            .get()
                            .build();
                    response = okHttpClient.newCall(request).execute();
                    // Reading the full body with string() also closes it, which releases the
                    // response.
                    ResponseBody body = response.body();
                    String string = body.string();
                    return string;
               } catch (IOException e) {
                    e.printStackTrace();
               }
          }
          return null;
     }

     /**
      * Same GET as getRequest but with no Authorization, timeZone or language header; the token is
      * read only for the log line.
      */
     public String getRequest2(String url, Map<String, String> parameter) {
          if (url == null || url.equals("")) {
               return null;
          }
          init();
          //获取参数拼接后的url
          url = restructureURL(0, url, parameter);
          OkHttpClient okHttpClient = getClient();
          Response response;

          String json = getJson(parameter);
          json = "[" + json + "]";

          if (json != null) {
               try {
                    HexLog.e("get请求 当前token值=" + maskToken(StringCache.get("login_token")));
                    Request request = new Request.Builder()
                            .url(url)
                            .get()
                            .build();
                    response = okHttpClient.newCall(request).execute();
                    ResponseBody body = response.body();
                    String string = body.string();
                    return string;
               } catch (IOException e) {
                    e.printStackTrace();
               }
          }
          return null;
     }

     /**
      * Synchronous POST of jsonObject.toString() as a JSON body with no extra headers; returns the
      * body text for any status code, or null on an empty URL or an IOException.
      */
     @Override
     public String postRequest(String url, JSONObject jsonObject) {
          if (url == null || url.equals("")) {
               return null;
          }
          init();
          OkHttpClient okHttpClient = getClient();
          Response response;
          String json = jsonObject.toString();
          if (json != null) {
               try {
                    RequestBody body = RequestBody.create(JSON, json);
                    Request request = new Request.Builder()
                            .url(url)
                            .post(body)
                            .build();
                    response = okHttpClient.newCall(request).execute();
                    ResponseBody body1 = response.body();
                    String string = body1.string();
                    return string;
               } catch (IOException e) {
                    e.printStackTrace();
               }
          }
          return null;
     }

     /**
      * 请求服务器
      *
      * @param url 地址
      * @param xml xml格式
      */
     public String postXmlRequest(String url, String xml) {
          // Returns null before any network work when either the URL or the XML text is null or
          // empty.
          if (TextUtils.isEmpty(url) || TextUtils.isEmpty(xml)) {
               return null;
          }
          init();
          OkHttpClient okHttpClient = getClient();
          Response response;
          try {
               RequestBody body = RequestBody.create(XML, xml);
               Request request = new Request.Builder()
                       .url(url)
                       .post(body)
                       .build();
               response = okHttpClient.newCall(request).execute();
               // A failure while reading the body is caught here and leads to null, while a
               // failure of execute() itself is caught by the outer handler.
               try {
                    ResponseBody body1 = response.body();
                    String string = body1.string();
                    return string;
               } catch (IOException e) {
                    e.getMessage();
               }
          } catch (IOException e) {
               e.printStackTrace();
          }
          return null;
     }

     private static JSONArray createJSONObject() {
          try {
               JSONObject jsonObject = new JSONObject();
               jsonObject.put("picData", "kefkbvbsrkbuenakcsk");
               jsonObject.put("index", "0");
               JSONArray jsonArray = new JSONArray();
               jsonArray.put(0, jsonObject);
               HexLog.e("当前jsonArray=" + jsonArray.toString());
               return jsonArray;
          } catch (JSONException e) {
               e.printStackTrace();
          }
          return null;
     }


     /**
      * Sends the parameter map as a one-element JSON array with the token, timeZone and language
      * headers, e.g. {"id":"7"} becomes the body [{"id":"7"}], and an empty map gives [{}].
      */
     public String postJsonArrayRequest(String url, Map<String, String> parameterMap) {
          if (url == null || url.equals("")) {
               return null;
          }
          init();
          OkHttpClient okHttpClient = getClient();
          Response response;

          // getJson has already dropped entries with a null key or value before the object is
          // wrapped in brackets.
          String json = getJson(parameterMap);
          json = "[" + json + "]";
          if (json != null) {
               try {
                    RequestBody body = RequestBody.create(JSON, json);
                    String token = StringCache.get("login_token");
                    HexLog.e("post请求 当前token值=" + maskToken(token));
                    //获取当前手机站点
                    String local_country = Locale.getDefault().getCountry();
                    String local_display_country = Locale.getDefault().getDisplayCountry();
                    HexLog.e("当前local_country=" + local_country);
                    HexLog.e("当前local_display_country=" + local_display_country);
                    //获取当前时区
                    String timezone = TimeZone.getDefault().getID();
                    HexLog.e("当前时区=" + timezone);
                    HexLog.e("post请求 当前token值=" + maskToken(token));
                    String language = StringCache.get("language");
                    if (language.equalsIgnoreCase("pt")) {
                    } else {
                         language = "en";
                    }
                    HexLog.e("当前国际化语言=" + language);
                    Request request = new Request.Builder()
                            .url(url).addHeader("Authorization", "Bearer " + token)
                            .addHeader("timeZone", timezone)
                            .addHeader("language", language)
                            .post(body)
                            .build();
                    // Blocks until the reply headers arrive or a timeout from getClient fires; the
                    // body is then read in full below.
                    response = okHttpClient.newCall(request).execute();
                    ResponseBody body1 = response.body();
                    String string = body1.string();
                    return string;
               } catch (IOException e) {
                    e.printStackTrace();
               }
          }
          return null;
     }

     /**
      * Sends the parameter map as a single JSON object, e.g. {"page":"1","size":"20"}, with the
      * same three headers as postJsonArrayRequest. Every value goes out as a JSON string, so "1"
      * stays "1" and does not become the number 1.
      */
     @Override
     public String postRequest(String url, Map<String, String> parameterMap) {
          if (url == null || url.equals("")) {
               return null;
          }
          init();
          OkHttpClient okHttpClient = getClient();
          Response response;
          String json = getJson(parameterMap);
          HexLog.e("当前json=" + json);
          if (json != null) {
               try {
                    RequestBody body = RequestBody.create(JSON, json);
                    String token = StringCache.get("login_token");
                    //获取当前手机站点
                    String local_country = Locale.getDefault().getCountry();
                    String local_display_country = Locale.getDefault().getDisplayCountry();
                    HexLog.e("当前local_country=" + local_country);
                    HexLog.e("当前local_display_country=" + local_display_country);

                    //获取当前时区
                    String timezone = TimeZone.getDefault().getID();
                    HexLog.e("当前时区=" + timezone);
                    HexLog.e("post请求 当前token值=" + maskToken(token));
                    String language = StringCache.get("language");
                    // The raw cached value is logged before it is reduced to "pt" or "en" below.
                    HexLog.e("当前local_language=" + language);
                    if (language.equalsIgnoreCase("pt")) {
                    } else {
                         language = "en";
                    }
                    HexLog.e("当前国际化语言=" + language);

                    Request request = new Request.Builder()
                            .url(url).addHeader("Authorization", "Bearer " + token)
                            .addHeader("language", language)
                            .addHeader("timeZone", timezone)
                            .post(body)
                            .build();
                    response = okHttpClient.newCall(request).execute();
                    ResponseBody body1 = response.body();
                    String string = body1.string();
                    return string;
               } catch (IOException e) {
                    e.printStackTrace();
               }
          }
          return null;
     }

     /**
      * Posts the caller's JSON text unchanged with the token, language and timeZone headers; a
      * null json returns null without sending anything, and the text is not checked for valid
      * JSON.
      */
     public String postRequest3(String url, String json) {
          if (url == null || url.equals("")) {
               return null;
          }
          Gson gson = new Gson();
          init();
          OkHttpClient okHttpClient = getClient();
          Response response;
          HexLog.e("当前json=" + json);
          if (json != null) {
               try {
                    RequestBody body = RequestBody.create(JSON, json);
                    String token = StringCache.get("login_token");
                    HexLog.e("post请求 当前token值=" + maskToken(token));
                    //获取当前时区
                    String timezone = TimeZone.getDefault().getID();
                    HexLog.e("当前时区=" + timezone);
                    //获取当前手机站点
                    String local_country = Locale.getDefault().getCountry();
                    String local_display_country = Locale.getDefault().getDisplayCountry();
                    HexLog.e("当前local_country=" + local_country);
                    HexLog.e("当前local_display_country=" + local_display_country);
                    String language = StringCache.get("language");
                    if (language.equalsIgnoreCase("pt")) {
                    } else {
                         language = "en";
                    }
                    HexLog.e("当前header里的language=" + language);
                    Request request = new Request.Builder()
                            .url(url)
                            .addHeader("Authorization", "Bearer " + token)
                            .addHeader("language", language)
                            .addHeader("timeZone", timezone)
                            .post(body)
                            .build();
                    response = okHttpClient.newCall(request).execute();
                    ResponseBody body1 = response.body();
                    String string = body1.string();
                    return string;
               } catch (IOException e) {
                    e.printStackTrace();
               }

          }
          return null;
     }

     /**
      * Serializes the entity with Gson, which leaves out null fields by default, and posts the
      * result with the token, timeZone and language headers, returning the body text or null.
      */
     public String postRequestKsd(String url, KsdUpdateNetworkEntity mKsdUpdateNetworkEntity) {
          if (url == null || url.equals("")) {
               return null;
          }
          Gson gson = new Gson();
          init();
          OkHttpClient okHttpClient = getClient();
          Response response;
          String json = gson.toJson(mKsdUpdateNetworkEntity);
          HexLog.e("当前json=" + json);
          if (json != null) {
               try {
                    RequestBody body = RequestBody.create(JSON, json);
                    String token = StringCache.get("login_token");
                    HexLog.e("post请求 当前token值=" + maskToken(token));
                    //获取当前时区
                    String timezone = TimeZone.getDefault().getID();
                    HexLog.e("当前时区=" + timezone);
                    //获取当前手机站点
                    String local_country = Locale.getDefault().getCountry();
                    String local_display_country = Locale.getDefault().getDisplayCountry();
                    HexLog.e("当前local_country=" + local_country);
                    HexLog.e("当前local_display_country=" + local_display_country);
                    String language = StringCache.get("language");
                    if (language.equalsIgnoreCase("pt")) {
                    } else {
                         language = "en";
                    }
                    HexLog.e("当前国际化语言=" + language);
                    Request request = new Request.Builder()
                            .url(url)
                            .addHeader("Authorization", "Bearer " + token)
                            .addHeader("timeZone", timezone)
                            .addHeader("language", language)
                            .post(body)
                            .build();
                    response = okHttpClient.newCall(request).execute();
                    ResponseBody body1 = response.body();
                    String string = body1.string();
                    return string;
               } catch (IOException e) {
                    e.printStackTrace();
               }

          }
          return null;
     }

     /**
      * Same flow as postRequestKsd for a DataScanRequestEntity: a Gson JSON body and the three
      * headers, returning the body text for any status, or null.
      */
     public String postRequest2(String url, DataScanRequestEntity requestEntity) {
          if (url == null || url.equals("")) {
               return null;
          }
          Gson gson = new Gson();
          init();
          OkHttpClient okHttpClient = getClient();
          Response response;
          String json = gson.toJson(requestEntity);
          HexLog.e("当前json=" + json);
          if (json != null) {
               try {
                    RequestBody body = RequestBody.create(JSON, json);
                    String token = StringCache.get("login_token");
                    HexLog.e("post请求 当前token值=" + maskToken(token));
                    //获取当前时区
                    String timezone = TimeZone.getDefault().getID();
                    HexLog.e("当前时区=" + timezone);
                    //获取当前手机站点
                    String local_country = Locale.getDefault().getCountry();
                    String local_display_country = Locale.getDefault().getDisplayCountry();
                    HexLog.e("当前local_country=" + local_country);
                    HexLog.e("当前local_display_country=" + local_display_country);
                    String language = StringCache.get("language");
                    if (language.equalsIgnoreCase("pt")) {
                    } else {
                         language = "en";
                    }
                    HexLog.e("当前国际化语言=" + language);
                    Request request = new Request.Builder()
                            .url(url)
                            .addHeader("Authorization", "Bearer " + token)
                            .addHeader("timeZone", timezone)
                            .addHeader("language", language)
                            .post(body)
                            .build();
                    response = okHttpClient.newCall(request).execute();
                    ResponseBody body1 = response.body();
                    String string = body1.string();
                    return string;
               } catch (IOException e) {
                    e.printStackTrace();
               }

          }
          return null;
     }

     /**
      * PUT counterpart of postRequest3: the given JSON text is sent unchanged as the PUT body with
      * the same three headers, and a null json returns null with no request.
      */
     public String putRequest3(String url, String json) {
          if (url == null || url.equals("")) {
               return null;
          }
          Gson gson = new Gson();
          init();
          OkHttpClient okHttpClient = getClient();
          Response response;
          HexLog.e("当前json=" + json);
          if (json != null) {
               try {
                    RequestBody body = RequestBody.create(JSON, json);
                    String token = StringCache.get("login_token");
                    HexLog.e("post请求 当前token值=" + maskToken(token));
                    //获取当前时区
                    String timezone = TimeZone.getDefault().getID();
                    HexLog.e("当前时区=" + timezone);
                    //获取当前手机站点
                    String local_country = Locale.getDefault().getCountry();
                    String local_display_country = Locale.getDefault().getDisplayCountry();
                    HexLog.e("当前local_country=" + local_country);
                    HexLog.e("当前local_display_country=" + local_display_country);
                    String language = StringCache.get("language");
                    if (language.equalsIgnoreCase("pt")) {
                    } else {
                         language = "en";
                    }
                    HexLog.e("当前header里的language=" + language);
                    Request request = new Request.Builder()
                            .url(url)
                            .addHeader("Authorization", "Bearer " + token)
                            .addHeader("language", language)
                            .addHeader("timeZone", timezone)
                            .put(body)
                            .build();
                    response = okHttpClient.newCall(request).execute();
                    ResponseBody body1 = response.body();
                    String string = body1.string();
                    return string;
               } catch (IOException e) {
                    e.printStackTrace();
               }

          }
          return null;
     }

     /**
      * PUT counterpart of postRequest(String, Map): the map becomes one JSON object via getJson,
      * e.g. {"name":"a"}, not wrapped in an array, and is sent with the token, timeZone and
      * language headers.
      */
     public String putRequest(String url, Map<String, String> parameterMap) {
          if (url == null || url.equals("")) {
               return null;
          }
          init();
          OkHttpClient okHttpClient = getClient();
          Response response;

          String json = getJson(parameterMap);
          if (json != null) {
               try {
                    RequestBody body = RequestBody.create(JSON, json);
                    String token = StringCache.get("login_token");
                    HexLog.e("put请求 当前token值=" + maskToken(token));
                    //获取当前时区
                    String timezone = TimeZone.getDefault().getID();
                    HexLog.e("当前时区=" + timezone);
                    //获取当前手机站点
                    String local_country = Locale.getDefault().getCountry();
                    String local_display_country = Locale.getDefault().getDisplayCountry();
                    HexLog.e("当前local_country=" + local_country);
                    HexLog.e("当前local_display_country=" + local_display_country);
                    HexLog.e("post请求 当前token值=" + maskToken(token));
                    String language = StringCache.get("language");
                    if (language.equalsIgnoreCase("pt")) {
                    } else {
                         language = "en";
                    }
                    HexLog.e("当前国际化语言=" + language);
                    Request request = new Request.Builder()
                            .url(url)
                            .addHeader("Authorization", "Bearer " + token)
                            .addHeader("timeZone", timezone)
                            .addHeader("language", language)
                            .put(body)
                            .build();
                    response = okHttpClient.newCall(request).execute();
                    ResponseBody body1 = response.body();
                    String string = body1.string();
                    return string;
               } catch (IOException e) {
                    e.printStackTrace();
               }

          }
          return null;
     }

     /**
      * Posts a body the caller has already built, such as a multipart body, with no added headers;
      * returns the body text for any status, or null on an IOException.
      */
     public String postRequest(String url, RequestBody body) {
          if (url == null || url.equals("")) {
               return null;
          }

          init();
          OkHttpClient okHttpClient = getClient();
          Response response;

          try {
               response = okHttpClient.newCall(new Request.Builder()
                       .url(url).post(body).build())
                       .execute();
               ResponseBody body1 = response.body();
               String string = body1.string();
               return string;
          } catch (IOException e) {
               e.printStackTrace();
          }
          return null;
     }

     /**
      * Turns the map into a JSON object string whose values are all strings. Entries with a null
      * key or value are skipped, e.g. {a=1, b=null} gives {"a":"1"}, and an empty map gives {}. A
      * JSONException stops the loop, and the entries already put are still returned.
      */
     private String getJson(Map<String, String> map) {
          JSONObject jsonObject = new JSONObject();
          boolean error = false;

          Set<Map.Entry<String, String>> entrySet = map.entrySet();
          Iterator<Map.Entry<String, String>> iterator = entrySet.iterator();
          while (iterator.hasNext()) {
               Map.Entry<String, String> next = iterator.next();
               String key = next.getKey();
               String value = next.getValue();
               if (key != null && value != null) {
                    try {
                         jsonObject.put(key, value);
                    } catch (JSONException e) {
                         e.printStackTrace();
                         error = true;
                    }
                    // The flag is set only in the catch, so the loop breaks on the first failed
                    // put and never resumes.
                    if (error) {
                         break;
                    }
               }
          }
          return jsonObject.toString();
     }

     private String getJson2(Map<String, String> map) {
          JSONObject jsonObject = new JSONObject();
          boolean error = false;

          Set<Map.Entry<String, String>> entrySet = map.entrySet();
          Iterator<Map.Entry<String, String>> iterator = entrySet.iterator();
          while (iterator.hasNext()) {
               Map.Entry<String, String> next = iterator.next();
               String key = next.getKey();
               String value = next.getValue();
               if (key != null && value != null) {
                    try {
                         jsonObject.put(key, value);
                    } catch (JSONException e) {
                         e.printStackTrace();
                         error = true;
                    }
                    if (error) {
                         break;
                    }
               }
          }

          return jsonObject.toString();
     }

     @Override
     public void download(String fileUrl) {
     }


     /**
      * Uploads one file as a multipart part named parameterName and returns the body text, or null
      * on an IOException; unlike the JSON helpers it neither checks the URL nor adds the token
      * headers.
      */
     @Override
     public String upload(String url, String parameterName, File file, MediaType type) {
          Request request = getFileUploadRequest(url,parameterName,file,type);
          OkHttpClient okHttpClient = getClient();
          Response response;
          try {
               response = okHttpClient.newCall(request).execute();
               ResponseBody body1 = response.body();
               String string = body1.string();
               return string;
          } catch (IOException e) {
               e.printStackTrace();
          }
          return null;
     }

     /**
      * Same as the single-file upload, with each map entry added as an extra text part after the
      * file part.
      */
     @Override
     public String upload(String url, Map<String, String> map, String parameterName, File file, MediaType type) {
          Request request = getFileUploadRequest(url,map,parameterName,file,type);
          OkHttpClient okHttpClient = getClient();
          Response response;
          try {
               response = okHttpClient.newCall(request).execute();
               ResponseBody body1 = response.body();
               String string = body1.string();
               return string;
          } catch (IOException e) {
               e.printStackTrace();
          }
          return null;
     }

     /**
      * Opens a synchronous ranged GET from byte 0 with an If-Range validator; a server returns the
      * whole resource with 200 instead of a partial reply if the resource no longer matches
      * ifRange. The caller owns the returned Response and must close it, and any IOException
      * propagates.
      */
     public Response initRequest(String url, String ifRange) throws IOException {
          Request.Builder builder = new Request.Builder()
                  .url(url)
                  .header("Range", "bytes=0-")
                  .header("If-Range", ifRange);
          Request request = builder.build();
          // Builds a client straight from the shared builder instead of calling getClient, so the
          // timeouts are whatever the builder last held.
          Call call = this.builder.build().newCall(request);
          return call.execute();
     }

     /**
      * Requests an inclusive byte range asynchronously, e.g. start 0 and end 1023 send
      * "bytes=0-1023", which covers 1024 bytes. A 2xx reply passes the body to the callback as a
      * String, and any other code closes the response and reports an IOException carrying the
      * code.
      */
     public void downloadEnqueue(String url, long start, long end, final HttpCallback callback) {
          Request.Builder builder = new Request.Builder().url(url).header("Range", "bytes=" + start + "-" + end);
          Request request = builder.build();
          Call call = this.builder.build().newCall(request);
          call.enqueue(new Callback() {
               @Override
               public void onFailure(Call call, IOException e) {
                    callback.onFailure(e);
               }

               @Override
               public void onResponse(Call call, Response response) throws IOException {
                    if (response.isSuccessful()) {
                         callback.onSucceed(response.body().string());
                    } else {
                         response.close();
                         callback.onFailure(new IOException("Unexpected code " + response.code()));
                    }
               }
          });
     }

     /**
      * Runs a plain GET synchronously through getClient and returns the Response without checking
      * its status; the caller must close it, and null means the call threw an IOException.
      */
     public Response downloadEnqueue(String url) {
          Request request = new Request.Builder().url(url).build();
          try {
               return getClient().newCall(request).execute();
          } catch (IOException e) {
               e.printStackTrace();
          }
          return null;
     }

     /**
      * Downloads url into dir/fileName and returns true only after the whole body has been copied;
      * a non-2xx reply, an empty dir or fileName, or any IOException gives false. An existing file
      * with that name is overwritten from the start, because FileOutputStream truncates it.
      */
     public boolean downloadAndSave(String url, String dir, String fileName) {
          Request request = new Request.Builder().url(url).build();
          try {
               Response response = getClient().newCall(request).execute();
               if (response != null) {
                    if (!response.isSuccessful()) {
                         response.close();
                         return false;
                    }
                    // Created only after the status check, so a failed request leaves no empty
                    // file behind.
                    File f = createFile(dir, fileName);
                    if (null==f) {
                         response.close();
                         return false;
                    }
                    ResponseBody body = response.body();
                    InputStream is = body.byteStream();
                    BufferedInputStream bis = new BufferedInputStream(is);

                    try {
                         FileOutputStream fos = new FileOutputStream(f);
                         // Copies in 1024-byte chunks, and read returns -1 at the end of the
                         // stream; only the len bytes read each time are written, e.g. a 2500-byte
                         // body is written as 1024, 1024 and 452.
                         byte[] bytes = new byte[1024];

                         int len;
                         try {
                              while ((len = bis.read(bytes)) != -1) {
                                   fos.write(bytes, 0, len);
                              }

                              fos.flush();
                              fos.close();
                              bis.close();
                              // The finally blocks below still run after this return, closing fos
                              // again and closing the response.
                              return true;
                         } catch (IOException e) {
                              e.printStackTrace();
                         } finally {
                              try {
                                   fos.close();
                              } catch (IOException e) {
                                   e.printStackTrace();
                              }
                         }
                    } catch (FileNotFoundException e) {
                         e.printStackTrace();
                    } finally {
                         // Runs on every path past file creation, so the connection is released
                         // whether the copy succeeded or failed.
                         response.close();
                    }
               }
          } catch (IOException e1) {
               e1.printStackTrace();
          }
          return false;
     }

     /**
      * Same as the two-argument initRequest without If-Range: it asks for the whole resource from
      * byte 0 and hands the open Response to the caller, who must close it.
      */
     public Response initRequest(String url) throws IOException {
          Request.Builder builder = new Request.Builder()
                  .url(url)
                  .header("Range", "bytes=0-");
          Request request = builder.build();
          Call call = this.builder.build().newCall(request);
          return call.execute();
     }

     private void init() {

     }


     /**
      * 获取请求体
      *
      * @param fileName  文件名
      * @param file      上传的文件
      * @param mediaType 文件的媒体类型
      */
     private static Request getFileUploadRequest(String url, String fileName, File file, MediaType mediaType) {
          // The file part is added only when the file exists and fileName is non-empty; fileName
          // becomes the form field name and the file's own name its filename. Otherwise the body
          // has no parts, and MultipartBody.Builder.build() throws IllegalStateException. The
          // builder's default type, multipart/mixed, is kept.
          MultipartBody.Builder builder = new MultipartBody.Builder();
          /* 判断文件对象是否存 */
          if (file.exists() && fileName != null && !"".equals(fileName)) {
               builder.addFormDataPart(fileName, file.getName(), RequestBody.create(mediaType, file));
          }
          MultipartBody requestBodyPerson = builder.build();
          return new Request.Builder()
                  .url(url)
                  .post(requestBodyPerson)
                  .build();
     }

     /**
      * 获取请求体
      *
      * @param url       服务器地址
      * @param parameter 参数
      * @param fileName  文件名
      * @param file      上传的文件对象
      * @param mediaType 文件媒体类型
      */
     private static Request getFileUploadRequest(String url, Map<String, String> parameter, String fileName, File file, MediaType mediaType) {
          // Same as the three-argument form, plus one text part per map entry after the file; with
          // a missing file but a non-empty map, the request still goes out with only the text
          // parts.
          MultipartBody.Builder builder = new MultipartBody.Builder();
          /* 判断文件对象是否存在 */
          if (file.exists() && fileName != null && !"".equals(fileName)) {
               builder.addFormDataPart(fileName, file.getName(), RequestBody.create(mediaType, file));
          }
          for (Map.Entry<String, String> entry : parameter.entrySet()) {
               builder.addFormDataPart(entry.getKey(), entry.getValue());
          }
          MultipartBody requestBodyPerson = builder.build();
          return new Request.Builder()
                  .url(url)
                  .post(requestBodyPerson)
                  .build();
     }

     /**
      * 上传图片
      *
      * @param fileName 文件名
      * @param file     文件
      */
     public static Request getPicUploadRequest(String url, String fileName, File file) {
          // Builds a multipart POST for an image, choosing its type from the file name: ".jpg"
          // gives image/jpg, ".png" gives image/png, and any other ending, e.g. ".jpeg" or
          // upper-case ".JPG", falls back to image/png because endsWith is case-sensitive.
          MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
          MediaType MEDIA_TYPE_JPG = MediaType.parse("image/jpg");
          MultipartBody.Builder builder = new MultipartBody.Builder();
          /* 判断文件对象是否存在 */
          if (file.exists() && fileName != null && !"".equals(fileName)) {
               MediaType type = (file.getName().endsWith(".jpg") ? MEDIA_TYPE_JPG : MEDIA_TYPE_PNG);
               // Checked second, so it changes the type only when the name ends in ".png"; no name
               // ends in both, so the two checks never conflict.
               type = (file.getName().endsWith(".png") ? MEDIA_TYPE_PNG : type);
               builder.addFormDataPart(fileName, file.getName(), RequestBody.create(type, file));
          }
          MultipartBody requestBodyPerson = builder.build();
          return new Request.Builder()
                  .url(url)
                  .post(requestBodyPerson)
                  .build();
     }

     /**
      * 上传图片
      *
      * @param url      服务器地址
      * @param fileName 文件名
      * @param file     文件对象
      * @param map      参数
      */
     public static Request getPicUploadRequest(String url, String fileName, File file, Map<String, String> map) {
          // Same type choice as the three-argument form, with each map entry added as a text part
          // after the image part.
          MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
          MediaType MEDIA_TYPE_JPG = MediaType.parse("image/jpg");
          MultipartBody.Builder builder = new MultipartBody.Builder();
          /* 判断文件对象是否存在 */
          if (file.exists() && fileName != null && !"".equals(fileName)) {
               MediaType type = (file.getName().endsWith(".jpg") ? MEDIA_TYPE_JPG : MEDIA_TYPE_PNG);
               type = (file.getName().endsWith(".png") ? MEDIA_TYPE_PNG : type);
               builder.addFormDataPart(fileName, file.getName(), RequestBody.create(type, file));
          }
          for (Map.Entry<String, String> entry : map.entrySet()) {
               builder.addFormDataPart(entry.getKey(), entry.getValue());
          }
          MultipartBody requestBodyPerson = builder.build();
          return new Request.Builder()
                  .url(url)
                  .post(requestBodyPerson)
                  .build();
     }

     /**
      * Synchronized on the singleton, so two downloads never create the directory or file at the
      * same moment. Returns null for an empty dir or fileName; otherwise it returns the File even
      * when creating it failed.
      */
     private synchronized File createFile(String dir, String fileName) {
          if (TextUtils.isEmpty(dir) || TextUtils.isEmpty(fileName)) {
               return null;
          }
          
          File f = new File(dir);
          if (!f.exists()) {
               // mkdir makes only the last path level, so if a parent is missing it fails and
               // createNewFile then throws. The open in downloadAndSave then fails with
               // FileNotFoundException, which makes it return false.
               f.mkdir();
          }
          File file = new File(f, fileName);
          if (!file.exists()) {
               try {
                    // An existing file is left untouched here; downloadAndSave truncates it later
                    // when it opens its FileOutputStream.
                    file.createNewFile();
               } catch (IOException e) {
                    e.printStackTrace();
               }
          }
          return file;
     }
}
