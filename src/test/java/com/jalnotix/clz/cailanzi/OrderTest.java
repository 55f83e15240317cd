/*
 * Tests the orders screen and its four tabs against the local test server, and supplies static
 * helpers that talk to that server directly. Tests build orders in chosen states through call() on
 * the order, pay and state-change endpoints, sending the session cookie kept in preferences, then
 * open MyOrderActivity and compare each tab's rows with the server's lists read back through
 * state(). The order of creating, paying, shipping and changing decides which tab each order lands
 * in. CheckoutTest reuses order(), pay() and id().
 */
package com.jalnotix.clz.cailanzi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalnotix.clz.cailanzi.activity.MyOrderActivity;
import com.jalnotix.clz.cailanzi.activity.OrderDetailActivity;
import com.jalnotix.clz.cailanzi.activity.PayInfoActivity;
import com.jalnotix.clz.cailanzi.model.ChangeOrderListener;
import com.jalnotix.clz.cailanzi.model.ChangeOrderModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static com.jalnotix.clz.cailanzi.CheckoutTest.recorded;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 18 to 22: orders by state, paying, deleting and receiving them, a finished order's detail. */
public class OrderTest extends AppTestCase {

    /** Job 18: each tab of the orders screen (opened from the personal tab) lists the orders of its states. */
    @Test
    public void tabsListOrdersByState() {
        // Each order gets its own state: finished is paid, shipped and moved 3 to 9, toReceive
        // stays shipped in 3, paid stays in 2, cash is a state 4 order and unpaid remains in 1.
        String phone = loggedIn();
        JsonObject finished = order("c001", 1);
        pay(finished);
        JsonObject toReceive = order("c003", 1);
        pay(toReceive);
        // Shipping happens before the c005 order is paid, so only the two orders paid so far move
        // on to state 3.
        server.shipOrders(phone);
        assertTrue(change(finished, "3", "9"));
        JsonObject paid = order("c005", 1);
        pay(paid);
        // cashOrder returns just the order number, so the shipment tab is compared with it
        // directly.
        String cash = cashOrder("c007", 1);
        JsonObject unpaid = order("c002", 2);

        MainActivity main = PersonalPagesTest.personal();
        click(main.findViewById(R.id.personal_order));
        waitFor("orders screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(MyOrderActivity.class.getName(), started(main));
        // The intent is only checked for its target; the screen is then started afresh by class.
        MyOrderActivity orders = start(MyOrderActivity.class);
        RecyclerView unpaidList = orders.findViewById(R.id.obligation_view);
        RecyclerView shipmentList = orders.findViewById(R.id.shipment_pending_view);
        RecyclerView receiveList = orders.findViewById(R.id.product_to_be_received_view);
        RecyclerView finishedList = orders.findViewById(R.id.sales_finish_view);
        // The shipment tab holds two rows because it lists both the paid order in state 2 and the
        // cash order in state 4.
        waitFor("four tabs", () -> unpaidList.getChildCount() == 1 && shipmentList.getChildCount() == 2
                && receiveList.getChildCount() == 1 && finishedList.getChildCount() == 1);
        assertEquals(asList(no(unpaid)), texts(unpaidList, R.id.item_obligation_order_no));
        // Two c002 items at 6.8 make 13.6, plus the 5.0 fee gives 18.6.
        assertEquals(asList("合计： ¥ 18.6"), texts(unpaidList, R.id.item_obligation_price));
        assertEquals(asList("包含运费： ¥ 5.0"), texts(unpaidList, R.id.item_obligation_express));
        assertEquals(new HashSet<>(asList(no(paid), cash)),
                new HashSet<>(texts(shipmentList, R.id.item_shipment_pending_order_no)));
        assertEquals(new HashSet<>(asList("(含运费： ¥ 5.0)", "(含运费： ¥ 0.0)货到付款")),
                new HashSet<>(texts(shipmentList, R.id.item_shipment_pending_express)));
        assertEquals(asList(no(toReceive)), texts(receiveList, R.id.item_product_to_be_received_order_no));
        assertEquals(asList(no(finished)), texts(finishedList, R.id.item_sales_finish_order_no));
    }

    /** Job 19: the unpaid tab's pay button opens the pay screen of that order, which pays it. */
    @Test
    public void payAnUnpaidOrderFromTheUnpaidTab() {
        loggedIn();
        JsonObject order = order("c002", 2);
        MyOrderActivity orders = start(MyOrderActivity.class);
        RecyclerView list = orders.findViewById(R.id.obligation_view);
        waitFor("unpaid order", () -> list.getChildCount() == 1);
        click(list.getChildAt(0).findViewById(R.id.item_obligation_go_pay));
        // The pay button starts the pay screen at once, so its intent is read without waiting and
        // passed on with the order's extras.
        Intent intent = shadowOf(orders).getNextStartedActivity();
        assertEquals(PayInfoActivity.class.getName(), intent.getComponent().getClassName());
        PayInfoActivity pay = start(PayInfoActivity.class, intent);
        assertEquals(no(order), text(pay, R.id.pay_info_number));
        assertEquals("¥ 18.6", text(pay, R.id.pay_info_totalPrice));
        PayTask.setNextResultStatus("9000");
        click(pay.findViewById(R.id.choose_zhifubao));
        click(pay.findViewById(R.id.pay_info_go_pay));
        waitForToast("支付成功");
        assertEquals(MyOrderActivity.class.getName(), started(pay));
        // After the paid answer the server lists the order in state 2.
        assertEquals("2", state(order));
    }

    /** Job 20: the unpaid tab deletes an order (state 0) and drops its row. */
    @Test
    public void deleteAnUnpaidOrder() {
        loggedIn();
        // Created in this order, the newer order is shown in the first row.
        JsonObject older = order("c001", 1);
        JsonObject newer = order("c002", 1);
        MyOrderActivity orders = start(MyOrderActivity.class);
        RecyclerView list = orders.findViewById(R.id.obligation_view);
        // items() counts adapter items rather than laid-out rows, so it works before layout too.
        waitFor("unpaid orders", () -> items(list) == 2);
        View delete = list.getChildAt(0).findViewById(R.id.delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        click(delete);
        waitFor("row removed", () -> texts(list, R.id.item_obligation_order_no).equals(asList(no(older))));
        // Deleting moves the newer order to state 0 on the server and leaves the older one unpaid
        // in state 1.
        assertEquals("0", state(newer));
        assertEquals("1", state(older));
    }

    /** Job 20: two deletes tapped before the first reply each drop their own row. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void twoDeletesBeforeTheFirstReply() {
        loggedIn();
        JsonObject oldest = order("c001", 1);
        JsonObject older = order("c002", 1);
        JsonObject newest = order("c003", 1);
        MyOrderActivity orders = start(MyOrderActivity.class);
        RecyclerView list = orders.findViewById(R.id.obligation_view);
        waitFor("unpaid orders", () -> items(list) == 3);
        // The tall h2000dp screen lays out all three rows as children, and performClick fires both
        // deletes back to back, before either reply arrives.
        list.getChildAt(0).findViewById(R.id.delete).performClick();
        list.getChildAt(1).findViewById(R.id.delete).performClick();
        waitFor("rows removed", () -> items(list) == 1);
        settle();
        // Only the oldest row remains, so each reply dropped its own row and not a shifted one.
        assertEquals(asList(no(oldest)), texts(list, R.id.item_obligation_order_no));
        assertEquals("0", state(newest));
        assertEquals("0", state(older));
    }

    /** Jobs 18 to 22: a tab whose view is re-created lists its orders once; replies after the screen closed are dropped. */
    @Test
    public void recreatedTabsAndLateReplies() {
        String phone = loggedIn();
        JsonObject finished = order("c001", 1);
        pay(finished);
        JsonObject toReceive = order("c003", 1);
        pay(toReceive);
        server.shipOrders(phone);
        assertTrue(change(finished, "3", "9"));
        pay(order("c005", 1));
        order("c002", 2);
        // One order per tab, so the four lists sum to 4.
        int[] lists = {R.id.obligation_view, R.id.shipment_pending_view, R.id.product_to_be_received_view,
                R.id.sales_finish_view};
        MyOrderActivity orders = start(MyOrderActivity.class);
        waitFor("four tabs", () -> items(orders, lists) == 4);
        FragmentManager manager = orders.getSupportFragmentManager();
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) ((ViewPager) orders.findViewById(R.id.my_order_pager)).getAdapter();
        // Detaching and attaching each tab's fragment destroys and rebuilds its view, which loads
        // its list again.
        for (int i = 0; i < tabs.getCount(); i++) {
            manager.beginTransaction().detach(tabs.getItem(i)).commitNow();
            manager.beginTransaction().attach(tabs.getItem(i)).commitNow();
        }
        // Waiting for at least four and then settling gives any duplicate load time to arrive, so
        // the exact count of 4 shows each tab listed its orders once.
        waitFor("re-created tabs", () -> items(orders, lists) >= 4);
        settle();
        assertEquals(4, items(orders, lists));

        ActivityController<MyOrderActivity> closed;
        synchronized (server) {
            // the server answers only after the screen is gone
            closed = Robolectric.buildActivity(MyOrderActivity.class).setup();
            closed.pause().stop().destroy();
        }
        // Settling lets the held replies reach the destroyed screen; the test passes as long as
        // handling them throws nothing.
        settle();
    }

    /** Jobs 20 and 21: a state change the server refuses (session expired, order paid meanwhile) fails. */
    @Test
    public void refusedStateChangeFails() {
        loggedIn();
        JsonObject order = order("c001", 1);
        pay(order);
        List<String> calls = new CopyOnWriteArrayList<>();
        // The expired session is refused, and the valid one is refused because the order was
        // already paid above.
        for (String session : asList("expired", prefs().getString("j_session_id", ""))) {
            new ChangeOrderModel(session, id(order), "0", "1").changeOrder(recorded(ChangeOrderListener.class, calls));
        }
        waitFor("two answers", () -> calls.size() == 2);
        assertEquals(asList("changeOrderFailt", "changeOrderFailt"), calls);
        // The refused changes leave the order in state 2.
        assertEquals("2", state(order));
    }

    /** Job 21: confirming receipt finishes the order (3 -> 9); the re-fetched list replaces the shown one. */
    @Test
    public void confirmReceiptFinishesTheOrder() {
        String phone = loggedIn();
        JsonObject first = order("c001", 1);
        pay(first);
        JsonObject second = order("c003", 1);
        pay(second);
        // Both orders are paid before shipping, so both wait for receipt in state 3.
        server.shipOrders(phone);
        MyOrderActivity orders = start(MyOrderActivity.class);
        RecyclerView list = orders.findViewById(R.id.product_to_be_received_view);
        waitFor("orders to receive", () -> items(list) == 2);
        // The first row is the newer order; confirming it moves it to 9, and the list fetched
        // again from the server replaces the rows shown.
        click(list.getChildAt(0).findViewById(R.id.item_product_to_be_received_commite));
        waitFor("one order left", () -> texts(list, R.id.item_product_to_be_received_order_no).equals(asList(no(first))));
        assertEquals("9", state(second));
        click(list.getChildAt(0).findViewById(R.id.item_product_to_be_received_commite));
        waitFor("no order left", () -> list.getChildCount() == 0);
        assertEquals("9", state(first));
    }

    /** Job 22: the finished tab opens the order's detail with the order it passes. */
    @Test
    public void finishedOrderShowsItsDetail() {
        String phone = loggedIn();
        JsonObject order = order("c002", 2);
        pay(order);
        server.shipOrders(phone);
        // Moving 3 to 9 finishes the order, so it shows in the finished tab.
        assertTrue(change(order, "3", "9"));
        MyOrderActivity orders = start(MyOrderActivity.class);
        RecyclerView list = orders.findViewById(R.id.sales_finish_view);
        waitFor("finished order", () -> list.getChildCount() == 1);
        click(list.getChildAt(0).findViewById(R.id.item_sales_finish_see));
        Intent intent = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), intent.getComponent().getClassName());
        OrderDetailActivity detail = start(OrderDetailActivity.class, intent);
        // The detail joins province, city, district and street with spaces, then shows the
        // telephone with the name and the remark given when order() created the order.
        assertEquals("上海市 上海市 闵行区 莘松路380号", text(detail, R.id.order_detail_address));
        assertEquals(phone + " 张三", text(detail, R.id.order_detail_telephone_and_name));
        assertEquals("放门口", text(detail, R.id.order_detail_remark));
        RecyclerView products = detail.findViewById(R.id.order_detail_product);
        waitFor("products", () -> products.getChildCount() == 1);
        assertEquals(asList("西红柿"), texts(products, R.id.item_obligation_product_name));
        // The item shows the unit price of 6.8 and the count of 2 it was ordered with.
        assertEquals(asList("¥6.8"), texts(products, R.id.item_obligation_product_price));
        assertEquals(asList("数量:2"), texts(products, R.id.item_obligation_product_count));
    }

    static SharedPreferences prefs() {
        // The same preferences file the app keeps its session id, account and company code in.
        return context().getSharedPreferences("sharedLoginInfo", Context.MODE_PRIVATE);
    }

    static String call(String path, String... form) {
        // Every request goes to the test server on the loopback address and sends the stored
        // session as a quoted JSESSIONID cookie; an unset session sends an empty value.
        Request.Builder request = new Request.Builder().url("http://127.0.0.1:" + server.port() + path)
                .addHeader("Cookie", "JSESSIONID=\"" + prefs().getString("j_session_id", "") + "\"");
        // With no form pairs the request stays a GET; otherwise the pairs are POSTed as a form
        // body.
        if (form.length > 0) {
            FormBody.Builder body = new FormBody.Builder();
            // The form lists names and values alternately, so it must hold an even count; an odd
            // count reads past the array at form[i + 1].
            for (int i = 0; i < form.length; i += 2) {
                body.add(form[i], form[i + 1]);
            }
            request.post(body.build());
        }
        try {
            // The call runs synchronously on the test thread; an IOException is rethrown unchecked
            // so callers and lambdas need no throws clause.
            return new OkHttpClient().newCall(request.build()).execute().body().string();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonObject order(String cId, int count) {
        // Creates an order of one product line for the logged-in account's phone with the remark
        // 放门口, returning the data object whose oId, oNo and oMoney the other helpers read.
        return json(call("/app-font-pc/order/saveAndroidOrder.do", "list[0].cId", cId, "list[0].count", "" + count,
                "name", "张三", "telephone", prefs().getString("user_account", ""), "address", "莘松路380号",
                "remarks", "放门口")).getAsJsonObject("data");
    }

    static String cashOrder(String cId, int count) {
        // Cash orders go to a separate endpoint with the company number, and the reply carries oNo
        // at its top level.
        return json(call("/shop-font-pc/order/postPayAndroid.do", "list[0].cId", cId, "list[0].count", "" + count,
                "name", "张三", "telephone", prefs().getString("user_account", ""), "address", "莘松路380号",
                "remarks", "", "companyNumber", "O000002")).get("oNo").getAsString();
    }

    static void pay(JsonObject order) {
        // Marks the order paid, with its own oMoney as the fee; the reply must contain true.
        assertTrue(call("/shop-font-pc/order/payFinishSetState.do?oId=" + id(order) + "&&fee="
                + order.get("oMoney").getAsString()).contains("true"));
    }

    static boolean change(JsonObject order, String from, String to) {
        // Sends oState as the target and oldoState as the state the order is expected to be in;
        // flg tells whether the server applied the change.
        return json(call("/app-font-pc/order/updState.do", "oId", id(order), "oState", to, "oldoState", from))
                .get("flg").getAsBoolean();
    }

    static String state(JsonObject order) {
        // Searches each state's list in turn and returns the first that holds the id, or null if
        // none does. Matching the quoted oId text keeps an id from matching a longer id that
        // starts with it.
        for (String state : asList("0", "1", "2", "3", "4", "9")) {
            if (call("/app-font-pc/order/orderListApp.do?oState=" + state).contains("\"oId\":\"" + id(order) + "\"")) {
                return state;
            }
        }
        return null;
    }

    static String id(JsonObject order) {
        return order.get("oId").getAsString();
    }

    static String no(JsonObject order) {
        return order.get("oNo").getAsString();
    }

    static int items(RecyclerView list) {
        // Before an adapter is set the count is 0; after that every item counts, including rows
        // not laid out.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static int items(Activity activity, int... lists) {
        int items = 0;
        for (int id : lists) {
            items += items((RecyclerView) activity.findViewById(id));
        }
        return items;
    }

    static JsonObject json(String text) {
        // The text must be a JSON object; getAsJsonObject throws IllegalStateException otherwise.
        return new JsonParser().parse(text).getAsJsonObject();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static List<String> texts(ViewGroup list, int id) {
        List<String> texts = new ArrayList<>();
        // Only laid-out child rows are read, unlike items(), so long lists need room on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }
}
