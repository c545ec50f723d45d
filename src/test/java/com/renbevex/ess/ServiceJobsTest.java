/*
 * Runs the service centre screens under Robolectric from the index's service tab against
 * CloudServer: feedback submission, the SN chooser, the paged my-feedback list, order confirmation
 * and rating, and the feedback form's field checks. Expected state is read from the server's
 * orders list under its lock, or fetched over raw HTTP with a token from a separate login, so the
 * checks do not rely on the app's own session. Orders move through status 100 on submit, 200 and
 * 300 by operatorStep, and 400 when the user confirms, after which a rating is stored as assess.
 * Sticky events are cleared after each test.
 */
package com.renbevex.ess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cblong.xrecyclerview.XRecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renbevex.ess.constants.EventBusTag;
import com.renbevex.ess.constants.NetworkConstant;
import com.renbevex.ess.view.activity.NewPartIndexActivity;
import com.renbevex.ess.view.activity.service_center.AddFeedBackActivity;
import com.renbevex.ess.view.activity.service_center.ChooseSnNumberActivity;
import com.renbevex.ess.view.activity.service_center.EvaluationActivity;
import com.renbevex.ess.view.activity.service_center.MyFeedBackListActivity;
import com.renbevex.ess.view.activity.service_center.OrderDetailActivity;
import com.renbevex.ess.widget.UtilAlertDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubs.cloud.CloudServer;

/** The service centre from the service tab against the cloud stand-in, then the order rules. */
public class ServiceJobsTest extends CloudTestBase {

    @After
    public void dropReloadEvents() {
        // postSticky keeps the last event of each type on the default bus and hands it to later
        // subscribers; clearing them stops one test's reload event from reaching the next test's
        // screens.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void submitFeedbackFromTheServiceTab() throws Exception {
        // The new order is appended to the server's list, so it will sit at this old size as its
        // index.
        int before = orders().size();
        NewPartIndexActivity index = serviceTab();
        String[] notice = new String[1];                                       // a support link of the tab
        waitUntil("the support links", () -> {
            click(index, R.id.ll_gg);
            // The assignment inside the condition keeps the url of the screen that finally carried
            // one.
            return (notice[0] = nextScreen(index).getStringExtra("load_url")) != null;
        });
        // The announcement page is fetched over plain HTTP from the url the link carries.
        assertTrue(get(notice[0]).contains("<h1>Announcements</h1>"));

        AddFeedBackActivity form = feedbackForm(index);
        assertEquals("Germany", text(form.findViewById(R.id.et_order_area)));   // the user's country
        assertEquals("sunny@example.com", text(form.findViewById(R.id.et_order_email)));
        chooseAllSns(form);
        type(form, R.id.et_order_question_desc, "No output since this morning");
        click(form, R.id.tv_confirm);
        assertEquals(MyFeedBackListActivity.class.getName(), nextScreen(form).getComponent().getClassName());
        assertTrue(form.isFinishing());

        // Read from a snapshot of the server's list, at the index counted before the test.
        JsonObject order = orders().get(before).getAsJsonObject();
        assertEquals("100", order.get("status").getAsString());
        assertEquals("Device fault", order.get("type").getAsString());        // the first type, preselected
        assertEquals("2", order.get("area").getAsString());
        // The order's sns must equal every SN the customer endpoint lists, in the same order.
        assertEquals(mySns(), order.get("sns"));
    }

    @Test
    public void chooseSnsBySiteOrBySn() throws Exception {
        AddFeedBackActivity form = feedbackForm(serviceTab());
        click(form, R.id.tv_add_sn);
        // The request intent is kept so the chooser's result can be delivered back against it.
        Intent request = nextScreen(form);
        ChooseSnNumberActivity chooser = open(ChooseSnNumberActivity.class, request);
        RecyclerView rows = chooser.findViewById(R.id.rv_sn);
        type(chooser, R.id.et_station_search, "cabin");                      // by site
        click(chooser, R.id.iv_search);
        waitUntil("the cabin's SN", () -> rows.getAdapter().getItemCount() == 1);
        assertEquals("HYB8K2306A301", text(row(rows, 0).findViewById(R.id.tv_sn)));
        click(chooser, R.id.ll_local_search_type);
        click(chooser, R.id.ll_sn_name_choose);                              // by SN
        type(chooser, R.id.et_station_search, "MIN6K");
        click(chooser, R.id.iv_search);
        waitUntil("two MIN6K SNs", () -> rows.getAdapter().getItemCount() == 2);
        // Of the two MIN6K rows only the second is ticked, so the form receives that single SN.
        row(rows, 1).findViewById(R.id.tv_sn).performClick();
        click(chooser, R.id.tv_right);
        assertEquals(201, shadowOf(chooser).getResultCode());
        // receiveResult passes the chooser's result code and intent to the form as if the chooser
        // had finished.
        shadowOf(form).receiveResult(request, 201, shadowOf(chooser).getResultIntent());
        assertEquals("MIN6K2306A201", text(row(form.findViewById(R.id.recyclerView), 0).findViewById(R.id.tv_sn)));
    }

    @Test
    public void selectAllAfterANewSearchSelectsItsSns() throws Exception {
        AddFeedBackActivity form = feedbackForm(serviceTab());
        click(form, R.id.tv_add_sn);
        ChooseSnNumberActivity chooser = open(ChooseSnNumberActivity.class, nextScreen(form));
        RecyclerView rows = chooser.findViewById(R.id.rv_sn);
        type(chooser, R.id.et_station_search, "cabin");
        click(chooser, R.id.iv_search);
        waitUntil("the cabin's SN", () -> rows.getAdapter().getItemCount() == 1);
        // Select-all is used after the first search too; the result must still carry only the
        // second search's two SNs, comma-joined in list order.
        click(chooser, R.id.ll_all_choose);
        click(chooser, R.id.ll_local_search_type);
        click(chooser, R.id.ll_sn_name_choose);
        type(chooser, R.id.et_station_search, "MIN6K");
        click(chooser, R.id.iv_search);
        waitUntil("two MIN6K SNs", () -> rows.getAdapter().getItemCount() == 2);
        click(chooser, R.id.ll_all_choose);
        click(chooser, R.id.tv_right);
        assertEquals(201, shadowOf(chooser).getResultCode());
        assertEquals("MIN6K2306A102,MIN6K2306A201", shadowOf(chooser).getResultIntent().getStringExtra("choose_sn"));
    }

    @Test
    public void myFeedbackListPagesAndReloads() throws Exception {
        MyFeedBackListActivity list = myFeedback(serviceTab());
        XRecyclerView rows = list.findViewById(R.id.rv_feedback);
        // The first page holds 10 orders.
        assertEquals(10, rows.getAdapter().getItemCount());
        assertEquals("11", text(row(rows, 0).findViewById(R.id.tv_order_id)));   // the newest first
        assertEquals(" (" + list.getString(R.string.order_status_accepted_label) + ")", text(row(rows, 0).findViewById(R.id.tv_order_status)));
        assertTrue(row(rows, 2).findViewById(R.id.tv_process).isShown());    // 300: process link
        assertTrue(row(rows, 3).findViewById(R.id.tv_pingjia).isShown());    // 400 unrated: evaluate link
        assertTrue(!row(rows, 4).findViewById(R.id.tv_pingjia).isShown());   // 400 rated
        int mine = myOrderCount();
        // Scrolled to the last row and laid out at 1080 by 800, the idle-scroll callback sees the
        // end of the list and asks for page 2.
        rows.scrollToPosition(9);                                              // to the end of a phone-high list
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 800);
        rows.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);            // load more: page 2
        // mine is the server's total for this user, so page 2 must bring the list up to every
        // order.
        waitUntil("page 2", () -> rows.getAdapter().getItemCount() == mine);

        // The reload event brings the list back to page 1, which is 10 rows again.
        EventBus.getDefault().postSticky(EventBusTag.ORDER_LIST_FRESH_SUCCESS);   // back to page 1
        waitUntil("the reload", () -> rows.getAdapter().getItemCount() == 10);
    }

    @Test
    public void orderDetailConfirmsAProcessedOrderAndRatesAFinishedOne() throws Exception {
        MyFeedBackListActivity list = myFeedback(serviceTab());
        RecyclerView rows = list.findViewById(R.id.rv_feedback);
        row(rows, 2).findViewById(R.id.tv_process).performClick();          // order 9, processed
        OrderDetailActivity detail = open(OrderDetailActivity.class, nextScreen(list));
        waitUntil("the country name", () -> "Germany".equals(text(detail.findViewById(R.id.et_order_area))));
        assertEquals("MIN6K2306A201", text(row(detail.findViewById(R.id.recyclerView), 0).findViewById(R.id.tv_sn)));
        // A processed order shows three process entries.
        assertEquals(3, ((android.view.ViewGroup) detail.findViewById(R.id.ll_process)).getChildCount());
        click(detail, R.id.tv_confirm);
        UtilAlertDialog.dialog.findViewById(R.id.tv_dialog_bottom_submit).performClick();
        waitUntil("confirmed", detail::isFinishing);
        // Confirming moves order 9 to status 400, so after the reload its row shows the evaluate
        // link.
        assertEquals("400", order("9").get("status").getAsString());

        waitUntil("the list reloaded", () -> rows.getAdapter().getItemCount() == 10 && row(rows, 2).findViewById(R.id.tv_pingjia).isShown());
        row(rows, 2).findViewById(R.id.tv_detail).performClick();
        OrderDetailActivity finished = open(OrderDetailActivity.class, nextScreen(list));
        waitUntil("the country name", () -> "Germany".equals(text(finished.findViewById(R.id.et_order_area))));
        type(finished, R.id.et_order_evaluation_remark, "Limit corrected remotely");
        click(finished, R.id.tv_pingjia);
        UtilAlertDialog.dialog.findViewById(R.id.tv_dialog_bottom_submit).performClick();
        waitUntil("rated", finished::isFinishing);
        // No stars were touched, so the rating is stored as 1.0.
        assertEquals("1.0", order("9").get("assess").getAsString());
    }

    @Test
    public void evaluateAFinishedOrder() throws Exception {
        MyFeedBackListActivity list = myFeedback(serviceTab());
        row(list.findViewById(R.id.rv_feedback), 3).findViewById(R.id.tv_pingjia).performClick();   // order 8
        EvaluationActivity rate = open(EvaluationActivity.class, nextScreen(list));
        assertEquals("Installation and commissioning", text(rate.findViewById(R.id.tv_order_question_type)));
        View stars = rate.findViewById(R.id.rb);
        float x = stars.getWidth() * 0.7f;                                     // 3.5 of 5 stars
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 5, 0));
        click(rate, R.id.tv_confirm);
        UtilAlertDialog.dialog.findViewById(R.id.tv_dialog_bottom_submit).performClick();
        // The first submit with an empty remark is refused with a toast and the dialog stays open,
        // so the same dialog is clicked again after the remark is typed.
        assertEquals(rate.getString(R.string.evaluation_hint_desc), ShadowToast.getTextOfLatestToast());   // remark required
        type(rate, R.id.et_order_evaluation_remark, "Quick and friendly");
        UtilAlertDialog.dialog.findViewById(R.id.tv_dialog_bottom_submit).performClick();
        waitUntil("rated", rate::isFinishing);
        assertEquals("3.5", order("8").get("assess").getAsString());
        assertEquals("Quick and friendly", order("8").get("remark").getAsString());
    }

    /** An order submitted, processed by the engineer (the stand-in's operator step), listed, confirmed and rated. */
    @Test
    public void anOrderGoesFromSubmitToRating() throws Exception {
        NewPartIndexActivity index = serviceTab();
        AddFeedBackActivity form = feedbackForm(index);
        chooseAllSns(form);
        type(form, R.id.et_order_question_desc, "Battery not charging");
        click(form, R.id.tv_confirm);
        nextScreen(form);
        // The id the server gives this new order is expected to be 13.
        String id = "13";
        // Each operatorStep call advances the order one status: 100 to 200, then 200 to 300.
        assertEquals("200", operatorStep(id).getAsJsonObject("data").get("status").getAsString());
        assertEquals("300", operatorStep(id).getAsJsonObject("data").get("status").getAsString());

        MyFeedBackListActivity list = myFeedback(index);
        RecyclerView rows = list.findViewById(R.id.rv_feedback);
        assertEquals(id, text(row(rows, 0).findViewById(R.id.tv_order_id)));
        row(rows, 0).findViewById(R.id.tv_process).performClick();
        OrderDetailActivity detail = open(OrderDetailActivity.class, nextScreen(list));
        waitUntil("the country name", () -> "Germany".equals(text(detail.findViewById(R.id.et_order_area))));
        click(detail, R.id.tv_confirm);
        UtilAlertDialog.dialog.findViewById(R.id.tv_dialog_bottom_submit).performClick();
        waitUntil("confirmed", detail::isFinishing);
        // After confirming, the list reloads and the newest order, 13, shows its evaluate link at
        // the top.
        waitUntil("the list reloaded", () -> rows.getAdapter().getItemCount() == 10 && row(rows, 0).findViewById(R.id.tv_pingjia).isShown());

        row(rows, 0).findViewById(R.id.tv_pingjia).performClick();
        EvaluationActivity rate = open(EvaluationActivity.class, nextScreen(list));
        type(rate, R.id.et_order_evaluation_remark, "Fixed");
        click(rate, R.id.tv_confirm);
        UtilAlertDialog.dialog.findViewById(R.id.tv_dialog_bottom_submit).performClick();
        // Once rated and reloaded, the evaluate link is gone from the row.
        waitUntil("rated and reloaded", () -> rate.isFinishing() && rows.getAdapter().getItemCount() == 10 && !row(rows, 0).findViewById(R.id.tv_pingjia).isShown());
        assertEquals("1.0", order(id).get("assess").getAsString());
    }

    /* ---------------- rules ---------------- */

    @Test
    public void feedbackFormChecksItsFields() throws Exception {
        int before = orders().size();
        AddFeedBackActivity form = feedbackForm(serviceTab());
        // The checks run in order: email, then phone, then SN, then description; each call is
        // built to trip exactly one of them, and the last toast is read.
        assertEquals(form.getString(R.string.invalid_email_format), submitWith(form, "jo@example.com", "+49 1", ""));   // under 3 before "@"
        assertEquals(form.getString(R.string.order_phone_cannot_be_empty), submitWith(form, "sunny@example.com", "", ""));
        assertEquals(form.getString(R.string.sn_number_cannot_be_empty), submitWith(form, "sunny@example.com", "+49 1", "It beeps"));
        chooseAllSns(form);
        assertEquals(form.getString(R.string.add_feedback_hint_desc), submitWith(form, "sunny@example.com", "+49 1", ""));
        // No refused submission may reach the server.
        assertEquals(before, orders().size());
    }

    @Test
    public void aFormWithoutCountriesIsNotSent() throws Exception {
        int before = orders().size();
        // JsonArray.asList() is a view backed by the array, so clearing it empties the server's
        // country list itself.
        CloudServer.state().list("countries").asList().clear();              // the country list comes back empty
        NewPartIndexActivity index = serviceTab();
        click(index, R.id.ll_yjfk);
        AddFeedBackActivity form = open(AddFeedBackActivity.class, nextScreen(index));
        waitForToast(form.getString(R.string.no_data_found_desc));
        chooseAllSns(form);
        // Resetting drops the load's toast, so the toast read after submitting comes from the
        // submit.
        ShadowToast.reset();
        assertEquals(form.getString(R.string.no_data_found_desc), submitWith(form, "sunny@example.com", "+49 1", "It beeps"));
        assertEquals(before, orders().size());
    }

    /* ---------------- helpers ---------------- */

    private static NewPartIndexActivity serviceTab() {
        NewPartIndexActivity index = open(NewPartIndexActivity.class, logIn("sunny", "Sunny2024", false));
        click(index, R.id.ll_service);
        return index;
    }

    /** The tab's "feedback", with its question types and countries loaded. */
    private static AddFeedBackActivity feedbackForm(NewPartIndexActivity index) {
        click(index, R.id.ll_yjfk);
        AddFeedBackActivity form = open(AddFeedBackActivity.class, nextScreen(index));
        // A filled area field means the form's country and question-type requests have returned.
        waitUntil("the form's menus", () -> !text(form.findViewById(R.id.et_order_area)).isEmpty());
        return form;
    }

    /** The tab's "my feedback", first page loaded. */
    private static MyFeedBackListActivity myFeedback(NewPartIndexActivity index) {
        click(index, R.id.ll_wdfk);
        MyFeedBackListActivity list = open(MyFeedBackListActivity.class, nextScreen(index));
        waitUntil("the first page", () -> ((RecyclerView) list.findViewById(R.id.rv_feedback)).getAdapter().getItemCount() > 0);
        return list;
    }

    /** "+ SN" → chooser: search with no text, select all, confirm → back in the form. */
    private static void chooseAllSns(AddFeedBackActivity form) {
        click(form, R.id.tv_add_sn);
        Intent request = nextScreen(form);
        ChooseSnNumberActivity chooser = open(ChooseSnNumberActivity.class, request);
        // Searching with empty text lists all of the user's SNs.
        click(chooser, R.id.iv_search);
        waitUntil("the SNs", () -> ((RecyclerView) chooser.findViewById(R.id.rv_sn)).getAdapter().getItemCount() > 0);
        click(chooser, R.id.ll_all_choose);
        click(chooser, R.id.tv_right);
        shadowOf(form).receiveResult(request, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    private static String submitWith(AddFeedBackActivity form, String email, String phone, String detail) {
        type(form, R.id.et_order_email, email);
        type(form, R.id.et_order_phone_number, phone);
        type(form, R.id.et_order_question_desc, detail);
        click(form, R.id.tv_confirm);
        // String.valueOf turns a missing toast (null) into "null", so the assertion fails with a
        // readable value.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /* ---------------- the stand-in's side ---------------- */

    private static JsonArray orders() {
        // Copied under the state object's lock so code locking the same object cannot change the
        // list mid-copy, and callers get a snapshot they may read freely.
        synchronized (CloudServer.state()) {
            return CloudServer.state().list("orders").deepCopy();
        }
    }

    private static JsonObject order(String id) {
        // Linear scan of the snapshot; throws AssertionError when no order has the id.
        for (JsonElement o : orders()) {
            if (o.getAsJsonObject().get("id").getAsString().equals(id)) {
                return o.getAsJsonObject();
            }
        }
        throw new AssertionError("no order " + id);
    }

    private static int myOrderCount() throws Exception {
        // A limit of 1 is enough because only the total in data is read.
        return http("/postSale/support/queryOrder", "{\"start\":\"1\",\"limit\":\"1\"}", token("sunny", "ac1c54ef271551d306092eabedddc676"))
                .getAsJsonObject("data").get("total").getAsInt();
    }

    private static JsonArray mySns() throws Exception {
        JsonArray sns = new JsonArray();
        // One page of up to 100 devices; each device's inverter_sn is collected in reply order.
        for (JsonElement d : http("/ctrller-manager/energystorage/findAllByCustomer", "{\"pageSize\":100,\"start\":1}",
                token("sunny", "ac1c54ef271551d306092eabedddc676")).getAsJsonArray("data")) {
            sns.add(d.getAsJsonObject().get("inverter_sn").getAsString());
        }
        return sns;
    }

    /** The service engineer's step (README): 100 → 200 → 300. */
    private static JsonObject operatorStep(String id) throws Exception {
        // Called with an empty body and no token.
        return http("/operator/postSale/process?id=" + id, "", null);
    }

    private static String token(String account, String md5) throws Exception {
        // The JSON is built by concatenation, so the account and password value must contain no
        // quote characters.
        return http(NetworkConstant.LOGIN_URL, "{\"account_type\":\"account\",\"login_account\":\"" + account + "\",\"password\":\"" + md5 + "\"}", null)
                .getAsJsonObject("data").get("access_token").getAsString();
    }

    private static String code(String token, String path, String json) throws Exception {
        // Returns the reply's msg_code as text.
        return http(path, json, token).get("msg_code").getAsString();
    }

    private static JsonObject http(String path, String json, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(CLOUD + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // The body is sent as UTF-8 JSON, and the bearer header is added only when a token is
        // given.
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        if (token != null) {
            c.setRequestProperty("Authorization", "Bearer " + token);
        }
        // try-with-resources closes the output stream, which sends the body before the reply is
        // read.
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws IOException on an HTTP error status, so a failing call fails the
        // test instead of returning a reply.
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static String get(String url) throws Exception {
        // A plain GET whose body is returned as UTF-8 text.
        return new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
