/*
 * Checks the home screen against seeded storage. putJunk writes junk files, a non-junk text file,
 * a cache folder for an installed package and a fake memory state. The tests then compare the
 * rubbish total label, the types and cache sizes the scan controllers pass to their listeners, and
 * which fun items the two grids list depending on installed chat apps and battery presence.
 */
package apc.clean.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.androidclean.protects.ctson.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import model.AppCacheInfo;
import model.JunkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final File storage = Environment.getExternalStorageDirectory();

    private void putJunk() throws IOException {
        // Junk files of 100, 200, 50, 300 and 400 bytes. notes.txt, at 1000 bytes, is not junk and
        // stays out of the total.
        TestSupport.storageFile("a.apk", 100);
        TestSupport.storageFile("b.tmp", 200);
        TestSupport.storageFile("c.TEMP", 50);
        TestSupport.storageFile("logs/d.log", 300);
        TestSupport.storageFile("ads/e.bin", 400);
        TestSupport.storageFile("notes.txt", 1000);
        // The package is installed so its cache folder under Android/data has an app to be
        // reported against.
        TestSupport.install("com.example.cached", 0, null);
        TestSupport.storageFile("Android/data/com.example.cached/cache/x", 500);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 8000;
        memory.availMem = 5000;
        // 8000 total with 5000 available leaves 3000 of used memory, which the rubbish total
        // includes.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
    }

    @Test
    public void rubbishTotalSumsSixGroupsOnlyOnceScanAndAppCachesReported() throws Exception {
        putJunk();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView rubbish = main.findViewById(R.id.home_rubbish);
        // 100 + 200 + 50 + 300 + 400 of junk, 500 of app cache and 3000 of used memory.
        String total = SizeFormatter.format(4550).toString();
        // Waits for the scan run at launch to fill the label before the rescan is started.
        TestSupport.until(() -> total.equals(rubbish.getText().toString()));

        main.findViewById(R.id.home_scan).performClick();
        AppComponent component = AppComponent.get(main);
        // Runs one main-looper task at a time, so the label is checked between tasks and must read
        // the scanning text for the whole rescan. When the looper is idle the work is running off
        // the main thread, so the loop sleeps briefly instead of spinning.
        while (!component.hasRubbishData()) {
            assertEquals(main.getString(R.string.home_scanning), rubbish.getText().toString());
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(20);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
        // The rescan shows the same 4550, so its results are not added on top of the first scan's.
        assertEquals(total, rubbish.getText().toString());
    }

    @Test
    public void scanSortsJunkTypesAndAppCaches() throws Exception {
        putJunk();
        AppComponent component = AppComponent.get(app);
        final Map<String, Integer> types = new HashMap<>();
        final Map<String, Long> caches = new HashMap<>();
        // Listeners registered under key "T" map each junk name to its type and each package to
        // its cache size.
        component.getScanController().addListener("T", new CleanListeners.RubbishListener() {
            public void onFailed() {
            }

            public void onLoaded(ArrayList<JunkInfo> junks) {
                for (JunkInfo junk : junks) types.put(junk.getName(), junk.getType());
            }
        });
        component.getAppsController().addListener("T", new CleanListeners.AppsListener() {
            public void onFailed() {
            }

            public void onLoaded(ArrayList<AppCacheInfo> list) {
                for (AppCacheInfo cache : list) caches.put(cache.getPackageName(), cache.getCacheSize());
            }
        });
        // hasRubbishData marks the end of scanning, and the maps are read only after it.
        TestSupport.until(component::hasRubbishData);
        Map<String, Integer> expected = new HashMap<>();
        // Expected types: .apk is 0, .tmp and .TEMP are both 1 whatever the case, a .log in logs
        // is 2, and a file in ads is 3. notes.txt must be absent.
        expected.put("a.apk", 0);
        expected.put("b.tmp", 1);
        expected.put("c.TEMP", 1);
        expected.put("d.log", 2);
        expected.put("e.bin", 3);
        assertEquals(expected, types);
        assertEquals(Long.valueOf(500), caches.get("com.example.cached"));
    }

    private static int[] ids(GridView grid) {
        // Collects each FunItem's id in adapter order, which is the order the grid shows them.
        int[] ids = new int[grid.getAdapter().getCount()];
        for (int i = 0; i < ids.length; i++) ids[i] = ((FunItem) grid.getAdapter().getItem(i)).getId();
        return ids;
    }

    @Test
    public void funRowsFollowInstalledAppsAndBattery() {
        TestSupport.install("com.tencent.mm", 0, null);
        TestSupport.install("com.tencent.mobileqq", 0, null);
        // A sticky broadcast is handed to later receivers, so the activity built next sees the
        // battery as present.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PRESENT, true));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With both chat apps and a battery, the base row is 0, 1, 4, 3 and the more row is 5, 2,
        // 6, 7.
        assertArrayEquals(new int[]{0, 1, 4, 3}, ids(main.findViewById(R.id.home_base_fun)));
        assertArrayEquals(new int[]{5, 2, 6, 7}, ids(main.findViewById(R.id.home_more_fun)));

        shadowOf(app.getPackageManager()).removePackage("com.tencent.mm");
        shadowOf(app.getPackageManager()).removePackage("com.tencent.mobileqq");
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PRESENT, false));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without them, ids 1, 2 and 4 drop out, 8 and 5 join the base row, and the more row keeps
        // only 6 and 7.
        assertArrayEquals(new int[]{0, 8, 5, 3}, ids(main.findViewById(R.id.home_base_fun)));
        assertArrayEquals(new int[]{6, 7}, ids(main.findViewById(R.id.home_more_fun)));
    }
}
