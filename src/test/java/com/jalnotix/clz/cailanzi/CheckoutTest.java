/*
 * Drives checkout, payment and cash on delivery end to end against the local test server, starting
 * each screen from the intent the one before it fired. A test usually fills the cart through
 * cartWith, adds a default address straight through AddAddressModel, opens DeliveryInfoActivity
 * from the cart's button and waits for its address and dates to load. It then reads the server's
 * order lists through orders() to see which state an order reached. The company code written to
 * preferences switches the checkout to company rules, so tests write it before opening the screen.
 */
package com.jalnotix.clz.cailanzi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.jalnotix.clz.cailanzi.activity.DeliveryInfoActivity;
import com.jalnotix.clz.cailanzi.activity.MyOrderActivity;
import com.jalnotix.clz.cailanzi.activity.PayInfoActivity;
import com.jalnotix.clz.cailanzi.entity.ShoppingCartBean;
import com.jalnotix.clz.cailanzi.model.AddAddressListener;
import com.jalnotix.clz.cailanzi.model.AddAddressModel;
import com.jalnotix.clz.cailanzi.model.CreateOrderListener;
import com.jalnotix.clz.cailanzi.model.CreateOrderModel;
import com.jalnotix.clz.cailanzi.model.MyOrderListener;
import com.jalnotix.clz.cailanzi.model.MyOrderModel;
import com.jalnotix.clz.cailanzi.model.PayInCashListener;
import com.jalnotix.clz.cailanzi.model.PayInCashModel;
import com.jalnotix.clz.cailanzi.model.PayModel;
import com.jalnotix.clz.cailanzi.model.PayModelListener;
import com.jalnotix.clz.cailanzi.model.PayStateListener;
import com.jalnotix.clz.cailanzi.model.PayStateModel;
import com.jalnotix.clz.cailanzi.model.WeChatPayStateModel;
import com.jalnotix.clz.cailanzi.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static com.jalnotix.clz.cailanzi.ProductAndCartTest.cartWith;
import static com.jalnotix.clz.cailanzi.ProductAndCartTest.prefs;
import static com.jalnotix.clz.cailanzi.ProductAndCartTest.text;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 15 to 17: checkout, paying an order, cash on delivery. */
public class CheckoutTest extends AppTestCase {

    /** Job 15: the default address, the delivery dates with their time slots, and the fee under 80. */
    @Test
    public void checkoutShowsAddressDatesAndFee() {
        // Two c001 items make the cart total 7.0, below the 80 threshold, so the 5.00 fee applies:
        // 7.0 + 5.00 gives the 12.0 total asserted below.
        MainActivity main = cartWith("c001", "c001");
        // The address is stored on the server before checkout opens, because the screen loads it
        // as it starts; the wait below then matches it.
        addDefaultAddress();
        DeliveryInfoActivity checkout = checkout(main);
        waitFor("address", () -> text(checkout, R.id.delivery_info_address).equals("上海市闵行区莘松路380号"));
        assertEquals("¥7.0", text(checkout, R.id.delivery_info_accounts_payable));
        assertEquals("¥5.00", text(checkout, R.id.delivery_info_express));
        assertEquals("¥12.0", text(checkout, R.id.delivery_info_all));
        assertEquals("12.0", text(checkout, R.id.delivery_info_total_price));
        assertEquals(1, ((RecyclerView) checkout.findViewById(R.id.delivery_info_product)).getAdapter().getItemCount());
        Spinner dates = checkout.findViewById(R.id.delivery_info_date);
        View morning = checkout.findViewById(R.id.delivery_info_morning);
        // Today must be shown before the dates are counted; the spinner offers three dates with
        // today first, formatted yyyy-MM-dd.
        waitForToday(checkout);
        assertEquals(3, dates.getCount());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), dates.getSelectedItem());
        // The second date offers the morning slot that today hides.
        dates.setSelection(1);
        waitFor("morning slot", () -> morning.getVisibility() == View.VISIBLE);
    }

    /** Job 15: an order needs a default address and a delivery time. */
    @Test
    public void checkoutNeedsDefaultAddressAndDeliveryTime() {
        MainActivity main = cartWith("c001");
        DeliveryInfoActivity noAddress = checkout(main);
        waitForToday(noAddress);
        // With no address stored, committing is refused before the delivery time is checked.
        click(noAddress.findViewById(R.id.delivery_info_commite));
        waitForToast("必须要有默认地址...");
        // A fresh checkout is opened after adding the address, since the first screen already
        // loaded its empty address.
        addDefaultAddress();
        DeliveryInfoActivity noTime = checkout(main);
        waitFor("address", () -> !text(noTime, R.id.delivery_info_address).isEmpty());
        waitForToday(noTime);
        click(noTime.findViewById(R.id.delivery_info_commite));
        waitForToast("请选择配送时间...");
        Spinner dates = noTime.findViewById(R.id.delivery_info_date);
        View morning = noTime.findViewById(R.id.delivery_info_morning);
        dates.setSelection(1);
        waitFor("morning slot", () -> morning.getVisibility() == View.VISIBLE);
        click(morning);
        // Going back to today hides the chosen morning slot, and that choice no longer counts as a
        // delivery time, so committing is refused again.
        dates.setSelection(0);
        waitFor("no morning slot", () -> morning.getVisibility() == View.GONE);
        // Earlier toasts are cleared so the wait below can only match the toast of this second
        // press.
        ShadowToast.reset();
        click(noTime.findViewById(R.id.delivery_info_commite));
        waitForToast("请选择配送时间...");
        settle();
        // None of the refused presses started a screen.
        assertNull(shadowOf(noTime).getNextStartedActivity());
    }

    /** Job 17: a company user whose addresses have no default can place no order. */
    @Test
    public void companyCheckoutNeedsDefaultAddress() {
        // With the company code set, the checkout shows the company address, but no default
        // address was added, so both the commit and pay-cash buttons must refuse.
        prefs().edit().putString("company_code", "O000002").commit();
        DeliveryInfoActivity checkout = checkout(cartWith("c001"));
        waitFor("company address", () -> text(checkout, R.id.delivery_info_address).equals("上海市闵行区申富路100号"));
        waitForToday(checkout);
        // A noon slot is chosen so the refusal can only come from the missing default address, not
        // from a missing time.
        click(checkout.findViewById(R.id.delivery_info_noon));
        for (int button : new int[]{R.id.delivery_info_commite, R.id.delivery_info_pay_cash}) {
            // Reset per button so each press must raise its own toast.
            ShadowToast.reset();
            click(checkout.findViewById(button));
            waitForToast("必须要有默认地址...");
        }
        settle();
        assertNull(shadowOf(checkout).getNextStartedActivity());
    }

    /** Job 15 (fee rule): 5.00 up to 80, free above 80, always free for company users. */
    @Test
    public void deliveryFeeRules() {
        // Exactly 80.0 still pays the fee, so the rule is 5.00 up to and including 80: 80.0 + 5.00
        // gives 85.0.
        DeliveryInfoActivity at80 = checkout("80.0");
        assertEquals("¥5.00", text(at80, R.id.delivery_info_express));
        assertEquals("¥85.0", text(at80, R.id.delivery_info_all));
        // 88.0 is above 80, so delivery is free.
        assertEquals("¥0.00", text(checkout("88.0"), R.id.delivery_info_express));
        prefs().edit().putString("company_code", "O000002").commit();
        // For a company user even a 7.0 total is delivered free, so the payable total stays 7.0.
        DeliveryInfoActivity company = checkout("7.0");
        assertEquals("¥0.00", text(company, R.id.delivery_info_express));
        assertEquals("7.0", text(company, R.id.delivery_info_total_price));
    }

    /** Job 16: an unpaid Alipay answer fails; a paid one marks the order paid and opens the orders. */
    @Test
    public void placeAnOrderAndPayWithAlipay() {
        // placeOrder leaves an unpaid order of 7.0 plus the 5.0 fee, so the pay screen shows 12.0
        // and the order sits in the server's state 1 list.
        PayInfoActivity pay = placeOrder();
        String oNo = text(pay, R.id.pay_info_number);
        assertEquals("¥ 12.0", text(pay, R.id.pay_info_totalPrice));
        assertEquals("商品合计（运费：5.0)", text(pay, R.id.pay_info_express));
        assertTrue(orders("1").contains(oNo));
        // No status is primed for this first press, so PayTask's answer is not a paid one; the
        // screen reports failure and the order stays in state 1.
        click(pay.findViewById(R.id.choose_zhifubao));
        click(pay.findViewById(R.id.pay_info_go_pay));
        waitForToast("支付失败");
        assertTrue(orders("1").contains(oNo));

        // Priming status 9000 for the next PayTask call makes the second press succeed: the order
        // moves from state 1 to state 2 with payType 支付宝, the orders screen opens and the pay
        // screen finishes.
        PayTask.setNextResultStatus("9000");
        click(pay.findViewById(R.id.pay_info_go_pay));
        waitForToast("支付成功");
        assertEquals(MyOrderActivity.class.getName(), started(pay));
        assertTrue(pay.isFinishing());
        String paid = orders("2");
        assertTrue(paid.contains(oNo) && paid.contains("\"payType\":\"支付宝\""));
        assertFalse(orders("1").contains(oNo));
    }

    /** Job 16: WeChat absent answers nothing; its result screen reporting success marks the order paid. */
    @Test
    public void payWithWeChat() {
        PayInfoActivity pay = placeOrder();
        String oNo = text(pay, R.id.pay_info_number);
        // With WeChat absent, the press shows no toast, starts no screen and leaves the order
        // unpaid.
        click(pay.findViewById(R.id.choose_weixin));
        click(pay.findViewById(R.id.pay_info_go_pay));
        settle();
        assertEquals(0, ShadowToast.shownToastCount());
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertTrue(orders("1").contains(oNo));

        // An errCode of 0 is the success answer the result screen is expected to turn into a paid
        // order.
        PayResp resp = new PayResp();
        resp.errCode = 0;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://pay";
        String sender = "com.tencent.mm";
        // Besides the response bundle, the intent carries the message extras naming the sender
        // package, content, SDK version, checksum and the pay command type, as an answer arriving
        // from the WeChat app would.
        WXPayEntryActivity result = start(WXPayEntryActivity.class, new Intent(context(), WXPayEntryActivity.class)
                .putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 1)
                .putExtra("_mmessage_appPackage", sender)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 1, sender))
                .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_PAY_BY_WX));
        // The result screen finishes at once; the pay screen then starts the orders screen and the
        // order is recorded with payType 微信.
        assertTrue(result.isFinishing());
        waitForToast("支付成功");
        assertEquals(MyOrderActivity.class.getName(), started(pay));
        String paid = orders("2");
        assertTrue(paid.contains(oNo) && paid.contains("\"payType\":\"微信\""));
    }

    /** Job 17: a company user's cash order (VIP prices, no fee) waits for shipment in state 4. */
    @Test
    public void cashOnDeliveryForCompanyUsers() {
        // The company code is set before the cart is filled, so the cart uses VIP prices: two c001
        // items total 6.0 instead of 7.0.
        prefs().edit().putString("company_code", "O000002").commit();
        MainActivity main = cartWith("c001", "c001");
        waitFor("VIP total", () -> text(main, R.id.shopping_cart_total_price).equals("6.0"));
        addDefaultAddress();
        DeliveryInfoActivity checkout = checkout(main);
        waitFor("company address", () -> text(checkout, R.id.delivery_info_address).equals("上海市闵行区申富路100号"));
        // For this company user the checkout shows the pay-cash button and charges no fee.
        assertEquals(View.VISIBLE, checkout.findViewById(R.id.delivery_info_pay_cash).getVisibility());
        assertEquals("¥0.00", text(checkout, R.id.delivery_info_express));
        waitForToday(checkout);
        click(checkout.findViewById(R.id.delivery_info_noon));
        // Paying cash skips the pay screen: the checkout itself starts the orders screen with
        // fromPayInCash set to payCash and then finishes.
        click(checkout.findViewById(R.id.delivery_info_pay_cash));
        waitFor("orders screen", () -> shadowOf(checkout).peekNextStartedActivity() != null);
        Intent intent = shadowOf(checkout).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("payCash", intent.getStringExtra("fromPayInCash"));
        assertTrue(checkout.isFinishing());
        // The cash order lands in state 4 at the VIP total of 6.0, with no fee added.
        String cashOrders = orders("4");
        assertTrue(cashOrders.contains("\"oMoney\":6.0"));

        // Starting the orders screen from the captured intent hands it the fromPayInCash extra,
        // and it opens on page 1, the tab of orders awaiting shipment.
        MyOrderActivity myOrders = start(MyOrderActivity.class, intent);
        assertEquals(1, ((ViewPager) myOrders.findViewById(R.id.my_order_pager)).getCurrentItem());
        RecyclerView pending = myOrders.findViewById(R.id.shipment_pending_view);
        waitFor("cash order listed", () -> pending.getChildCount() == 1);
        assertTrue(cashOrders.contains(text(pending.getChildAt(0), R.id.item_shipment_pending_order_no)));
        assertEquals("(含运费： ¥ 0.0)货到付款", text(pending.getChildAt(0), R.id.item_shipment_pending_express));
    }

    /** Jobs 15 to 17: an order or payment the server refuses (session expired, goods gone, order paid) fails. */
    @Test
    public void refusedOrdersAndPaymentsFail() {
        loggedIn();
        // The order is paid here so that the pay-state calls below refer to an order that is
        // already paid.
        JsonObject order = OrderTest.order("c001", 1);
        OrderTest.pay(order);
        String fee = order.get("oMoney").getAsString();
        // c999 is goods the server no longer has, so even a valid session cannot create an order
        // or cash order from it.
        List<String> gone = asList("c999");
        // A thread-safe list, since callbacks may be appended while the wait below reads the size.
        List<String> calls = new CopyOnWriteArrayList<>();
        // Each of the two sessions runs four calls; the expired one fails on the session, the
        // valid one on the missing goods or the already paid order.
        for (String session : asList("expired", prefs().getString("j_session_id", ""))) {
            new CreateOrderModel("", "张三", "13800000000", "9", "107", "1106", "莘松路380号", gone, gone, asList(1),
                    "5", "8.5", session, "15:30-17:00", "2030-01-01", "").createOrder(recorded(CreateOrderListener.class, calls));
            new PayInCashModel("", "张三", "13800000000", "9", "107", "1106", "申富路100号", gone, gone, asList(1), "0",
                    "3.0", session, "15:30-17:00", "2030-01-01", "", "O000002").creatPayInCashOrder(recorded(PayInCashListener.class, calls));
            new PayStateModel(session, OrderTest.id(order), fee).getPayMessage(recorded(PayStateListener.class, calls));
            new WeChatPayStateModel(session, OrderTest.id(order), fee).getPayMessage(recorded(PayStateListener.class, calls));
        }
        new PayModel("expired", OrderTest.id(order)).getPayMessage(recorded(PayModelListener.class, calls));
        // 2 sessions times 4 calls, plus the PayModel call, gives the nine callbacks waited for;
        // each must be a failure callback, whose names end in Failt.
        waitFor("nine answers", () -> calls.size() == 9);
        assertTrue(calls.toString(), calls.stream().allMatch(call -> call.endsWith("Failt")));
    }

    /** A listener of the given type that records the names of the callbacks it gets. */
    @SuppressWarnings("unchecked")
    static <T> T recorded(Class<T> listener, List<String> calls) {
        // Every method invoked on the proxy is recorded by name and returns null, so the listener
        // interfaces used with it must have only void callbacks.
        return (T) Proxy.newProxyInstance(listener.getClassLoader(), new Class<?>[]{listener}, (proxy, method, args) -> {
            calls.add(method.getName());
            return null;
        });
    }

    /** Cart c001 x2 (7.0) checked out to the default address, today 15:30-17:00; the pay screen. */
    private static PayInfoActivity placeOrder() {
        MainActivity main = cartWith("c001", "c001");
        addDefaultAddress();
        DeliveryInfoActivity checkout = checkout(main);
        // The address and today's slots must have loaded before committing, since a press before
        // then would be refused.
        waitFor("address", () -> !text(checkout, R.id.delivery_info_address).isEmpty());
        waitForToday(checkout);
        // Choosing noon supplies the delivery time the commit requires.
        click(checkout.findViewById(R.id.delivery_info_noon));
        click(checkout.findViewById(R.id.delivery_info_commite));
        // The pay screen is started asynchronously, so the wait uses peek, which leaves the intent
        // for getNextStartedActivity to take.
        waitFor("pay screen", () -> shadowOf(checkout).peekNextStartedActivity() != null);
        Intent intent = shadowOf(checkout).getNextStartedActivity();
        assertEquals(PayInfoActivity.class.getName(), intent.getComponent().getClassName());
        return start(PayInfoActivity.class, intent);
    }

    /** The checkout the cart's 结算 starts. */
    private static DeliveryInfoActivity checkout(MainActivity main) {
        // The cart's button starts the checkout at once, so the intent is read without waiting;
        // starting from that intent carries the cart's extras over.
        click(main.findViewById(R.id.shopping_cart_calculate));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DeliveryInfoActivity.class.getName(), intent.getComponent().getClassName());
        return start(DeliveryInfoActivity.class, intent);
    }

    /** The checkout started with the cart's extras for one item at the given total. */
    private static DeliveryInfoActivity checkout(String totalPrice) {
        // The extras are built by hand instead of through the cart, so the total can be any value
        // such as 80.0 while the product list holds a single c008 item.
        ShoppingCartBean item = new ShoppingCartBean();
        item.setCId("c008");
        item.setSId("1");
        item.setCount(1);
        ArrayList<ShoppingCartBean> list = new ArrayList<>();
        list.add(item);
        // putExtra receives the ArrayList as a Serializable under productList, next to the
        // totalPrice string.
        return start(DeliveryInfoActivity.class, new Intent(context(), DeliveryInfoActivity.class)
                .putExtra("totalPrice", totalPrice).putExtra("productList", list));
    }

    /** Today, the first date, is selected: it has no morning slot. */
    private static void waitForToday(DeliveryInfoActivity checkout) {
        Spinner dates = checkout.findViewById(R.id.delivery_info_date);
        // Waiting on the count as well keeps the check from passing before any date has loaded.
        waitFor("delivery dates", () -> dates.getCount() > 0
                && checkout.findViewById(R.id.delivery_info_morning).getVisibility() == View.GONE);
    }

    /**
     * Stores an address for the logged-in session straight through the model, so checkout finds
     * one without going through the address screens.
     */
    private static void addDefaultAddress() {
        // A one-element array lets the anonymous listener set the flag, since a captured local
        // must stay effectively final.
        boolean[] added = new boolean[1];
        new AddAddressModel("", "张三", "13800000000", "9", "107", "1106", "莘松路380号",
                prefs().getString("j_session_id", ""), "1").addAddress(new AddAddressListener() {
            @Override
            public void addAddressSucc() {
                added[0] = true;
            }

            @Override
            public void addRessFailt() {
            }
        });
        // Only the success callback sets the flag; a failure leaves it false, so the wait does not
        // end on it.
        waitFor("address added", () -> added[0]);
    }

    /**
     * Returns the raw JSON reply listing the session's orders in the given state; callers search
     * it for order numbers and fields such as payType and oMoney.
     */
    private static String orders(String state) {
        String[] orders = new String[1];
        new MyOrderModel(prefs().getString("j_session_id", ""), state).getMyOrderList(new MyOrderListener() {
            @Override
            public void myOrderSucc(String result) {
                orders[0] = result;
            }

            @Override
            public void myOrderFailt() {
            }
        });
        // Only a reply fills the slot; the failure callback leaves it null, so the wait does not
        // end on it.
        waitFor("orders " + state, () -> orders[0] != null);
        return orders[0];
    }
}
