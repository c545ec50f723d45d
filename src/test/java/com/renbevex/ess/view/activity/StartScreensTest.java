package com.renbevex.ess.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cbl.base.cache.StringCache;
import com.google.gson.Gson;
import com.renbevex.ess.R;
import com.renbevex.ess.app.App;
import com.renbevex.ess.entity.LoginResponse;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Job A1: the launcher (WelcomeActivity) leads to the log-in screen when nothing is cached, and to
 * the index when a log-in is cached.
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

    /** Starts the launcher and runs the splash (main-looper delays, checks on pool threads) until it starts a screen. */
    private static Intent splashLeadsTo() throws InterruptedException {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
        ShadowActivity shadow = shadowOf(welcome);
        for (int i = 0; i < 40 && shadow.peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(25);
        }
        Intent next = shadow.getNextStartedActivity();
        assertNotNull("the splash started nothing", next);
        assertTrue(welcome.isFinishing());
        return next;
    }

    @Test
    public void withNothingCachedTheLauncherShowsTheLoginScreen() throws InterruptedException {
        Intent next = splashLeadsTo();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView button = login.findViewById(R.id.tv_goto_login);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(login.getString(R.string.login_button_label), button.getText().toString());
        assertEquals(View.VISIBLE, login.findViewById(R.id.et_username).getVisibility());
    }

    @Test
    public void withALoginCachedTheLauncherOpensTheIndex() throws InterruptedException {
        LoginResponse.DataBean.CustomerBean customer = new Gson().fromJson(
                "{\"no\":\"7\",\"login_account\":\"tester\",\"role_id\":\"1\"}", LoginResponse.DataBean.CustomerBean.class);
        StringCache.putJavaBean("login_user", customer);

        Intent next = splashLeadsTo();
        assertEquals(NewPartIndexActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("tester", App.userInfoEntity.getLogin_account());

        NewPartIndexActivity index = Robolectric.buildActivity(NewPartIndexActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(index.getString(R.string.overview_label), ((TextView) index.findViewById(R.id.tv_center)).getText().toString());
        assertEquals(View.VISIBLE, index.findViewById(R.id.ll_setting).getVisibility());
    }
}
