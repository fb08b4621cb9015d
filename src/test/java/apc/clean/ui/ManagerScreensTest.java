/*
 * Opens the app manager, video manager and picture clean screens over packages and files set up
 * through TestSupport. It checks what each lists, what its delete or uninstall action does to
 * storage or packages, and how the list refreshes. openFromHome starts a screen the way the home
 * grid does. idle advances the main looper by 100 ms, so posted updates and row layout happen
 * before rows are read.
 */
package apc.clean.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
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
import java.time.Duration;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app manager, video manager and picture clean screens on fake apps and files.
 */
@RunWith(RobolectricTestRunner.class)
public class ManagerScreensTest {

    /** Taps the home fun item with this id and starts the screen it asks for. */
    private static <T extends Activity> T openFromHome(int id, Class<T> type) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Id 3 lives in the base grid; the other id used here, 6, lives in the more grid.
        GridView grid = main.findViewById(id == 3 ? R.id.home_base_fun : R.id.home_more_fun);
        // The grid may have no adapter right after setup, so the helper waits for one before
        // reading positions.
        TestSupport.until(() -> grid.getAdapter() != null);
        for (int i = 0; i < grid.getCount(); i++) {
            // The click listener is called directly for each position carrying the id.
            if (grid.getItemIdAtPosition(i) == id) grid.getOnItemClickListener().onItemClick(grid, null, i, id);
        }
        Intent next = shadowOf(main).getNextStartedActivity();
        // Fails early if the tap started a different screen, then builds that screen from the same
        // intent.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void homeOpensAppManagerListingUserAppsWithTotal() throws Exception {
        TestSupport.install("com.example.one", 0, TestSupport.storageFile("one.apk", 2048).getPath());
        TestSupport.install("com.example.two", 0, TestSupport.storageFile("two.apk", 1024).getPath());
        // The system flag marks the third app, which the list leaves out.
        TestSupport.install("com.example.system", ApplicationInfo.FLAG_SYSTEM, TestSupport.storageFile("system.apk", 4096).getPath());
        AppManagerActivity activity = openFromHome(6, AppManagerActivity.class);
        // Rows are read only after the adapter exists and idle has let the list lay them out.
        TestSupport.until(() -> activity.mRecyclerView.getAdapter() != null);
        idle();
        // This app is a user app too; the system one is left out.
        RecyclerView list = activity.mRecyclerView;
        assertEquals(3, list.getAdapter().getItemCount());
        // The running app's own apk length is added to the sum: 2048 + 1024 + own.
        long own = new File(activity.getApplicationInfo().sourceDir).length();
        assertEquals("Total: " + SizeFormatter.format(3072 + own), activity.mTotalSize.getText().toString());

        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.item_name)).getText().toString().equals("com.example.two")) {
                // 1024 bytes is shown as 1.00KB.
                assertEquals("1.00KB", ((TextView) row.findViewById(R.id.item_size)).getText().toString());
                row.performClick();
            }
        }
        // Tapping the row starts a delete intent for that package.
        Intent uninstall = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.two", uninstall.getDataString());

        // Back from the system's uninstall screen, the list is loaded again.
        shadowOf(activity.getPackageManager()).deletePackage("com.example.two");
        // Delivering the result makes the activity load its list again, now with two apps.
        shadowOf(activity).receiveResult(uninstall, Activity.RESULT_OK, null);
        TestSupport.until(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void videoManagerDeletesOnlyTheCheckedVideo() throws Exception {
        File first = TestSupport.storageFile("a.mp4", 10);
        // An upper-case .MKV in a subfolder counts as video, while c.txt does not, which gives two
        // rows.
        File second = TestSupport.storageFile("Movies/b.MKV", 10);
        File other = TestSupport.storageFile("c.txt", 10);
        VideoManagerActivity activity = openFromHome(3, VideoManagerActivity.class);
        TestSupport.until(() -> activity.mRecycView.getAdapter() != null);
        assertEquals(View.GONE, activity.pbJunk.getVisibility());
        assertEquals(2, activity.mRecycView.getAdapter().getItemCount());

        idle();
        RecyclerView list = activity.mRecycView;
        // Rows are matched by name, so only the a.mp4 row gets ticked whatever the list order.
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
        // One video remains, so the no-data view stays hidden.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.video_nodata).getVisibility());
    }

    @Test
    public void emptyStorageShowsNoVideoData() throws Exception {
        // Started directly, with nothing written to storage.
        VideoManagerActivity activity = Robolectric.setupActivity(VideoManagerActivity.class);
        TestSupport.until(() -> activity.mRecycView.getAdapter() != null);
        assertEquals(0, activity.mRecycView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.video_nodata).getVisibility());
    }

    @Test
    public void picCleanSelectAllThenDeleteRemovesEveryPicture() throws Exception {
        String[] names = {"a.jpg", "DCIM/b.JPEG", "c.png"};
        for (String name : names) {
            // Each name gets a real 400 x 300 image written as PNG data whatever its extension, so
            // thumbnails can decode. storageFile with size 0 only creates the file first.
            ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "png", TestSupport.storageFile(name, 0));
        }
        // A .gif is not picked up, so the grid holds three cells.
        TestSupport.storageFile("d.gif", 10);
        PicCleanActivity activity = Robolectric.setupActivity(PicCleanActivity.class);
        TestSupport.until(() -> activity.mGridView.getAdapter() != null);
        assertEquals(3, activity.mGridView.getCount());
        idle();
        // After idle, the first cell's thumbnail has been decoded into a drawable.
        assertNotNull(((ImageView) activity.mGridView.getChildAt(0).findViewById(R.id.pic_thumb)).getDrawable());

        activity.mSelectAll.performClick();
        idle();
        // The third cell must be ticked by select-all.
        CheckBox cell = activity.mGridView.getChildAt(2).findViewById(R.id.pic_check);
        assertTrue(cell.isChecked());
        activity.tvDelete.performClick();
        idle();
        // Deleting empties the grid and removes all three pictures but leaves the gif.
        assertEquals(0, activity.mGridView.getCount());
        for (String name : names) {
            assertFalse(new File(Environment.getExternalStorageDirectory(), name).exists());
        }
        assertTrue(new File(Environment.getExternalStorageDirectory(), "d.gif").exists());
    }
}
