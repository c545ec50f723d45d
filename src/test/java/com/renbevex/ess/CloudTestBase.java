package com.renbevex.ess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.renbevex.ess.constants.NetworkConstant;
import com.renbevex.ess.view.activity.LoginActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.cloud.CloudServer;

/**
 * Base of the tests that run the app against the cloud stand-in (stubs/cloud) in-process.
 * NetworkConstant reads the host setting once, when the sandbox loads it, so the stand-in starts
 * (and sets "ess.cloud.url") in this class's static init; the @Config gives these tests a sandbox
 * of their own, so no earlier test has loaded NetworkConstant there with another setting.
 * Each test starts from the seed data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "stubs.cloud")
public abstract class CloudTestBase {

    /** The stand-in's address: the formal host; the grayscale host is the same server by name. */
    protected static final String CLOUD = CloudServer.start();
    protected static final String CLOUD_GRAYSCALE = CLOUD.replace("127.0.0.1", "localhost");

    static {
        System.setProperty("ess.cloud.grayscale.url", CLOUD_GRAYSCALE);
    }

    @Before
    public void resetCloud() {
        assertEquals("NetworkConstant was loaded before the stand-in started", CLOUD, NetworkConstant.BASIC_HOST_IP);
        CloudServer.reset();
        NetworkConstant.HOST_IP = NetworkConstant.BASIC_HOST_IP;
    }

    /** Idles the main looper (pool threads post their results there) until the condition holds, up to 30 s. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        waitUntil(() -> what, condition);
    }

    /** As above; the description is made at the time-out. */
    protected static void waitUntil(Supplier<String> what, BooleanSupplier condition) {
        long end = System.nanoTime() + 30_000_000_000L;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.nanoTime() > end) {
                fail("timed out waiting for " + what.get());
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Waits until a screen is started and returns its Intent (the started-activity queue is the
     * application's: open and click empty it first; permission requests are skipped).
     */
    protected static Intent nextScreen(Activity from) {
        Intent[] next = new Intent[1];
        waitUntil("a screen started from " + from.getClass().getSimpleName(), () -> {
            for (Intent i; next[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                next[0] = i.getComponent() != null ? i : null;
            }
            return next[0] != null;
        });
        return next[0];
    }

    /** Forgets the screens started so far. */
    protected static void forgetStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    /** Opens the screen with the Intent its caller built. */
    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        forgetStarted();
        return activity;
    }

    /** Waits for a toast with the text. */
    protected static void waitForToast(String text) {
        waitUntil(() -> "the toast \"" + text + "\" (last: " + ShadowToast.getTextOfLatestToast() + ")",
                () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    protected static void click(Activity screen, int id) {
        View view = screen.findViewById(id);
        assertNotNull("no view " + screen.getResources().getResourceEntryName(id), view);
        forgetStarted();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row view at the position, after laying the list out. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Logs in through the login screen and returns the Intent of the screen it opens (the index). */
    protected static Intent logIn(String account, String password, boolean remember) {
        LoginActivity login = open(LoginActivity.class, new Intent());
        type(login, R.id.et_username, account);
        type(login, R.id.et_password, password);
        ((android.widget.CheckBox) login.findViewById(R.id.cb_remember_pwd)).setChecked(remember);
        click(login, R.id.tv_goto_login);
        return nextScreen(login);
    }
}
