package apc.clean.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidclean.protects.ctson.R;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app manager, video manager and picture clean screens on fake apps and files.
 */
@RunWith(RobolectricTestRunner.class)
public class ManagerScreensTest {

    private static File file(String path, int bytes) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(bytes);
        }
        return file;
    }

    private static void install(String pkg, int flags, File apk) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.flags = flags;
        info.applicationInfo.sourceDir = apk.getPath();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Taps the home fun item with this id and starts the screen it asks for. */
    private static <T extends Activity> T openFromHome(int id, Class<T> type) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = main.findViewById(id == 3 ? R.id.home_base_fun : R.id.home_more_fun);
        TestWait.until(() -> grid.getAdapter() != null);
        for (int i = 0; i < grid.getCount(); i++) {
            if (grid.getItemIdAtPosition(i) == id) grid.getOnItemClickListener().onItemClick(grid, null, i, id);
        }
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void homeOpensAppManagerListingUserAppsWithTotal() throws Exception {
        install("com.example.one", 0, file("one.apk", 2048));
        install("com.example.two", 0, file("two.apk", 1024));
        install("com.example.system", ApplicationInfo.FLAG_SYSTEM, file("system.apk", 4096));
        AppManagerActivity activity = openFromHome(6, AppManagerActivity.class);
        TestWait.until(() -> activity.mRecyclerView.getAdapter() != null);
        idle();
        // This app is a user app too; the system one is left out.
        RecyclerView list = activity.mRecyclerView;
        assertEquals(3, list.getAdapter().getItemCount());
        long own = new File(activity.getApplicationInfo().sourceDir).length();
        assertEquals("Total: " + SizeFormatter.format(3072 + own), activity.mTotalSize.getText().toString());

        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.item_name)).getText().toString().equals("com.example.two")) {
                assertEquals("1.00KB", ((TextView) row.findViewById(R.id.item_size)).getText().toString());
                row.performClick();
            }
        }
        Intent uninstall = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.two", uninstall.getDataString());

        // Back from the system's uninstall screen, the list is loaded again.
        shadowOf(activity.getPackageManager()).deletePackage("com.example.two");
        shadowOf(activity).receiveResult(uninstall, Activity.RESULT_OK, null);
        TestWait.until(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void videoManagerDeletesOnlyTheCheckedVideo() throws Exception {
        File first = file("a.mp4", 10);
        File second = file("Movies/b.MKV", 10);
        File other = file("c.txt", 10);
        VideoManagerActivity activity = openFromHome(3, VideoManagerActivity.class);
        TestWait.until(() -> activity.mRecycView.getAdapter() != null);
        assertEquals(View.GONE, activity.pbJunk.getVisibility());
        assertEquals(2, activity.mRecycView.getAdapter().getItemCount());

        idle();
        RecyclerView list = activity.mRecycView;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.item_name)).getText().toString().equals("a.mp4")) {
                row.findViewById(R.id.item_check).performClick();
            }
        }
        activity.mDelete.performClick();
        idle();
        assertFalse(first.exists());
        assertTrue(second.exists() && other.exists());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.video_nodata).getVisibility());
    }

    @Test
    public void emptyStorageShowsNoVideoData() throws Exception {
        VideoManagerActivity activity = Robolectric.setupActivity(VideoManagerActivity.class);
        TestWait.until(() -> activity.mRecycView.getAdapter() != null);
        assertEquals(0, activity.mRecycView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.video_nodata).getVisibility());
    }

    @Test
    public void picCleanSelectAllThenDeleteRemovesEveryPicture() throws Exception {
        String[] names = {"a.jpg", "DCIM/b.JPEG", "c.png"};
        for (String name : names) {
            ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "png", file(name, 0));
        }
        file("d.gif", 10);
        PicCleanActivity activity = Robolectric.setupActivity(PicCleanActivity.class);
        TestWait.until(() -> activity.mGridView.getAdapter() != null);
        assertEquals(3, activity.mGridView.getCount());
        idle();
        assertNotNull(((ImageView) activity.mGridView.getChildAt(0).findViewById(R.id.pic_thumb)).getDrawable());

        activity.mSelectAll.performClick();
        idle();
        CheckBox cell = activity.mGridView.getChildAt(2).findViewById(R.id.pic_check);
        assertTrue(cell.isChecked());
        activity.tvDelete.performClick();
        idle();
        assertEquals(0, activity.mGridView.getCount());
        for (String name : names) {
            assertFalse(new File(Environment.getExternalStorageDirectory(), name).exists());
        }
        assertTrue(new File(Environment.getExternalStorageDirectory(), "d.gif").exists());
    }
}
