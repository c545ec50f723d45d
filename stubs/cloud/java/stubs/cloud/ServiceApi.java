/* Stand-in for the cloud's service-centre ("postSale") paths and the SN search of the feedback
 * form (part of the cloud API stand-in, see CloudServer): support links and their pages, the
 * question-type menu, save / query / confirm / rate service orders, and the device search by site
 * or SN (findAllByCustomer for end users, findAllNew for agents). Orders live in CloudState's
 * "orders" list and move 100 accepted → 200 processing → 300 processed → 400 over; the moves to
 * 200 and 300 are a service engineer's, made here by the operator path
 * POST /operator/postSale/process?id=ID (no sign-in; for the README and tests only). */
package stubs.cloud;

import static stubs.cloud.CloudState.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import stubs.cloud.CloudServer.Reply;
import stubs.cloud.CloudServer.Req;

public final class ServiceApi implements CloudServer.Api {

    static final String ACCEPTED = "100", PROCESSING = "200", PROCESSED = "300", OVER = "400";

    private static final String EMAIL = "^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$";
    private static final int MAX_SNS = 20, MAX_TEXT = 1024;

    private final CloudState state;

    ServiceApi(CloudState state) {
        this.state = state;
    }

    @Override
    public void addRoutes(CloudServer s) {
        s.route("POST", "/postSale/support/path", true, this::supportPaths);
        s.route("GET", "/postSale/page/", false, this::supportPage);
        s.route("GET", "/postSale/common/menu", true, this::menu);
        s.route("POST", "/postSale/support/savePostSale", true, this::saveOrder);
        s.route("POST", "/postSale/support/queryOrder", true, this::queryOrders);
        s.route("POST", "/postSale/support/confirm", true, this::confirm);
        s.route("POST", "/postSale/support/saveAssess", true, this::saveAssess);
        s.route("POST", "/operator/postSale/process", false, this::process);
        s.route("POST", "/ctrller-manager/energystorage/findAllByCustomer", true, req -> searchSns(req, AccountApi.ROLE_END_USER));
        s.route("POST", "/ctrller-manager/energystorage/findAllNew", true, req -> searchSns(req, AccountApi.ROLE_AGENT));
    }

    /* ---------------- support links ---------------- */

    /** JSON array of link names → [{name, path}] for those with a page, path = the page's address. */
    private Reply supportPaths(Req req) {
        if (!req.json().isJsonArray()) {
            return Reply.fail("err.param");
        }
        // the stand-in's own address (start() sets the setting; run alone, main's default port)
        String base = System.getProperty("ess.cloud.url", "http://127.0.0.1:8086");
        JsonArray data = new JsonArray();
        for (JsonElement name : req.json().getAsJsonArray()) {
            if (state.find("supportPages", "name", name.getAsString()) != null) {
                JsonObject link = new JsonObject();
                link.addProperty("name", name.getAsString());
                link.addProperty("path", base + "/postSale/page/" + name.getAsString() + ".html");
                data.add(link);
            }
        }
        return Reply.ok(data);
    }

    /** /postSale/page/{name}.html: the support page, as HTML. */
    private Reply supportPage(Req req) {
        JsonObject page = state.find("supportPages", "name", req.tail.replaceFirst("\\.html$", ""));
        if (page == null) {
            return new Reply(404, "text/html; charset=utf-8", "<html><body><h1>Not found</h1></body></html>");
        }
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(escape(text(page, "title"))).append("</title></head><body><h1>")
                .append(escape(text(page, "title"))).append("</h1>");
        for (JsonElement p : page.getAsJsonArray("paragraphs")) {
            html.append("<p>").append(escape(p.getAsString())).append("</p>");
        }
        return Reply.html(html.append("</body></html>").toString());
    }

    /* ---------------- question types ---------------- */

    /** GET ?menu=N → the menu's items [{id, des}]. */
    private Reply menu(Req req) {
        JsonObject menu = state.find("postSaleMenus", "menu", req.query.get("menu"));
        return menu == null ? Reply.fail("err.param") : Reply.ok(menu.getAsJsonArray("items"));
    }

    private boolean isQuestionType(String des) {
        JsonObject menu = state.find("postSaleMenus", "menu", "1");
        for (JsonElement item : menu.getAsJsonArray("items")) {
            if (text(item.getAsJsonObject(), "des").equals(des)) {
                return true;
            }
        }
        return false;
    }

    /* ---------------- orders ---------------- */

    /**
     * SubmitOrderInfoBean {countryId, countryName, detail, email, inverterSn[], message[],
     * operatorType (1 end user, 2 agent), phone} → a new order in status 100.
     */
    private Reply saveOrder(Req req) {
        JsonObject body = req.json().isJsonObject() ? req.json().getAsJsonObject() : new JsonObject();
        String email = req.field("email"), phone = req.field("phone"), detail = req.field("detail");
        JsonObject country = state.find("countries", "id", req.field("countryId"));
        List<String> sns = strings(body.get("inverterSn"));
        List<String> types = strings(body.get("message"));
        if (email == null || !email.trim().matches(EMAIL) || phone == null || phone.trim().isEmpty()
                || detail == null || detail.trim().isEmpty() || detail.length() > MAX_TEXT || country == null
                || sns.isEmpty() || sns.size() > MAX_SNS || types.isEmpty()
                || !text(req.user, "role_id").equals(req.field("operatorType"))) {
            return Reply.fail("err.param");
        }
        List<String> own = new ArrayList<>();
        for (JsonObject device : devicesOf(req.user)) {
            own.add(text(device, "inverterSn"));
        }
        for (String sn : sns) {
            if (!own.contains(sn)) {
                return Reply.fail("err.param");
            }
        }
        for (String type : types) {
            if (!isQuestionType(type)) {
                return Reply.fail("err.param");
            }
        }
        JsonObject order = new JsonObject();
        order.addProperty("id", state.nextId("orders", "id"));
        order.addProperty("owner", text(req.user, "no"));
        order.addProperty("status", ACCEPTED);
        order.addProperty("applyTime", String.valueOf(now()));
        order.add("sns", toArray(sns));
        order.addProperty("type", String.join(",", types));
        order.addProperty("dealDesp", detail.trim());
        order.addProperty("applier", text(req.user, "login_account"));
        order.addProperty("email", email.trim());
        order.addProperty("phone", phone.trim());
        order.addProperty("area", text(country, "id"));
        order.addProperty("countryName", text(country, "countryValue"));
        order.add("detail", new JsonArray());
        step(order, ACCEPTED);
        order.addProperty("assess", "");
        order.addProperty("remark", "");
        state.list("orders").add(order);
        return Reply.ok(null);
    }

    /**
     * {id, sn, status, areaId, startTime, endTime (ms), start: page from 1, limit} → the user's own
     * orders, newest first, filtered by the fields given: {surports[], total}.
     */
    private Reply queryOrders(Req req) {
        String id = req.field("id"), sn = req.field("sn"), status = req.field("status"), area = req.field("areaId");
        long from = number(req.field("startTime"), Long.MIN_VALUE), to = number(req.field("endTime"), Long.MAX_VALUE);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : state.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            long time = number(text(o, "applyTime"), 0);
            if (text(o, "owner").equals(text(req.user, "no")) && (empty(id) || text(o, "id").equals(id))
                    && (empty(sn) || strings(o.get("sns")).contains(sn)) && (empty(status) || text(o, "status").equals(status))
                    && (empty(area) || text(o, "area").equals(area)) && time >= from && time <= to) {
                found.add(o);
            }
        }
        found.sort((a, b) -> Long.compare(number(text(b, "applyTime"), 0), number(text(a, "applyTime"), 0)));
        JsonArray page = new JsonArray();
        for (JsonObject o : page(found, req.field("start"), req.field("limit"), 10)) {
            JsonObject shown = o.deepCopy();
            shown.remove("owner");
            shown.remove("countryName");
            page.add(shown);
        }
        JsonObject data = new JsonObject();
        data.add("surports", page);
        data.addProperty("total", found.size());
        return Reply.ok(data);
    }

    /** {id, remark}: the applicant confirms a processed order (300) as resolved → 400. */
    private Reply confirm(Req req) {
        JsonObject order = ownOrder(req);
        if (order == null) {
            return Reply.fail("err.param");
        }
        if (!PROCESSED.equals(text(order, "status"))) {
            return Reply.fail("order.status.error");
        }
        step(order, OVER);
        return Reply.ok(null);
    }

    /** {id, assess: 0.5…5 in half stars, remark (required)}: rates a finished order, once. */
    private Reply saveAssess(Req req) {
        JsonObject order = ownOrder(req);
        String assess = req.field("assess"), remark = req.field("remark");
        double stars = number(assess);
        if (order == null || remark == null || remark.trim().isEmpty() || remark.length() > MAX_TEXT
                || !(stars >= 0.5 && stars <= 5 && stars * 2 == Math.rint(stars * 2))) {
            return Reply.fail("err.param");
        }
        if (!OVER.equals(text(order, "status")) || !text(order, "assess").isEmpty()) {
            return Reply.fail("order.status.error");
        }
        order.addProperty("assess", assess.trim());
        order.addProperty("remark", remark.trim());
        return Reply.ok(null);
    }

    /** Operator: ?id=ID, a service engineer's step 100 → 200 → 300 → {id, status}. */
    private Reply process(Req req) {
        JsonObject order = state.find("orders", "id", req.query.get("id"));
        if (order == null) {
            return Reply.fail("err.param");
        }
        String status = text(order, "status");
        if (!ACCEPTED.equals(status) && !PROCESSING.equals(status)) {
            return Reply.fail("order.status.error");
        }
        step(order, ACCEPTED.equals(status) ? PROCESSING : PROCESSED);
        JsonObject data = new JsonObject();
        data.addProperty("id", text(order, "id"));
        data.addProperty("status", text(order, "status"));
        return Reply.ok(data);
    }

    /** The signed-in user's order named by the body's id, or null. */
    private JsonObject ownOrder(Req req) {
        JsonObject order = state.find("orders", "id", req.field("id"));
        return order != null && text(order, "owner").equals(text(req.user, "no")) ? order : null;
    }

    /** Moves the order to status and adds the step {time, status} to its timeline. */
    private static void step(JsonObject order, String status) {
        order.addProperty("status", status);
        JsonObject step = new JsonObject();
        step.addProperty("time", String.valueOf(now()));
        step.addProperty("status", status);
        order.getAsJsonArray("detail").add(step);
    }

    /* ---------------- SN search ---------------- */

    /**
     * SubmitChooseSnBean {pageSize, start: page from 1, name | inverterSn (end users),
     * filterStationName | filterSn (agents)} → the user's devices whose site name / SN contains
     * the text: [{inverter_sn, name, powerStationName}], total.
     */
    private Reply searchSns(Req req, String role) {
        if (!role.equals(text(req.user, "role_id"))) {
            return Reply.fail("unauthorized.access");
        }
        boolean agent = AccountApi.ROLE_AGENT.equals(role);
        String site = lower(req.field(agent ? "filterStationName" : "name"));
        String sn = lower(req.field(agent ? "filterSn" : "inverterSn"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject device : devicesOf(req.user)) {
            if (lower(stationName(device)).contains(site) && lower(text(device, "inverterSn")).contains(sn)) {
                found.add(device);
            }
        }
        JsonArray data = new JsonArray();
        for (JsonObject device : page(found, req.field("start"), req.field("pageSize"), 100)) {
            JsonObject row = new JsonObject();
            row.addProperty("inverter_sn", text(device, "inverterSn"));
            row.addProperty("name", text(device, "name"));
            row.addProperty("powerStationName", stationName(device));
            data.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("msg_code", "operate.success");
        reply.addProperty("msgCode", "operate.success");
        reply.addProperty("total", found.size());
        reply.add("data", data);
        return Reply.json(200, reply);
    }

    /**
     * The devices the user may see (index area's "devices" and "stations"): an end user those of
     * the stations whose customer is the user, an agent those whose agent or oldAgent is its agency.
     */
    private List<JsonObject> devicesOf(JsonObject user) {
        List<JsonObject> devices = new ArrayList<>();
        for (JsonElement e : state.list("devices")) {
            JsonObject station = state.find("stations", "id", text(e.getAsJsonObject(), "station_id"));
            if (station != null && (AccountApi.ROLE_AGENT.equals(text(user, "role_id"))
                    ? text(user, "agent_id").equals(text(station, "agent")) || text(user, "agent_id").equals(text(station, "oldAgent"))
                    : text(user, "no").equals(text(station, "customer")))) {
                devices.add(e.getAsJsonObject());
            }
        }
        return devices;
    }

    private String stationName(JsonObject device) {
        return text(state.find("stations", "id", text(device, "station_id")), "name");
    }

    /* ---------------- small helpers ---------------- */

    /** The wall clock: orders are dated as a server would (in tests Robolectric's System clock starts in 1970). */
    private static long now() {
        return java.time.Instant.now().toEpochMilli();
    }

    /** One page (from 1) of a list: start below 1 reads as 1, a missing size as size. */
    private static <T> List<T> page(List<T> all, String start, String size, int fallback) {
        int page = (int) Math.max(1, number(start, 1));
        int limit = (int) Math.max(1, Math.min(100, number(size, fallback)));
        long from = (long) (page - 1) * limit;
        return from >= all.size() ? new ArrayList<>() : all.subList((int) from, (int) Math.min(all.size(), from + limit));
    }

    private static List<String> strings(JsonElement e) {
        List<String> list = new ArrayList<>();
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                if (item.isJsonPrimitive() && !item.getAsString().trim().isEmpty()) {
                    list.add(item.getAsString().trim());
                }
            }
        }
        return list;
    }

    private static JsonArray toArray(List<String> list) {
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        return array;
    }

    private static long number(String s, long fallback) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String lower(String s) {
        return s == null ? "" : s.trim().toLowerCase(Locale.ROOT);
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
