/*
 * Drives the login, registration and password-reset screens under Robolectric against the
 * in-process test server, checking each validation toast in turn and then the server's real
 * answer. Users are created directly through the server, so each test starts with a freshly
 * registered phone and PASSWORD; results are confirmed both in the stored login preferences and by
 * logging in over HTTP with loginAnswer.
 */
package com.jalnotix.clz.cailanzi;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.jalnotix.clz.cailanzi.activity.ChooseLoginOrRegisterActivity;
import com.jalnotix.clz.cailanzi.activity.LoginActivity;
import com.jalnotix.clz.cailanzi.activity.RegisterActivity;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 5 to 7: log in, register, reset a forgotten password. */
public class AccountTest extends AppTestCase {

    /** Job 5: the chooser opens the login screen; bad input and credentials are refused; a login is stored. */
    @Test
    public void loginStoresTheSessionAndClosesTheChooser() {
        // newUser registers a fresh number such as 13900000001 with PASSWORD, so the
        // right-credentials case needs no sign-up through the UI.
        String phone = newUser();
        ChooseLoginOrRegisterActivity chooser = start(ChooseLoginOrRegisterActivity.class);
        click(chooser.findViewById(R.id.choose_login));
        // The chooser only records the start of LoginActivity; Robolectric does not launch it, so
        // the test builds the login screen itself.
        assertEquals(LoginActivity.class.getName(), started(chooser));
        LoginActivity login = start(LoginActivity.class);
        EditText number = login.findViewById(R.id.login_phone_number);
        EditText password = login.findViewById(R.id.login_password);
        // Eleven digits but starting with 12, which the phone check refuses.
        number.setText("12345678901");
        password.setText(PASSWORD);
        click(login.findViewById(R.id.login_submit));
        waitForToast("请检查手机号码是否有误");
        number.setText(phone);
        // A registered number with a five-character password trips the format check instead.
        password.setText("12345");
        click(login.findViewById(R.id.login_submit));
        waitForToast("请注意密码格式...");
        // A well-formed but wrong password gets past the local checks and is refused by the
        // server.
        password.setText("654321");
        click(login.findViewById(R.id.login_submit));
        waitForToast("账号或密码错误...");
        // After three refusals nothing may have been written yet, and the chooser must still be
        // open for the success case to show it closing.
        assertFalse(prefs().contains("j_session_id"));
        assertFalse(chooser.isFinishing());

        password.setText(PASSWORD);
        click(login.findViewById(R.id.login_submit));
        waitForToast("登录成功...");
        assertTrue(login.isFinishing());
        // Success closes both screens, not just the login form.
        assertTrue(chooser.isFinishing());
        // The session id and user id come from the server, so only non-emptiness is checked;
        // account and password are stored as typed.
        assertFalse(prefs().getString("j_session_id", "").isEmpty());
        assertFalse(prefs().getString("user_id", "").isEmpty());
        assertEquals(phone, prefs().getString("user_account", ""));
        assertEquals(PASSWORD, prefs().getString("user_psw", ""));
    }

    /** Job 6: phone check, code for unregistered numbers only, the form checks and a registration. */
    @Test
    public void registerChecksTheFormAndOpensTheLoginScreen() {
        String taken = newUser();
        // The second newUser call only takes a fresh counter value: swapping its 139 prefix for
        // 158 gives, for example, 15800000002, a number the server has not registered.
        String phone = "158" + newUser().substring(3);
        ChooseLoginOrRegisterActivity chooser = start(ChooseLoginOrRegisterActivity.class);
        click(chooser.findViewById(R.id.choose_register));
        assertEquals(RegisterActivity.class.getName(), started(chooser));
        RegisterActivity register = start(RegisterActivity.class);
        EditText number = register.findViewById(R.id.register_phone_number);
        EditText code = register.findViewById(R.id.register_validation_code);
        EditText password = register.findViewById(R.id.register_password);
        EditText verify = register.findViewById(R.id.register_verify_password);
        View getCode = register.findViewById(R.id.register_get_validation_code);
        // Ten digits fail the phone check.
        number.setText("1234567890");
        click(getCode);
        waitForToast("请检查手机号码是否有误.");
        number.setText(taken);
        click(getCode);
        waitForToast("该号码已注册。。。");
        // Even the taken-number refusal leaves the get-code button disabled.
        assertFalse(getCode.isClickable());
        // Advancing the main looper's clock by 60 s runs out the wait and makes the button
        // clickable again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(getCode.isClickable());
        number.setText(phone);
        click(getCode);
        waitForToast("发送成功...");

        // With every field empty, the form check fires first.
        click(register.findViewById(R.id.register_submit));
        waitForToast("请完成表单");
        // A number like 12800000002 plus mismatched passwords: the phone toast wins, showing the
        // phone is checked before the passwords.
        number.setText("12" + phone.substring(2));
        code.setText("000000");
        password.setText("123456");
        verify.setText("1234567");
        click(register.findViewById(R.id.register_submit));
        waitForToast("请检查手机号码是否有误");
        number.setText(phone);
        click(register.findViewById(R.id.register_submit));
        // With the phone fixed, the mismatch of 123456 and 1234567 is reported next.
        waitForToast("两次密码不一致");
        password.setText("abc123");
        verify.setText("abc123");
        click(register.findViewById(R.id.register_submit));
        // Matching but containing letters, abc123 is refused by the format rule.
        waitForToast("请注意密码格式...");
        password.setText(PASSWORD);
        verify.setText(PASSWORD);
        // All local checks pass now, so the wrong code x reaches the server and registration fails
        // there.
        code.setText("x");
        click(register.findViewById(R.id.register_submit));
        waitForToast("注册失败,请稍后重试...");

        // lastSmsCode returns the code the server last sent to this phone.
        code.setText(server.lastSmsCode(phone));
        click(register.findViewById(R.id.register_submit));
        waitForToast("注册成功...");
        // Registration ends by starting the login screen and closing itself; the new account then
        // logs in over HTTP.
        assertEquals(LoginActivity.class.getName(), started(register));
        assertTrue(register.isFinishing());
        assertTrue(loginAnswer(phone, PASSWORD).contains("\"successful\":1"));
    }

    /** Job 7: the login screen's hidden section resets the password with an SMS code. */
    @Test
    public void forgottenPasswordIsResetByPhone() {
        String phone = newUser();
        LoginActivity login = start(LoginActivity.class);
        View section = login.findViewById(R.id.login_find_psw);
        ((EditText) login.findViewById(R.id.login_phone_number)).setText(phone);
        // The forget-password link reveals the hidden reset section; the code request then uses
        // the number already typed into the login field.
        click(login.findViewById(R.id.login_forget_psw));
        assertEquals(View.VISIBLE, section.getVisibility());
        click(login.findViewById(R.id.find_psw_get_validation_code));
        waitForToast("发送成功...");
        EditText code = login.findViewById(R.id.find_psw_validation_code);
        ((EditText) login.findViewById(R.id.find_psw_password)).setText("654321");
        ((EditText) login.findViewById(R.id.find_psw_verify_password)).setText("654321");
        // The code field is still empty, so the form check stops the submit.
        click(login.findViewById(R.id.find_psw_submit));
        waitForToast("请完成表单");
        code.setText("x");
        click(login.findViewById(R.id.find_psw_submit));
        waitForToast("短信验证码验证失败...");
        // A rejected code leaves the old password working.
        assertTrue(loginAnswer(phone, PASSWORD).contains("\"successful\":1"));

        code.setText(server.lastSmsCode(phone));
        click(login.findViewById(R.id.find_psw_submit));
        waitForToast("修改成功...");
        assertEquals(View.GONE, section.getVisibility());
        // After the reset, PASSWORD is refused, and 654321 logs in through the UI and is stored.
        assertFalse(loginAnswer(phone, PASSWORD).contains("\"successful\":1"));
        ((EditText) login.findViewById(R.id.login_password)).setText("654321");
        click(login.findViewById(R.id.login_submit));
        waitForToast("登录成功...");
        assertEquals(phone, prefs().getString("user_account", ""));
    }

    /**
     * The preferences file the app's login writes; mode 0 is Context.MODE_PRIVATE.
     */
    private static SharedPreferences prefs() {
        return context().getSharedPreferences("sharedLoginInfo", 0);
    }

    /**
     * Calls the server's login endpoint directly, bypassing the app, and returns the raw reply;
     * "successful":1 marks accepted credentials.
     */
    private static String loginAnswer(String phone, String password) {
        return http("/shop-font-pc/buyUser/appLogin.do?username=" + phone + "&password=" + password);
    }
}
