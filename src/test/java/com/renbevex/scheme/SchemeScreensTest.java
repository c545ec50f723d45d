/*
 * Tests the scheme library's screens under Robolectric by starting SettingMainActivity from a
 * plain Activity and walking its flows. Each screen the list starts for a result is read from the
 * shadow's queue and built from the Intent the list made. Once that screen finishes, returnTo()
 * hands its result code and Intent back through receiveResult, so the list updates as it would on
 * a device. The list's last row is the add tile; its dialog chooses between the editor
 * (CommunicationSchemeActivity) and the file chooser (FileChooseActivity). Schemes persist across
 * a new list start and are read back through SchemeManager.
 */
package com.renbevex.scheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.renbevex.scheme.utils.SchemeManager;
import com.renbevex.scheme.view.activity.CommunicationSchemeActivity;
import com.renbevex.scheme.view.activity.FileChooseActivity;
import com.renbevex.scheme.view.activity.SettingMainActivity;
import com.renbevex.scheme.widget.UtilAlertDialog;
import com.renbevex.settingparam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;

/**
 * The scheme library's list, editor and import, driven through its screens from
 * SettingMainActivity started with a plain Intent, as a host app would.
 */
@RunWith(RobolectricTestRunner.class)
public class SchemeScreensTest {

    /**
     * Runs everything posted to the main looper; called after taps so that clicks, dialogs and
     * list updates settle.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SettingMainActivity openList() {
        // Started with a context from a freshly set-up Activity, the way a host app starts it.
        SettingMainActivity list = Robolectric.buildActivity(SettingMainActivity.class,
                new Intent(Robolectric.setupActivity(Activity.class), SettingMainActivity.class)).setup().get();
        idle();
        return list;
    }

    private static RecyclerView listOf(Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.recyclerView);
    }

    private static View row(Activity list, int position) {
        idle();
        // findViewHolderForAdapterPosition returns null for a position with no bound holder, and
        // .itemView would then throw.
        return listOf(list).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps the view in the list and opens the screen it starts for a result. */
    private static <T extends Activity> T tapOpens(View view, Activity from, Class<T> expected) {
        assertTrue(view.performClick());
        idle();
        // peek leaves the Intent queued, so returnTo can take it off later with
        // getNextStartedActivityForResult.
        Intent next = shadowOf(from).peekNextStartedActivityForResult().intent;
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // Robolectric does not start the next screen itself, so it is built here from the Intent
        // the list sent.
        T activity = Robolectric.buildActivity(expected, next).setup().get();
        idle();
        return activity;
    }

    /** Hands the closed screen's result back to the list, as the system does. */
    private static void returnTo(Activity list, Activity closed) {
        // Only a finishing screen has a result to hand back.
        assertTrue(closed.isFinishing());
        // Takes the Intent that tapOpens peeked off the queue; receiveResult pairs the result with
        // it.
        Intent started = shadowOf(list).getNextStartedActivityForResult().intent;
        shadowOf(list).receiveResult(started, shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
        idle();
    }

    /** The add tile (the last row) and the "add" dialog's choice: manual input or file import. */
    private static <T extends Activity> T addVia(SettingMainActivity list, int chooseId, Class<T> expected) {
        // The add tile sits at the last adapter position, after every scheme.
        row(list, listOf(list).getAdapter().getItemCount() - 1).findViewById(R.id.iv_add).performClick();
        UtilAlertDialog.dialog.findViewById(chooseId).performClick();
        // The bottom submit confirms the dialog's choice and starts the chosen screen for a
        // result.
        return tapOpens(UtilAlertDialog.dialog.findViewById(R.id.tv_dialog_bottom_submit), list, expected);
    }

    @Test
    public void seededListUseAndDelete() {
        SettingMainActivity list = openList();
        // three schemes from comm.json, then the add tile; the first is in use
        assertEquals(4, listOf(list).getAdapter().getItemCount());
        assertEquals("DLMS Optical", text(row(list, 0), R.id.tv_program_name));
        assertEquals(list.getString(R.string.use_program_label), text(row(list, 0), R.id.tv_use));
        assertEquals(View.VISIBLE, row(list, 3).findViewById(R.id.iv_add).getVisibility());

        // Using row 1 moves the in-use label off row 0.
        row(list, 1).findViewById(R.id.tv_use).performClick();
        assertEquals(list.getString(R.string.use_program_label), text(row(list, 1), R.id.tv_use));
        assertEquals(list.getString(R.string.use_program_no), text(row(list, 0), R.id.tv_use));

        // the scheme in use stays
        CommunicationSchemeActivity inUse = tapOpens(row(list, 1), list, CommunicationSchemeActivity.class);
        inUse.findViewById(R.id.tv_del).performClick();
        assertEquals(list.getString(R.string.scheme_not_del), ShadowToast.getTextOfLatestToast());
        assertFalse(inUse.isFinishing());
        // The in-use editor stays open, so its queued start is dropped here. This keeps the next
        // returnTo matched to the next editor.
        shadowOf(list).getNextStartedActivityForResult();

        // another goes
        CommunicationSchemeActivity other = tapOpens(row(list, 0).findViewById(R.id.layoutEdit), list, CommunicationSchemeActivity.class);
        other.findViewById(R.id.tv_del).performClick();
        returnTo(list, other);
        assertEquals(3, listOf(list).getAdapter().getItemCount());
        // The former row 1 is now first.
        assertEquals("IEC 62056-21", text(row(list, 0), R.id.tv_program_name));

        // stored: a new start shows the same list, not the seed again
        SettingMainActivity again = openList();
        assertEquals(3, listOf(again).getAdapter().getItemCount());
        assertEquals(list.getString(R.string.use_program_label), text(row(again, 0), R.id.tv_use));
    }

    private static void pick(CommunicationSchemeActivity editor, int rowId, int position) {
        editor.findViewById(rowId).performClick();
        idle();
        // The option list lives in the shared dialog; choosing an option must close it.
        RecyclerView options = (RecyclerView) UtilAlertDialog.dialog.findViewById(R.id.recyclerView);
        options.findViewHolderForAdapterPosition(position).itemView.performClick();
        assertFalse(UtilAlertDialog.dialog.isShowing());
    }

    private static EditText tagRow(CommunicationSchemeActivity editor, int index) {
        ViewGroup group = (ViewGroup) editor.findViewById(R.id.ll_et_project_group);
        // Each tag is one child of ll_et_project_group with its own EditText.
        return (EditText) group.getChildAt(index).findViewById(R.id.et_project_label);
    }

    private static String field(Activity editor, int id) {
        return ((TextView) editor.findViewById(id)).getText().toString();
    }

    @Test
    public void everyTagOfSeveralCanBeDeleted() {
        CommunicationSchemeActivity editor = addVia(openList(), R.id.iv_manual_input_choose, CommunicationSchemeActivity.class);
        editor.findViewById(R.id.ll_add).performClick();
        tagRow(editor, 1).setText("roof");
        ViewGroup group = (ViewGroup) editor.findViewById(R.id.ll_et_project_group);
        // With two tags, the first shows a delete button. Deleting it shifts roof to index 0, and
        // the only remaining tag hides its button.
        assertEquals(View.VISIBLE, group.getChildAt(0).findViewById(R.id.iv_delete).getVisibility());
        group.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        assertEquals("roof", tagRow(editor, 0).getText().toString());
        assertEquals(View.GONE, group.getChildAt(0).findViewById(R.id.iv_delete).getVisibility());
    }

    @Test
    public void createAndEditScheme() {
        SettingMainActivity list = openList();
        CommunicationSchemeActivity editor = addVia(list, R.id.iv_manual_input_choose, CommunicationSchemeActivity.class);
        // A new scheme opens without a delete button.
        assertEquals(View.GONE, editor.findViewById(R.id.tv_del).getVisibility());
        ((EditText) editor.findViewById(R.id.et_project_name)).setText("Site A");
        tagRow(editor, 0).setText("north");
        editor.findViewById(R.id.ll_add).performClick();
        tagRow(editor, 1).setText("roof");
        // The serial and protocol sections are expanded before their rows are picked.
        editor.findViewById(R.id.rl_click_serial_slide).performClick();
        pick(editor, R.id.rl_parity, 2);
        pick(editor, R.id.rl_brate, 1);
        ((EditText) editor.findViewById(R.id.tv_wait_time_value)).setText("1500");
        editor.findViewById(R.id.rl_click_protocol_slide).performClick();
        pick(editor, R.id.rl_protocol, 2);
        ((EditText) editor.findViewById(R.id.tv_meter_password_value)).setText("4711");
        ((EditText) editor.findViewById(R.id.tv_factory_value)).setText("RVX");
        // The chosen labels are captured here because their text comes from the option lists, not
        // from the test.
        String parity = field(editor, R.id.tv_parity_value);
        String baud = field(editor, R.id.tv_brate_value);
        String protocol = field(editor, R.id.tv_protocol_value);
        editor.findViewById(R.id.tv_submit).performClick();
        returnTo(list, editor);

        // Five items: four schemes plus the tile, with the new scheme at index 3, just before the
        // tile.
        assertEquals(5, listOf(list).getAdapter().getItemCount());
        View added = row(list, 3);
        assertEquals("Site A", text(added, R.id.tv_program_name));
        // The list joins tags with |.
        assertEquals("north|roof", text(added, R.id.tv_tag));

        // shown again in the editor, then renamed in place
        CommunicationSchemeActivity edit = tapOpens(added, list, CommunicationSchemeActivity.class);
        assertEquals("Site A", field(edit, R.id.et_project_name));
        assertEquals(2, ((ViewGroup) edit.findViewById(R.id.ll_et_project_group)).getChildCount());
        assertEquals("north", tagRow(edit, 0).getText().toString());
        assertEquals("roof", tagRow(edit, 1).getText().toString());
        assertEquals(parity, field(edit, R.id.tv_parity_value));
        assertEquals(baud, field(edit, R.id.tv_brate_value));
        assertEquals("1500", field(edit, R.id.tv_wait_time_value));
        assertEquals(protocol, field(edit, R.id.tv_protocol_value));
        assertEquals("4711", field(edit, R.id.tv_meter_password_value));
        assertEquals("RVX", field(edit, R.id.tv_factory_value));
        ((EditText) edit.findViewById(R.id.et_project_name)).setText("Site B");
        // Submitting an existing scheme replaces it in place, so the count stays at five.
        edit.findViewById(R.id.tv_submit).performClick();
        returnTo(list, edit);

        assertEquals(5, listOf(list).getAdapter().getItemCount());
        assertEquals("Site B", text(row(list, 3), R.id.tv_program_name));
        assertEquals("north|roof", text(row(list, 3), R.id.tv_tag));
        // SchemeManager's list is indexed one past the row here: entry 4 holds the scheme shown at
        // row 3.
        assertEquals(parity, SchemeManager.getSchemeList().get(4).getSerialPortBean().getCheckBit());
    }

    @Test
    public void importJsonFileFromExternalStorage() throws Exception {
        // Writes a one-scheme JSON array and a text file to external storage; only the .json file
        // should appear in the chooser.
        File root = Environment.getExternalStorageDirectory();
        try (FileWriter out = new FileWriter(new File(root, "meters.json"))) {
            out.write("[{\"schName\":\"Imported\",\"tag\":\"lab\",\"status\":0,"
                    + "\"protocol\":{\"Mode\":\"EMODE\",\"EncryptionLevel\":\"00\",\"Encryption\":\"NONE\",\"AuthMethod\":\"NONE\","
                    + "\"AuthenticationCode\":\"0\",\"Factory\":\"1\",\"EnKey\":\"0\",\"AuKey\":\"0\",\"HlsKey\":\"0\",\"MaxBytes\":\"255\","
                    + "\"protocol\":\"DLMS\",\"MeterMode\":\"Hangzhou\"},"
                    + "\"serialPort\":{\"CommMethod\":\"RF\",\"CheckBit\":\"0\",\"DataBit\":\"8\",\"StopBit\":\"1\",\"FrameTimeout\":\"100\","
                    + "\"SleepSendTime\":\"0\",\"BaudRate\":\"9600\",\"ExternalDevice\":\"False\",\"parity\":\"NONE\"}}]");
        }
        new File(root, "notes.txt").createNewFile();

        SettingMainActivity list = openList();
        FileChooseActivity chooser = addVia(list, R.id.iv_file_input_choose, FileChooseActivity.class);
        RecyclerView files = listOf(chooser);
        // The file list fills asynchronously, so the loop sleeps up to 100 × 20 ms and idles after
        // each sleep so that posted results can land.
        for (int i = 0; i < 100 && files.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(1, files.getAdapter().getItemCount());
        View file = row(chooser, 0);
        assertEquals("meters.json", text(file, R.id.tvName));
        // Tapping the file selects it. The chooser then returns through its header's back button,
        // found by its < text.
        file.performClick();

        ArrayList<View> back = new ArrayList<>();
        chooser.findViewById(R.id.headerLayout).findViewsWithText(back, "<", View.FIND_VIEWS_WITH_TEXT);
        back.get(0).performClick();
        returnTo(list, chooser);

        // The imported scheme appears at row 3, before the tile, and as entry 4 in SchemeManager's
        // list.
        assertEquals(5, listOf(list).getAdapter().getItemCount());
        assertEquals("Imported", text(row(list, 3), R.id.tv_program_name));
        assertEquals("Imported", SchemeManager.getSchemeList().get(4).getName());
    }
}
