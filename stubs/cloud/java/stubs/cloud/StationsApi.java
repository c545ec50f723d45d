/* Stand-in for the cloud's new/edit-station and add-device paths, and for the Google Maps web API
 * the wizard and the map call (part of the cloud API stand-in, see CloudServer): basic data (time
 * zones, countries, installers), product series, system types, currencies, owner countries and
 * owners, save and update a station, the product types a device can be added as, and add a device;
 * Google's geocode (address= and latlng=) and nearby search, answered from the place table of
 * cloud-seed-stations.json. Stations and devices go into the "stations" and "devices" lists of
 * the index area (cloud-seed-index.json), in their shape. Replies are computed from CloudState. */
package stubs.cloud;

import static com.renbevex.ess.constants.NetworkConstant.ADD_DEVICE_URL2;
import static com.renbevex.ess.constants.NetworkConstant.GET_ADD_DEVICE_PRODUCT_TYPE_URL;
import static com.renbevex.ess.constants.NetworkConstant.GET_CURRENCY_DATA_URL;
import static com.renbevex.ess.constants.NetworkConstant.GET_CUSTOMER_COUNTRY_LIST_URL;
import static com.renbevex.ess.constants.NetworkConstant.GET_CUSTOMER_LIST_URL;
import static com.renbevex.ess.constants.NetworkConstant.GET_NEWSTATION_DATA_URL;
import static com.renbevex.ess.constants.NetworkConstant.GET_SLIDE_DOWN_PRODUCT_TYPE_URL;
import static com.renbevex.ess.constants.NetworkConstant.SUBMIT_STATION_URL;
import static com.renbevex.ess.constants.NetworkConstant.SYSTEM_TYPE_URL;
import static com.renbevex.ess.constants.NetworkConstant.UPDATE_STATION_URL;
import static stubs.cloud.CloudState.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.Normalizer;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeMap;

import stubs.cloud.CloudServer.Reply;
import stubs.cloud.CloudServer.Req;

public final class StationsApi implements CloudServer.Api {

    /** Google: how far nearby search and reverse geocoding look (nearby search's largest radius). */
    static final double REACH_M = 50_000;
    /** Google: at most 20 places a nearby-search page, 5 addresses a reverse geocode. */
    private static final int NEARBY_MAX = 20, REVERSE_MAX = 5;
    private static final int DAY_S = 86400;
    private static final String NUMBER = "^-?\\d+(\\.\\d+)?$";

    private final CloudState state;

    StationsApi(CloudState state) {
        this.state = state;
    }

    @Override
    public void addRoutes(CloudServer s) {
        s.route("POST", GET_NEWSTATION_DATA_URL, true, this::basicData);
        s.route("POST", GET_SLIDE_DOWN_PRODUCT_TYPE_URL, true, req -> Reply.ok(state.list("productSeries")));
        s.route("POST", SYSTEM_TYPE_URL, true, req -> Reply.ok(state.list("systemTypes")));
        s.route("POST", GET_CURRENCY_DATA_URL, true, req -> Reply.ok(pick(state.list("currencies"), "id", "name")));
        s.route("POST", GET_CUSTOMER_COUNTRY_LIST_URL, true, this::ownerCountries);
        s.route("POST", GET_CUSTOMER_LIST_URL, true, this::owners);
        s.route("POST", SUBMIT_STATION_URL, true, req -> saveStation(req, false));
        s.route("POST", UPDATE_STATION_URL, true, req -> saveStation(req, true));
        s.route("POST", GET_ADD_DEVICE_PRODUCT_TYPE_URL, true, this::productTypes);
        s.route("POST", ADD_DEVICE_URL2, true, this::addDevice);
        // Google Maps web API (the app POSTs; Google's own clients GET)
        for (String method : new String[]{"GET", "POST"}) {
            s.route(method, "/maps/api/geocode/json", false, this::geocode);
            s.route(method, "/maps/api/place/nearbysearch/json", false, this::nearbySearch);
        }
    }

    /* ---------------- basic data ---------------- */

    /**
     * {timeZoneList [{id, name, value}], countryList [{id, name}], agentModels [{id, agentName}]}:
     * the installers are the organisations ("agents") and the installers of the seed, those of the
     * user's country first, then the others; an agent's own organisation leads. agentName is
     * "code(name)" (the list tab's installer filter sends the code): the orgCode, else the id.
     */
    private Reply basicData(Req req) {
        JsonObject data = new JsonObject();
        data.add("timeZoneList", state.list("timeZones"));
        data.add("countryList", pick(state.list("countries"), "id", "name"));
        String own = isEndUser(req.user) ? "" : text(req.user, "agent_id");
        String country = text(req.user, "country_id");
        List<JsonObject> all = installers();
        all.sort(Comparator.comparingInt((JsonObject o) -> text(o, "id").equals(own) ? 0
                : text(o, "country_id").equals(country) ? 1 : 2));
        JsonArray agents = new JsonArray();
        for (JsonObject o : all) {
            JsonObject a = new JsonObject();
            a.addProperty("id", text(o, "id"));
            String code = text(o, "orgCode").isEmpty() ? text(o, "id") : text(o, "orgCode");
            a.addProperty("agentName", code + "(" + text(o, "agentName") + ")");
            agents.add(a);
        }
        data.add("agentModels", agents);
        return Reply.ok(data);
    }

    /** The organisations and the seed's other installers, one each by id. */
    private List<JsonObject> installers() {
        List<JsonObject> all = new ArrayList<>();
        Set<String> ids = new HashSet<>();
        for (String list : new String[]{"agents", "installers"}) {
            for (JsonElement e : state.list(list)) {
                if (ids.add(text(e.getAsJsonObject(), "id"))) {
                    all.add(e.getAsJsonObject());
                }
            }
        }
        return all;
    }

    /* ---------------- owners ---------------- */

    /** The owners an agent may give a station: end users and owner accounts of its organisation. */
    private List<JsonObject> ownersOf(JsonObject agent) {
        String org = text(agent, "agent_id");
        List<JsonObject> owners = new ArrayList<>();
        for (JsonElement e : state.list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (isEndUser(u) && text(u, "agent_id").equals(org)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", text(u, "no"));
                o.addProperty("account", text(u, "login_account"));
                o.addProperty("country_id", text(u, "country_id"));
                owners.add(o);
            }
        }
        for (JsonElement e : state.list("owners")) {
            if (text(e.getAsJsonObject(), "agent_id").equals(org)) {
                owners.add(e.getAsJsonObject());
            }
        }
        return owners;
    }

    /** The countries the agent's owners live in, by id: [{id, name}]. */
    private Reply ownerCountries(Req req) {
        if (isEndUser(req.user)) {
            return Reply.fail("unauthorized.access");
        }
        TreeMap<Integer, JsonObject> countries = new TreeMap<>();
        for (JsonObject o : ownersOf(req.user)) {
            JsonObject c = state.find("countries", "id", text(o, "country_id"));
            if (c != null) {
                countries.put(c.get("id").getAsInt(), pick(c, "id", "name"));
            }
        }
        JsonArray data = new JsonArray();
        countries.values().forEach(data::add);
        return Reply.ok(data);
    }

    /** id (query, or the body's field) = a country id → the agent's owners there: [{id, account}]. */
    private Reply owners(Req req) {
        if (isEndUser(req.user)) {
            return Reply.fail("unauthorized.access");
        }
        String country = req.query.containsKey("id") ? req.query.get("id") : req.field("id");
        if (country == null || state.find("countries", "id", country) == null) {
            return Reply.fail("err.param");
        }
        JsonArray data = new JsonArray();
        for (JsonObject o : ownersOf(req.user)) {
            if (text(o, "country_id").equals(country.trim())) {
                data.add(pick(o, "id", "account"));
            }
        }
        return Reply.ok(data);
    }

    /* ---------------- stations ---------------- */

    /**
     * SubmitNewStationEntity (JSON) → a new station, or (update) the station "id" changed. The
     * owner is the end user who sends it, or for an agent the "customer" it names (one of its
     * owners). A name the owner already gives another station is refused with "ps.exist".
     */
    private Reply saveStation(Req req, boolean update) {
        if (!req.json().isJsonObject()) {
            return Reply.fail("err.param");
        }
        JsonObject in = req.json().getAsJsonObject();
        JsonObject station = null;
        if (update) {
            station = state.find("stations", "id", req.field("id"));
            if (station == null) {
                return Reply.fail("err.param");
            }
            if (!mayChange(req.user, station)) {
                return Reply.fail("unauthorized.access");
            }
        }
        String name = trimmed(req.field("name"));
        JsonObject timeZone = state.find("timeZones", "id", req.field("timezone"));
        JsonObject currency = state.find("currencies", "id", req.field("currencyUnit"));
        JsonObject systemType = state.find("systemTypes", "id", req.field("systemType"));
        String series = trimmed(req.field("productSeries"));
        JsonObject country = state.find("countries", "countryValue", req.field("countryValue"));
        String agent = trimmed(req.field("agent"));
        String pv = trimmed(req.field("pvCapacity"));
        String battery = trimmed(req.field("batteryCapacity"));
        double lat = number(in, "latitude"), lng = number(in, "longitude");
        if (name.isEmpty() || name.length() > 64 || timeZone == null || currency == null || systemType == null
                || (!series.isEmpty() && state.find("productSeries", "id", series) == null)
                || country == null || installers().stream().noneMatch(o -> text(o, "id").equals(agent))
                || !pv.matches(NUMBER) || Double.parseDouble(pv) < 1
                || (!battery.isEmpty() && !battery.matches(NUMBER))
                || Double.isNaN(lat) || Math.abs(lat) > 90 || Double.isNaN(lng) || Math.abs(lng) > 180) {
            return Reply.fail("err.param");
        }
        JsonArray up = tariff(in.get("upPrice"), station == null ? null : station.get("upPrice"));
        JsonArray down = tariff(in.get("downPrice"), station == null ? null : station.get("downPrice"));
        if (up == null || down == null) {
            return message("err.param", "The tariff periods must cover the whole day, each with a price");
        }
        String customer;
        if (isEndUser(req.user)) {
            customer = station == null ? text(req.user, "no") : text(station, "customer");
        } else {
            customer = trimmed(req.field("customer"));
            if (ownersOf(req.user).stream().noneMatch(o -> text(o, "id").equals(customer))) {
                return message("err.param", "Please choose one of your owners");
            }
        }
        for (JsonElement e : state.list("stations")) {
            JsonObject other = e.getAsJsonObject();
            if (other != station && text(other, "customer").equals(customer) && text(other, "name").equalsIgnoreCase(name)) {
                return Reply.fail("ps.exist");
            }
        }
        if (station == null) {
            station = newStation();
            state.list("stations").add(station);
        }
        String oldAgent = text(station, "agent");
        station.addProperty("name", name);
        station.addProperty("adress", trimmed(req.field("adress")));
        station.addProperty("latitude", lat);
        station.addProperty("longitude", lng);
        station.addProperty("timezone", text(timeZone, "id"));
        station.addProperty("currencyUnit", text(currency, "id"));
        station.addProperty("currencySymbol", text(currency, "symbol"));
        station.addProperty("systemType", text(systemType, "id"));
        station.addProperty("systemTypeName", text(systemType, "name"));
        station.addProperty("productSeries", series);
        station.addProperty("productSeriesName", series.isEmpty() ? "" : text(state.find("productSeries", "id", series), "series"));
        station.addProperty("countryValue", text(country, "countryValue"));
        station.addProperty("countryName", text(country, "name"));
        station.addProperty("agent", agent);
        station.addProperty("oldAgent", oldAgent.isEmpty() ? agent : oldAgent);
        station.addProperty("isShown", "0".equals(req.field("isShown")) ? 0 : 1);
        station.addProperty("pvCapacity", pv);
        station.addProperty("pvCapacityUnit", "kWp");
        station.addProperty("batteryCapacity", battery);
        station.addProperty("pvType", trimmed(req.field("pvType")));
        station.addProperty("pvArrange", trimmed(req.field("pvArrange")));
        station.add("upPrice", up);
        station.add("downPrice", down);
        station.addProperty("customer", customer);
        station.addProperty("customerCountryId", customerCountry(customer));
        return Reply.ok(null);
    }

    /** A station the index shape starts from, with a new id and the registration time. */
    private JsonObject newStation() {
        JsonObject s = new JsonObject();
        s.addProperty("id", state.nextId("stations", "id"));
        s.addProperty("registrationTime", String.valueOf(Instant.now().toEpochMilli()));
        return s;
    }

    /** The end user owns it; an agent's organisation installs it. */
    private boolean mayChange(JsonObject user, JsonObject station) {
        if (isEndUser(user)) {
            return text(station, "customer").equals(text(user, "no"));
        }
        String org = text(user, "agent_id");
        return text(station, "agent").equals(org) || text(station, "oldAgent").equals(org);
    }

    private String customerCountry(String customer) {
        JsonObject user = state.find("users", "no", customer);
        return user != null ? text(user, "country_id") : text(state.find("owners", "id", customer), "country_id");
    }

    /**
     * Tariff rows [{id?, startTime, endTime, price}] (seconds of the day) as stored: each row
     * keeps the id it had, new rows get new ones. null unless the rows, in time order, run from
     * 00:00 to 24:00 without gap or overlap, each with a numeric price.
     */
    private static JsonArray tariff(JsonElement rows, JsonElement before) {
        if (rows == null || !rows.isJsonArray() || rows.getAsJsonArray().size() == 0) {
            return null;
        }
        List<JsonObject> sorted = new ArrayList<>();
        for (JsonElement e : rows.getAsJsonArray()) {
            JsonObject r = e.getAsJsonObject();
            if (Double.isNaN(number(r, "startTime")) || Double.isNaN(number(r, "endTime")) || !text(r, "price").matches(NUMBER)) {
                return null;
            }
            sorted.add(r);
        }
        sorted.sort(Comparator.comparingDouble(r -> number(r, "startTime")));
        long next = 0, maxId = 0;
        Set<String> known = new HashSet<>();
        if (before != null && before.isJsonArray()) {
            for (JsonElement e : before.getAsJsonArray()) {
                known.add(text(e.getAsJsonObject(), "id"));
                maxId = Math.max(maxId, Long.parseLong(text(e.getAsJsonObject(), "id")));
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject r : sorted) {
            long start = (long) number(r, "startTime"), end = (long) number(r, "endTime");
            if (start != next || end <= start || end > DAY_S) {
                return null;
            }
            next = end;
            JsonObject row = new JsonObject();
            String id = text(r, "id");
            row.addProperty("id", known.contains(id) ? id : String.valueOf(++maxId));
            row.addProperty("startTime", String.valueOf(start));
            row.addProperty("endTime", String.valueOf(end));
            row.addProperty("price", text(r, "price"));
            out.add(row);
        }
        return next == DAY_S ? out : null;
    }

    /* ---------------- devices ---------------- */

    /** pId = a station id → the product types its product series takes (all when it has none). */
    private Reply productTypes(Req req) {
        JsonObject station = state.find("stations", "id", req.query.get("pId"));
        if (station == null) {
            return message("err.param", "The station does not exist");
        }
        if (!mayChange(req.user, station)) {
            return Reply.fail("unauthorized.access");
        }
        String series = text(station, "productSeries");
        JsonArray data = new JsonArray();
        for (JsonElement e : state.list("addDeviceProductTypes")) {
            JsonObject t = e.getAsJsonObject();
            if (series.isEmpty() || text(t, "productSeries").equals(series)) {
                data.add(pick(t, "id", "name"));
            }
        }
        return Reply.ok(data);
    }

    /**
     * {inverter_sn, productType, powerStation} → the device, on that station, of that type (in the
     * index area's shape; with no name, the list shows the type's name and the SN).
     */
    private Reply addDevice(Req req) {
        String sn = trimmed(req.field("inverter_sn"));
        JsonObject type = state.find("addDeviceProductTypes", "id", req.field("productType"));
        JsonObject station = state.find("stations", "id", req.field("powerStation"));
        if (station == null || type == null) {
            return Reply.fail("err.param");
        }
        if (!mayChange(req.user, station)) {
            return Reply.fail("unauthorized.access");
        }
        if (!sn.matches("^[A-Za-z0-9]{6,32}$")) {
            return message("err.param", "An SN is 6 to 32 letters and digits");
        }
        if (state.find("devices", "inverterSn", sn) != null) {
            return message("sn.exist", "This SN has been added already");
        }
        state.list("devices").add(newDevice(sn, type, station));
        return Reply.ok(null);
    }

    private JsonObject newDevice(String sn, JsonObject type, JsonObject station) {
        JsonObject d = new JsonObject();
        d.addProperty("id", state.nextId("devices", "id"));
        d.addProperty("inverterSn", sn);
        d.addProperty("station_id", text(station, "id"));
        d.addProperty("productType", type.get("id").getAsInt());
        d.addProperty("productTypeName", text(type, "name"));
        d.addProperty("productSeries", text(type, "productSeries"));
        d.addProperty("series", type.get("series").getAsInt());
        d.addProperty("templateId", text(type, "templateId"));
        d.addProperty("collectorSn", "");
        for (String key : new String[]{"ratedPower", "batteryCapacity", "strings"}) {
            d.add(key, type.get(key));
        }
        d.addProperty("registerTime", String.valueOf(Instant.now().toEpochMilli()));
        return d;
    }

    /* ---------------- Google Maps web API ---------------- */

    /** address= → the places matching every word, best first; latlng= → the nearest addresses. */
    private Reply geocode(Req req) {
        if (req.query.get("key") == null || req.query.get("key").isEmpty()) {
            return google("REQUEST_DENIED", new JsonArray());
        }
        JsonArray results = new JsonArray();
        if (req.query.containsKey("latlng")) {
            double[] at = latLng(req.query.get("latlng"));
            if (at == null) {
                return google("INVALID_REQUEST", results);
            }
            for (JsonObject p : byDistance(at, false)) {
                if (results.size() < REVERSE_MAX) {
                    results.add(address(p));
                }
            }
        } else if (req.query.containsKey("address")) {
            List<String> words = words(req.query.get("address"));
            if (words.isEmpty()) {
                return google("INVALID_REQUEST", results);
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : state.list("places")) {
                if (matched(words, haystack(e.getAsJsonObject())).size() == words.size()) {
                    found.add(e.getAsJsonObject());
                }
            }
            // the most specific first: the fewest words beyond those asked for
            found.sort(Comparator.comparingInt(p -> haystack(p).size() - words.size()));
            found.forEach(p -> results.add(address(p)));
        } else {
            return google("INVALID_REQUEST", results);
        }
        return google(results.size() == 0 ? "ZERO_RESULTS" : "OK", results);
    }

    /** location=lat,lng & rankby=distance & keyword= → places sharing a word with it, nearest first. */
    private Reply nearbySearch(Req req) {
        if (req.query.get("key") == null || req.query.get("key").isEmpty()) {
            return google("REQUEST_DENIED", new JsonArray());
        }
        double[] at = latLng(req.query.get("location"));
        String keyword = req.query.getOrDefault("keyword", "");
        if (at == null || keyword.trim().isEmpty()) {
            return google("INVALID_REQUEST", new JsonArray());
        }
        List<String> words = words(keyword);
        JsonArray results = new JsonArray();
        for (JsonObject p : byDistance(at, true)) {
            if (results.size() < NEARBY_MAX && !matched(words, haystack(p)).isEmpty()) {
                JsonObject r = new JsonObject();
                r.addProperty("name", text(p, "name"));
                r.addProperty("vicinity", vicinity(p));
                r.add("geometry", geometry(p));
                r.add("types", p.get("types"));
                results.add(r);
            }
        }
        return google(results.size() == 0 ? "ZERO_RESULTS" : "OK", results);
    }

    /** The places within reach of the point, nearest first (establishments only, or all). */
    private List<JsonObject> byDistance(double[] at, boolean establishmentsOnly) {
        List<JsonObject> near = new ArrayList<>();
        for (JsonElement e : state.list("places")) {
            JsonObject p = e.getAsJsonObject();
            if (distance(at, p) <= REACH_M && !(establishmentsOnly && isLocality(p))) {
                near.add(p);
            }
        }
        near.sort(Comparator.comparingDouble(p -> distance(at, p)));
        return near;
    }

    private static boolean isLocality(JsonObject p) {
        return p.get("types").toString().contains("\"locality\"");
    }

    /** A geocoder result: formatted_address, address_components, geometry, types. */
    private JsonObject address(JsonObject p) {
        JsonObject r = new JsonObject();
        r.addProperty("formatted_address", formatted(p));
        JsonArray parts = new JsonArray();
        part(parts, text(p, "street_number"), text(p, "street_number"), "street_number");
        part(parts, text(p, "route"), text(p, "route"), "route");
        part(parts, text(p, "locality"), text(p, "locality"), "locality", "political");
        part(parts, countryName(p), text(p, "country"), "country", "political");
        part(parts, text(p, "postal_code"), text(p, "postal_code"), "postal_code");
        r.add("address_components", parts);
        r.add("geometry", geometry(p));
        r.add("types", isLocality(p) ? p.get("types") : street(p).isEmpty() ? p.get("types") : types("street_address"));
        return r;
    }

    private static void part(JsonArray parts, String longName, String shortName, String... types) {
        if (!longName.isEmpty()) {
            JsonObject c = new JsonObject();
            c.addProperty("long_name", longName);
            c.addProperty("short_name", shortName);
            c.add("types", types(types));
            parts.add(c);
        }
    }

    private static JsonArray types(String... types) {
        JsonArray a = new JsonArray();
        Arrays.stream(types).forEach(a::add);
        return a;
    }

    private static JsonObject geometry(JsonObject p) {
        JsonObject location = new JsonObject();
        location.add("lat", p.get("lat"));
        location.add("lng", p.get("lng"));
        JsonObject g = new JsonObject();
        g.add("location", location);
        return g;
    }

    /** "route number, postcode town, country", e.g. "Europaplatz 1, 10557 Berlin, Germany". */
    private String formatted(JsonObject p) {
        return join(street(p), (text(p, "postal_code") + " " + text(p, "locality")).trim(), countryName(p));
    }

    /** "route number, town", as nearby search gives it. */
    private static String vicinity(JsonObject p) {
        return join(street(p), text(p, "locality"));
    }

    private static String street(JsonObject p) {
        return (text(p, "route") + " " + text(p, "street_number")).trim();
    }

    private String countryName(JsonObject p) {
        return text(state.find("countries", "countryValue", text(p, "country")), "name");
    }

    private static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (!part.isEmpty()) {
                sb.append(sb.length() > 0 ? ", " : "").append(part);
            }
        }
        return sb.toString();
    }

    /** A place's words: its name, address and country, lower case without accents. */
    private Set<String> haystack(JsonObject p) {
        return new LinkedHashSet<>(words(text(p, "name") + " " + formatted(p)));
    }

    /** The asked words a place has: the same word, or (3 letters on) the start of one. */
    private static List<String> matched(List<String> words, Set<String> hay) {
        List<String> hit = new ArrayList<>();
        for (String w : words) {
            if (hay.contains(w) || (w.length() >= 3 && hay.stream().anyMatch(h -> h.startsWith(w)))) {
                hit.add(w);
            }
        }
        return hit;
    }

    private static List<String> words(String text) {
        String plain = Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "")
                .replace("ß", "ss").toLowerCase(Locale.ROOT);
        List<String> words = new ArrayList<>();
        for (String w : plain.split("[^\\p{L}\\p{N}]+")) {
            if (!w.isEmpty()) {
                words.add(w);
            }
        }
        return words;
    }

    /** "lat,lng" → {lat, lng}, or null. */
    private static double[] latLng(String text) {
        String[] parts = text == null ? new String[0] : text.split(",");
        try {
            double lat = Double.parseDouble(parts[0].trim()), lng = Double.parseDouble(parts[1].trim());
            return parts.length == 2 && Math.abs(lat) <= 90 && Math.abs(lng) <= 180 ? new double[]{lat, lng} : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Great-circle distance in metres. */
    static double distance(double[] at, JsonObject p) {
        double lat1 = Math.toRadians(at[0]), lat2 = Math.toRadians(p.get("lat").getAsDouble());
        double dLat = lat2 - lat1, dLng = Math.toRadians(p.get("lng").getAsDouble() - at[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6_371_000 * Math.asin(Math.sqrt(h));
    }

    /** Google's reply: {status, results}. */
    private static Reply google(String status, JsonArray results) {
        JsonObject o = new JsonObject();
        o.add("results", results);
        o.addProperty("status", status);
        return Reply.json(200, o);
    }

    /* ---------------- helpers ---------------- */

    private static boolean isEndUser(JsonObject user) {
        return AccountApi.ROLE_END_USER.equals(text(user, "role_id"));
    }

    /** A reply with an error code and a message of its own (the app shows the message). */
    private static Reply message(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("msg_code", code);
        o.addProperty("msgCode", code);
        o.addProperty("message", message);
        return Reply.json(200, o);
    }

    private static JsonObject pick(JsonObject o, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) {
            out.add(k, o.get(k));
        }
        return out;
    }

    private static JsonArray pick(JsonArray list, String... keys) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            out.add(pick(e.getAsJsonObject(), keys));
        }
        return out;
    }

    private static String trimmed(String s) {
        return s == null ? "" : s.trim();
    }

    /** A number field (number or numeric text), or NaN. */
    private static double number(JsonObject o, String key) {
        try {
            return Double.parseDouble(text(o, key));
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }
}
