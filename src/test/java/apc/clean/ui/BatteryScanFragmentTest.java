/*
 * Exercises the battery page of the main screen under Robolectric. openBatteryPage fakes a battery
 * broadcast and two launcher apps, starts MainActivity and clicks the home grid item with id 4,
 * which must land on pager page 1. runScan steps the main looper in 20 ms slices and collects
 * every level text shown, so tests can check both the count-up and the final state. The tests
 * cover the finished scan, the saver button, closing before the scan ends, and a device with no
 * battery or other apps.
 */
package apc.clean.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.BatteryManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ListView;

import com.androidclean.protects.ctson.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class BatteryScanFragmentTest {

    private MainActivity activity;
    private BatteryScanFragment page;

    /** A battery at 32 of 50 (64%) and two launchable apps; opens the page from home fun item 4. */
    private void openBatteryPage() {
        // Pausing the choreographer makes frame callbacks run only as idleFor advances the looper
        // clock, so the animations follow virtual time.
        ShadowChoreographer.setPaused(true);
        Context app = RuntimeEnvironment.getApplication();
        // Level 32 on scale 50 is the 64 percent the tests expect to see: 32 / 50 × 100 = 64.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 32).putExtra(BatteryManager.EXTRA_SCALE, 50)
                .putExtra(BatteryManager.EXTRA_PRESENT, true));
        for (String name : new String[]{"com.example.one", "com.example.two"}) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = name;
            info.activityInfo.name = name + ".Main";
            info.nonLocalizedLabel = name;
            // Both apps answer the same MAIN/LAUNCHER query, so the page finds two apps to list.
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), info);
        }
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        SquareGridView grid = activity.findViewById(R.id.home_base_fun);
        for (int i = 0; i < grid.getCount(); i++) {
            // Matches by item id rather than position, so the grid's order does not matter. Id 4
            // is the entry that opens the battery page.
            if (grid.getItemIdAtPosition(i) == 4) {
                grid.performItemClick(null, i, 4);
            }
        }
        findPage();
        // Right after opening, the scan animation shows and the result layout is hidden.
        assertEquals(View.VISIBLE, page.lavBatteryScan.getVisibility());
        assertEquals(View.GONE, page.layoutBattery.getVisibility());
    }

    private void findPage() {
        assertEquals(1, activity.mainViewPager.getCurrentItem());
        // Page 1 of the main pager must be the battery page; otherwise the cast fails.
        page = (BatteryScanFragment) ((FragmentPagerAdapter) activity.mainViewPager.getAdapter()).getItem(1);
    }

    /** Runs the scan (2 s) and the count (1 s), returning the level texts seen on the way. */
    private Set<String> runScan() {
        Set<String> seen = new HashSet<>();
        // 200 steps of 20 ms give 4 s of virtual time, more than the 2 s scan plus the 1 s count.
        for (int i = 0; i < 200; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            seen.add(page.tvBatteryPower.getText().toString());
        }
        return seen;
    }

    @Test
    public void scanEndsWithLevelCountingUpTheAppsAndTheSaver() {
        openBatteryPage();
        Set<String> seen = runScan();
        assertEquals(View.GONE, page.lavBatteryScan.getVisibility());
        assertEquals(View.VISIBLE, page.layoutBattery.getVisibility());
        assertEquals("64", page.tvBatteryPower.getText().toString());
        // More than five distinct values strictly between 0 and 64 show the level was counted up
        // rather than set at once. Empty texts from before the count starts are skipped.
        int between = 0;
        for (String text : seen) {
            if (!text.isEmpty() && Integer.parseInt(text) > 0 && Integer.parseInt(text) < 64) {
                between++;
            }
        }
        assertTrue("counts up, seen " + seen, between > 5);
        ListView list = activity.findViewById(R.id.lv_battery_apps);
        assertEquals(2, list.getCount());
        // The apps are listed in the order the fakes were registered.
        assertEquals("com.example.one", list.getItemAtPosition(0));
        assertEquals("com.example.two", list.getItemAtPosition(1));
        assertTrue(page.btnBatterySaver.isEnabled());
    }

    @Test
    public void saverStopsTheListedAppsAndScansAgain() {
        openBatteryPage();
        runScan();
        page.btnBatterySaver.performClick();
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // The shadow keeps the last package that was killed, so seeing the second app shows the
        // saver went through the list.
        assertEquals("com.example.two", shadowOf(manager).getBackgroundPackage());
        // Pressing the saver restarts the scan, so the animation is back and the result stays
        // hidden until runScan lets it finish.
        assertEquals(View.VISIBLE, page.lavBatteryScan.getVisibility());
        assertEquals(View.GONE, page.layoutBattery.getVisibility());
        runScan();
        assertEquals(View.VISIBLE, page.layoutBattery.getVisibility());
        assertEquals("64", page.tvBatteryPower.getText().toString());
    }

    @Test
    public void pageClosedBeforeTheScanEndsIsLeftAlone() {
        openBatteryPage();
        // Finishing before the looper is idled makes the scan end after the screen is gone.
        activity.finish();
        runScan();
        assertEquals(View.VISIBLE, page.lavBatteryScan.getVisibility());
        assertEquals(View.GONE, page.layoutBattery.getVisibility());
        // The level text is still empty, so nothing was written to the page after it closed.
        assertEquals("", page.tvBatteryPower.getText().toString());
    }

    @Test
    public void withoutBatteryOrOtherAppsTheTabShowsZeroAndNoSaver() {
        // No battery broadcast and no fake apps are set up here, so the level ends at 0 and the
        // app list is empty.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opening the page through tab 1 instead of the grid checks that the tab menu reaches the
        // same page.
        activity.tabMenu.getChildAt(1).performClick();
        findPage();
        runScan();
        assertEquals("0", page.tvBatteryPower.getText().toString());
        assertEquals(0, ((ListView) activity.findViewById(R.id.lv_battery_apps)).getCount());
        // With no apps to stop, the saver button stays disabled.
        assertFalse(page.btnBatterySaver.isEnabled());
    }
}
