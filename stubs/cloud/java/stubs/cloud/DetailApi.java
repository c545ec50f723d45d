/* Stand-in for the cloud's station-detail and device paths (part of the cloud API stand-in, see
 * CloudServer): station detail, the photovoltaic energy split, statistics of a station or device
 * (day series of 10-minute points; month, year and total energy), battery SOC, a station's
 * devices, a device's power flow and detail, and a device's alarm list. Replies are computed from
 * the index area's state (IndexData). */
package stubs.cloud;

import static com.renbevex.ess.constants.NetworkConstant.ALERM_CENTER_DATA_URL;
import static com.renbevex.ess.constants.NetworkConstant.BATTERY_SOC_DATA_URL;
import static com.renbevex.ess.constants.NetworkConstant.GET_POWER_FLOW_URL;
import static com.renbevex.ess.constants.NetworkConstant.POWER_FLOW_DETAIL;
import static com.renbevex.ess.constants.NetworkConstant.POWER_STATION_DETAIL;
import static com.renbevex.ess.constants.NetworkConstant.POWER_STATION_PHOTOVOLTAICS;
import static com.renbevex.ess.constants.NetworkConstant.Power_STATISTICS_NUMBER;
import static com.renbevex.ess.constants.NetworkConstant.Power_STATISTICS_NUMBER2;
import static com.renbevex.ess.constants.NetworkConstant.STATION_DEVICE_URL;
import static stubs.cloud.CloudState.text;
import static stubs.cloud.IndexData.two;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.ToDoubleFunction;

import stubs.cloud.CloudServer.Reply;
import stubs.cloud.CloudServer.Req;

public final class DetailApi implements CloudServer.Api {

    /** Day series: power (kW) or SOC (%) at a reading time, summed over devices (SOC averaged). */
    private enum Power {
        BATTERY, PV, LOAD, GRID, SOC
    }

    private static final List<Power> ALL_POWER = List.of(Power.BATTERY, Power.PV, Power.LOAD, Power.GRID);
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd"),
            MONTH = DateTimeFormatter.ofPattern("yyyy-MM"), YEAR = DateTimeFormatter.ofPattern("yyyy");

    private final CloudState state;

    DetailApi(CloudState state) {
        this.state = state;
    }

    @Override
    public void addRoutes(CloudServer s) {
        s.route("POST", POWER_STATION_DETAIL, true, this::stationDetail);
        s.route("POST", POWER_STATION_PHOTOVOLTAICS.substring(0, POWER_STATION_PHOTOVOLTAICS.indexOf('?')), true, this::photovoltaics);
        s.route("POST", Power_STATISTICS_NUMBER, true, req -> statistics(req, false));
        s.route("POST", Power_STATISTICS_NUMBER2, true, req -> statistics(req, true));
        s.route("POST", BATTERY_SOC_DATA_URL, true, this::batterySoc);
        s.route("POST", STATION_DEVICE_URL, true, this::stationDevices);
        s.route("POST", GET_POWER_FLOW_URL, true, this::powerFlow);
        s.route("POST", POWER_FLOW_DETAIL, true, this::powerFlowDetail);
        s.route("POST", ALERM_CENTER_DATA_URL, true, this::deviceAlarms);
    }

    private static boolean change(Req req) {
        return "true".equals(req.query.get("isUseChangeUnit"));
    }

    private static String idOf(Req req, String bodyKey) {
        return req.query.containsKey("id") ? req.query.get("id") : req.field(bodyKey);
    }

    /** The station, when the user may see it. */
    private JsonObject station(IndexData d, Req req, String id) {
        JsonObject st = d.station(id);
        return d.maySee(req.user, st) ? st : null;
    }

    /** The device, when the user may see its station. */
    private JsonObject device(IndexData d, Req req, String id) {
        JsonObject dev = d.device(id);
        return dev != null && d.maySee(req.user, d.station(text(dev, "station_id"))) ? dev : null;
    }

    private static void put(JsonObject o, String key, String[] valueAndUnit) {
        o.addProperty(key, valueAndUnit[0]);
        o.addProperty(key + "Unit", valueAndUnit[1]);
    }

    /* ---------------- station ---------------- */

    /** ?id= → the station's figures: capacity, registration, generation, earnings, SOC, live powers. */
    private Reply stationDetail(Req req) {
        IndexData d = new IndexData(state);
        JsonObject st = station(d, req, idOf(req, "id"));
        if (st == null) {
            return Reply.fail("err.param");
        }
        boolean change = change(req);
        List<JsonObject> devices = d.devicesOf(st);
        IndexData.Energy today = d.energy(devices, d.dayStart(), d.endOfToday());
        IndexData.Energy month = d.energy(devices, d.monthStart(), d.endOfToday());
        IndexData.Energy total = d.energy(devices, d.ever(), d.endOfToday());
        JsonObject o = new JsonObject();
        o.addProperty("id", Integer.parseInt(text(st, "id")));
        o.addProperty("name", text(st, "name"));
        o.addProperty("adress", text(st, "adress"));
        o.addProperty("country", text(st, "countryName"));
        o.addProperty("timezone", text(st, "timezone"));
        o.addProperty("series", text(st, "productSeries"));
        o.add("latitude", st.get("latitude"));
        o.add("longitude", st.get("longitude"));
        o.addProperty("pvCapacity", text(st, "pvCapacity"));
        o.addProperty("pvCapacityUnit", text(st, "pvCapacityUnit").isEmpty() ? "kWp" : text(st, "pvCapacityUnit"));
        o.addProperty("batteryCapacity", text(st, "batteryCapacity"));
        o.addProperty("batteryCapacityUnit", "kWh");
        o.addProperty("registration_time", d.registered(st));
        put(o, "todayPowerGeneration", IndexData.scaled(today.pv, "Wh", change));
        put(o, "monthPowerGeneration", IndexData.scaled(month.pv, "Wh", change));
        put(o, "totalPowerGeneration", IndexData.scaled(total.pv, "Wh", change));
        o.addProperty("currencySymbol", text(st, "currencySymbol"));
        o.addProperty("todayProfit", two(today.profit));
        o.addProperty("monthProfit", two(month.profit));
        o.addProperty("totalProfit", two(total.profit));
        o.addProperty("carbonReduction", two(total.pv * IndexApi.CO2_PER_KWH));
        o.addProperty("carbonReductionUnit", "kg");
        double soc = d.soc(devices);
        o.addProperty("batterySOC", Double.isNaN(soc) ? "0" : two(soc));
        String status = d.stationStatus(st);
        o.addProperty("status", Integer.parseInt(status));
        o.addProperty("alarmStatus", d.hasFault(st) ? 1 : 0);
        o.addProperty("workStatus", d.hasFault(st) ? IndexData.FAULT : status.equals("2") ? IndexData.OFFLINE : IndexData.NORMAL);
        double pv = 0, battery = 0, load = 0;
        long update = 0;
        for (JsonObject dev : devices) {
            IndexData.Slot last = d.latest(dev);
            if (last != null && d.workStatus(dev) != IndexData.OFFLINE) {
                pv += last.pv;
                battery += last.battery;
                load += last.load;
                update = Math.max(update, d.millis(last.at));
            }
        }
        put(o, "gridActivePower", IndexData.scaled((pv + battery) / 1000, "W", change));
        put(o, "pvPower", IndexData.scaled(pv / 1000, "W", change));
        put(o, "batteryPower", IndexData.scaled(battery / 1000, "W", change));
        put(o, "loadPower", IndexData.scaled(load / 1000, "W", change));
        o.addProperty("update_time", update);
        o.addProperty("updateTimeZone", d.zone.getId());
        return Reply.ok(o);
    }

    /** ?id= {startTime, endTime} → the energy split over the window (kWh): PV use, feed-in, battery, purchase. */
    private Reply photovoltaics(Req req) {
        IndexData d = new IndexData(state);
        JsonObject st = station(d, req, req.query.get("id"));
        LocalDateTime from = IndexData.wall(req.field("startTime")), to = IndexData.wall(req.field("endTime"));
        if (st == null || from == null || to == null) {
            return Reply.fail("err.param");
        }
        IndexData.Energy e = d.energy(d.devicesOf(st), min(from, to), max(from, to));
        JsonObject o = new JsonObject();
        o.addProperty("totalE", round(e.pv));
        o.addProperty("negetiveE", round(e.feedIn));
        o.addProperty("positiveE", round(e.purchase));
        o.addProperty("batteryEIn", round(e.charge));
        o.addProperty("batteryEOut", round(e.discharge));
        o.addProperty("selfE", round(e.self));
        o.addProperty("totalUsedE", round(e.load));
        return Reply.ok(o);
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static LocalDateTime min(LocalDateTime a, LocalDateTime b) {
        return a.isBefore(b) ? a : b;
    }

    private static LocalDateTime max(LocalDateTime a, LocalDateTime b) {
        return a.isBefore(b) ? b : a;
    }

    /* ---------------- statistics ---------------- */

    /**
     * {startTime, endTime, timeType (0 day, 1 month, 2 year, 3 total), id, objectType}. By station
     * (Power_STATISTICS_NUMBER, objectType "1": a station; "2": a device, every series) or by device
     * (Power_STATISTICS_NUMBER2, objectType 0 PV, 1 grid, 2 load, 3 battery). A day gives series of
     * 10-minute points {datetime, value (kW or %)} (a battery: power and SOC on template 42, every
     * series on the others, as the app reads them); the other periods one point a day, month or year
     * {datetime, value, avgValue (kWh)}.
     */
    private Reply statistics(Req req, boolean byDevice) {
        IndexData d = new IndexData(state);
        LocalDateTime from = IndexData.wall(req.field("startTime")), to = IndexData.wall(req.field("endTime"));
        String objectType = req.field("objectType") == null ? "" : req.field("objectType").trim();
        int timeType;
        try {
            timeType = Integer.parseInt(String.valueOf(req.field("timeType")).trim());
        } catch (NumberFormatException e) {
            timeType = -1;
        }
        if (from == null || to == null || timeType < 0 || timeType > 3) {
            return Reply.fail("err.param");
        }
        LocalDateTime a = min(from, to), b = max(from, to);
        List<JsonObject> devices;
        long registered;
        List<Power> day;
        List<ToDoubleFunction<IndexData.Energy>> energy;
        ToDoubleFunction<IndexData.Energy> pv = e -> e.pv, load = e -> e.load, feedIn = e -> e.feedIn,
                purchase = e -> e.purchase, charge = e -> e.charge, discharge = e -> e.discharge;
        if (!byDevice && objectType.equals("1")) {
            JsonObject st = station(d, req, req.field("id"));
            if (st == null) {
                return Reply.fail("err.param");
            }
            devices = d.devicesOf(st);
            registered = d.registered(st);
            String type = text(st, "systemType");
            day = type.equals("1") || type.equals("2") ? ALL_POWER : List.of(Power.PV);
            energy = List.of(pv, load, feedIn, purchase);
        } else {
            JsonObject dev = device(d, req, req.field("id"));
            if (dev == null) {
                return Reply.fail("err.param");
            }
            devices = List.of(dev);
            registered = d.registered(dev);
            if (!byDevice && objectType.equals("2")) {
                day = ALL_POWER;
                energy = List.of(pv, load, feedIn, purchase);
            } else if (byDevice && objectType.equals("0")) {
                day = List.of(Power.PV);
                energy = List.of(pv);
            } else if (byDevice && objectType.equals("1")) {
                day = List.of(Power.GRID);
                energy = List.of(purchase, feedIn);
            } else if (byDevice && objectType.equals("2")) {
                day = List.of(Power.LOAD);
                energy = List.of(load);
            } else if (byDevice && objectType.equals("3")) {
                day = "42".equals(text(dev, "templateId")) ? List.of(Power.BATTERY, Power.SOC) : ALL_POWER;
                energy = List.of(charge, discharge);
            } else {
                return Reply.fail("err.param");
            }
        }
        return Reply.ok(timeType == 0 ? daySeries(d, devices, a, b, day) : energySeries(d, devices, a, b, timeType, registered, energy));
    }

    /** Series of 10-minute points over the window, at the times some device reported. */
    private JsonArray daySeries(IndexData d, List<JsonObject> devices, LocalDateTime from, LocalDateTime to, List<Power> series) {
        TreeMap<LocalDateTime, double[]> sums = new TreeMap<>(); // battery, pv, load, grid (W), soc sum, soc count
        for (JsonObject dev : devices) {
            for (IndexData.Slot s : d.slots(dev, from, to)) {
                double[] v = sums.computeIfAbsent(s.at, k -> new double[6]);
                v[0] += s.battery;
                v[1] += s.pv;
                v[2] += s.load;
                v[3] += s.grid();
                if (!Double.isNaN(s.soc)) {
                    v[4] += s.soc;
                    v[5]++;
                }
            }
        }
        JsonArray data = new JsonArray();
        for (Power p : series) {
            JsonArray points = new JsonArray();
            for (Map.Entry<LocalDateTime, double[]> e : sums.entrySet()) {
                double[] v = e.getValue();
                JsonObject point = new JsonObject();
                point.addProperty("datetime", e.getKey().format(IndexData.WALL));
                if (p == Power.SOC) {
                    point.addProperty("value", v[5] == 0 ? "0.00" : two(v[4] / v[5]));
                } else {
                    point.addProperty("value", two(v[p.ordinal()] / 1000));
                }
                points.add(point);
            }
            data.add(points);
        }
        return data;
    }

    /** Series of energy (kWh) a day (month view), a month (year view) or a year (total view, from the registration year). */
    private JsonArray energySeries(IndexData d, List<JsonObject> devices, LocalDateTime from, LocalDateTime to, int timeType,
                                   long registered, List<ToDoubleFunction<IndexData.Energy>> series) {
        Map<String, IndexData.Energy> buckets = new LinkedHashMap<>();
        LocalDateTime last = min(to, d.endOfToday());
        if (timeType == 1) {
            for (LocalDateTime t = from.toLocalDate().atStartOfDay(); !t.isAfter(last); t = t.plusDays(1)) {
                buckets.put(t.format(DAY), new IndexData.Energy());
            }
        } else if (timeType == 2) {
            for (YearMonth m = YearMonth.from(from); !m.isAfter(YearMonth.from(last)); m = m.plusMonths(1)) {
                buckets.put(m.format(MONTH), new IndexData.Energy());
            }
        } else {
            int first = Math.max(from.getYear(), Instant.ofEpochMilli(registered).atZone(d.zone).getYear());
            for (int y = first; y <= last.getYear(); y++) {
                buckets.put(String.valueOf(y), new IndexData.Energy());
            }
        }
        DateTimeFormatter label = timeType == 1 ? DAY : timeType == 2 ? MONTH : YEAR;
        for (JsonObject dev : devices) {
            JsonObject st = d.station(text(dev, "station_id"));
            for (IndexData.Slot s : d.slots(dev, from, to)) {
                IndexData.Energy e = buckets.get(s.at.format(label));
                if (e != null) {
                    e.add(s, st);
                }
            }
        }
        JsonArray data = new JsonArray();
        for (ToDoubleFunction<IndexData.Energy> f : series) {
            JsonArray points = new JsonArray();
            for (Map.Entry<String, IndexData.Energy> e : buckets.entrySet()) {
                JsonObject point = new JsonObject();
                point.addProperty("datetime", e.getKey());
                point.addProperty("value", two(f.applyAsDouble(e.getValue())));
                point.addProperty("avgValue", two(f.applyAsDouble(e.getValue())));
                points.add(point);
            }
            data.add(points);
        }
        return data;
    }

    /** {startTime, endTime, id (station)} → one series: the average SOC of its batteries at each reading time. */
    private Reply batterySoc(Req req) {
        IndexData d = new IndexData(state);
        JsonObject st = station(d, req, req.field("id"));
        LocalDateTime from = IndexData.wall(req.field("startTime")), to = IndexData.wall(req.field("endTime"));
        if (st == null || from == null || to == null) {
            return Reply.fail("err.param");
        }
        List<JsonObject> batteries = new ArrayList<>();
        for (JsonObject dev : d.devicesOf(st)) {
            if (d.hasBattery(dev)) {
                batteries.add(dev);
            }
        }
        return Reply.ok(batteries.isEmpty() ? new JsonArray()
                : daySeries(d, batteries, min(from, to), max(from, to), List.of(Power.SOC)));
    }

    /** {stationId} → the station's devices. */
    private Reply stationDevices(Req req) {
        IndexData d = new IndexData(state);
        JsonObject st = station(d, req, req.field("stationId"));
        if (st == null) {
            return Reply.fail("err.param");
        }
        JsonArray data = new JsonArray();
        for (JsonObject dev : d.devicesOf(st)) {
            JsonObject row = IndexApi.deviceRow(d, dev, st, change(req));
            row.addProperty("productType", row.get("productType").getAsString());
            row.addProperty("series", row.get("series").getAsString());
            data.add(row);
        }
        return Reply.ok(data);
    }

    /* ---------------- device ---------------- */

    /** ?id= → the device's latest powers (kW; battery + = discharge, grid + = import), SOC and time. */
    private Reply powerFlow(Req req) {
        IndexData d = new IndexData(state);
        JsonObject dev = device(d, req, idOf(req, "id"));
        if (dev == null) {
            return Reply.fail("err.param");
        }
        JsonObject st = d.station(text(dev, "station_id"));
        IndexData.Slot last = d.latest(dev);
        IndexData.Energy today = d.energy(dev, d.dayStart(), d.endOfToday());
        IndexData.Energy total = d.energy(dev, d.ever(), d.endOfToday());
        JsonObject o = new JsonObject();
        o.addProperty("id", text(dev, "id"));
        o.addProperty("name", d.deviceName(dev));
        o.addProperty("inverterSn", text(dev, "inverterSn"));
        o.addProperty("productTypeName", text(dev, "productTypeName"));
        o.addProperty("powerStationId", Integer.parseInt(text(st, "id")));
        o.addProperty("powerStationName", text(st, "name"));
        o.addProperty("pvPower", two(last == null ? 0 : last.pv / 1000));
        o.addProperty("pvPowerUnit", "kW");
        o.addProperty("batteryPower", two(last == null ? 0 : last.battery / 1000));
        o.addProperty("batteryPowerUnit", "kW");
        o.addProperty("gridActivePower", two(last == null ? 0 : last.grid() / 1000));
        o.addProperty("gridActivePowerUnit", "kW");
        o.addProperty("loadPower", two(last == null ? 0 : last.load / 1000));
        o.addProperty("loadPowerUnit", "kW");
        o.addProperty("batterySOC", last == null || Double.isNaN(last.soc) ? "" : two(last.soc));
        o.addProperty("updateTime", last == null ? 0 : d.millis(last.at));
        o.addProperty("updateTimeZone", d.zone.getId());
        int ws = d.workStatus(dev);
        o.addProperty("workStatus", ws);
        o.addProperty("status", ws);
        o.addProperty("registrationTime", d.registered(dev));
        o.addProperty("todayPowerGeneration", two(today.pv));
        o.addProperty("totalPowerGeneration", two(total.pv));
        o.addProperty("eoutDailyUnit", "kWh");
        o.addProperty("eTotalToGridUnit", "kWh");
        o.addProperty("currencySymbol", text(st, "currencySymbol"));
        o.addProperty("todayProfit", two(today.profit));
        o.addProperty("totalProfit", two(total.profit));
        return Reply.ok(o);
    }

    /**
     * ?id= → the device's detail at its latest reading: AC output and grid phases, PV strings, battery
     * and load, energy of today, this month and in all (kWh), running hours.
     */
    private Reply powerFlowDetail(Req req) {
        IndexData d = new IndexData(state);
        JsonObject dev = device(d, req, idOf(req, "id"));
        if (dev == null) {
            return Reply.fail("err.param");
        }
        IndexData.Slot last = d.latest(dev);
        if (last == null || d.workStatus(dev) == IndexData.OFFLINE) {
            last = new IndexData.Slot(null, 0, 0, 0, last == null ? Double.NaN : last.soc);
        }
        double rated = dev.has("ratedPower") ? dev.get("ratedPower").getAsDouble() : 5000;
        double ac = last.pv + last.battery;
        JsonObject o = new JsonObject();
        o.addProperty("id", text(dev, "id"));
        o.addProperty("name", d.deviceName(dev));
        o.addProperty("inverterSn", text(dev, "inverterSn"));
        o.addProperty("productTypeName", text(dev, "productTypeName"));
        unit(o, "activePower", two(ac / 1000), "kW");
        unit(o, "reactivePower", two(Math.abs(ac) * 0.05 / 1000), "kVar");
        o.addProperty("activeFactor", ac == 0 ? "1.00" : "0.99");
        unit(o, "dwFrequency", "50.00", "Hz");
        o.addProperty("temperature", String.format(Locale.US, "%.1f", 25 + 20 * Math.abs(ac) / rated));
        // grid phases: one for the single-phase template, three otherwise
        boolean single = "42".equals(text(dev, "templateId"));
        for (String phase : new String[]{"r", "s", "t"}) {
            boolean used = phase.equals("r") || !single;
            unit(o, phase + "Voltage", used ? "230.0" : "0.0", "V");
            unit(o, phase + "Current", two(used ? Math.abs(ac) / (single ? 1 : 3) / 230.0 : 0), "A");
        }
        // PV strings share the PV power, each a little differently
        int strings = dev.has("strings") ? dev.get("strings").getAsInt() : 0;
        double weights = 0;
        for (int k = 1; k <= strings; k++) {
            weights += weight(k);
        }
        for (int k = 1; k <= 12; k++) {
            double power = k <= strings ? last.pv * weight(k) / weights : 0;
            double volts = power > 0 ? 340 + 6 * k + 40 * last.pv / rated : 0;
            unit(o, "p" + k + "Voltage", String.format(Locale.US, "%.1f", volts), "V");
            unit(o, "p" + k + "Current", two(volts > 0 ? power / volts : 0), "A");
            unit(o, "p" + k + "Power", two(power / 1000), "kW");
        }
        // battery and load
        unit(o, "batteryActivePower", two(last.battery / 1000), "kW");
        unit(o, "batteryCurrent", two(last.battery / 51.2), "A");
        o.addProperty("batteryRestSoc", Double.isNaN(last.soc) ? "0" : two(last.soc));
        unit(o, "loadActivePower", two(last.load / 1000), "kW");
        unit(o, "loadCurrent", two(last.load / 230.0), "A");
        unit(o, "loadVoltage", "230.0", "V");
        unit(o, "epsEnergy", "0.00", "kWh");
        // energy
        Map<String, IndexData.Energy> periods = new LinkedHashMap<>();
        periods.put("Today", d.energy(dev, d.dayStart(), d.endOfToday()));
        periods.put("Month", d.energy(dev, d.monthStart(), d.endOfToday()));
        periods.put("Total", d.energy(dev, d.ever(), d.endOfToday()));
        for (Map.Entry<String, IndexData.Energy> p : periods.entrySet()) {
            IndexData.Energy e = p.getValue();
            String when = p.getKey();
            unit(o, "eOut" + when, two(e.pv), "kWh");
            unit(o, "batteryCD" + when, two(e.charge), "kWh");
            unit(o, "batteryFD" + when, two(e.discharge), "kWh");
            unit(o, "solardEnergy" + when, two(e.feedIn), "kWh");
            unit(o, "loadEUsed" + when, two(e.load), "kWh");
            unit(o, when.toLowerCase(Locale.ROOT) + "Purchase", two(e.purchase), "kWh");
        }
        int producing = 0;
        for (IndexData.Slot s : d.allSlots(dev)) {
            if (s.pv > 0) {
                producing++;
            }
        }
        o.addProperty("totalTime", String.format(Locale.US, "%.1f", producing / 6.0));
        return Reply.ok(o);
    }

    private static double weight(int k) {
        return 1 + 0.03 * ((k * 7) % 5 - 2);
    }

    private static void unit(JsonObject o, String key, String value, String unit) {
        o.addProperty(key, value);
        o.addProperty(key + "Unit", unit);
    }

    /** {sn, pageSize, start (page from 1)} → one page of the device's alarms, newest first. */
    private Reply deviceAlarms(Req req) {
        IndexData d = new IndexData(state);
        JsonObject dev = state.find("devices", "inverterSn", req.field("sn"));
        if (dev == null || !d.maySee(req.user, d.station(text(dev, "station_id")))) {
            return Reply.fail("err.param");
        }
        int pageSize, page;
        try {
            pageSize = Math.max(1, Integer.parseInt(String.valueOf(req.field("pageSize")).trim()));
            page = Math.max(1, Integer.parseInt(String.valueOf(req.field("start")).trim()));
        } catch (NumberFormatException e) {
            return Reply.fail("err.param");
        }
        List<JsonObject> alarms = d.alarmsOf(dev);
        JsonArray data = new JsonArray();
        for (JsonObject a : alarms.subList(Math.min(alarms.size(), (page - 1) * pageSize), Math.min(alarms.size(), page * pageSize))) {
            JsonObject row = new JsonObject();
            row.addProperty("id", text(a, "id"));
            row.addProperty("actingTime", d.actingTime(a));
            row.addProperty("content", text(a, "content"));
            row.addProperty("alarmCode", text(a, "alarmCode"));
            row.addProperty("level", text(a, "level"));
            data.add(row);
        }
        return Reply.ok(data);
    }
}
