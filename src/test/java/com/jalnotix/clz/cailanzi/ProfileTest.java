/*
 * Robolectric tests for the profile tab and the screens it opens: member data, log out, change
 * password and change phone number. The login state lives in the "sharedLoginInfo" preferences.
 * Tests read it to check log out, and they overwrite "j_session_id" or "company_code" to simulate
 * a refused session or another member kind. The SMS steps take the code from server.lastSmsCode(),
 * which gives the code the test server last sent to a number. Each change is then confirmed by a
 * raw login request through loginAnswer().
 */
package com.jalnotix.clz.cailanzi;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnotix.clz.cailanzi.activity.ChangePhoneNumberActivity;
import com.jalnotix.clz.cailanzi.activity.ChangePswActivity;
import com.jalnotix.clz.cailanzi.activity.ChooseLoginOrRegisterActivity;
import com.jalnotix.clz.cailanzi.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 25 to 28: the profile tab, log out, change password, change phone number. */
public class ProfileTest extends AppTestCase {

    /** Job 25: nickname, head, member kind and app version of a logged-in user. */
    @Test
    public void profileShowsTheUserAndTheMemberKind() {
        String phone = loggedIn();
        MainActivity main = personalTab();
        // The nickname is filled in after the profile reply arrives, so the test waits for it. The
        // fields after it are read once it is there.
        waitFor("nickname", () -> text(main, R.id.personal_name).equals("昵称: " + phone));
        assertEquals(phone, text(main, R.id.personal_telephone));
        assertEquals(View.GONE, main.findViewById(R.id.personal_head).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.personal_main).getVisibility());
        assertEquals("普通会员", text(main, R.id.personal_user_kind));
        // The expected version line is formatted from the same string resource with "1.0", so it
        // does not depend on the resource's wording.
        assertEquals(main.getString(R.string.app_version, "1.0"), text(main, R.id.tv_app_version));
        click(main.findViewById(R.id.personal_change_password));
        assertEquals(ChangePswActivity.class.getName(), started(main));
        // The same main screen is reused. Each click starts one activity, and started() reads
        // which one.
        click(main.findViewById(R.id.personal_change_phone_number));
        assertEquals(ChangePhoneNumberActivity.class.getName(), started(main));

        // A new personal tab opened after this change shows the other member kind. The kind
        // therefore follows the stored company code.
        prefs().edit().putString("company_code", "O000002").commit();
        assertEquals("单位团购会员", text(personalTab(), R.id.personal_user_kind));
    }

    /** Profile without a login or with a session the server refuses: the login chooser opens. */
    @Test
    public void profileAsksForALoginWhenTheSessionIsMissingOrRefused() {
        MainActivity main = personalTab();
        // With no login stored, the tab opens the login chooser at once and hides its main panel.
        assertEquals(ChooseLoginOrRegisterActivity.class.getName(), started(main));
        assertEquals(View.GONE, main.findViewById(R.id.personal_main).getVisibility());

        loggedIn();
        prefs().edit().putString("j_session_id", "expired").commit();
        MainActivity again = personalTab();
        // The refused session is only known after the server answers, so the test waits for the
        // chooser. By then the stored account has been removed.
        waitFor("chooser", () -> ChooseLoginOrRegisterActivity.class.getName().equals(started(again)));
        assertFalse(prefs().contains("user_account"));
    }

    /** Job 25: the profile reply arriving after the user left the app is dropped. */
    @Test
    public void profileReplyAfterLeavingIsDropped() {
        loggedIn();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        screen.get().mBottomNavigationBar.selectTab(3);
        screen.get().getSupportFragmentManager().executePendingTransactions();
        // The activity is destroyed before the profile reply can arrive. The test passes when
        // settle() runs the late reply without throwing.
        screen.pause().stop().destroy();
        settle();
    }

    /** Job 26: log out clears the login data. */
    @Test
    public void logOutClearsTheLogin() {
        String phone = loggedIn();
        MainActivity main = personalTab();
        waitFor("nickname", () -> text(main, R.id.personal_name).equals("昵称: " + phone));
        click(main.findViewById(R.id.peronal_exit_login));
        // The toast is checked without waiting, so log out shows it while handling the click.
        assertTrue(ShadowToast.showedToast("退出成功..."));
        // Log out removes every entry from the login preferences, not only the session.
        assertTrue(prefs().getAll().isEmpty());
        assertEquals(View.GONE, main.findViewById(R.id.personal_main).getVisibility());
    }

    /** Job 27: change the password with an SMS code; a wrong code is refused. */
    @Test
    public void passwordIsChangedWithAnSmsCode() {
        String phone = loggedIn();
        ChangePswActivity screen = start(ChangePswActivity.class);
        assertEquals(phone, text(screen, R.id.change_psw_phone_number));
        click(screen.findViewById(R.id.change_psw_get_validation_code));
        waitForToast("发送成功...");
        EditText code = screen.findViewById(R.id.change_psw_validation_code);
        ((EditText) screen.findViewById(R.id.change_psw_password)).setText("654321");
        ((EditText) screen.findViewById(R.id.change_psw_verify_password)).setText("654321");
        // A code that cannot be valid must get the SMS-check failure toast, and the test stays on
        // this screen.
        code.setText("x");
        click(screen.findViewById(R.id.change_psw_submit));
        waitForToast("短信验证码验证失败...");

        code.setText(server.lastSmsCode(phone));
        click(screen.findViewById(R.id.change_psw_submit));
        waitForToast("修改成功...");
        // After a successful change the screen opens the login page, finishes itself and clears
        // the stored login. The new password then logs in.
        assertEquals(LoginActivity.class.getName(), started(screen));
        assertTrue(screen.isFinishing());
        assertTrue(prefs().getAll().isEmpty());
        assertTrue(loginAnswer(phone, "654321").contains("\"successful\":1"));
    }

    /** Job 28: change the phone number after a code was sent and the password checked. */
    @Test
    public void phoneNumberIsChangedAfterCodeAndPassword() {
        String phone = loggedIn();
        // Takes a fresh number from newUser() and replaces its first three characters with 158 to
        // form the target phone.
        String newPhone = "158" + newUser().substring(3);
        ChangePhoneNumberActivity screen = start(ChangePhoneNumberActivity.class);
        EditText number = screen.findViewById(R.id.change_phone_number_new_no);
        EditText password = screen.findViewById(R.id.change_phone_number_password);
        View getCode = screen.findViewById(R.id.change_phone_number_get_validation_code);
        assertEquals(phone, text(screen, R.id.change_phone_number_phone_number));
        click(screen.findViewById(R.id.change_phone_number_submit));
        // Submitting before any code was requested is refused with its own toast.
        waitForToast("请先获取验证码...");
        number.setText("1234");
        click(getCode);
        // A four-character number fails the number check, and no code is sent.
        waitForToast("请检查输入的手机号码...");
        number.setText(newPhone);
        click(getCode);
        waitForToast("短信验证码发送成功...");

        ((EditText) screen.findViewById(R.id.change_phone_number_verification_code)).setText(server.lastSmsCode(newPhone));
        password.setText("654321");
        click(screen.findViewById(R.id.change_phone_number_submit));
        // The code here is right and the password is wrong, so the password failure is reported.
        waitForToast("密码校验失败,请重试...");
        password.setText(PASSWORD);
        EditText code = screen.findViewById(R.id.change_phone_number_verification_code);
        code.setText("x");
        click(screen.findViewById(R.id.change_phone_number_submit));
        waitForToast("短信验证码验证失败...");
        // After the refused attempts the old phone still logs in with the old password, so none of
        // them changed the account.
        assertTrue(loginAnswer(phone, PASSWORD).contains("\"successful\":1"));
        code.setText(server.lastSmsCode(newPhone));
        click(screen.findViewById(R.id.change_phone_number_submit));
        waitForToast("修改成功...");
        assertEquals(LoginActivity.class.getName(), started(screen));
        assertTrue(prefs().getAll().isEmpty());
        assertTrue(loginAnswer(newPhone, PASSWORD).contains("\"successful\":1"));
        // Only the new phone logs in after the change. The old number is no longer valid for this
        // account.
        assertFalse(loginAnswer(phone, PASSWORD).contains("\"successful\":1"));
    }

    /**
     * Starts the main screen on tab 3, the profile. Idling runs the tab switch before views are
     * read.
     */
    private static MainActivity personalTab() {
        MainActivity main = start(MainActivity.class);
        main.mBottomNavigationBar.selectTab(3);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static SharedPreferences prefs() {
        // A mode of 0 is Context.MODE_PRIVATE, so this opens the same preferences file as the
        // screens.
        return context().getSharedPreferences("sharedLoginInfo", 0);
    }

    private static String loginAnswer(String phone, String password) {
        // Sends a raw login request and returns the server's answer text. Tests only check whether
        // it contains the success flag.
        return http("/shop-font-pc/buyUser/appLogin.do?username=" + phone + "&password=" + password);
    }
}
