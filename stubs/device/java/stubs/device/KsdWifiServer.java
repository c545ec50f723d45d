/* Stand-in for the HTTP side of a KS (KSD) inverter's Wi-Fi module, which the phone reaches on the
 * device's own hotspot (the real device can't be had): POST /wifi with the JSON body
 * {"ssid": …, "password": …} (KsdUpdateNetworkEntity) stores the network the device is to join
 * and answers {"status":"true"}; a body without both fields answers {"status":"false"}
 * (BaseResponse.getStatus, read by NetworkSettingActivity.setWifiForKsdResult). It listens on a
 * free loopback port; the app reaches it through the setting "ess.ksd.url" (the device's address,
 * read by NetworkSettingPresenter when it sends). */
package stubs.device;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class KsdWifiServer {

    private final HttpServer http;
    private String ssid;
    private String password;
    private int requests;

    private KsdWifiServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/wifi", this::wifi);
    }

    /** Starts a device on a free loopback port and points the setting "ess.ksd.url" at it. */
    public static KsdWifiServer start() {
        KsdWifiServer server;
        try {
            server = new KsdWifiServer();
        } catch (IOException e) {
            throw new IllegalStateException("the KSD stand-in cannot listen", e);
        }
        server.http.start();
        System.setProperty("ess.ksd.url", server.url());
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** The device's address, e.g. "http://127.0.0.1:41234". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The Wi-Fi name last stored, or null. */
    public synchronized String ssid() {
        return ssid;
    }

    public synchronized String password() {
        return password;
    }

    /** How many setting requests arrived. */
    public synchronized int requests() {
        return requests;
    }

    private void wifi(HttpExchange exchange) throws IOException {
        boolean ok = false;
        if ("POST".equals(exchange.getRequestMethod())) {
            String body;
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            try {
                JsonObject json = JsonParser.parseString(body).getAsJsonObject();
                String name = json.has("ssid") ? json.get("ssid").getAsString() : "";
                String pwd = json.has("password") ? json.get("password").getAsString() : "";
                synchronized (this) {
                    requests++;
                    if (!name.isEmpty() && !pwd.isEmpty()) {
                        ssid = name;
                        password = pwd;
                        ok = true;
                    }
                }
            } catch (RuntimeException e) {
                // not a JSON object: refused
            }
        }
        byte[] reply = ("{\"status\":\"" + ok + "\"}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }
}
