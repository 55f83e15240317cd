/*
 * Exercises the address list and the add/edit form against the in-process test server, seeding
 * data either with direct endpoint calls or by filling the form. Each test logs in a fresh user
 * first, so lists start empty, and screens opened by a click are rebuilt from the recorded intent
 * because Robolectric does not launch them. Form results are handed back to the list by hand so
 * that it reloads.
 */
package com.jalnotix.clz.cailanzi;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.baidu.mapapi.model.LatLng;

import com.jalnotix.clz.cailanzi.activity.AddAddressActivity;
import com.jalnotix.clz.cailanzi.activity.AddressActivity;
import com.jalnotix.clz.cailanzi.model.AddressListener;
import com.jalnotix.clz.cailanzi.model.AddressModel;
import com.jalnotix.clz.cailanzi.util.BaiDuAddressUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static com.jalnotix.clz.cailanzi.CheckoutTest.recorded;
import static com.jalnotix.clz.cailanzi.OrderTest.call;
import static com.jalnotix.clz.cailanzi.OrderTest.prefs;
import static com.jalnotix.clz.cailanzi.OrderTest.texts;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 23 and 24: the address list and the address form. */
public class AddressTest extends AppTestCase {

    /** Job 23: the list (opened from the personal tab) marks the default address; delete removes one. */
    @Test
    public void addressListShowsTheDefaultAndDeletes() {
        // The phone doubles as the telephone of both seeded addresses.
        String phone = loggedIn();
        // flg 1 seeds 张三's address as the default; flg 0 below leaves 李四's as a plain one.
        call("/app-font-pc/address/saveAdd.do", "aId", "", "name", "张三", "telephone", phone, "address", "莘松路380号", "flg", "1");
        call("/app-font-pc/address/saveAdd.do", "aId", "", "name", "李四", "telephone", phone, "address", "漕宝路1000号", "flg", "0");
        MainActivity main = PersonalPagesTest.personal();
        click(main.findViewById(R.id.personal_address));
        // The test polls until the started intent is recorded rather than checking straight after
        // the click.
        waitFor("address screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(AddressActivity.class.getName(), started(main));
        AddressActivity addresses = start(AddressActivity.class);
        RecyclerView list = addresses.findViewById(R.id.address_list);
        waitFor("addresses", () -> list.getChildCount() == 2);
        // The list prefixes each street with 上海市 闵行区, marks only the default with 默认:, and keeps
        // the seeding order.
        assertEquals(asList("默认:上海市 闵行区 莘松路380号", "上海市 闵行区 漕宝路1000号"), texts(list, R.id.item_address_detail));
        assertEquals(asList("张三", "李四"), texts(list, R.id.item_address_name));
        // Deletes the first row, the default one; only 李四's address must remain afterwards.
        click(list.getChildAt(0).findViewById(R.id.item_address_delete));
        waitForToast("删除成功...");
        waitFor("one address", () -> texts(list, R.id.item_address_detail).equals(asList("上海市 闵行区 漕宝路1000号")));
    }

    /** Job 24: add, add as default and edit from the list; the list reloads after each save. */
    @Test
    public void addSetDefaultAndEditAddresses() {
        loggedIn();
        AddressActivity addresses = start(AddressActivity.class);
        RecyclerView list = addresses.findViewById(R.id.address_list);

        // An address saved with the plain save button shows without the default mark.
        AddAddressActivity form = openForm(addresses, addresses.findViewById(R.id.addressadd_new_address));
        fill(form, "张三", "13812345678", "莘松路380号");
        save(addresses, form, R.id.add_address_save);
        waitFor("first address", () -> texts(list, R.id.item_address_detail).equals(asList("上海市 闵行区 莘松路380号")));

        form = openForm(addresses, addresses.findViewById(R.id.addressadd_new_address));
        fill(form, "李四", "13912345678", "漕宝路1000号");
        // Saving through the set-default button marks the new entry as default; the list keeps
        // insertion order, so it is second.
        save(addresses, form, R.id.add_address_set_default_address);
        waitFor("second address", () -> texts(list, R.id.item_address_detail)
                .equals(asList("上海市 闵行区 莘松路380号", "默认:上海市 闵行区 漕宝路1000号")));

        // The first row's change button opens the same form, prefilled from that address.
        form = openForm(addresses, list.getChildAt(0).findViewById(R.id.item_address_go_change));
        assertEquals("张三", field(form, R.id.add_address_name));
        assertEquals("13812345678", field(form, R.id.add_address_telephone));
        assertEquals("莘松路380号", field(form, R.id.add_address_full_address));
        ((EditText) form.findViewById(R.id.add_address_full_address)).setText("都市路500号");
        // Saving the edit as default moves the mark to it and clears it from 李四's address, while
        // the row order stays the same.
        save(addresses, form, R.id.add_address_set_default_address);
        waitFor("edited address", () -> texts(list, R.id.item_address_detail)
                .equals(asList("默认:上海市 闵行区 都市路500号", "上海市 闵行区 漕宝路1000号")));
    }

    /** Job 24 rules, on both buttons: empty field, phone, unknown address, outside the delivery area. */
    @Test
    public void formIsCheckedBeforeSaving() {
        loggedIn();
        AddAddressActivity form = start(AddAddressActivity.class,
                new Intent(context(), AddAddressActivity.class).putExtra("aId", ""));
        // Both buttons run the same checks in the same order: empty field, phone, address lookup,
        // then delivery area.
        for (int button : new int[]{R.id.add_address_save, R.id.add_address_set_default_address}) {
            // Clearing recorded toasts makes the latest toast come from this button's clicks.
            ShadowToast.reset();
            // A single space counts as an empty address.
            fill(form, "张三", "13812345678", " ");
            click(form.findViewById(button));
            // The first two checks answer within the click, so the latest toast is read directly;
            // the address checks below answer later and need waitForToast.
            assertEquals("请完成表单再试...", ShadowToast.getTextOfLatestToast());
            // Eleven digits starting with 12 fail the phone check.
            fill(form, "张三", "12812345678", "莘松路380号");
            click(form.findViewById(button));
            assertEquals("请验证手机号...", ShadowToast.getTextOfLatestToast());
            // A street number the lookup cannot place is refused as unknown.
            fill(form, "张三", "13812345678", "莘松路999号");
            click(form.findViewById(button));
            waitForToast("请输入详细地址后重试...");
            // This street resolves but lies outside the delivery area.
            fill(form, "张三", "13812345678", "浦星公路800号");
            click(form.findViewById(button));
            waitForToast("当前地址不在配送范围，请检查后重试...");
        }
        // settle lets any late reply land before checking that the form stayed open and the server
        // stored no address.
        settle();
        assertFalse(form.isFinishing());
        assertTrue(call("/app-font-pc/address/addressList.do").contains("\"list\":[]"));
        // a point (latitude, longitude) just inside the area's edge
        assertTrue(new BaiDuAddressUtil(new LatLng(31.0373, 121.5711)).isIn());
    }

    /** Jobs 23 and 24: with an expired stored session, saving an address says it failed; loading the list fails. */
    @Test
    public void expiredSessionFailsAddressRequests() {
        // Stores a session value the server does not know, without logging anyone in.
        prefs().edit().putString("j_session_id", "expired").commit();
        AddAddressActivity form = start(AddAddressActivity.class,
                new Intent(context(), AddAddressActivity.class).putExtra("aId", ""));
        fill(form, "张三", "13812345678", "莘松路380号");
        click(form.findViewById(R.id.add_address_save));
        // The server's refusal surfaces as the add-failure toast, and the form stays open for
        // another try.
        waitForToast("添加失败,请稍后重试...");
        assertFalse(form.isFinishing());
        // Thread-safe, because the listener may be called on a network thread while waitFor reads
        // the list on the test thread.
        List<String> calls = new CopyOnWriteArrayList<>();
        // Calls the model directly with a listener that records each callback name into calls.
        new AddressModel("expired", "").addressList(recorded(AddressListener.class, calls));
        // Exactly one callback, addressFailt, must arrive; a success or a second call would fail
        // the match.
        waitFor("list answer", () -> calls.equals(asList("addressFailt")));
    }

    /**
     * Clicks the button, checks it asked for AddAddressActivity with request code 2, and builds
     * the form from that very intent so whatever extras the list put in reach the form.
     */
    private static AddAddressActivity openForm(AddressActivity addresses, View button) {
        click(button);
        ShadowActivity.IntentForResult request = shadowOf(addresses).getNextStartedActivityForResult();
        assertEquals(AddAddressActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(2, request.requestCode);
        return start(AddAddressActivity.class, request.intent);
    }

    /**
     * Waits for the form to close, which follows a successful save, then delivers its result code
     * and data to the list by hand as request 2, which makes the list reload.
     */
    private static void save(AddressActivity addresses, AddAddressActivity form, int button) {
        ShadowToast.reset();
        click(form.findViewById(button));
        waitFor("form closes", form::isFinishing);
        assertEquals("添加成功...", ShadowToast.getTextOfLatestToast());
        shadowOf(addresses).callOnActivityResult(2, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
    }

    /**
     * Overwrites all three fields, so each check starts from a known form.
     */
    private static void fill(AddAddressActivity form, String name, String telephone, String address) {
        ((EditText) form.findViewById(R.id.add_address_name)).setText(name);
        ((EditText) form.findViewById(R.id.add_address_telephone)).setText(telephone);
        ((EditText) form.findViewById(R.id.add_address_full_address)).setText(address);
    }

    /**
     * Reads a field's current text, used to check the edit form's prefill.
     */
    private static String field(AddAddressActivity form, int id) {
        return ((EditText) form.findViewById(id)).getText().toString();
    }
}
