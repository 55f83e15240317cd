/*
 * Drives MainActivity under Robolectric through the home tab, the category tab, search and the
 * category row's cart button, and checks texts, text colours, selected dots, the keyboard state
 * and started intents. Each test starts the activity through AppTestCase, then switches tabs or
 * clicks, waits on a condition over the view tree, and asserts the result. The expected names,
 * prices and counts depend on the backend's fixed goods data. For example, the home grid shows 4
 * menus while the category tab lists 5, and there are 5 featured goods. The category tab's views
 * do not exist until that tab is selected, so every category_detail lookup comes after a tab
 * switch, a menu tap or a search.
 */
package com.jalnotix.clz.cailanzi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnotix.clz.cailanzi.activity.ChooseLoginOrRegisterActivity;
import com.jalnotix.clz.cailanzi.activity.ProductDetailsActivity;
import com.jalnotix.clz.cailanzi.entity.HomePageBannerList;
import com.jalnotix.clz.cailanzi.entity.eventEntity.HomePageBannerListEvent;
import com.jalnotix.clz.cailanzi.fragment.CategoryFragment;
import com.jalnotix.clz.cailanzi.fragment.HomePageFragment;
import com.jalnotix.clz.cailanzi.model.HomePageBannerModel;
import com.jalnotix.clz.cailanzi.model.ShoppingCartListener;
import com.jalnotix.clz.cailanzi.model.ShoppingCartModel;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 8 to 11 and adding to the cart from a category row (13): browsing the shop. */
public class ShopBrowsingTest extends AppTestCase {

    /** Job 8: menus (flag 1 only), banner with dots, tips, featured goods at market price, refresh, taps. */
    @Test
    public void homeShowsMenusBannerTipsAndFeaturedGoods() throws Exception {
        MainActivity main = start(MainActivity.class);
        GridView menus = main.findViewById(R.id.homepage_category);
        ViewPager banner = main.findViewById(R.id.homepage_banner);
        LinearLayout dots = main.findViewById(R.id.homepage_point_group);
        RecyclerView featured = main.findViewById(R.id.homepage_featured_item);
        // The home page counts as loaded only when all four parts have arrived: 4 menu cells, 3
        // dots (one per banner page), at least one banner page attached, and 5 featured rows.
        waitFor("home data", () -> menus.getChildCount() == 4 && dots.getChildCount() == 3
                && banner.getChildCount() > 0 && featured.getChildCount() == 5);
        // The names are read cell by cell in child order, so this list also checks the menus'
        // order, not just which menus appear.
        assertEquals(asList("新鲜蔬菜", "时令水果", "肉禽蛋品", "粮油调味"), texts(menus, R.id.item_gridview_homepage_name));
        assertEquals(3, banner.getAdapter().getCount());
        // The selected dot must be the one at the pager's current index, which ties the dots to
        // the page being shown.
        assertTrue(dots.getChildAt(banner.getCurrentItem()).isSelected());
        assertEquals("超过80元免运费", text(main, R.id.item_obligation_count));
        assertEquals("预售商品每周三前下单周五配送", text(main, R.id.item_obligation_express));
        assertEquals(View.GONE, main.findViewById(R.id.item_obligation_price).getVisibility());
        assertEquals(asList("上海青", "红富士苹果"), texts(featured, R.id.name).subList(0, 2));
        // The first featured good is shown at 3.5, its market price, because no company code is
        // stored here; companyUsersSeeVipPrices expects 3.0 for the same row.
        assertEquals("3.5", texts(featured, R.id.price).get(0));

        View page = banner.getChildAt(0);
        // The pager's child order need not match adapter positions, so the test reads the private
        // LayoutParams.position field by reflection to learn which page child 0 shows.
        Field position = ViewPager.LayoutParams.class.getDeclaredField("position");
        position.setAccessible(true);
        // The position is mapped to the banner goods in order; for example, position 1 gives
        // "c005", which the detail screen must then receive.
        String bannerCId = asList("c003", "c005", "c007").get(position.getInt(page.getLayoutParams()));
        click(page);
        // The click must start ProductDetailsActivity with that cId in the "featuredGoodsCId"
        // extra.
        assertProductOpened(main, bannerCId);
        click(featured.getChildAt(0));
        assertProductOpened(main, "c001");

        SwipeRefreshLayout refresh = main.findViewById(R.id.homepage_refresh);
        // The current adapter is kept so the test can check later that the refresh installs a new
        // adapter instead of filling the old one.
        RecyclerView.Adapter before = featured.getAdapter();
        // The spinner is turned on by hand and onRefresh is called directly, because no swipe
        // gesture is made; the test then requires the refresh to turn the spinner off again.
        refresh.setRefreshing(true);
        ((HomePageFragment) main.getSupportFragmentManager().getFragments().get(0)).onRefresh();
        waitFor("refresh ends", () -> !refresh.isRefreshing());
        assertNotSame(before, featured.getAdapter());
    }

    /** VIP prices once a company code is stored (home featured goods and category rows). */
    @Test
    public void companyUsersSeeVipPrices() {
        // commit() writes the company code to sharedLoginInfo before the activity starts, so it is
        // already there when the first prices are shown.
        context().getSharedPreferences("sharedLoginInfo", Context.MODE_PRIVATE).edit()
                .putString("company_code", "O000002").commit();
        MainActivity main = start(MainActivity.class);
        RecyclerView featured = main.findViewById(R.id.homepage_featured_item);
        waitFor("featured goods", () -> featured.getChildCount() == 5);
        // The same first featured row as in the home test, now at its VIP price: 3.0 instead of
        // 3.5.
        assertEquals("3.0", texts(featured, R.id.price).get(0));
        tab(main, 1);
        RecyclerView goods = main.findViewById(R.id.category_detail);
        waitFor("vegetables", () -> goods.getChildCount() == 2);
        // Category rows carry a "¥" prefix; their VIP prices 3.0 and 6.0 compare with 3.5 and 6.8
        // without a company code.
        assertEquals(asList("¥3.0", "¥6.0"), texts(goods, R.id.category_detail_price));
    }

    /** Job 9: the category tab lists every menu and the goods of the selected one. */
    @Test
    public void categoryTabShowsGoodsOfTheSelectedMenu() {
        MainActivity main = start(MainActivity.class);
        // The tab must be selected before the lookups below; until then category_text and
        // category_detail return null.
        tab(main, 1);
        RecyclerView menus = main.findViewById(R.id.category_text);
        RecyclerView goods = main.findViewById(R.id.category_detail);
        // Opening the tab without a menu tap selects the first menu, vegetables, and the test
        // waits until its two goods are listed.
        waitFor("vegetables", () -> names(goods).equals(asList("上海青", "西红柿")));
        // The tab lists 5 menus, including 水产海鲜, which the 4-cell home grid does not show.
        assertEquals(asList("新鲜蔬菜", "时令水果", "肉禽蛋品", "粮油调味", "水产海鲜"), texts(menus, R.id.item_category_text));
        assertEquals(asList("¥3.5", "¥6.8"), texts(goods, R.id.category_detail_price));
        click(menus.getChildAt(1));
        waitFor("fruit", () -> names(goods).equals(asList("红富士苹果", "麒麟西瓜")));
        // Row 1 counts as selected only if its text colour is #5AAE61.
        assertTrue(highlighted(menus, 1));
    }

    /** Job 9: a home menu tap opens its goods in the category tab, before and after the tab exists. */
    @Test
    public void homeMenuTapShowsItsGoodsInTheCategoryTab() {
        MainActivity main = start(MainActivity.class);
        GridView grid = main.findViewById(R.id.homepage_category);
        waitFor("menus", () -> grid.getChildCount() == 4);
        // performItemClick calls the grid's item click listener directly with position 2 and id 2,
        // so no touch event is needed.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        // This first tap happens before the category tab exists, so the tap itself must create the
        // tab and then show meat and eggs.
        waitFor("meat and eggs", () -> names(main.findViewById(R.id.category_detail)).equals(asList("土鸡蛋", "猪里脊")));
        assertEquals(1, main.mBottomNavigationBar.getCurrentSelectedPosition());
        RecyclerView menus = main.findViewById(R.id.category_text);
        assertTrue(highlighted(menus, 2));
        // Going back to home leaves the category tab alive, so the second tap must reach the
        // existing tab, move the highlight to row 3 in the same menus view, and replace the list.
        tab(main, 0);
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        waitFor("grain and oil", () -> names(main.findViewById(R.id.category_detail)).equals(asList("东北大米", "花生油")));
        assertEquals(1, main.mBottomNavigationBar.getCurrentSelectedPosition());
        assertTrue(highlighted(menus, 3));
    }

    /** Job 10: the home "featured" button shows the featured goods in the category tab. */
    @Test
    public void featuredButtonShowsFeaturedGoodsInTheCategoryTab() {
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.homepage_go_featured_item));
        // The category tab is created by this click, so featuredShown has to cope with a missing
        // list until then.
        waitFor("featured goods", () -> featuredShown(main));
        assertEquals(1, main.mBottomNavigationBar.getCurrentSelectedPosition());
        RecyclerView goods = main.findViewById(R.id.category_detail);
        // Switching to fruit first lets the second featured tap show that it replaces another
        // menu's goods, not just an empty list.
        click(((RecyclerView) main.findViewById(R.id.category_text)).getChildAt(1));
        waitFor("fruit", () -> names(goods).equals(asList("红富士苹果", "麒麟西瓜")));
        tab(main, 0);
        click(main.findViewById(R.id.homepage_go_featured_item));
        waitFor("featured goods again", () -> featuredShown(main));
        assertEquals(1, main.mBottomNavigationBar.getCurrentSelectedPosition());
    }

    /** Job 11: searches from home and from the category tab show their results in the category pane. */
    @Test
    public void searchResultsShowInTheCategoryPane() {
        MainActivity main = start(MainActivity.class);
        EditText homeText = main.findViewById(R.id.homepage_search_text);
        homeText.setText("苹果");
        click(main.findViewById(R.id.homepage_go_search));
        // A home search switches to the category tab and shows the matches there.
        waitFor("apples", () -> names(main.findViewById(R.id.category_detail)).equals(asList("红富士苹果")));
        assertEquals(1, main.mBottomNavigationBar.getCurrentSelectedPosition());
        // After the search the home search box must be empty.
        assertEquals("", homeText.getText().toString());
        EditText categoryText = main.findViewById(R.id.category_search_text);
        // "西" matches two goods whose names both contain it, so the match is on part of the name.
        categoryText.setText("西");
        click(main.findViewById(R.id.category_go_search));
        waitFor("tomatoes and melons", () -> names(main.findViewById(R.id.category_detail)).equals(asList("西红柿", "麒麟西瓜")));
        assertEquals("", categoryText.getText().toString());
        // This searches from home again while the category tab already exists, which is a
        // different path from the first search, which created the tab.
        tab(main, 0);
        homeText.setText("鸡蛋");
        click(main.findViewById(R.id.homepage_go_search));
        waitFor("eggs", () -> names(main.findViewById(R.id.category_detail)).equals(asList("土鸡蛋")));
        assertEquals(1, main.mBottomNavigationBar.getCurrentSelectedPosition());
    }

    /** Job 11: an empty search text only hides the keyboard, on home and in the category tab. */
    @Test
    public void emptySearchOnlyHidesTheKeyboard() {
        MainActivity main = start(MainActivity.class);
        // Robolectric's shadow of InputMethodManager records the show and hide calls;
        // isSoftInputVisible reports that record.
        InputMethodManager keyboard = (InputMethodManager) main.getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(main.findViewById(R.id.homepage_search_text), 0);
        click(main.findViewById(R.id.homepage_go_search));
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        // An empty home search stays on tab 0 and never creates the category tab, so
        // category_detail is still null.
        assertEquals(0, main.mBottomNavigationBar.getCurrentSelectedPosition());
        assertNull(main.findViewById(R.id.category_detail));
        tab(main, 1);
        RecyclerView goods = main.findViewById(R.id.category_detail);
        waitFor("vegetables", () -> names(goods).equals(asList("上海青", "西红柿")));
        EditText categoryText = main.findViewById(R.id.category_search_text);
        // A text of only spaces must count as empty, the same as no text at all.
        categoryText.setText("  ");
        keyboard.showSoftInput(categoryText, 0);
        click(main.findViewById(R.id.category_go_search));
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        // settle lets any queued work finish; the vegetables list must still be there, which shows
        // that no search replaced it.
        settle();
        assertEquals(asList("上海青", "西红柿"), names(goods));
    }

    /** Job 13 (part): a category row's cart button; without a stored account the login chooser opens. */
    @Test
    public void addToCartFromACategoryRow() {
        MainActivity main = start(MainActivity.class);
        tab(main, 1);
        RecyclerView goods = main.findViewById(R.id.category_detail);
        waitFor("vegetables", () -> goods.getChildCount() == 2);
        click(goods.getChildAt(0).findViewById(R.id.item_category_detail_shoppingcart));
        // peekNextStartedActivity leaves the intent in place, so started(main) can still read it
        // afterwards.
        waitFor("login chooser", () -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(ChooseLoginOrRegisterActivity.class.getName(), started(main));

        // The second click is the same row after logging in; now it must add the good and show the
        // "加入成功" toast instead of opening the login chooser.
        loggedIn();
        click(goods.getChildAt(0).findViewById(R.id.item_category_detail_shoppingcart));
        waitForToast("加入成功");
        // A one-element array lets the anonymous listener hand its result back, since it can only
        // capture an effectively final local.
        String[] cart = new String[1];
        // The cart is read with the session id that loggedIn stored under "j_session_id", so the
        // query belongs to the same user as the add.
        String session = context().getSharedPreferences("sharedLoginInfo", Context.MODE_PRIVATE).getString("j_session_id", "");
        new ShoppingCartModel(session).getShoppingCartList(new ShoppingCartListener() {
            @Override
            public void shoppingCartFailt() {
            }

            @Override
            public void shoppingCartSucc(String result) {
                cart[0] = result;
            }
        });
        waitFor("cart", () -> cart[0] != null);
        // The raw cart JSON must contain c001, the cId of the first vegetable row that was added.
        assertTrue(cart[0].contains("\"cId\":\"c001\""));
    }

    /** View re-creation, a shorter banner list and replies after the user left: home and category tabs. */
    @Test
    public void mainTabsSurviveViewRecreationAndLateReplies() throws Exception {
        loggedIn();
        // The controller is kept so the activity can be paused, stopped and destroyed later while
        // requests are still open.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        ViewPager banner = main.findViewById(R.id.homepage_banner);
        LinearLayout dots = main.findViewById(R.id.homepage_point_group);
        waitFor("banner", () -> dots.getChildCount() == 3);
        // Page 2 is shown before the banner list shrinks to two items, so that page no longer
        // exists afterwards.
        banner.setCurrentItem(2);
        HomePageBannerListEvent shorter = new HomePageBannerListEvent();
        shorter.setmAllcommoditiesBean(new ArrayList<>(asList(new HomePageBannerList.AllcommoditiesBean(),
                new HomePageBannerList.AllcommoditiesBean())));
        // The shorter banner list is posted straight to EventBus, with no network request
        // involved.
        EventBus.getDefault().post(shorter);
        banner.setCurrentItem(1);
        // Paging to 1 must still select dot 1 after the list shrank.
        assertTrue(dots.getChildAt(1).isSelected());
        // The home fragment is found by its type, not by its index in the manager.
        HomePageFragment home = (HomePageFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomePageFragment).findFirst().get();
        tab(main, 1);
        Fragment category = main.categoryFragment;
        RecyclerView goods = main.findViewById(R.id.category_detail);
        waitFor("vegetables", () -> goods.getChildCount() == 2);
        // The cart add is clicked and the test does not wait for its answer, so that answer can
        // arrive only after the activity is gone.
        goods.getChildAt(0).findViewById(R.id.item_category_detail_shoppingcart).performClick();
        // The featured-goods error callback is called directly, with no failing request behind it.
        home.onFeaturedFoodsError();
        // views made again while the fragments stay; their requests and the add's login answer after the exit
        for (Fragment tab : asList(home, category)) {
            // commitNow runs each detach and attach at once, so the views are destroyed and built
            // again while the same fragment objects stay in place.
            main.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
            main.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        }
        screen.pause().stop().destroy();
        // The private handler field is read by reflection, because the test needs to send a
        // message after the activity is destroyed.
        Field handler = CategoryFragment.class.getDeclaredField("handler");
        handler.setAccessible(true);
        ((Handler) handler.get(category)).sendEmptyMessage(1); // the add's own answer, later still
        settle();
        // This runs any main-thread work queued up to 6 s ahead. The test has no asserts, so it
        // passes only if none of these late callbacks throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    }

    /** Job 8: a null or non-number int field in the home data reads as 0 and the fields after it still read. */
    @Test
    public void nullIntFieldsReadAsZero() throws Exception {
        // The JSON is converted with the converter of the model's own Retrofit, so it is parsed
        // exactly as the app parses a reply.
        HomePageBannerModel.Menu menu = new HomePageBannerModel(context()).getRetrofit()
                .<HomePageBannerModel.Menu>responseBodyConverter(HomePageBannerModel.Menu.class, new Annotation[0])
                .convert(ResponseBody.create(null, "{\"flag\":null,\"type\":true,\"name\":\"新鲜蔬菜\"}"));
        assertEquals(0, menu.getFlag());
        assertEquals(0, menu.getType());
        assertEquals("新鲜蔬菜", menu.getName());
    }

    private static void tab(MainActivity main, int index) {
        // Selecting the tab and then idling the main looper lets the fragment switch finish before
        // the caller looks up that tab's views.
        main.mBottomNavigationBar.selectTab(index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean featuredShown(MainActivity main) {
        RecyclerView goods = main.findViewById(R.id.category_detail);
        // Checking that the list is not null keeps this usable before the category tab exists. The
        // size check guards subList(0, 2), which would throw on a list with fewer than two rows.
        return goods != null && goods.getAdapter() != null && goods.getAdapter().getItemCount() == 5
                && names(goods).size() > 1 && names(goods).subList(0, 2).equals(asList("上海青", "红富士苹果"));
    }

    private static boolean highlighted(RecyclerView menus, int row) {
        // Each menu row view is cast as a TextView itself, and its text colour is compared with
        // the highlight colour.
        return ((TextView) menus.getChildAt(row)).getCurrentTextColor() == Color.parseColor("#5AAE61");
    }

    private static void assertProductOpened(MainActivity main, String cId) {
        // getNextStartedActivity removes the intent it returns, so calling this again checks the
        // next start. If nothing was started, the returned intent is null.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(cId, intent.getStringExtra("featuredGoodsCId"));
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static List<String> names(View list) {
        // A null list gives an empty list, so wait conditions can call this before the category
        // tab has created category_detail.
        return list == null ? new ArrayList<>() : texts((ViewGroup) list, R.id.category_detail_name);
    }

    private static List<String> texts(ViewGroup list, int id) {
        List<String> texts = new ArrayList<>();
        // Only attached children are read; for a RecyclerView these are the laid-out rows, not
        // every item in the adapter.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }
}
