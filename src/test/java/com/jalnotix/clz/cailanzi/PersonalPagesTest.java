/*
 * Robolectric tests for the personal tab's pages: recharge, collections, purchase history, invite
 * friends and contact us. Most tests log in, open the main screen on the personal tab through
 * personal(), click an entry and check which activity was requested. They then start that activity
 * themselves and drive its views. Results are checked in two places, in the views and in the
 * server's answers fetched with call() or http(). The login and session live in the shared
 * preferences that the screens read, so a test can break the session by overwriting
 * "j_session_id".
 */
package com.jalnotix.clz.cailanzi;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalnotix.clz.cailanzi.activity.ContactUsActivity;
import com.jalnotix.clz.cailanzi.activity.MyCollectionActivity;
import com.jalnotix.clz.cailanzi.activity.ProductDetailsActivity;
import com.jalnotix.clz.cailanzi.activity.PurchaseHistoryActivity;
import com.jalnotix.clz.cailanzi.activity.QrCodeActivity;
import com.jalnotix.clz.cailanzi.activity.RechargeActivity;
import com.jalnotix.clz.cailanzi.model.ProductDetailAddCollectionModel;
import com.jalnotix.clz.cailanzi.model.ProductDetailCollectionListener;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static com.jalnotix.clz.cailanzi.CheckoutTest.recorded;
import static com.jalnotix.clz.cailanzi.OrderTest.call;
import static com.jalnotix.clz.cailanzi.OrderTest.no;
import static com.jalnotix.clz.cailanzi.OrderTest.order;
import static com.jalnotix.clz.cailanzi.OrderTest.pay;
import static com.jalnotix.clz.cailanzi.OrderTest.prefs;
import static com.jalnotix.clz.cailanzi.OrderTest.texts;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 29 to 33: recharge, collections, purchase history, invite friends and contact us. */
public class PersonalPagesTest extends AppTestCase {

    /** Job 29: a prepaid card recharges the account once; the server's message tells the balance. */
    @Test
    public void rechargeWithAPrepaidCard() {
        String phone = loggedIn();
        MainActivity main = personal();
        click(main.findViewById(R.id.personal_recharge));
        // The personal tab starts the recharge page for a result, so the request is taken from the
        // for-result queue, not from the plain started-activity queue.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(RechargeActivity.class.getName(), request.intent.getComponent().getClassName());
        // The mask keeps only the low 16 bits. When a support fragment starts an activity for a
        // result, its host activity packs a fragment index into the high bits.
        assertEquals(1001, request.requestCode & 0xffff);
        // The recharge page is started with the captured intent, so it gets the same extras the
        // personal tab sent.
        RechargeActivity recharge = start(RechargeActivity.class, request.intent);
        View root = recharge.findViewById(android.R.id.content);
        // views() also returns EditTexts and Buttons here, since both extend TextView. The test
        // only needs one view in the tree to show the logged-in phone number.
        assertTrue(views(root, TextView.class).stream().anyMatch(v -> phone.equals(v.getText().toString())));
        // The fields are filled by position in depth-first layout order. Reordering the inputs in
        // the layout would put the card number, password and code in the wrong fields.
        List<EditText> fields = views(root, EditText.class);
        fields.get(0).setText("88000001");
        fields.get(1).setText("123456");
        fields.get(2).setText("3721");
        Button submit = views(root, Button.class).get(0);
        click(submit);
        waitForToast("充值成功,余额100元");
        // The same card is submitted again. The second toast shows that a card can be used only
        // once.
        click(submit);
        waitForToast("该卡已使用");
        // The balance is still 100 after the refused second attempt, so that attempt added
        // nothing.
        assertTrue(call("/app-font-pc/buyUser/currentUserApp.do").contains("\"balance\":100"));
        assertTrue(call("/app-font-pc/prepaid/purchaseHistoryApp.do").contains("\"oNo\":\"88000001\""));
    }

    /** Job 30: the collections list shows the collected goods, opens one and removes one. */
    @Test
    public void collectionsListOpenAndRemove() {
        loggedIn();
        // Collecting through the server API puts c001 and then c003 in the list. The list below
        // shows them in that order.
        call("/shop-font-pc/buyCollection/addCollectionApp.do?cId=c001");
        call("/shop-font-pc/buyCollection/addCollectionApp.do?cId=c003");
        MainActivity main = personal();
        click(main.findViewById(R.id.personal_collection));
        assertEquals(MyCollectionActivity.class.getName(), started(main));
        MyCollectionActivity collection = start(MyCollectionActivity.class);
        RecyclerView list = collection.findViewById(R.id.my_collection_view);
        // The list loads asynchronously, so the test waits for both rows before reading their
        // texts.
        waitFor("collections", () -> list.getChildCount() == 2);
        assertEquals(asList("上海青", "红富士苹果"), texts(list, R.id.item_collection_name));
        assertEquals(asList("¥3.5", "¥12.5"), texts(list, R.id.item_collection_price));
        // Row 1 is c003. Its intent must carry that id under the key the details page reads.
        click(list.getChildAt(1));
        Intent product = shadowOf(collection).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("c003", product.getStringExtra("featuredGoodsCId"));
        click(list.getChildAt(0).findViewById(R.id.item_collection_delete));
        waitFor("one left", () -> texts(list, R.id.item_collection_name).equals(asList("红富士苹果")));
        assertFalse(call("/shop-font-pc/buyCollection/collectionListApp.do").contains("c001"));
    }

    /** Job 30: with an expired stored session the collections page and collecting a product report failure. */
    @Test
    public void expiredSessionFailsCollectionRequests() {
        // Overwriting the stored session makes the collection requests use a session the server
        // refuses.
        prefs().edit().putString("j_session_id", "expired").commit();
        start(MyCollectionActivity.class);
        waitForToast("请稍后重试...");
        // This is a concurrent list, because the recorded callback may append from another thread
        // while waitFor reads it.
        List<String> calls = new CopyOnWriteArrayList<>();
        // recorded() returns a listener that writes the name of each called method into calls. The
        // model is called directly to test its failure path apart from any screen.
        new ProductDetailAddCollectionModel("expired", "c001").addCollection(recorded(ProductDetailCollectionListener.class, calls));
        // Exactly one entry is expected, the failure callback, so a success call or a second call
        // would fail the wait.
        waitFor("collect answer", () -> calls.equals(asList("productDetailCollectionFailt")));
    }

    /** Job 31: purchase history lists the records, newest first, with pay way and signed amount. */
    @Test
    public void purchaseHistoryShowsPayWayAndSign() {
        loggedIn();
        // This order is paid through pay(). The history then shows it with the pay way 支付宝 and the
        // amount -8.5.
        JsonObject alipay = order("c001", 1);
        pay(alipay);
        JsonObject wechat = order("c003", 1);
        // Marks the second order as paid by WeChat with a fee of 17.5. That fee is the amount its
        // history row shows.
        assertTrue(call("/yzyw-font-pc/order/payWechartSetState.do?oId=" + OrderTest.id(wechat) + "&&fee=17.5").contains("true"));
        // Recharges a second card through the raw HTTP API, using the user id stored at login or
        // an empty id if none is stored.
        assertTrue(http("/yzyw-font-pc/prepaid/appSave.do?uId=" + prefs().getString("user_id", "")
                + "&cardNum=88000002&cardPassword=654321&verificationCode=5180").contains("\"successful\":1"));
        MainActivity main = personal();
        click(main.findViewById(R.id.personal_purchase_history));
        assertEquals(PurchaseHistoryActivity.class.getName(), started(main));
        PurchaseHistoryActivity history = start(PurchaseHistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.purchase_history_view);
        // Three records are expected: two orders and one recharge. They appear newest first, so
        // the recharge made last is row 0 and the first order is row 2.
        waitFor("records", () -> list.getChildCount() == 3);
        assertEquals(asList("充值", "微信", "支付宝"), texts(list, R.id.item_purchase_pay_way));
        assertEquals(asList("-50.0", "-17.5", "-8.5"), texts(list, R.id.item_purchase_price));
        assertEquals(asList("88000002", no(wechat), no(alipay)), texts(list, R.id.item_purchase_order_no));
    }

    /** Job 32: invite friends shows the three QR codes. */
    @Test
    public void inviteFriendsShowsThreeQrCodes() {
        loggedIn();
        MainActivity main = personal();
        click(main.findViewById(R.id.personal_request_friend));
        assertEquals(QrCodeActivity.class.getName(), started(main));
        QrCodeActivity qr = start(QrCodeActivity.class);
        // The QR images are loaded asynchronously. The test waits until all three ImageViews hold
        // a drawable.
        waitFor("qr codes", () -> shown(qr.findViewById(R.id.android_code)) && shown(qr.findViewById(R.id.ios_code))
                && shown(qr.findViewById(R.id.wechat_code)));
        click(qr.findViewById(R.id.qr_code_back));
        // The back button only has to finish the page. No other result is checked.
        assertTrue(qr.isFinishing());
    }

    /** Job 33: contact us shows the logo; back closes it. */
    @Test
    public void contactUsShowsTheLogo() {
        loggedIn();
        MainActivity main = personal();
        click(main.findViewById(R.id.personal_contact_us));
        assertEquals(ContactUsActivity.class.getName(), started(main));
        ContactUsActivity contact = start(ContactUsActivity.class);
        // The logo counts as shown once its ImageView has a drawable.
        waitFor("logo", () -> shown(contact.findViewById(R.id.contact_us_img)));
        click(contact.findViewById(R.id.contact_us_back));
        assertTrue(contact.isFinishing());
    }

    /**
     * Starts the main screen and selects tab 3, the personal tab that the tests click into. Idling
     * the main looper runs the tab switch and any posted work before the caller looks up views.
     */
    static MainActivity personal() {
        MainActivity main = start(MainActivity.class);
        main.mBottomNavigationBar.selectTab(3);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static boolean shown(View image) {
        // Casts without a check, so it must only get an ImageView. It is true once a drawable is
        // set, whatever the image is.
        return ((ImageView) image).getDrawable() != null;
    }

    /**
     * Collects every view of the given type in the tree under view, in pre-order. The root comes
     * first, then each child's subtree in child order, so the list follows the layout's
     * depth-first order.
     */
    private static <T extends View> List<T> views(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }
}
