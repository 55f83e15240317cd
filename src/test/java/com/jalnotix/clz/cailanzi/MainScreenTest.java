/*
 * Tests the main screen's update offer against the test server's version code, the two-press exit
 * on back, and that recreating the screen restores exactly one home page fragment.
 */
package com.jalnotix.clz.cailanzi;

import android.app.AlertDialog;
import android.os.Looper;

import com.jalnotix.clz.cailanzi.fragment.HomePageFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 3 and 4: the update check and the exit on a second back press. */
public class MainScreenTest extends AppTestCase {

    /** Job 3. */
    @Test
    public void updateIsOfferedOnlyAboveTheInstalledVersion() {
        // The server is shared across tests, so the finally block sets its version code back to 1
        // even when an assertion fails, keeping later tests free of the update dialog.
        try {
            // A server version code of 1 raises no dialog while 2 does, so an offer needs a code
            // above the installed one.
            server.setVersionCode(1);
            start(MainActivity.class);
            settle();
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
            server.setVersionCode(2);
            start(MainActivity.class);
            waitFor("update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            assertEquals("有新版本啦", shadowOf(dialog).getTitle().toString());
            assertEquals("修复已知问题", shadowOf(dialog).getMessage().toString());
        } finally {
            server.setVersionCode(1);
        }
    }

    /** Job 4. */
    @Test
    public void secondBackWithinTwoSecondsExits() {
        MainActivity main = start(MainActivity.class);
        // The first press only shows a toast; the second follows at once, well inside the
        // two-second window, and finishes the screen.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals("再按一次返回键退出程序", ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** Recreated (rotation, process restore), the screen holds one home page, not the saved one too. */
    @Test
    public void recreatedScreenHoldsOneHomePage() {
        // setup runs the screen through create, start and resume; recreate then destroys it and
        // builds a new one from its saved state.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        screen.recreate();
        // Idling the main looper runs pending fragment transactions before the fragments are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, screen.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomePageFragment).count());
    }
}
