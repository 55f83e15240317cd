package com.jalnotix.clz.cailanzi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import android.view.View;

import com.jalnotix.clz.cailanzi.model.LoginListener;
import com.jalnotix.clz.cailanzi.model.LoginModel;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import shopserver.ShopServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the backend replacement runs in-process and the app points at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static final String PASSWORD = "123456";
    /**
     * Static, so one server is shared by every test in the JVM.
     */
    protected static final ShopServer server = ShopServer.start(0);
    /**
     * Counts numbers handed out. The first newUser call gets 13900000001.
     */
    private static int phones;

    static {
        // A static block runs when the class loads, before any test starts the app, so the app
        // always sees this address.
        System.setProperty("cailanzi.base_url", "http://127.0.0.1:" + server.port());
    }

    @Before
    public void enableClicks() throws Exception {
        // ButterKnife ignores clicks until a post of an earlier click runs; a finished test's never does
        java.lang.reflect.Field field = DebouncingOnClickListener.class.getDeclaredField("enabled");
        field.setAccessible(true);
        // The flag is static, so it would stay false after a test ends with a click still pending.
        field.set(null, true);
    }

    @After
    public void dropSubscribers() throws Exception {
        // activities left open by a test must not receive the next test's events
        java.lang.reflect.Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        // The next EventBus.getDefault() builds a fresh bus with no subscribers.
        field.set(null, null);
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper, advancing its clock, until the condition holds (10 s at most). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // Wall-clock limit. Each round sleeps 20 ms so OkHttp threads progress, then moves the
        // looper 20 ms so delayed posts fire.
        long end = System.currentTimeMillis() + 10000;
        // The check comes first, so a condition already true returns without idling the looper.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    protected static void waitForToast(String text) {
        waitFor("toast " + text, () -> ShadowToast.showedToast(text));
    }

    /** Lets pending replies arrive and their callbacks run, for checks that something did not happen. */
    protected static void settle() {
        // 1.5 s of wall time, about 75 rounds of waitFor.
        long end = System.currentTimeMillis() + 1500;
        waitFor("time", () -> System.currentTimeMillis() > end);
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Runs what the activity posted while starting.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    protected static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(context(), screen));
    }

    /** Clicks and runs what the click posted (ButterKnife takes no second click before that). */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the activity started last, or null. */
    protected static String started(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so a second call sees the next
        // intent or null.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    protected static String http(String pathAndQuery) {
        try {
            // A blocking call straight to the test server, outside the app and with no session
            // cookie.
            return new OkHttpClient().newCall(new Request.Builder()
                    .url("http://127.0.0.1:" + server.port() + pathAndQuery).build()).execute().body().string();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Registers a new user with the SMS code the server sent; returns the phone number. */
    protected static synchronized String newUser() {
        // synchronized, so callers on different threads never get the same number.
        String phone = String.format("139%08d", ++phones);
        http("/yzyw-font-pc/buyUser/sendm.do?telephone=" + phone);
        http("/yzyw-font-pc/buyUser/registered.do?telephone=" + phone + "&code=" + server.lastSmsCode(phone)
                + "&password=" + PASSWORD);
        return phone;
    }

    /** Logs a new user in through the app's LoginModel, which stores the session; returns the phone. */
    protected static String loggedIn() {
        String phone = newUser();
        // An array because the anonymous listener can only capture final variables.
        final boolean[] done = new boolean[1];
        new LoginModel(context(), phone, PASSWORD).checkRegisterInfo(new LoginListener() {
            @Override
            public void loginSucc() {
                done[0] = true;
            }

            @Override
            public void loginFailt() {
                fail("login refused");
            }
        });
        // Polls until loginSucc has run.
        waitFor("login", () -> done[0]);
        return phone;
    }
}
