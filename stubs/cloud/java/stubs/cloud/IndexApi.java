/* Stand-in for the cloud's overview, station-list and alarm paths (part of the cloud API stand-in,
 * see CloudServer): the overview totals, social contribution, generation and station counts, the
 * alarm list (by station and UTC window), the station list of an end user (with device rows) or of
 * an agent (paged, filtered by name, SN, installer and status), and deleting a station or a device.
 * Replies are computed from the index area's state (IndexData). */
package stubs.cloud;

import static com.renbevex.ess.constants.NetworkConstant.ALARM_URL_ONLINE;
import static com.renbevex.ess.constants.NetworkConstant.DELETE_DEVICE_URL;
import static com.renbevex.ess.constants.NetworkConstant.DELETE_STATION_URL;
import static com.renbevex.ess.constants.NetworkConstant.ELECTICITY_GENERATION_AND_NUMBERS_OF_POWER_STATIONS;
import static com.renbevex.ess.constants.NetworkConstant.GET_AGENT_DATA_LIST_URL;
import static com.renbevex.ess.constants.NetworkConstant.GET_DATA_LIST_URL;
import static com.renbevex.ess.constants.NetworkConstant.GET_OVER_VIEW_URL;
import static com.renbevex.ess.constants.NetworkConstant.SOCIAL_CONTRIBUTION;
import static stubs.cloud.CloudState.text;
import static stubs.cloud.IndexData.two;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.cloud.CloudServer.Reply;
import stubs.cloud.CloudServer.Req;

public final class IndexApi implements CloudServer.Api {

    /** kg saved per kWh generated: CO2, standard coal; trees: the CO2 a tree takes up in a year (kg). */
    static final double CO2_PER_KWH = 0.997, COAL_PER_KWH = 0.4, CO2_PER_TREE = 18.3;

    private final CloudState state;

    IndexApi(CloudState state) {
        this.state = state;
    }

    @Override
    public void addRoutes(CloudServer s) {
        s.route("POST", GET_OVER_VIEW_URL, true, this::overview);
        s.route("GET", SOCIAL_CONTRIBUTION, true, this::socialContribution);
        s.route("POST", ELECTICITY_GENERATION_AND_NUMBERS_OF_POWER_STATIONS, true, this::generationAndStations);
        s.route("POST", ALARM_URL_ONLINE, true, this::alarms);
        s.route("POST", GET_DATA_LIST_URL, true, this::stationList);
        s.route("POST", GET_AGENT_DATA_LIST_URL, true, this::stationList);
        s.route("POST", DELETE_STATION_URL, true, this::deleteStation);
        s.route("POST", DELETE_DEVICE_URL, true, this::deleteDevice);
    }

    private static boolean change(Req req) {
        return "true".equals(req.query.get("isUseChangeUnit"));
    }

    private static List<JsonObject> devices(IndexData d, List<JsonObject> stations) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject st : stations) {
            all.addAll(d.devicesOf(st));
        }
        return all;
    }

    /* ---------------- overview ---------------- */

    /** Earnings (today, month, year, total), today's and total generation, current power, today's self-use. */
    private Reply overview(Req req) {
        IndexData d = new IndexData(state);
        List<JsonObject> stations = d.stationsOf(req.user);
        List<JsonObject> devices = devices(d, stations);
        IndexData.Energy today = d.energy(devices, d.dayStart(), d.endOfToday());
        IndexData.Energy total = d.energy(devices, d.ever(), d.endOfToday());
        boolean change = change(req);
        JsonObject o = new JsonObject();
        o.addProperty("currencySymbol", stations.isEmpty() ? "\u20ac" : text(stations.get(0), "currencySymbol"));
        o.addProperty("todayProfit", two(today.profit));
        o.addProperty("monthProfit", two(d.energy(devices, d.monthStart(), d.endOfToday()).profit));
        o.addProperty("yearProfit", two(d.energy(devices, d.yearStart(), d.endOfToday()).profit));
        o.addProperty("totalProfit", two(total.profit));
        put(o, "eoutDaily", IndexData.scaled(today.pv, "Wh", change));
        put(o, "eTotalToGrid", IndexData.scaled(total.pv, "Wh", change));
        put(o, "gridActivePower", IndexData.scaled(d.currentPower(devices), "W", change));
        put(o, "selfE", IndexData.scaled(today.self, "Wh", change));
        o.addProperty("carbonReduction", two(total.pv * CO2_PER_KWH));
        o.addProperty("carbonReductionUnit", "kg");
        o.addProperty("timeZone", d.zone.getId());
        return Reply.ok(o);
    }

    /** CO2, coal and trees saved by the generation of this year and of all time. */
    private Reply socialContribution(Req req) {
        IndexData d = new IndexData(state);
        List<JsonObject> devices = devices(d, d.stationsOf(req.user));
        double year = d.energy(devices, d.yearStart(), d.endOfToday()).pv;
        double total = d.energy(devices, d.ever(), d.endOfToday()).pv;
        JsonObject o = new JsonObject();
        o.addProperty("yearCoTwo", two(year * CO2_PER_KWH));
        o.addProperty("yearCoal", two(year * COAL_PER_KWH));
        o.addProperty("yearTree", two(year * CO2_PER_KWH / CO2_PER_TREE));
        o.addProperty("totalCoTwo", two(total * CO2_PER_KWH));
        o.addProperty("totalCoal", two(total * COAL_PER_KWH));
        o.addProperty("totalTree", two(total * CO2_PER_KWH / CO2_PER_TREE));
        return Reply.ok(o);
    }

    /** Station counts by state (a station with a faulty device counts as an alarm station), power, capacity, generation. */
    private Reply generationAndStations(Req req) {
        IndexData d = new IndexData(state);
        List<JsonObject> stations = d.stationsOf(req.user);
        int normal = 0, someOffline = 0, offline = 0, alarm = 0;
        double capacity = 0;
        for (JsonObject st : stations) {
            String status = d.stationStatus(st);
            if (d.hasFault(st)) {
                alarm++;
            } else if (status.equals("1")) {
                normal++;
            } else if (status.equals("3")) {
                someOffline++;
            } else {
                offline++;
            }
            try {
                capacity += Double.parseDouble(text(st, "pvCapacity").replace(',', '.'));
            } catch (NumberFormatException ignored) {
            }
        }
        List<JsonObject> devices = devices(d, stations);
        boolean change = change(req);
        JsonObject o = new JsonObject();
        o.addProperty("normalStation", normal);
        o.addProperty("someOfflineStation", someOffline);
        o.addProperty("allOfflineStation", offline);
        o.addProperty("alarmStation", alarm);
        put(o, "currentPower", IndexData.scaled(d.currentPower(devices), "W", change));
        put(o, "installedCapacity", IndexData.scaled(capacity, "Wp", change));
        put(o, "todayGenerate", IndexData.scaled(d.energy(devices, d.dayStart(), d.endOfToday()).pv, "Wh", change));
        put(o, "thisMonthGenerate", IndexData.scaled(d.energy(devices, d.monthStart(), d.endOfToday()).pv, "Wh", change));
        put(o, "thisYearGenerate", IndexData.scaled(d.energy(devices, d.yearStart(), d.endOfToday()).pv, "Wh", change));
        put(o, "totalGenerate", IndexData.scaled(d.energy(devices, d.ever(), d.endOfToday()).pv, "Wh", change));
        return Reply.ok(o);
    }

    private static void put(JsonObject o, String key, String[] valueAndUnit) {
        o.addProperty(key, valueAndUnit[0]);
        o.addProperty(key + "Unit", valueAndUnit[1]);
    }

    /* ---------------- alarms ---------------- */

    /** "yyyy-MM-ddTkk:mm:ssZ" (UTC; the app's kk writes midnight as 24 of the same date) → epoch ms, or null. */
    static Long utc(String s) {
        Matcher m = Pattern.compile("(\\d{4})-(\\d{2})-(\\d{2})T(\\d{2}):(\\d{2}):(\\d{2})Z").matcher(s == null ? "" : s.trim());
        if (!m.matches()) {
            return null;
        }
        LocalDate date = LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
        long second = (Integer.parseInt(m.group(4)) % 24) * 3600L + Integer.parseInt(m.group(5)) * 60L + Integer.parseInt(m.group(6));
        return date.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli() + second * 1000;
    }

    /**
     * {pageSize, start, powerStationFilter [ids]?, filterTime [from, to] (UTC)} → {total, data}: the
     * alarms of the user's stations (those asked for) that began in the window, newest first, one page.
     */
    private Reply alarms(Req req) {
        if (!req.json().isJsonObject()) {
            return Reply.fail("err.param");
        }
        JsonObject in = req.json().getAsJsonObject();
        IndexData d = new IndexData(state);
        Set<String> asked = null;
        if (in.has("powerStationFilter") && in.get("powerStationFilter").isJsonArray()) {
            asked = new HashSet<>();
            for (JsonElement e : in.getAsJsonArray("powerStationFilter")) {
                asked.add(e.getAsString());
            }
        }
        long from = Long.MIN_VALUE, to = Long.MAX_VALUE;
        if (in.has("filterTime") && in.get("filterTime").isJsonArray() && in.getAsJsonArray("filterTime").size() == 2) {
            Long a = utc(in.getAsJsonArray("filterTime").get(0).getAsString());
            Long b = utc(in.getAsJsonArray("filterTime").get(1).getAsString());
            if (a == null || b == null) {
                return Reply.fail("err.param");
            }
            from = Math.min(a, b);
            to = Math.max(a, b);
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject st : d.stationsOf(req.user)) {
            if (asked != null && !asked.contains(text(st, "id"))) {
                continue;
            }
            for (JsonObject dev : d.devicesOf(st)) {
                for (JsonObject a : d.alarmsOf(dev)) {
                    long acting = d.actingTime(a);
                    if (acting >= from && acting <= to) {
                        found.add(alarmRow(d, a, dev, st));
                    }
                }
            }
        }
        found.sort((x, y) -> Long.compare(y.get("actingTime").getAsLong(), x.get("actingTime").getAsLong()));
        int pageSize = Math.max(1, number(in, "pageSize", 50));
        int page = Math.max(1, number(in, "start", 1));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(found.size(), page * pageSize); i++) {
            data.add(found.get(i));
        }
        JsonObject reply = ok();
        reply.addProperty("total", found.size());
        reply.add("data", data);
        return Reply.json(200, reply);
    }

    static JsonObject alarmRow(IndexData d, JsonObject a, JsonObject device, JsonObject station) {
        JsonObject o = new JsonObject();
        o.addProperty("id", text(a, "id"));
        o.addProperty("actingTime", d.actingTime(a));
        o.addProperty("alarmCode", text(a, "alarmCode"));
        o.addProperty("content", text(a, "content"));
        o.addProperty("level", text(a, "level"));
        o.addProperty("status", d.active(a) ? 0 : 1);
        if (!d.active(a)) {
            o.addProperty("confirmTime", d.actingTime(a) + a.get("recoveredAfter").getAsLong() * 60_000L);
        }
        o.addProperty("objId", text(device, "inverterSn"));
        o.addProperty("objType", "device");
        o.addProperty("objTypeName", text(device, "productTypeName"));
        o.addProperty("powerStaitionName", text(station, "name"));
        return o;
    }

    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("msg_code", "operate.success");
        o.addProperty("msgCode", "operate.success");
        o.addProperty("message", "Operation succeeded");
        return o;
    }

    private static int number(JsonObject in, String key, int none) {
        try {
            return in.has(key) && !in.get(key).isJsonNull() ? Integer.parseInt(in.get(key).getAsString().trim()) : none;
        } catch (NumberFormatException e) {
            return none;
        }
    }

    /* ---------------- station list ---------------- */

    /**
     * {start (page, from 1; 0 reads as the first), pageSize, filterName | sn | installer, status
     * (1 online, 2 offline, 3 fault; empty = all)} → one page of the user's stations, each with its
     * devices (energyStorages).
     */
    private Reply stationList(Req req) {
        IndexData d = new IndexData(state);
        String name = lower(req.field("filterName")), sn = lower(req.field("sn")), installer = lower(req.field("installer"));
        String status = req.field("status") == null ? "" : req.field("status").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject st : d.stationsOf(req.user)) {
            if (!name.isEmpty() && !lower(text(st, "name")).contains(name)) {
                continue;
            }
            if (!sn.isEmpty() && d.devicesOf(st).stream().noneMatch(dev -> lower(text(dev, "inverterSn")).contains(sn))) {
                continue;
            }
            if (!installer.isEmpty() && !installedBy(st, installer)) {
                continue;
            }
            if (status.equals("3") ? !d.hasFault(st) : !status.isEmpty() && !status.equals("0") && !status.equals(d.stationStatus(st))) {
                continue;
            }
            found.add(st);
        }
        int pageSize = Math.max(1, parse(req.field("pageSize"), 20));
        int page = Math.max(1, parse(req.field("start"), 1));
        JsonArray data = new JsonArray();
        boolean change = change(req);
        for (int i = (page - 1) * pageSize; i < Math.min(found.size(), page * pageSize); i++) {
            data.add(stationRow(d, found.get(i), change));
        }
        return Reply.ok(data);
    }

    /** The station's installer (agent) is the one the code names: its orgCode, id or name. */
    private boolean installedBy(JsonObject station, String code) {
        for (String list : new String[]{"agents", "installers"}) {
            JsonObject agent = state.find(list, "id", text(station, "agent"));
            if (agent != null) {
                String name = lower(text(agent, "agentName"));
                return code.equals(lower(text(agent, "orgCode"))) || code.equals(lower(text(agent, "id")))
                        || name.equals(code) || name.startsWith(code + "(");
            }
        }
        return false;
    }

    private static String lower(String s) {
        return s == null ? "" : s.trim().toLowerCase(Locale.ROOT);
    }

    private static int parse(String s, int none) {
        try {
            return s == null ? none : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return none;
        }
    }

    static JsonObject stationRow(IndexData d, JsonObject st, boolean change) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"id", "name", "adress", "currencySymbol", "currencyUnit", "agent", "oldAgent",
                "countryValue", "countryName", "timezone", "pvCapacity", "pvCapacityUnit", "batteryCapacity", "productSeries",
                "productSeriesName", "systemType", "customer", "customerCountryId", "pvType", "pvArrange"}) {
            o.addProperty(key, text(st, key));
        }
        for (String key : new String[]{"latitude", "longitude", "isShown", "upPrice", "downPrice"}) {
            if (st.has(key)) {
                o.add(key, st.get(key).deepCopy());
            }
        }
        List<JsonObject> devices = d.devicesOf(st);
        IndexData.Energy today = d.energy(devices, d.dayStart(), d.endOfToday());
        IndexData.Energy total = d.energy(devices, d.ever(), d.endOfToday());
        o.addProperty("status", d.stationStatus(st));
        o.addProperty("registrationTime", String.valueOf(d.registered(st)));
        put(o, "gridActivePower", IndexData.scaled(d.currentPower(devices), "W", change));
        put(o, "eTotalToGrid", IndexData.scaled(total.pv, "Wh", change));
        put(o, "eoutDaily", IndexData.scaled(today.pv, "Wh", change));
        o.addProperty("totalProfit", two(total.profit));
        o.addProperty("energyStoragesCount", String.valueOf(devices.size()));
        JsonArray rows = new JsonArray();
        for (JsonObject dev : devices) {
            rows.add(deviceRow(d, dev, st, change));
        }
        o.add("energyStorages", rows);
        return o;
    }

    /** A device as the list and the station's device tab show it. */
    static JsonObject deviceRow(IndexData d, JsonObject dev, JsonObject st, boolean change) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"id", "inverterSn", "collectorSn", "templateId", "productTypeName", "productSeries"}) {
            o.addProperty(key, text(dev, key));
        }
        o.addProperty("name", d.deviceName(dev));
        o.addProperty("productType", dev.has("productType") ? dev.get("productType").getAsInt() : 0);
        o.addProperty("series", dev.has("series") ? dev.get("series").getAsInt() : 0);
        o.addProperty("powerStation", text(dev, "station_id"));
        int ws = d.workStatus(dev);
        o.addProperty("workStatus", ws);
        o.addProperty("status", String.valueOf(ws));
        IndexData.Slot last = d.latest(dev);
        if (last != null) {
            o.addProperty("updateTime", String.valueOf(d.millis(last.at)));
        }
        o.addProperty("batterySOC", last == null || Double.isNaN(last.soc) ? "" : two(last.soc));
        IndexData.Energy today = d.energy(dev, d.dayStart(), d.endOfToday());
        IndexData.Energy month = d.energy(dev, d.monthStart(), d.endOfToday());
        IndexData.Energy total = d.energy(dev, d.ever(), d.endOfToday());
        put(o, "gridActivePower", IndexData.scaled(d.currentPower(dev), "W", change));
        put(o, "eoutDaily", IndexData.scaled(today.pv, "Wh", change));
        put(o, "eoutMonth", IndexData.scaled(month.pv, "Wh", change));
        put(o, "eTotalToGrid", IndexData.scaled(total.pv, "Wh", change));
        o.addProperty("currencySymbol", text(st, "currencySymbol"));
        o.addProperty("todayProfit", two(today.profit));
        o.addProperty("monthProfit", two(month.profit));
        o.addProperty("totalProfit", two(total.profit));
        return o;
    }

    /* ---------------- delete ---------------- */

    /** The end user owns it; an agent's organisation installs it. */
    static boolean mayChange(JsonObject user, JsonObject station) {
        if (AccountApi.ROLE_END_USER.equals(text(user, "role_id"))) {
            return text(station, "customer").equals(text(user, "no"));
        }
        String org = text(user, "agent_id");
        return text(station, "agent").equals(org) || text(station, "oldAgent").equals(org);
    }

    /** ?id= → the station goes, with its devices and their readings. */
    private Reply deleteStation(Req req) {
        IndexData d = new IndexData(state);
        JsonObject st = d.station(req.query.getOrDefault("id", req.field("id")));
        if (st == null) {
            return Reply.fail("err.param");
        }
        if (!mayChange(req.user, st)) {
            return Reply.fail("unauthorized.access");
        }
        for (JsonObject dev : d.devicesOf(st)) {
            removeDevice(dev);
        }
        state.list("stations").remove(st);
        return Reply.ok(null);
    }

    /** ?id= → the device goes, with its readings. */
    private Reply deleteDevice(Req req) {
        IndexData d = new IndexData(state);
        JsonObject dev = d.device(req.query.getOrDefault("id", req.field("id")));
        if (dev == null) {
            return Reply.fail("err.param");
        }
        if (!mayChange(req.user, d.station(text(dev, "station_id")))) {
            return Reply.fail("unauthorized.access");
        }
        removeDevice(dev);
        return Reply.ok(null);
    }

    private void removeDevice(JsonObject dev) {
        JsonObject readings = state.find("readings", "device", text(dev, "id"));
        if (readings != null) {
            state.list("readings").remove(readings);
        }
        state.list("devices").remove(dev);
    }
}
