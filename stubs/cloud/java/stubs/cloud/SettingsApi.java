/* Stand-in for the cloud's remote-setting paths (part of the cloud API stand-in, see CloudServer):
 * a device's setting points with their metadata (REMOTE_CONTROL_DATA_URL), writing points
 * (SUBMIT_SET_DATA_URL) and the device information (GET_DEVICE_DATA_URL). The point set follows
 * the device's kind (template 42: single-phase; series 1, PV inverter: ODM; else the storage
 * inverter; the list hands the series to the power-flow screen as productType, which picks the hub),
 * from "settingPoints"; written values are kept per device (by SN) in "deviceSettings", so the
 * next read shows them. Only a user who sees the device's station may read or write it. A write is
 * checked whole before anything is kept: the device must be online and every point known to its
 * kind with a value its check allows. Replies are computed from CloudState. */
package stubs.cloud;

import static com.renbevex.ess.constants.NetworkConstant.GET_DEVICE_DATA_URL;
import static com.renbevex.ess.constants.NetworkConstant.REMOTE_CONTROL_DATA_URL;
import static com.renbevex.ess.constants.NetworkConstant.SUBMIT_SET_DATA_URL;
import static stubs.cloud.CloudState.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.util.Map;

import stubs.cloud.CloudServer.Reply;
import stubs.cloud.CloudServer.Req;

public final class SettingsApi implements CloudServer.Api {

    private final CloudState state;

    SettingsApi(CloudState state) {
        this.state = state;
    }

    @Override
    public void addRoutes(CloudServer s) {
        s.route("POST", REMOTE_CONTROL_DATA_URL, true, this::remoteControl);
        s.route("POST", SUBMIT_SET_DATA_URL, true, this::submit);
        s.route("POST", GET_DEVICE_DATA_URL, true, this::deviceInfo);
    }

    /* ---------------- devices ---------------- */

    /** The device whose SN is sn, or null. */
    JsonObject bySn(String sn) {
        return state.find("devices", "inverterSn", sn);
    }

    /** The device whose id is id (one the user sees first, as seed ids may repeat), or null. */
    JsonObject byId(String id, JsonObject user) {
        JsonObject first = null;
        for (JsonElement e : state.list("devices")) {
            JsonObject d = e.getAsJsonObject();
            if (text(d, "id").equals(id)) {
                if (maySee(state, user, d)) {
                    return d;
                }
                first = first == null ? d : first;
            }
        }
        return first;
    }

    /** "singlePhase" (template 42), "odm" (series 1) or "storage": which point set it has. */
    public static String kind(JsonObject device) {
        if ("42".equals(text(device, "templateId"))) {
            return "singlePhase";
        }
        return "1".equals(text(device, "series")) ? "odm" : "storage";
    }

    /** Online as the index area counts it: not work status 3 (no reading in the last 30 minutes). */
    public static boolean online(CloudState state, JsonObject device) {
        return new IndexData(state).workStatus(device) != IndexData.OFFLINE;
    }

    /** The user sees the device's station (as the index area decides). */
    public static boolean maySee(CloudState state, JsonObject user, JsonObject device) {
        IndexData index = new IndexData(state);
        return user != null && index.maySee(user, index.station(text(device, "station_id")));
    }

    /** The device's entry of "deviceSettings" (by SN; created when it has none). */
    JsonObject settings(JsonObject device) {
        JsonObject entry = state.find("deviceSettings", "inverterSn", text(device, "inverterSn"));
        if (entry == null) {
            entry = new JsonObject();
            entry.addProperty("inverterSn", text(device, "inverterSn"));
            entry.add("values", new JsonObject());
            entry.add("info", new JsonObject());
            state.list("deviceSettings").add(entry);
        }
        return entry;
    }

    JsonObject pointSet(JsonObject device) {
        return state.object("settingPoints").getAsJsonObject(kind(device));
    }

    /** The device's points as its entity reads them: metadata with the current value, no check. */
    JsonObject points(JsonObject device) {
        JsonObject values = settings(device).getAsJsonObject("values");
        JsonObject data = new JsonObject();
        for (Map.Entry<String, JsonElement> e : pointSet(device).entrySet()) {
            JsonObject point = e.getValue().getAsJsonObject().deepCopy();
            point.remove("check");
            if (values.has(e.getKey())) {
                point.add("value", values.get(e.getKey()));
            }
            data.add(e.getKey(), point);
        }
        return data;
    }

    /* ---------------- paths ---------------- */

    /** {id, deviceId: SN} → the device's points (id is the station's or the device's own: not needed). */
    private Reply remoteControl(Req req) {
        JsonObject device = bySn(req.field("deviceId"));
        if (device == null) {
            return refuse("err.param", "No device with SN " + req.field("deviceId"));
        }
        if (!maySee(state, req.user, device)) {
            return Reply.fail("unauthorized.access");
        }
        return Reply.ok(points(device));
    }

    /**
     * {deviceId, id, deviceType, points[]}: the ODM and single-phase screens send the SN as
     * deviceId, the storage screens the station id, and all of them the device id as id. Each
     * point is found by its pointName; all are checked before any is kept.
     */
    private Reply submit(Req req) {
        JsonObject device = bySn(req.field("deviceId"));
        if (device == null) {
            device = byId(req.field("id"), req.user);
        }
        if (device == null) {
            return refuse("err.param", "No such device");
        }
        if (!maySee(state, req.user, device)) {
            return Reply.fail("unauthorized.access");
        }
        JsonElement sent = req.json().isJsonObject() ? req.json().getAsJsonObject().get("points") : null;
        if (sent == null || !sent.isJsonArray() || sent.getAsJsonArray().size() == 0) {
            return refuse("err.param", "No points to set");
        }
        if (!online(state, device)) {
            return refuse("operate.failure", "The device is offline");
        }
        JsonObject set = pointSet(device);
        JsonObject values = new JsonObject();
        for (JsonElement e : sent.getAsJsonArray()) {
            JsonObject point = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            String key = keyOf(set, text(point, "pointName"));
            if (key == null) {
                return refuse("err.param", "Unknown point " + text(point, "pointName"));
            }
            JsonObject meta = set.getAsJsonObject(key);
            String value = point.has("value") && !point.get("value").isJsonNull() ? point.get("value").getAsString().trim() : "";
            String wrong = check(meta, value);
            if (wrong != null) {
                return refuse("err.param", text(meta, "uiName") + ": " + wrong);
            }
            values.addProperty(key, value);
        }
        JsonObject kept = settings(device).getAsJsonObject("values");
        values.entrySet().forEach(v -> kept.add(v.getKey(), v.getValue()));
        return Reply.ok(null);
    }

    /** ?deviceId=<device id> (the SN is taken too) → the device's information. */
    private Reply deviceInfo(Req req) {
        String id = req.query.containsKey("deviceId") ? req.query.get("deviceId") : req.field("deviceId");
        JsonObject device = byId(id, req.user);
        if (device == null) {
            device = bySn(id);
        }
        if (device == null) {
            return refuse("err.param", "No such device");
        }
        if (!maySee(state, req.user, device)) {
            return Reply.fail("unauthorized.access");
        }
        JsonObject data = new JsonObject();
        JsonObject info = settings(device).getAsJsonObject("info");
        if (info != null) {
            info.entrySet().forEach(e -> data.add(e.getKey(), e.getValue()));
        }
        data.addProperty("inverterSN", text(device, "inverterSn"));
        data.addProperty("wifiSN", text(device, "collectorSn"));
        data.addProperty("wifiStatus", online(state, device) ? "0" : "1");
        data.addProperty("productType", text(device, "productType"));
        data.addProperty("productTypeName", text(device, "productTypeName"));
        return Reply.ok(data);
    }

    /* ---------------- checks ---------------- */

    private static String keyOf(JsonObject set, String pointName) {
        for (Map.Entry<String, JsonElement> e : set.entrySet()) {
            if (text(e.getValue().getAsJsonObject(), "pointName").equals(pointName)) {
                return e.getKey();
            }
        }
        return null;
    }

    /** null when the value passes the point's check, else what is wrong with it. */
    String check(JsonObject meta, String value) {
        JsonObject check = meta.getAsJsonObject("check");
        switch (text(check, "type")) {
            case "int":
            case "number": {
                BigDecimal v = decimal(value);
                if (v == null || "int".equals(text(check, "type")) && v.stripTrailingZeros().scale() > 0) {
                    return "not a" + ("int".equals(text(check, "type")) ? " whole" : "") + " number: \"" + value + "\"";
                }
                if (v.compareTo(check.get("min").getAsBigDecimal()) < 0 || v.compareTo(check.get("max").getAsBigDecimal()) > 0) {
                    return value + " is outside " + check.get("min") + ".." + check.get("max");
                }
                return null;
            }
            case "oneOf":
                return contains(check.getAsJsonArray("values"), value) ? null : "\"" + value + "\" is not one of " + check.get("values");
            case "menu": {
                JsonObject menu = state.find("menus", "id", text(check, "menu"));
                JsonArray allowed = new JsonArray();
                if (menu != null) {
                    menu.getAsJsonArray("menuItem").forEach(i -> allowed.add(i.getAsJsonObject().get("value")));
                }
                return contains(allowed, value) ? null : "\"" + value + "\" is not one of " + allowed;
            }
            case "time": {
                Integer v = whole(value);
                return v != null && v >= 0 && v / 256 < 24 && v % 256 < 60 ? null : "not a time hour*256+minute: \"" + value + "\"";
            }
            case "clock":
                return clock(value);
            case "registers":
                return registers(value, Integer.parseInt(text(meta, "pointLen")));
            default:
                return "can't be set";
        }
    }

    /** "w,yy,M,d,H,m,s" with w the weekday of that date (1 Monday … 7 Sunday). */
    private static String clock(String value) {
        String[] f = value.split(",", -1);
        Integer[] n = new Integer[f.length];
        for (int i = 0; i < f.length; i++) {
            n[i] = whole(f[i]);
        }
        if (f.length != 7 || java.util.Arrays.asList(n).contains(null)) {
            return "not a clock w,yy,M,d,H,m,s: \"" + value + "\"";
        }
        try {
            LocalDate date = LocalDate.of(2000 + n[1], n[2], n[3]);
            if (n[4] > 23 || n[5] > 59 || n[6] > 59 || n[1] > 99) {
                return "no such time: \"" + value + "\"";
            }
            return date.getDayOfWeek().getValue() == n[0] ? null : "weekday " + n[0] + " is not that of " + date;
        } catch (DateTimeException e) {
            return "no such date: \"" + value + "\"";
        }
    }

    /** The ODM clock registers "year,month*256+day,hour*256+minute,second*256". */
    private static String registers(String value, int count) {
        String[] f = value.split(",", -1);
        if (f.length != count || count != 4) {
            return "needs " + count + " register values: \"" + value + "\"";
        }
        Integer y = whole(f[0]), md = whole(f[1]), hm = whole(f[2]), s = whole(f[3]);
        if (y == null || md == null || hm == null || s == null || y < 2000 || y > 2099
                || hm / 256 > 23 || hm % 256 > 59 || s % 256 != 0 || s / 256 > 59) {
            return "not a time: \"" + value + "\"";
        }
        try {
            LocalDate.of(y, md / 256, md % 256);
            return null;
        } catch (DateTimeException e) {
            return "no such date: \"" + value + "\"";
        }
    }

    private static boolean contains(JsonArray values, String value) {
        for (JsonElement e : values) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static BigDecimal decimal(String s) {
        try {
            return new BigDecimal(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Integer whole(String s) {
        try {
            int v = Integer.parseInt(s.trim());
            return v < 0 ? null : v;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A refusal: the code the app maps, and the text the screens that show message show. */
    private static Reply refuse(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("msg_code", code);
        o.addProperty("msgCode", code);
        o.addProperty("message", message);
        return Reply.json(200, o);
    }
}
