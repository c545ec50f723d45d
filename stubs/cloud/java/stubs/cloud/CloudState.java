/* Stand-in for the cloud's database and mail service (part of the cloud API stand-in, see
 * CloudServer): the data seeded from cloud-seed.json and the areas' cloud-seed-<area>.json, and
 * changed by the requests (users, agents, countries, offline menus, pages, and the sections the
 * areas add), the signed-in sessions, and the verification codes "sent" by e-mail, which are
 * printed to the server's log and kept for verificationCode(e-mail). Handlers use it while
 * holding its lock. */
package stubs.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public final class CloudState {

    /** How long a log-in token stays valid. */
    static final long TOKEN_LIFETIME_MS = 7L * 24 * 3600 * 1000;

    private final JsonObject seed;
    private JsonObject db;
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final List<String> mails = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();

    private CloudState(JsonObject seed) {
        this.seed = seed;
        reseed();
    }

    /**
     * The state seeded from cloud-seed.json on the class path, merged with each area's
     * cloud-seed-<area>.json beside it (in name order): their lists are appended to the lists of
     * the same name, their objects' keys added, other values set.
     */
    static CloudState fromSeed() throws IOException {
        URL main = CloudState.class.getClassLoader().getResource("cloud-seed.json");
        if (main == null) {
            throw new IOException("cloud-seed.json is not on the class path (stubs/cloud/data)");
        }
        JsonObject seed = read(main);
        if ("file".equals(main.getProtocol())) {
            try (Stream<Path> files = Files.list(Paths.get(main.toURI()).getParent())) {
                for (Path part : (Iterable<Path>) files.filter(f -> f.getFileName().toString().matches("cloud-seed-.+\\.json")).sorted()::iterator) {
                    for (Map.Entry<String, JsonElement> e : read(part.toUri().toURL()).entrySet()) {
                        JsonElement old = seed.get(e.getKey());
                        if (old != null && old.isJsonArray() && e.getValue().isJsonArray()) {
                            old.getAsJsonArray().addAll(e.getValue().getAsJsonArray());
                        } else if (old != null && old.isJsonObject() && e.getValue().isJsonObject()) {
                            e.getValue().getAsJsonObject().entrySet().forEach(k -> old.getAsJsonObject().add(k.getKey(), k.getValue()));
                        } else {
                            seed.add(e.getKey(), e.getValue());
                        }
                    }
                }
            } catch (URISyntaxException e) {
                throw new IOException(e);
            }
        }
        return new CloudState(seed);
    }

    private static JsonObject read(URL url) throws IOException {
        try (InputStream in = url.openStream()) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Back to the seed: data, sessions, codes and mails. */
    synchronized void reseed() {
        db = seed.deepCopy();
        sessions.clear();
        codes.clear();
        mails.clear();
    }

    /* ---------------- data ---------------- */

    /** A list section of the data (created empty when the seed has none). */
    public synchronized JsonArray list(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    /** An object section of the data (created empty when the seed has none). */
    public synchronized JsonObject object(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonObject());
        }
        return db.getAsJsonObject(name);
    }

    /** The first object of a list whose text field key equals value (ignoring case), or null. */
    public synchronized JsonObject find(String list, String key, String value) {
        if (value == null) {
            return null;
        }
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equalsIgnoreCase(value.trim())) {
                return o;
            }
        }
        return null;
    }

    /** One more than the largest numeric key in a list (as text). */
    public synchronized String nextId(String list, String key) {
        long max = 0;
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key)) {
                try {
                    max = Math.max(max, Long.parseLong(o.get(key).getAsString()));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return String.valueOf(max + 1);
    }

    /** A text field of an object ("" when absent or null). */
    public static String text(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    /* ---------------- sessions ---------------- */

    /** Signs the user (by its "no") in: a new token. */
    public synchronized String newToken(JsonObject user) {
        String token = String.format("%016x%016x", random.nextLong(), random.nextLong());
        sessions.put(token, new Session(text(user, "no"), System.currentTimeMillis()));
        return token;
    }

    /** null when the token is valid, else the error code: token.invalid or token.expiried. */
    public synchronized String checkToken(String token) {
        Session s = token == null ? null : sessions.get(token);
        if (s == null || find("users", "no", s.no) == null) {
            return "token.invalid";
        }
        return System.currentTimeMillis() - s.since > TOKEN_LIFETIME_MS ? "token.expiried" : null;
    }

    /** The user a valid token belongs to. */
    public synchronized JsonObject sessionUser(String token) {
        return find("users", "no", sessions.get(token).no);
    }

    /** Ends a session. */
    public synchronized void endSession(String token) {
        sessions.remove(token);
    }

    /* ---------------- e-mail ---------------- */

    /** "Sends" a new 6-digit verification code to the address: kept, logged, returned. */
    public synchronized String sendCode(String email, String title) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(email.trim().toLowerCase(), code);
        String mail = "to " + email.trim() + ": " + title + " code " + code;
        mails.add(mail);
        System.out.println("[cloud stand-in] mail " + mail);
        return code;
    }

    /** The last verification code sent to the address and not used yet, or null. */
    public synchronized String verificationCode(String email) {
        return email == null ? null : codes.get(email.trim().toLowerCase());
    }

    /** Uses up the code sent to the address: true when it matches. */
    public synchronized boolean useCode(String email, String code) {
        String key = email == null ? null : email.trim().toLowerCase();
        if (key == null || code == null || !code.trim().equals(codes.get(key))) {
            return false;
        }
        codes.remove(key);
        return true;
    }

    /** The mails sent so far, one line each. */
    public synchronized List<String> mails() {
        return new ArrayList<>(mails);
    }

    private static final class Session {
        final String no;
        final long since;

        Session(String no, long since) {
            this.no = no;
            this.since = since;
        }
    }
}
