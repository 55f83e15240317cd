/*
 * Robolectric tests for the product details page and the shopping cart, run against the test
 * server. cartWith() builds a logged-in user's cart by calling the add-to-cart model once per
 * listed good. It then switches away from the cart tab and back so the cart reloads, and waits for
 * its rows. serverCart() fetches the server's cart JSON through the cart model, so tests can
 * compare what the screen did with what the server stored. The session id and company code live in
 * the "sharedLoginInfo" preferences. Tests change these entries between steps to switch the price
 * level or to break the stored session.
 */
package com.jalnotix.clz.cailanzi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.jalnotix.clz.cailanzi.activity.ChooseLoginOrRegisterActivity;
import com.jalnotix.clz.cailanzi.activity.DeliveryInfoActivity;
import com.jalnotix.clz.cailanzi.activity.ProductDetailsActivity;
import com.jalnotix.clz.cailanzi.fragment.ShoppingCartFragment;
import com.jalnotix.clz.cailanzi.model.AddShoppingCartListener;
import com.jalnotix.clz.cailanzi.model.AddShoppingCartModel;
import com.jalnotix.clz.cailanzi.model.ShoppingCartListener;
import com.jalnotix.clz.cailanzi.model.ShoppingCartModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 12 to 14: product details, adding from them, the cart. */
public class ProductAndCartTest extends AppTestCase {

    /** Job 12: the product of "featuredGoodsCId"; collect and cancel change the server's state. */
    @Test
    public void productDetailsShowTheProductAndCollectIt() {
        loggedIn();
        // Each call to details() starts a new page instance that loads the product again from the
        // server.
        ProductDetailsActivity details = details("c003");
        waitFor("product", () -> text(details, R.id.product_details_name).equals("红富士苹果"));
        assertEquals("¥12.5", text(details, R.id.product_details_price));
        assertEquals("规格:1kg", text(details, R.id.product_details_spec));
        assertEquals("脆甜红富士", text(details, R.id.product_details_description));
        assertEquals("收藏", text(details, R.id.product_details_collect));
        click(details.findViewById(R.id.product_details_collect));
        // The label flips once the server has answered. Opening a fresh page below shows that the
        // collected state comes from the server, not from the first page's memory.
        waitFor("collected", () -> text(details, R.id.product_details_collect).equals("取消收藏"));
        ProductDetailsActivity again = details("c003");
        waitFor("collected on the server", () -> text(again, R.id.product_details_collect).equals("取消收藏"));
        click(again.findViewById(R.id.product_details_collect));
        waitFor("cancelled", () -> text(again, R.id.product_details_collect).equals("收藏"));

        // With this company code stored, a newly opened page shows a different price for the same
        // product, 11.0 instead of 12.5. Its collect label is back to 收藏 because the collection
        // was cancelled above.
        prefs().edit().putString("company_code", "O000002").commit();
        ProductDetailsActivity vip = details("c003");
        waitFor("product", () -> text(vip, R.id.product_details_name).equals("红富士苹果"));
        assertEquals("¥11.0", text(vip, R.id.product_details_price));
        assertEquals("收藏", text(vip, R.id.product_details_collect));
    }

    /** Job 13: the details' quantity goes to the cart; without an account the login chooser opens. */
    @Test
    public void addToCartFromTheDetailsWithAQuantity() {
        // No login is stored yet, so adding to the cart must open the login chooser instead of
        // calling the server.
        ProductDetailsActivity details = details("c002");
        TextView add = details.findViewById(R.id.product_details_add_cart);
        click(add);
        waitFor("login chooser", () -> shadowOf(details).peekNextStartedActivity() != null);
        assertEquals(ChooseLoginOrRegisterActivity.class.getName(), started(details));

        // The login is stored after the page was opened. The add below still succeeds, so the test
        // expects the page to read the login when the button is clicked.
        loggedIn();
        ((EditText) details.findViewById(R.id.product_details_number)).setText("3");
        // The button label follows the quantity field as soon as it changes, with no click needed.
        assertEquals("加入购物车(3)", add.getText().toString());
        click(add);
        waitForToast("加入成功");
        // The server's cart holds one entry with count 3. The quantity field is sent as the amount
        // to add.
        JsonArray cart = new JsonParser().parse(serverCart()).getAsJsonArray();
        assertEquals(1, cart.size());
        assertEquals("c002", cart.get(0).getAsJsonObject().get("cId").getAsString());
        assertEquals(3, cart.get(0).getAsJsonObject().get("count").getAsInt());

        // c404 is an id the server does not know. Adding it must end in the failure toast.
        ProductDetailsActivity gone = details("c404");
        click(gone.findViewById(R.id.product_details_add_cart));
        waitForToast("加入失败，请稍后重试");
    }

    /** Job 14: everything starts checked; the total follows the checks, select all, quantity and delete. */
    @Test
    public void cartTotalFollowsSelectionQuantityAndDelete() {
        // Two single adds of c001 and one of c003 give two rows. The c001 row has count 2, so the
        // total is 2 × 3.5 + 12.5 = 19.5.
        MainActivity main = cartWith("c001", "c001", "c003");
        RecyclerView list = main.findViewById(R.id.shopping_cart_list);
        View all = main.findViewById(R.id.shopping_cart_choose_all);
        waitFor("total", () -> total(main).equals("19.5"));
        assertEquals("结算(2)", text(main, R.id.shopping_cart_calculate));
        assertEquals("上海青", text(list.getChildAt(0), R.id.shopping_cart_item_name));
        assertEquals("3.5", text(list.getChildAt(0), R.id.shopping_cart_item_price));
        assertEquals("数量：2", text(list.getChildAt(0), R.id.shopping_cart_item_count));

        // Unchecking the c001 row leaves only the apples: 12.5 and one item to check out.
        click(list.getChildAt(0).findViewById(R.id.shopping_cart_item_check));
        assertEquals("12.5", total(main));
        assertEquals("结算(1)", text(main, R.id.shopping_cart_calculate));
        // The first click on select all, with one row unchecked, clears every check (0.0). The
        // second click checks every row again (19.5).
        click(all);
        assertEquals("0.0", total(main));
        assertEquals("结算(0)", text(main, R.id.shopping_cart_calculate));
        click(all);
        assertEquals("19.5", total(main));

        View apples = list.getChildAt(1);
        click(apples.findViewById(R.id.shopping_cart_item_edit));
        assertEquals("完成", text(apples, R.id.shopping_cart_item_edit));
        assertEquals(View.VISIBLE, apples.findViewById(R.id.item_shopping_cart_edit_count_view).getVisibility());
        // One more apple gives 2 × 3.5 + 2 × 12.5 = 32.0.
        click(apples.findViewById(R.id.shopping_cart_item_add));
        assertEquals("32.0", total(main));
        assertEquals("2", text(apples, R.id.shopping_cart_item_number));
        click(apples.findViewById(R.id.shopping_cart_item_reduce));
        // The second reduce at quantity 1 leaves it at 1, so the quantity does not go below 1. The
        // total returns to 19.5.
        click(apples.findViewById(R.id.shopping_cart_item_reduce));
        assertEquals("1", text(apples, R.id.shopping_cart_item_number));
        assertEquals("19.5", total(main));

        click(apples.findViewById(R.id.shopping_cart_item_delete));
        waitForToast("删除成功");
        // After the server confirms the delete, the apples row goes away and only 2 × 3.5 = 7.0 is
        // left.
        waitFor("row removed", () -> list.getChildCount() == 1);
        assertEquals("7.0", total(main));
        String cart = serverCart();
        assertTrue(cart.contains("c001") && !cart.contains("c003"));
        click(all);
        assertEquals("0.0", total(main));
        click(all);
        assertEquals("7.0", total(main));
    }

    /** Job 14: 结算 with a presale item asks first; 确定 opens the checkout with the checked items. */
    @Test
    public void presaleItemAsksBeforeCheckout() {
        // The cart total 43.4 includes one c001 at 3.5, so c004 adds 39.9.
        MainActivity main = cartWith("c004", "c001");
        waitFor("total", () -> total(main).equals("43.4"));
        click(main.findViewById(R.id.shopping_cart_calculate));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("由于您的订单包含预售商品,温馨提示您:预售订单是每周三之前下的订单周五配送!",
                shadowOf(dialog).getMessage().toString());
        // The dialog must come before any navigation. Nothing may start until the positive button
        // is clicked.
        assertNull(shadowOf(main).peekNextStartedActivity());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the click's work run, so the checkout intent is queued before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DeliveryInfoActivity.class.getName(), intent.getComponent().getClassName());
        // The checkout gets the total as a string and the two checked items as a serializable
        // list.
        assertEquals("43.4", intent.getStringExtra("totalPrice"));
        assertEquals(2, ((List<?>) intent.getSerializableExtra("productList")).size());
    }

    /** Job 14: 3 x 32.8 totals 98.4 exactly; a delete after the stored session expired uses the renewed one. */
    @Test
    public void cartTotalIsExactAndDeleteRenewsTheSession() {
        // Three single adds of c006 and one c001 give two rows, with 3 × 32.8 + 3.5 = 101.9. After
        // deleting c001 the total must be exactly 98.4, with no floating-point leftovers.
        MainActivity main = cartWith("c006", "c006", "c006", "c001");
        RecyclerView list = main.findViewById(R.id.shopping_cart_list);
        waitFor("total", () -> total(main).equals("101.9"));
        // The session is broken after the cart has loaded. The delete only succeeds if the cart
        // gets a renewed session before it calls the server.
        prefs().edit().putString("j_session_id", "expired").commit();
        // Row 1 is the c001 row here, since rows follow the order of the first add, c006 before
        // c001.
        click(list.getChildAt(1).findViewById(R.id.shopping_cart_item_delete));
        waitForToast("删除成功");
        assertEquals("98.4", total(main));
        assertFalse(serverCart().contains("c001"));
    }

    /** Job 14: the cart's login and cart answers arriving after the user left the app are dropped. */
    @Test
    public void cartRepliesAfterLeavingAreDropped() {
        loggedIn();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        screen.get().mBottomNavigationBar.selectTab(2);
        // Running the pending transactions makes the cart fragment exist, so it can be found right
        // away.
        screen.get().getSupportFragmentManager().executePendingTransactions();
        ShoppingCartFragment cart = (ShoppingCartFragment) screen.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShoppingCartFragment).findFirst().get();
        // The activity is destroyed before the fragment's handler gets the reply.
        screen.pause().stop().destroy();
        // Hands the fragment's handler a message with what 1 and an empty JSON array, as if a
        // reply arrived late. The test passes when settle() runs it without throwing.
        cart.handler.obtainMessage(1, "[]").sendToTarget();
        settle();
    }

    /**
     * Opens the details page the way other screens do, with the product id in the
     * "featuredGoodsCId" extra.
     */
    static ProductDetailsActivity details(String cId) {
        return start(ProductDetailsActivity.class,
                new Intent(context(), ProductDetailsActivity.class).putExtra("featuredGoodsCId", cId));
    }

    /** A new user's cart tab holding the given goods (a repeated cId counts twice), loaded once. */
    static MainActivity cartWith(String... goods) {
        // The cart tab is opened before any login, so the test first expects the login chooser.
        // The user is then logged in for the adds.
        MainActivity main = start(MainActivity.class);
        tab(main, 2);
        waitFor("login chooser", () -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(ChooseLoginOrRegisterActivity.class.getName(), started(main));
        loggedIn();
        for (String cId : goods) {
            // A one-element array holds the flag, because the anonymous listener can only capture
            // effectively final locals.
            boolean[] added = new boolean[1];
            // Each add is one unit with the current session id. A cId listed twice is added twice
            // and so reaches count 2.
            new AddShoppingCartModel(cId, 1, prefs().getString("j_session_id", "")).addShoppingCart(new AddShoppingCartListener() {
                @Override
                public void addShoppingCartSucc() {
                    added[0] = true;
                }

                @Override
                public void addShoppingCartFailt() {
                }
            });
            // Each add is awaited before the next. This keeps the server's order and counts fixed,
            // and the rows follow the order of the first add.
            waitFor("added " + cId, () -> added[0]);
        }
        // Leaving the cart tab and coming back makes it load the cart again, now with the added
        // goods.
        tab(main, 0);
        tab(main, 2);
        // Rows are counted by distinct ids. For ("c001", "c001", "c003") that is 2.
        long rows = Arrays.stream(goods).distinct().count();
        RecyclerView list = main.findViewById(R.id.shopping_cart_list);
        waitFor("cart rows", () -> list.getChildCount() == rows);
        return main;
    }

    static String serverCart() {
        // A one-element holder, so the listener can pass the result out. On failure it stays null,
        // and the wait never succeeds.
        String[] cart = new String[1];
        new ShoppingCartModel(prefs().getString("j_session_id", "")).getShoppingCartList(new ShoppingCartListener() {
            @Override
            public void shoppingCartFailt() {
            }

            @Override
            public void shoppingCartSucc(String result) {
                cart[0] = result;
            }
        });
        waitFor("cart", () -> cart[0] != null);
        return cart[0];
    }

    static SharedPreferences prefs() {
        return context().getSharedPreferences("sharedLoginInfo", Context.MODE_PRIVATE);
    }

    static void tab(MainActivity main, int index) {
        main.mBottomNavigationBar.selectTab(index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        // Searches from the decor view, so views anywhere in the activity's window can be found by
        // id.
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View parent, int id) {
        // Casts without a check, so the id must name a TextView or one of its subclasses.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String total(MainActivity main) {
        return text(main, R.id.shopping_cart_total_price);
    }
}
