/* Stand-in for the cloud's account and common-data paths (part of the cloud API stand-in, see
 * CloudServer): offline menu data, log in / log out, countries, e-mail check, verification code,
 * register, account verify, reset and modify password, user info, organisation info, and the
 * terms/privacy pages under /ess-ui/static/. Replies are computed from CloudState. */
package stubs.cloud;

import static com.renbevex.ess.constants.NetworkConstant.ACCOUNT_VERIFY_URL;
import static com.renbevex.ess.constants.NetworkConstant.CHECK_EMAIL_IS_EXIST_URL;
import static com.renbevex.ess.constants.NetworkConstant.COUNTRY_URL;
import static com.renbevex.ess.constants.NetworkConstant.GET_ORG_INFO_URL;
import static com.renbevex.ess.constants.NetworkConstant.GET_YZM_DATA_URL;
import static com.renbevex.ess.constants.NetworkConstant.LOGIN_URL;
import static com.renbevex.ess.constants.NetworkConstant.LOGOUT_URL;
import static com.renbevex.ess.constants.NetworkConstant.MODIFY_PASSWORD_URL;
import static com.renbevex.ess.constants.NetworkConstant.OFFLINE_DATA_URL;
import static com.renbevex.ess.constants.NetworkConstant.REGIST_URL;
import static com.renbevex.ess.constants.NetworkConstant.RESET_PASSWORD_URL;
import static com.renbevex.ess.constants.NetworkConstant.USER_INFO_URL;
import static stubs.cloud.CloudState.text;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubs.cloud.CloudServer.Reply;
import stubs.cloud.CloudServer.Req;

public final class AccountApi implements CloudServer.Api {

    /** End user and agent, the role_id values the app knows (registration sends "1"). */
    static final String ROLE_END_USER = "1", ROLE_AGENT = "2";

    private static final String EMAIL = "^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$";
    private static final String MD5 = "^[0-9a-fA-F]{32}$";

    private final CloudState state;

    AccountApi(CloudState state) {
        this.state = state;
    }

    @Override
    public void addRoutes(CloudServer s) {
        s.route("GET", OFFLINE_DATA_URL, false, this::offlineData);
        s.route("POST", LOGIN_URL, false, this::login);
        s.route("POST", LOGOUT_URL, true, this::logout);
        s.route("POST", COUNTRY_URL, false, req -> Reply.ok(state.list("countries")));
        s.route("POST", CHECK_EMAIL_IS_EXIST_URL, false, this::checkEmail);
        s.route("POST", GET_YZM_DATA_URL, false, this::sendCode);
        s.route("POST", REGIST_URL, false, this::register);
        s.route("POST", ACCOUNT_VERIFY_URL, false, this::verifyAccount);
        s.route("POST", RESET_PASSWORD_URL, true, this::resetPassword);
        s.route("PUT", MODIFY_PASSWORD_URL, true, this::modifyPassword);
        s.route("GET", USER_INFO_URL + "/", true, this::userInfo);
        s.route("PUT", USER_INFO_URL + "/", true, this::updateUserInfo);
        s.route("POST", GET_ORG_INFO_URL, true, this::orgInfo);
        s.route("GET", "/ess-ui/static/", false, this::page);
    }

    /** The option menus by id, as OfflineDataEntity reads them: data.menu[].{id, menuItem[]}. */
    private Reply offlineData(Req req) {
        JsonObject data = new JsonObject();
        data.add("menu", state.list("menus"));
        return Reply.ok(data);
    }

    /** {account_type, login_account (or e-mail), password: MD5} → access_token and customer. */
    private Reply login(Req req) {
        String account = req.field("login_account");
        String password = req.field("password");
        if (account == null || account.trim().isEmpty() || password == null || !password.matches(MD5)) {
            return Reply.fail("err.param");
        }
        JsonObject user = state.find("users", "login_account", account);
        if (user == null) {
            user = state.find("users", "email", account);
        }
        if (user == null) {
            return Reply.fail("no.user");
        }
        if (!password.equalsIgnoreCase(text(user, "password_md5"))) {
            return Reply.fail("err.password");
        }
        JsonObject customer = new JsonObject();
        for (String key : new String[]{"no", "login_account", "country_id", "email", "mobile", "role_id"}) {
            customer.addProperty(key, text(user, key));
        }
        JsonObject data = new JsonObject();
        data.addProperty("access_token", state.newToken(user));
        data.add("customer", customer);
        return Reply.ok(data);
    }

    private Reply logout(Req req) {
        state.endSession(req.token);
        return Reply.ok(null);
    }

    /** {email} → operate.success when no account has it, email.existed otherwise. */
    private Reply checkEmail(Req req) {
        String email = req.field("email");
        if (email == null || !email.trim().matches(EMAIL)) {
            return Reply.fail("err.param");
        }
        return state.find("users", "email", email) != null ? Reply.fail("email.existed") : Reply.ok(null);
    }

    /** {receiver, text, title} → a new code "mailed" to the receiver (see CloudState.sendCode). */
    private Reply sendCode(Req req) {
        String receiver = req.field("receiver");
        if (receiver == null || !receiver.trim().matches(EMAIL)) {
            return Reply.fail("err.param");
        }
        String title = req.field("title");
        state.sendCode(receiver, title == null || title.isEmpty() ? "Verification" : title);
        return Reply.ok(null);
    }

    /** {email, login_account, password: MD5, role_id, verify_code, country_id, name?} → a new user. */
    private Reply register(Req req) {
        String email = req.field("email");
        String account = req.field("login_account");
        String password = req.field("password");
        String role = req.field("role_id");
        String country = req.field("country_id");
        if (email == null || !email.trim().matches(EMAIL) || account == null || account.trim().isEmpty()
                || password == null || !password.matches(MD5)
                || !(ROLE_END_USER.equals(role) || ROLE_AGENT.equals(role))
                || state.find("countries", "id", country) == null) {
            return Reply.fail("err.param");
        }
        if (state.find("users", "email", email) != null) {
            return Reply.fail("email.existed");
        }
        if (state.find("users", "login_account", account) != null) {
            return Reply.fail("login.account.existed");
        }
        if (!state.useCode(email, req.field("verify_code"))) {
            return Reply.fail("verify.code.error");
        }
        JsonObject user = new JsonObject();
        user.addProperty("no", state.nextId("users", "no"));
        user.addProperty("login_account", account.trim());
        user.addProperty("email", email.trim());
        user.addProperty("password_md5", password.toLowerCase());
        user.addProperty("role_id", role);
        user.addProperty("country_id", country);
        user.addProperty("name", req.field("name") == null ? "" : req.field("name"));
        user.addProperty("mobile", "");
        user.addProperty("telephone", "");
        state.list("users").add(user);
        return Reply.ok(null);
    }

    /** {account: e-mail, code} → a token that allows the password reset. */
    private Reply verifyAccount(Req req) {
        String email = req.field("account");
        JsonObject user = state.find("users", "email", email);
        if (user == null) {
            return Reply.fail("no.user");
        }
        if (!state.useCode(email, req.field("code"))) {
            return Reply.fail("verify.code.error");
        }
        JsonObject data = new JsonObject();
        data.addProperty("token", state.newToken(user));
        return Reply.ok(data);
    }

    /** {password: MD5, account: e-mail, account_type}, signed in with the verify token. */
    private Reply resetPassword(Req req) {
        String password = req.field("password");
        if (password == null || !password.matches(MD5)) {
            return Reply.fail("err.param");
        }
        JsonObject user = state.find("users", "email", req.field("account"));
        if (user == null) {
            return Reply.fail("no.user");
        }
        if (user != req.user) {
            return Reply.fail("unauthorized.access");
        }
        user.addProperty("password_md5", password.toLowerCase());
        state.endSession(req.token);
        return Reply.ok(null);
    }

    /** PUT …/password/{no} {old_password, new_password} (MD5), the signed-in user's own. */
    private Reply modifyPassword(Req req) {
        if (!text(req.user, "no").equals(req.tail)) {
            return Reply.fail("unauthorized.access");
        }
        String old = req.field("old_password");
        String fresh = req.field("new_password");
        if (old == null || !old.matches(MD5) || fresh == null || !fresh.matches(MD5)) {
            return Reply.fail("err.param");
        }
        if (!old.equalsIgnoreCase(text(req.user, "password_md5"))) {
            return Reply.fail("err.password");
        }
        req.user.addProperty("password_md5", fresh.toLowerCase());
        return Reply.ok(null);
    }

    /** GET …/user/{no}: the profile fields UserInfoEntity reads. */
    private Reply userInfo(Req req) {
        if (!text(req.user, "no").equals(req.tail)) {
            return Reply.fail("unauthorized.access");
        }
        JsonObject data = new JsonObject();
        for (String key : new String[]{"login_account", "email", "name", "mobile", "telephone"}) {
            data.addProperty(key, text(req.user, key));
        }
        return Reply.ok(data);
    }

    /** PUT …/user/{no} with SubmitUserInfoEntity's fields: each one sent replaces the stored one. */
    private Reply updateUserInfo(Req req) {
        if (!text(req.user, "no").equals(req.tail)) {
            return Reply.fail("unauthorized.access");
        }
        String email = req.field("email");
        String account = req.field("login_account");
        if (email != null && !email.trim().matches(EMAIL) || account != null && account.trim().isEmpty()) {
            return Reply.fail("err.param");
        }
        JsonObject other = state.find("users", "email", email);
        if (other != null && other != req.user) {
            return Reply.fail("email.existed");
        }
        other = state.find("users", "login_account", account);
        if (other != null && other != req.user) {
            return Reply.fail("login.account.existed");
        }
        for (String key : new String[]{"login_account", "email", "name", "mobile", "telephone"}) {
            String value = req.field(key);
            if (value != null) {
                req.user.addProperty(key, value.trim());
            }
        }
        return Reply.ok(null);
    }

    /** The agent's organisation {orgCode, businessName}; end users have none (no data). */
    private Reply orgInfo(Req req) {
        if (!ROLE_AGENT.equals(text(req.user, "role_id"))) {
            return Reply.ok(null);
        }
        JsonObject agent = state.find("agents", "id", text(req.user, "agent_id"));
        if (agent == null) {
            return Reply.fail("no.related.role");
        }
        JsonObject data = new JsonObject();
        data.addProperty("orgCode", text(agent, "orgCode"));
        data.addProperty("businessName", text(agent, "businessName"));
        return Reply.ok(data);
    }

    /** /ess-ui/static/{termsOfServices,privacyPolicy}.html: the page from the "pages" data, as HTML. */
    private Reply page(Req req) {
        JsonObject page = state.object("pages").has(req.tail.replaceFirst("\\.html$", ""))
                ? state.object("pages").getAsJsonObject(req.tail.replaceFirst("\\.html$", "")) : null;
        if (page == null) {
            return new Reply(404, "text/html; charset=utf-8", "<html><body><h1>Not found</h1></body></html>");
        }
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html lang=\"")
                .append(escape(req.query.getOrDefault("language", "en"))).append("\"><head><meta charset=\"utf-8\"><title>")
                .append(escape(text(page, "title"))).append("</title></head><body><h1>")
                .append(escape(text(page, "title"))).append("</h1>");
        for (JsonElement p : page.getAsJsonArray("paragraphs")) {
            html.append("<p>").append(escape(p.getAsString())).append("</p>");
        }
        return Reply.html(html.append("</body></html>").toString());
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
