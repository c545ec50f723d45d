/* Stand-in for the cloud's monitoring database (part of the cloud API stand-in, see CloudServer):
 * what IndexApi and DetailApi compute from the index area's state (cloud-seed-index.json): the
 * stations and devices a user may see, each device's 10-minute readings, energy and earnings over a
 * window, the latest values, device and station status, and the alarms. Seed times are relative
 * (daysAgo, minutesAgo, registeredDaysAgo) and are read against the current time. Wall-clock
 * times (the app's "yyyy-MM-dd HH:mm:ss" windows, the replies' datetimes, the readings' days) are
 * in the stand-in's default time zone, the phone's when it runs in the app's process. */
package stubs.cloud;

import static stubs.cloud.CloudState.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class IndexData {

    static final String ROLE_END_USER = AccountApi.ROLE_END_USER;
    /** Work status of a device, as the app reads it. */
    static final int NORMAL = 0, FAULT = 2, OFFLINE = 3;
    /** A device that sent nothing for this long is offline. */
    static final long OFFLINE_AFTER_MS = 30 * 60_000L;
    static final DateTimeFormatter WALL = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    final CloudState state;
    final ZoneId zone = ZoneId.systemDefault();
    /** The wall clock (Instant.now: the app's clock also when tests instrument this package, where System.currentTimeMillis is Robolectric's). */
    final long now = Instant.now().toEpochMilli();
    final LocalDate today = Instant.ofEpochMilli(now).atZone(zone).toLocalDate();

    IndexData(CloudState state) {
        this.state = state;
    }

    /* ---------------- stations and devices ---------------- */

    /** The stations the user may see, by id: an end user's own, an agent's organisation's. */
    List<JsonObject> stationsOf(JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : state.list("stations")) {
            if (maySee(user, e.getAsJsonObject())) {
                list.add(e.getAsJsonObject());
            }
        }
        list.sort(Comparator.comparingLong(o -> id(o)));
        return list;
    }

    boolean maySee(JsonObject user, JsonObject station) {
        if (station == null) {
            return false;
        }
        if (ROLE_END_USER.equals(text(user, "role_id"))) {
            return text(station, "customer").equals(text(user, "no"));
        }
        String org = text(user, "agent_id");
        return !org.isEmpty() && (text(station, "agent").equals(org) || text(station, "oldAgent").equals(org));
    }

    JsonObject station(String id) {
        return state.find("stations", "id", id);
    }

    JsonObject device(String id) {
        return state.find("devices", "id", id);
    }

    List<JsonObject> devicesOf(JsonObject station) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : state.list("devices")) {
            if (text(e.getAsJsonObject(), "station_id").equals(text(station, "id"))) {
                list.add(e.getAsJsonObject());
            }
        }
        list.sort(Comparator.comparingLong(o -> id(o)));
        return list;
    }

    /** The device's name; one that has none is named from its type and SN, in the app's "Label(RBX-MODEL-SN)" form. */
    String deviceName(JsonObject device) {
        String name = text(device, "name");
        return !name.isEmpty() ? name
                : text(device, "productTypeName") + "(RBX-" + text(device, "templateId") + "-" + text(device, "inverterSn") + ")";
    }

    /** Registration time (epoch ms) of a station (registrationTime) or device (registerTime), or the seed's registeredDaysAgo. */
    long registered(JsonObject o) {
        for (String key : new String[]{"registrationTime", "registerTime"}) {
            if (!text(o, key).isEmpty()) {
                return Long.parseLong(text(o, key));
            }
        }
        int daysAgo = o.has("registeredDaysAgo") ? o.get("registeredDaysAgo").getAsInt() : 0;
        return millis(today.minusDays(daysAgo).atStartOfDay());
    }

    /* ---------------- readings ---------------- */

    /** One 10-minute reading: W (battery + = discharge), soc % (NaN without a battery). */
    static final class Slot {
        final LocalDateTime at;
        final double pv, load, battery, soc;

        Slot(LocalDateTime at, double pv, double load, double battery, double soc) {
            this.at = at;
            this.pv = pv;
            this.load = load;
            this.battery = battery;
            this.soc = soc;
        }

        /** Grid power, + = import. */
        double grid() {
            return load - pv - battery;
        }
    }

    private JsonArray days(JsonObject device) {
        JsonObject r = state.find("readings", "device", text(device, "id"));
        return r == null ? new JsonArray() : r.getAsJsonArray("days");
    }

    /** The slots of a reading day that have been recorded by now. */
    private int recorded(LocalDate date, int length) {
        if (date.isAfter(today)) {
            return 0;
        }
        if (date.isBefore(today)) {
            return length;
        }
        long sinceMidnight = now - millis(today.atStartOfDay());
        return (int) Math.min(length, sinceMidnight / 600_000L + 1);
    }

    /** The device's readings from..to (both included), in time order. */
    List<Slot> slots(JsonObject device, LocalDateTime from, LocalDateTime to) {
        List<Slot> out = new ArrayList<>();
        JsonArray days = days(device);
        List<JsonObject> ordered = new ArrayList<>();
        for (JsonElement e : days) {
            ordered.add(e.getAsJsonObject());
        }
        ordered.sort(Comparator.comparingInt((JsonObject d) -> d.get("daysAgo").getAsInt()).reversed());
        for (JsonObject day : ordered) {
            LocalDate date = today.minusDays(day.get("daysAgo").getAsInt());
            if (date.isBefore(from.toLocalDate()) || date.isAfter(to.toLocalDate())) {
                continue;
            }
            JsonArray pv = day.getAsJsonArray("pv");
            int n = recorded(date, pv.size());
            for (int s = 0; s < n; s++) {
                LocalDateTime at = date.atStartOfDay().plusMinutes(10L * s);
                if (at.isBefore(from) || at.isAfter(to)) {
                    continue;
                }
                out.add(new Slot(at, pv.get(s).getAsDouble(), value(day, "load", s, 0), value(day, "battery", s, 0),
                        value(day, "soc", s, Double.NaN)));
            }
        }
        return out;
    }

    private static double value(JsonObject day, String channel, int slot, double none) {
        JsonArray a = day.getAsJsonArray(channel);
        return a == null || slot >= a.size() ? none : a.get(slot).getAsDouble();
    }

    /** The latest reading of the device, or null when it never reported. */
    Slot latest(JsonObject device) {
        JsonObject newest = null;
        int slots = 0;
        for (JsonElement e : days(device)) {
            JsonObject day = e.getAsJsonObject();
            int n = recorded(today.minusDays(day.get("daysAgo").getAsInt()), day.getAsJsonArray("pv").size());
            if (n > 0 && (newest == null || day.get("daysAgo").getAsInt() < newest.get("daysAgo").getAsInt())) {
                newest = day;
                slots = n;
            }
        }
        if (newest == null) {
            return null;
        }
        int s = slots - 1;
        LocalDateTime at = today.minusDays(newest.get("daysAgo").getAsInt()).atStartOfDay().plusMinutes(10L * s);
        return new Slot(at, newest.getAsJsonArray("pv").get(s).getAsDouble(), value(newest, "load", s, 0),
                value(newest, "battery", s, 0), value(newest, "soc", s, Double.NaN));
    }

    /** All the device's readings so far. */
    List<Slot> allSlots(JsonObject device) {
        return slots(device, LocalDate.MIN.atStartOfDay(), today.atTime(23, 59, 59));
    }

    boolean hasBattery(JsonObject device) {
        JsonArray days = days(device);
        return days.size() > 0 && days.get(0).getAsJsonObject().has("battery");
    }

    /* ---------------- status ---------------- */

    /** 3 offline (no reading in the last 30 minutes), 2 fault (an active fault alarm), else 0. */
    int workStatus(JsonObject device) {
        Slot last = latest(device);
        if (last == null || now - millis(last.at) > OFFLINE_AFTER_MS) {
            return OFFLINE;
        }
        for (JsonObject a : alarmsOf(device)) {
            if ("fault".equals(text(a, "level")) && active(a)) {
                return FAULT;
            }
        }
        return NORMAL;
    }

    /** "1" every device online, "3" some offline, "2" all offline or none. */
    String stationStatus(JsonObject station) {
        int online = 0, all = 0;
        for (JsonObject d : devicesOf(station)) {
            all++;
            if (workStatus(d) != OFFLINE) {
                online++;
            }
        }
        return online == 0 ? "2" : online == all ? "1" : "3";
    }

    boolean hasFault(JsonObject station) {
        for (JsonObject d : devicesOf(station)) {
            if (workStatus(d) == FAULT) {
                return true;
            }
        }
        return false;
    }

    /* ---------------- energy ---------------- */

    /** Energy (kWh) and earnings over a set of readings. */
    static final class Energy {
        double pv, load, charge, discharge, purchase, feedIn, self, profit;

        void add(Slot s, JsonObject station) {
            double h = 1 / 6.0 / 1000.0; // W over 10 minutes → kWh
            double grid = s.grid();
            double in = Math.max(grid, 0) * h, out = Math.max(-grid, 0) * h;
            double dis = Math.max(s.battery, 0) * h;
            double selfUsed = Math.max(0, s.load * h - dis - in);
            pv += s.pv * h;
            load += s.load * h;
            charge += Math.max(-s.battery, 0) * h;
            discharge += dis;
            purchase += in;
            feedIn += out;
            self += selfUsed;
            int second = s.at.toLocalTime().toSecondOfDay();
            profit += selfUsed * price(station, "downPrice", second) + out * price(station, "upPrice", second);
        }

        void add(Energy e) {
            pv += e.pv;
            load += e.load;
            charge += e.charge;
            discharge += e.discharge;
            purchase += e.purchase;
            feedIn += e.feedIn;
            self += e.self;
            profit += e.profit;
        }
    }

    /** The tariff's price at a second of the day (rows {startTime, endTime, price}, seconds). */
    static double price(JsonObject station, String tariff, int second) {
        if (station == null || !station.has(tariff) || !station.get(tariff).isJsonArray()) {
            return 0;
        }
        for (JsonElement e : station.getAsJsonArray(tariff)) {
            JsonObject row = e.getAsJsonObject();
            try {
                if (second >= Double.parseDouble(text(row, "startTime")) && second < Double.parseDouble(text(row, "endTime"))) {
                    return Double.parseDouble(text(row, "price"));
                }
            } catch (NumberFormatException ignored) {
            }
        }
        return 0;
    }

    Energy energy(JsonObject device, LocalDateTime from, LocalDateTime to) {
        Energy e = new Energy();
        JsonObject station = station(text(device, "station_id"));
        for (Slot s : slots(device, from, to)) {
            e.add(s, station);
        }
        return e;
    }

    Energy energy(List<JsonObject> devices, LocalDateTime from, LocalDateTime to) {
        Energy e = new Energy();
        for (JsonObject d : devices) {
            e.add(energy(d, from, to));
        }
        return e;
    }

    LocalDateTime dayStart() {
        return today.atStartOfDay();
    }

    LocalDateTime monthStart() {
        return today.withDayOfMonth(1).atStartOfDay();
    }

    LocalDateTime yearStart() {
        return today.withDayOfYear(1).atStartOfDay();
    }

    LocalDateTime ever() {
        return LocalDate.MIN.atStartOfDay();
    }

    LocalDateTime endOfToday() {
        return today.atTime(23, 59, 59);
    }

    /** The station's current power (kW): its devices' AC output, PV plus battery, at their latest reading (offline ones 0). */
    double currentPower(JsonObject device) {
        Slot last = latest(device);
        return last == null || workStatus(device) == OFFLINE ? 0 : (last.pv + last.battery) / 1000.0;
    }

    double currentPower(List<JsonObject> devices) {
        double p = 0;
        for (JsonObject d : devices) {
            p += currentPower(d);
        }
        return p;
    }

    /** The latest SOC of the devices with a battery (average), or NaN. */
    double soc(List<JsonObject> devices) {
        double sum = 0;
        int n = 0;
        for (JsonObject d : devices) {
            Slot last = latest(d);
            if (last != null && !Double.isNaN(last.soc)) {
                sum += last.soc;
                n++;
            }
        }
        return n == 0 ? Double.NaN : sum / n;
    }

    /* ---------------- alarms ---------------- */

    long actingTime(JsonObject alarm) {
        return alarm.has("actingTime") ? alarm.get("actingTime").getAsLong() : now - alarm.get("minutesAgo").getAsLong() * 60_000L;
    }

    boolean active(JsonObject alarm) {
        long acting = actingTime(alarm);
        return acting <= now && (!alarm.has("recoveredAfter") || acting + alarm.get("recoveredAfter").getAsLong() * 60_000L > now);
    }

    List<JsonObject> alarmsOf(JsonObject device) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : state.list("alarms")) {
            JsonObject a = e.getAsJsonObject();
            if (text(a, "device").equals(text(device, "id")) && actingTime(a) <= now) {
                list.add(a);
            }
        }
        list.sort(Comparator.comparingLong(this::actingTime).reversed());
        return list;
    }

    /* ---------------- formats ---------------- */

    long millis(LocalDateTime t) {
        return t.atZone(zone).toInstant().toEpochMilli();
    }

    /** "yyyy-MM-dd HH:mm:ss" (or its date part) as local time; null when it doesn't parse. */
    static LocalDateTime wall(String s) {
        if (s == null) {
            return null;
        }
        s = s.trim();
        try {
            return s.length() <= 10 ? LocalDate.parse(s).atStartOfDay() : LocalDateTime.parse(s, WALL);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String two(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    /** {value, unit}: kW/kWh, scaled to M/G when isUseChangeUnit is on and the value is large. */
    static String[] scaled(double v, String unit, boolean change) {
        String[] prefix = {"k", "M", "G"};
        int i = 0;
        while (change && Math.abs(v) >= 1000 && i < 2) {
            v /= 1000;
            i++;
        }
        return new String[]{two(v), prefix[i] + unit};
    }

    static long id(JsonObject o) {
        try {
            return Long.parseLong(text(o, "id"));
        } catch (NumberFormatException e) {
            return Long.MAX_VALUE;
        }
    }
}
