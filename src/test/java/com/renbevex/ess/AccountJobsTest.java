/*
 * Runs the account screens end to end under Robolectric against the server in stubs.cloud. Each
 * test opens a screen, types into its fields, clicks, then checks what follows: the Intent of the
 * next screen, a toast, a cached value or the server's own state. Replies arrive asynchronously,
 * so results are polled with waitUntil or waitForToast rather than read at once. Dialogs are
 * reached through the static UtilAlertDialog.dialog, which some tests set to null first so that a
 * dialog left from an earlier step can't satisfy a wait.
 */
package com.renbevex.ess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.cbl.base.cache.StringCache;
import com.renbevex.ess.constants.GloableConstant;
import com.renbevex.ess.constants.NetworkConstant;
import com.renbevex.ess.entity.OfflineDataEntity;
import com.renbevex.ess.entity.UserEntity;
import com.renbevex.ess.view.activity.ForgetPasswordActivity;
import com.renbevex.ess.view.activity.HandOffActivity;
import com.renbevex.ess.view.activity.LoginActivity;
import com.renbevex.ess.view.activity.ModifyPasswordActivity;
import com.renbevex.ess.view.activity.NewPartIndexActivity;
import com.renbevex.ess.view.activity.RegistActivity;
import com.renbevex.ess.view.activity.SingleWebViewActivity;
import com.renbevex.ess.view.activity.UserInfoManageActivity;
import com.renbevex.ess.view.activity.VersionManageActivity;
import com.renbevex.ess.view.activity.WelcomeActivity;
import com.renbevex.ess.widget.UtilAlertDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubs.cloud.CloudServer;
import stubs.cloud.CloudState;

/**
 * Start, log in, register, forgot password, change password, profile, about, sign out and
 * server switch through the screens against the cloud stand-in, then the rules they rest on.
 */
public class AccountJobsTest extends CloudTestBase {

    /**
     * Returns the class name of the screen that WelcomeActivity starts, not the Intent, so callers
     * compare it with Class.getName().
     */
    private static String launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        forgetStarted();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
        return nextScreen(welcome).getComponent().getClassName();
    }

    /**
     * Takes the Intent that logIn returns, opens the index with it and clicks ll_setting to reach
     * the tab that holds the account rows.
     */
    private static NewPartIndexActivity settingsTab(Intent index) {
        NewPartIndexActivity screen = open(NewPartIndexActivity.class, index);
        click(screen, R.id.ll_setting);
        return screen;
    }

    @Test
    public void startOpensLoginOrTheIndexAndCachesTheOfflineMenus() {
        // With nobody signed in, the start leads to login; after logIn the same launch reaches the
        // index instead.
        assertEquals(LoginActivity.class.getName(), launch());
        // The offline menus are stored asynchronously, so the test polls the cache key before
        // reading it.
        waitUntil("offline data cached", () -> StringCache.getJavaBean("offline_data") != null);
        OfflineDataEntity offline = (OfflineDataEntity) StringCache.getJavaBean("offline_data");
        // Reads an entry deep in the cached data (third menu, second item), which shows the nested
        // structure came back whole.
        assertEquals("Always on", offline.getData().getMenu().get(2).getMenuItem().get(1).getName());

        logIn("sunny", "Sunny2024", false);
        assertEquals(NewPartIndexActivity.class.getName(), launch());
    }

    @Test
    public void logInRemembersAccountsAndSetsTheUserType() {
        LoginActivity login = open(LoginActivity.class, new Intent());
        type(login, R.id.et_username, "sunny");
        type(login, R.id.et_password, "Wrong2024");
        // A wrong password and then an unknown user must each raise their own error text.
        click(login, R.id.tv_goto_login);
        waitForToast(login.getString(R.string.err_password_desc));
        type(login, R.id.et_username, "nobody");
        click(login, R.id.tv_goto_login);
        waitForToast(login.getString(R.string.no_user_desc));

        assertEquals(NewPartIndexActivity.class.getName(), logIn("sunny", "Sunny2024", true).getComponent().getClassName());
        assertEquals("1", StringCache.get("user_id"));
        // GloableConstant.USER_ID follows the account's type: 2 for this agent account.
        logIn("agent01", "Agent2024", true);
        assertEquals(2, GloableConstant.USER_ID);
        logIn("sunny", "Sunny2024", true); // already remembered: the list stays
        // Three remembered logins over two distinct accounts leave two entries, so logging in
        // again adds no duplicate.
        assertEquals(2, StringCache.getJavaBeanList("login_account_number", UserEntity.class).size());

        login = open(LoginActivity.class, new Intent());
        // iv_loads opens the remembered accounts; row 1 is the second account added, and tapping
        // its name fills both fields.
        click(login, R.id.iv_loads);
        row((RecyclerView) login.findViewById(R.id.rv_login_user), 1).findViewById(R.id.tv_user_name).performClick();
        assertEquals("agent01", ((EditText) login.findViewById(R.id.et_username)).getText().toString());
        assertEquals("Agent2024", ((EditText) login.findViewById(R.id.et_password)).getText().toString());
    }

    @Test
    public void registerThenLogIn() {
        RegistActivity regist = open(RegistActivity.class, nextScreenAfterClick(R.id.ll_regist_label));
        type(regist, R.id.et_email, "sunny@example.com");
        click(regist, R.id.tv_get_verify_code);
        // An email that is already registered is refused before any code is sent.
        waitForToast(regist.getString(R.string.email_is_exist_desc));
        type(regist, R.id.et_email, "neo@example.com");
        // Cleared so that the wait below can only be met by the dialog that this click opens.
        UtilAlertDialog.dialog = null;
        click(regist, R.id.tv_get_verify_code);
        // The code on the server and the screen's reaction (a dialog, plus digits of a countdown
        // on the button) arrive separately, so each is awaited on its own.
        waitUntil("the code mailed", () -> CloudServer.state().verificationCode("neo@example.com") != null);
        waitUntil("the sent dialog and countdown", () -> UtilAlertDialog.dialog != null && UtilAlertDialog.dialog.isShowing()
                && ((TextView) regist.findViewById(R.id.tv_get_verify_code)).getText().toString().matches(".*\\d+.*"));

        click(regist, R.id.et_user_country);
        // Picks the second country and confirms with the top-right label; only this confirmation
        // writes the choice into the field.
        row((RecyclerView) UtilAlertDialog.dialog.findViewById(R.id.recyclerView), 1).performClick();
        UtilAlertDialog.dialog.findViewById(R.id.tv_dialog_top_right_label).performClick();
        assertEquals("(DE) Germany", ((TextView) regist.findViewById(R.id.et_user_country)).getText().toString());
        type(regist, R.id.et_username, "neo");
        type(regist, R.id.et_password, "matrixonly");
        type(regist, R.id.et_sure_password, "matrixonly");
        type(regist, R.id.et_verify_code, CloudServer.state().verificationCode("neo@example.com"));
        click(regist, R.id.tv_goto_regist);
        // These matching but lowercase-only passwords are refused; the next pair passes this check
        // and reaches the agreement check.
        waitForToast(regist.getString(R.string.password_length_limit_desc));
        type(regist, R.id.et_password, "Matrix2024");
        type(regist, R.id.et_sure_password, "Matrix2024");
        click(regist, R.id.tv_goto_regist);
        waitForToast(regist.getString(R.string.not_choose_read_and_agree_desc));
        // Ticks the read-and-agree box that the previous toast asked for.
        click(regist, R.id.iv_choose);
        // Picks a code that surely differs from the real one: if the real code is 000000 it types
        // 111111, otherwise 000000.
        type(regist, R.id.et_verify_code, "000000".equals(CloudServer.state().verificationCode("neo@example.com")) ? "111111" : "000000");
        click(regist, R.id.tv_goto_regist);
        waitForToast(regist.getString(R.string.verify_code_error));
        type(regist, R.id.et_verify_code, CloudServer.state().verificationCode("neo@example.com"));
        click(regist, R.id.tv_goto_regist);
        // A successful registration finishes the screen, after which the new account can log in.
        waitUntil("registered", regist::isFinishing);

        assertEquals(NewPartIndexActivity.class.getName(), logIn("neo", "Matrix2024", false).getComponent().getClassName());
        assertEquals("1", StringCache.get("user_id"));
    }

    @Test
    public void aCountryClosedWithoutConfirmIsNotChosen() {
        RegistActivity regist = open(RegistActivity.class, nextScreenAfterClick(R.id.ll_regist_label));
        type(regist, R.id.et_username, "neo");
        UtilAlertDialog.dialog = null;
        // The click is repeated inside the wait until one of them really shows the country dialog.
        waitUntil("the countries", () -> {
            click(regist, R.id.et_user_country);
            return UtilAlertDialog.dialog != null && UtilAlertDialog.dialog.isShowing();
        });
        row((RecyclerView) UtilAlertDialog.dialog.findViewById(R.id.recyclerView), 1).performClick();
        // Closing through the top-left label drops the row picked, so the submit below finds the
        // country empty.
        UtilAlertDialog.dialog.findViewById(R.id.tv_dialog_top_left_label).performClick();
        click(regist, R.id.tv_goto_regist);
        waitForToast(regist.getString(R.string.country_cannot_be_empty));
    }

    @Test
    public void forgotPasswordThenLogInWithTheNewOne() {
        ForgetPasswordActivity forget = open(ForgetPasswordActivity.class, nextScreenAfterClick(R.id.tv_forget_password));
        type(forget, R.id.et_email, "stranger@example.com");
        click(forget, R.id.tv_send_message);
        waitForToast(forget.getString(R.string.email_is_not_exist_desc));
        type(forget, R.id.et_email, "sunny@example.com");
        click(forget, R.id.tv_send_message);
        // Waiting for the success toast makes sure the server has made the code before the test
        // reads it.
        waitForToast(forget.getString(R.string.success));                      // the send's reply is in
        type(forget, R.id.et_message, "000000".equals(CloudServer.state().verificationCode("sunny@example.com")) ? "111111" : "000000");
        click(forget, R.id.tv_next_step);
        waitForToast(forget.getString(R.string.verify_code_error));
        type(forget, R.id.et_message, CloudServer.state().verificationCode("sunny@example.com"));
        click(forget, R.id.tv_next_step);
        // Step 2 is the same screen showing fl_new_password, so the test waits on that view and
        // not on a new Intent.
        waitUntil("step 2", () -> forget.findViewById(R.id.fl_new_password).getVisibility() == View.VISIBLE);
        type(forget, R.id.et_password, "Bright2025");
        type(forget, R.id.et_password_again, "Bright2025");
        click(forget, R.id.tv_next_step);
        waitUntil("password reset", forget::isFinishing);

        assertEquals(NewPartIndexActivity.class.getName(), logIn("sunny", "Bright2025", false).getComponent().getClassName());
    }

    @Test
    public void changePassword() {
        Intent index = logIn("sunny", "Sunny2024", false);
        NewPartIndexActivity settings = settingsTab(index);
        click(settings, R.id.ll_change_password);
        ModifyPasswordActivity modify = open(ModifyPasswordActivity.class, nextScreen(settings));
        // On this screen et_username takes the old password; a wrong one is refused before
        // anything changes.
        type(modify, R.id.et_username, "Wrong2024");
        type(modify, R.id.et_password, "Summer2025");
        type(modify, R.id.et_sure_password, "Summer2025");
        click(modify, R.id.tv_sure);
        waitForToast(modify.getString(R.string.err_password_desc));
        type(modify, R.id.et_username, "Sunny2024");
        click(modify, R.id.tv_sure);
        // A successful change leads back to LoginActivity, and only the new password logs in
        // afterwards.
        assertEquals(LoginActivity.class.getName(), nextScreen(modify).getComponent().getClassName());

        assertEquals(NewPartIndexActivity.class.getName(), logIn("sunny", "Summer2025", false).getComponent().getClassName());
    }

    @Test
    public void profileViewAndEdit_agentSeesTheOrganisation() {
        NewPartIndexActivity settings = settingsTab(logIn("sunny", "Sunny2024", false));
        click(settings, R.id.ll_userinfo_main);
        UserInfoManageActivity profile = open(UserInfoManageActivity.class, nextScreen(settings));
        waitUntil("profile shown", () -> "sunny@example.com".equals(((EditText) profile.findViewById(R.id.et_email)).getText().toString()));
        // ll_orgcode stays hidden for this account type.
        assertEquals(View.GONE, profile.findViewById(R.id.ll_orgcode).getVisibility());
        type(profile, R.id.et_name, "Sunny Sommer");
        type(profile, R.id.et_phone, "+49 151 000111");
        click(profile, R.id.tv_submit);
        waitUntil("saved", profile::isFinishing);
        // Reads the name from the server's users table, so a save that only changed the screen
        // would fail here.
        assertEquals("Sunny Sommer", CloudState.text(CloudServer.state().find("users", "login_account", "sunny"), "name"));

        settings = settingsTab(logIn("agent01", "Agent2024", false));
        TextView orgCode = settings.findViewById(R.id.tv_orgcode);
        // The org code loads asynchronously and is shown after a label, hence the endsWith check.
        waitUntil("org code", () -> orgCode.getText().toString().endsWith(" SES1002"));
        click(settings, R.id.ll_userinfo_main);
        UserInfoManageActivity agent = open(UserInfoManageActivity.class, nextScreen(settings));
        waitUntil("organisation shown", () -> "Sunrise Energy Services GmbH".equals(
                ((EditText) agent.findViewById(R.id.et_company_name)).getText().toString()));
        assertEquals("SES1002", ((EditText) agent.findViewById(R.id.et_orgcode)).getText().toString());
    }

    @Test
    public void aboutWithTermsAndPrivacyPages() throws Exception {
        NewPartIndexActivity settings = settingsTab(logIn("sunny", "Sunny2024", false));
        click(settings, R.id.ll_version_number);
        VersionManageActivity about = open(VersionManageActivity.class, nextScreen(settings));
        assertTrue(((TextView) about.findViewById(R.id.tv_version_number)).getText().toString().startsWith("V"));
        // Ids are kept as strings so that one array holds the id, the page file name and the
        // expected heading; Integer.parseInt turns each id back.
        String[][] pages = {{"" + R.id.ll_terms_of_use, "termsOfServices", "Terms of Service"},
                {"" + R.id.ll_privacy_policy, "privacyPolicy", "Privacy Policy"}};
        for (String[] page : pages) {
            click(about, Integer.parseInt(page[0]));
            SingleWebViewActivity web = open(SingleWebViewActivity.class, nextScreen(about));
            String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
            // The URL is CLOUD plus the static page path and language=en.
            assertEquals(CLOUD + "/ess-ui/static/" + page[1] + ".html?language=en", url);
            // Fetches the page itself and checks its heading, so the server must really serve it.
            try (InputStream in = new URL(url).openStream()) {
                assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>" + page[2] + "</h1>"));
            }
        }
    }

    @Test
    public void signOutLeadsToLogin() {
        NewPartIndexActivity settings = settingsTab(logIn("sunny", "Sunny2024", false));
        click(settings, R.id.ll_exit);
        // Confirms the sign-out dialog.
        UtilAlertDialog.dialog.findViewById(R.id.tv_dialog_bottom_submit).performClick();
        assertEquals(LoginActivity.class.getName(), nextScreen(settings).getComponent().getClassName());
        // The saved login is gone, so the next launch starts at login again.
        assertNull(StringCache.getJavaBean("login_user"));
        assertEquals(LoginActivity.class.getName(), launch());
    }

    @Test
    public void serverSwitch() {
        LoginActivity login = open(LoginActivity.class, new Intent());
        login.findViewById(R.id.btn_login_logo).performLongClick();
        HandOffActivity handOff = open(HandOffActivity.class, nextScreen(login));
        ((android.widget.CompoundButton) handOff.findViewById(R.id.tb_formal)).setChecked(true);
        click(handOff, R.id.image_left);
        // assertSame demands the very same String object, not just equal text.
        assertSame(NetworkConstant.GRAYSACLE_HOST_IP, NetworkConstant.HOST_IP);
        assertEquals(CLOUD_GRAYSCALE, StringCache.get("type"));

        logIn("agent01", "Agent2024", false);
        List<String> log = CloudServer.requestLog();
        // The last request must go to localhost, which shows that logIn used the switched host;
        // the entry is the failure message.
        assertTrue(log.get(log.size() - 1), log.get(log.size() - 1).startsWith("POST localhost:"));
        // Resets HOST_IP by hand so that only the cached choice can bring it back on launch.
        NetworkConstant.HOST_IP = NetworkConstant.BASIC_HOST_IP;
        launch(); // the launcher restores the chosen server from the cache
        assertEquals(CLOUD_GRAYSCALE, NetworkConstant.HOST_IP);
    }

    @Test
    public void rules_signedInPathsRefuseABadTokenAndErrorCodesHaveTexts() {
        logIn("sunny", "Sunny2024", false);
        // Overwrites the cached token with one the server has not issued.
        StringCache.put("login_token", "0123456789abcdef");
        ModifyPasswordActivity modify = open(ModifyPasswordActivity.class, new Intent());
        type(modify, R.id.et_username, "Sunny2024");
        type(modify, R.id.et_password, "Summer2025");
        type(modify, R.id.et_sure_password, "Summer2025");
        click(modify, R.id.tv_sure);
        waitForToast(modify.getString(R.string.token_invalid_desc));
        // The stored password hash still holds the value it had before, so the refused request
        // changed nothing.
        assertEquals("ac1c54ef271551d306092eabedddc676",
                CloudState.text(CloudServer.state().find("users", "login_account", "sunny"), "password_md5"));

        // Every listed response code must map to a non-empty message through
        // getMessageByResponseCode.
        for (String code : new String[]{"err.param", "err.password", "no.user", "email.existed", "login.account.existed",
                "verify.code.error", "token.invalid", "token.expiried", "unauthorized.access", "operate.failure"}) {
            assertTrue(code, !modify.getMessageByResponseCode(code).isEmpty());
        }
    }

    /** Opens the login screen, clicks the view and returns the Intent of the screen it starts. */
    private static Intent nextScreenAfterClick(int id) {
        LoginActivity login = open(LoginActivity.class, new Intent());
        click(login, id);
        Intent next = nextScreen(login);
        // Fails the test at once if the click started no screen, rather than failing later when
        // open gets a null Intent.
        assertNotNull(next);
        return next;
    }
}
