package com.renbevex.ess.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cbl.base.view.LoadingDialog;
import com.renbevex.ess.R;
import com.renbevex.ess.view.activity.service_center.AddFeedBackActivity;
import com.renbevex.ess.view.activity.service_center.EvaluationActivity;
import com.renbevex.ess.view.activity.service_center.MyFeedBackListActivity;
import com.renbevex.ess.view.activity.service_center.OrderDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The station screens and the service centre open from the Intents their callers build
 * (DataListFragment, NewPartIndexActivity, PowerStationDetailActivity, ServiceFragment,
 * MyFeedBackListActivity) and show their titles. No cloud is running: replies don't matter here.
 */
@RunWith(RobolectricTestRunner.class)
public class StationScreensTest {

    private static <T extends Activity> T open(Class<T> cls, Bundle extras) {
        T activity = Robolectric.buildActivity(cls, new Intent().putExtras(extras)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_center)).getText().toString();
    }

    /** Every shown text of a view tree (the HeaderLayout builds its title in code). */
    private static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** The loading dialog is one static dialog: close it before the next test's windows. */
    @After
    public void closeLoading() {
        LoadingDialog.cancelLoadingDialog();
    }

    @Test
    public void stationDetailOpensFromTheList() {
        Bundle b = new Bundle(); // DataListFragment's station row
        b.putString("station_id", "1");
        b.putString("station_type", "2");
        b.putString("energyStoragesCount", "1");
        b.putDouble("latitude", 22.5);
        b.putDouble("longitude", 114.0);
        PowerStationDetailActivity a = open(PowerStationDetailActivity.class, b);
        assertEquals("Station", title(a));
        assertEquals(View.VISIBLE, a.findViewById(R.id.sl_left_page).getVisibility());
        a.findViewById(R.id.ll_equipment).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_right_page).getVisibility());
    }

    @Test
    public void newStationWizardOpensAtItsFirstStep() {
        Bundle b = new Bundle(); // NewPartIndexActivity's "+"
        b.putInt("action_type", 0);
        NewStationActivity a = open(NewStationActivity.class, b);
        String shown = texts(a.findViewById(R.id.headLayout));
        assertTrue(shown, shown.contains("New station"));
        assertTrue(a.findViewById(R.id.tv_next).isShown());
    }

    @Test
    public void addDeviceOpensFromTheStation() {
        Bundle b = new Bundle();
        b.putString("station_id", "1");
        AddDeviceActivity a = open(AddDeviceActivity.class, b);
        assertEquals("Add device", title(a));
        assertTrue(a.findViewById(R.id.et_inverter_sn).isShown());
    }

    @Test
    public void serviceCentreScreensOpen() {
        assertEquals("New feedback", title(open(AddFeedBackActivity.class, new Bundle())));
        assertEquals("My feedback", title(open(MyFeedBackListActivity.class, new Bundle())));

        Bundle d = new Bundle(); // MyFeedBackListActivity's detail link
        d.putString("order_id", "7");
        d.putString("order_number", "7");
        d.putString("applicant", "user@example.com");
        d.putString("applicant_time", "1700000000000");
        d.putString("email", "user@example.com");
        d.putString("phone", "123456");
        d.putString("status", "300");
        d.putString("area_id", "China");
        d.putString("area_name", "China");
        d.putString("question_type", "Other");
        d.putSerializable("detail", new ArrayList<>());
        d.putString("assess", "");
        d.putString("remark", "");
        d.putString("question_desc", "It stopped");
        d.putString("sn_list_str", "SN001,SN002");
        OrderDetailActivity detail = open(OrderDetailActivity.class, d);
        assertEquals("Order detail", title(detail));
        assertTrue(detail.findViewById(R.id.tv_confirm).isShown());

        Bundle e = new Bundle(); // its evaluate link
        e.putString("order_id", "7");
        e.putString("order_status", "400");
        e.putString("order_question_type", "Other");
        e.putString("order_remark", "");
        e.putString("order_assess", "");
        assertEquals("Rate the service", title(open(EvaluationActivity.class, e)));
    }
}
