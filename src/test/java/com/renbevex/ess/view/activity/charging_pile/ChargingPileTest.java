package com.renbevex.ess.view.activity.charging_pile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renbevex.ess.R;
import com.renbevex.ess.widget.UtilAlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The charging-pile screens, each reached the way the app reaches it (toActivity hands
 * an empty Bundle of extras; offline/ChooseModeActivity opens the index that way).
 */
@RunWith(RobolectricTestRunner.class)
public class ChargingPileTest {

    private static <T extends Activity> T open(Class<T> cls) {
        T activity = Robolectric.buildActivity(cls, new Intent().putExtras(new Bundle())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps the view, checks the screen it starts and opens that screen from the started Intent. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T tapOpens(Activity from, int viewId, Class<T> expected) {
        assertTrue(from.findViewById(viewId).performClick());
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started by " + from.getResources().getResourceEntryName(viewId), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_center)).getText().toString();
    }

    private static int drawableRes(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void indexChargeModeDialogAndEntries() {
        ChargingPileIndexActivity index = open(ChargingPileIndexActivity.class);
        assertEquals(index.getString(R.string.home_label), title(index));

        index.findViewById(R.id.tv_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(UtilAlertDialog.dialog.isShowing());
        UtilAlertDialog.dialog.findViewById(R.id.ll_by_energy).performClick();
        int blue = index.getResources().getColor(R.color.color_00A0EA);
        int grey = index.getResources().getColor(R.color.color_98abc1);
        assertEquals(R.drawable.img_energy_choose, drawableRes((ImageView) UtilAlertDialog.dialog.findViewById(R.id.iv_by_energy)));
        assertEquals(blue, ((TextView) UtilAlertDialog.dialog.findViewById(R.id.tv_by_energy)).getCurrentTextColor());
        assertEquals(R.drawable.img_full_charge_default, drawableRes((ImageView) UtilAlertDialog.dialog.findViewById(R.id.iv_full_charge)));
        assertEquals(grey, ((TextView) UtilAlertDialog.dialog.findViewById(R.id.tv_full_charge)).getCurrentTextColor());
        UtilAlertDialog.dialog.findViewById(R.id.iv_close).performClick();
        assertTrue(!UtilAlertDialog.dialog.isShowing());

        tapOpens(index, R.id.iv_right_alarm, AlarmCenterActivity.class);
        tapOpens(index, R.id.iv_right_setting, SettingCenterActivity.class);
        tapOpens(index, R.id.ll_waiting, ReserveRecordActivity.class);
        ChargingRecordActivity records = tapOpens(index, R.id.rl_calculate, ChargingRecordActivity.class);
        assertTrue(title(records).length() > 0);
    }

    /** Row 3 of the sample lists carries a date, row 0 none. */
    private static void assertRows(RecyclerView list, String date) {
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(list.getChildCount() > 3);
        TextView row3 = (TextView) list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_date);
        assertEquals(View.VISIBLE, row3.getVisibility());
        assertEquals(date, row3.getText().toString());
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_date).getVisibility());
    }

    @Test
    public void alarmsAndReservationRecordsListRows() {
        ChargingPileIndexActivity index = open(ChargingPileIndexActivity.class);
        AlarmCenterActivity alarms = tapOpens(index, R.id.iv_right_alarm, AlarmCenterActivity.class);
        assertEquals(alarms.getString(R.string.alert_center_label), title(alarms));
        assertRows((RecyclerView) alarms.findViewById(R.id.rv_alarm), "2021-08");

        ReserveRecordActivity records = tapOpens(index, R.id.ll_waiting, ReserveRecordActivity.class);
        assertRows((RecyclerView) records.findViewById(R.id.rv_alarm), "08-27 18:30");

        // a tap (down and up on the spot) on the drag button opens the new reservation screen
        View drag = records.findViewById(R.id.dv_function);
        long t = SystemClock.uptimeMillis();
        drag.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        drag.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        Intent next = shadowOf(records).getNextStartedActivity();
        assertEquals(AddReserveActivity.class.getName(), next.getComponent().getClassName());
    }

    private static int backgroundRes(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void addReservationDaysEveryDayAndTimePicker() {
        ReserveRecordActivity records = open(ReserveRecordActivity.class);
        AddReserveActivity add = tapOpens(records, R.id.dv_function, AddReserveActivity.class);
        assertEquals(add.getString(R.string.new_appointment_label), title(add));

        View mon = add.findViewById(R.id.tv_mon);
        mon.performClick();
        assertEquals(R.drawable.blue_circle_bg_shape, backgroundRes(mon));
        mon.performClick();
        assertEquals(R.drawable.grey_circle_bg_shape, backgroundRes(mon));

        add.findViewById(R.id.fl_everyday_choose).performClick();
        assertEquals(View.VISIBLE, add.findViewById(R.id.iv_everyday_choose).getVisibility());
        for (int id : new int[]{R.id.tv_sun, R.id.tv_mon, R.id.tv_tue, R.id.tv_wes, R.id.tv_thu, R.id.tv_fri, R.id.tv_sat}) {
            assertEquals(R.drawable.blue_circle_bg_shape, backgroundRes(add.findViewById(id)));
        }
        add.findViewById(R.id.fl_everyday_choose).performClick();
        assertTrue(add.findViewById(R.id.iv_everyday_choose).getVisibility() != View.VISIBLE);

        add.findViewById(R.id.tv_start_time).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment picker = (DialogFragment) ((AppCompatActivity) add).getSupportFragmentManager().findFragmentByTag("HOURS_MINS");
        assertNotNull("time picker not shown", picker);
        assertTrue(picker.getDialog().isShowing());
    }

    @Test
    public void settingsHubOpensEveryScreen() {
        ChargingPileIndexActivity index = open(ChargingPileIndexActivity.class);
        SettingCenterActivity hub = tapOpens(index, R.id.iv_right_setting, SettingCenterActivity.class);
        assertEquals(hub.getString(R.string.setting_label2), title(hub));

        assertEquals(hub.getString(R.string.bluetooth_reset_label),
                title(tapOpens(hub, R.id.ll_bluetooth_reset, BluetoothResetActivity.class)));
        assertEquals(hub.getString(R.string.basic_setting_label2),
                title(tapOpens(hub, R.id.ll_basic_setting, BasicSettingActivity.class)));
        NetworkConfigurationActivity network = tapOpens(hub, R.id.ll_network_setting, NetworkConfigurationActivity.class);
        assertEquals(hub.getString(R.string.pile_network_configuration_label), title(network));
        assertEquals(hub.getString(R.string.wifi_top_label),
                title(tapOpens(network, R.id.ll_wifi_setting, WifiSettingActivity.class)));
        assertEquals(hub.getString(R.string.pile_local_rate_setting_label),
                title(tapOpens(hub, R.id.ll_local_rate_setting, LocalRateSettingActivity.class)));
        MaintenanceSettingActivity maintenance = tapOpens(hub, R.id.ll_maintenance_setting, MaintenanceSettingActivity.class);
        assertTrue(title(maintenance).length() > 0);

        // back closes a screen
        maintenance.findViewById(R.id.iv_left).performClick();
        assertTrue(maintenance.isFinishing());
    }
}
