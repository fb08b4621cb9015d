/*
 * Robolectric tests for the splash screen opened from the launcher, with time moved forward by
 * idling the paused main looper. Agreeing in the privacy dialog starts MainActivity only after
 * about three seconds, and the agreement is remembered, so a later launch shows no dialog.
 * Cancelling finishes the splash, starts nothing and leaves "isAgree" false.
 */
package apc.clean.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.androidclean.protects.ctson.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Uses a MAIN/LAUNCHER intent and setup(), which runs the activity through create, start and
     * resume, so the dialog is already shown on return.
     */
    private static SplashActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    /**
     * Advances the looper clock by ms and runs every task that falls due in that window.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void agreeOpensHomePageAfterThreeSecondsAndIsRemembered() {
        SplashActivity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog && dialog.isShowing());

        dialog.findViewById(R.id.btn_agree).performClick();
        // At 2900 ms the start must not have happened yet; 200 more makes 3100, just past the
        // three-second mark.
        idle(2900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(200);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle(100);
        assertTrue(main.findViewById(R.id.home_base_fun).isShown());

        // An unchanged count after the second launch shows no new privacy dialog, since agreement
        // was stored.
        int dialogs = ShadowDialog.getShownDialogs().size();
        SplashActivity second = launch();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        idle(3100);
        assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelClosesWithoutMainScreen() {
        SplashActivity splash = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        // 5000 ms is well past the delay, so any pending start would already be recorded.
        idle(5000);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(SpUtils.getBoolean(splash, "isAgree"));
    }
}
