/*
 * Tests the leftover-folder screen. Folders under Android/data and Android/obb named for packages
 * that are not installed are found and grouped per package, then shown with their total size and
 * ticked count. The ticked ones are deleted before the screen hands off to ResultPage. The tests
 * also cover the storage permission request, an empty scan and a sticky ResultEvent carrying the
 * screen's tag. EventBus's default bus is process-wide, so sticky events are removed after each
 * test.
 */
package apc.clean.ui;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.androidclean.protects.ctson.R;

import event.ResultEvent;

import java.io.File;
import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResidualActivityTest {

    @After
    public void clearStickyEvents() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    private static File folder(String path, int bytes) throws Exception {
        // Writes a file f of the given size inside the folder and returns the folder, so the
        // folder exists and holds that many bytes.
        return TestSupport.storageFile(path + "/f", bytes).getParentFile();
    }

    private static ResidualActivity start() {
        return Robolectric.buildActivity(ResidualActivity.class).setup().get();
    }

    private static ResidualActivity startScanned() throws Exception {
        // Granting storage first lets the scan start without a permission prompt.
        shadowOf(getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        final ResidualActivity a = start();
        // The size view turns visible once the scan has results, so it marks the end of scanning.
        TestSupport.until(() -> a.mWaitCleanSize.getVisibility() == View.VISIBLE);
        return a;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /** Status text of the result page the activity started, passing over a permission request. */
    private static String resultStatus(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        // A permission request is also a started intent but has no component, so it is skipped to
        // reach the result page's intent.
        if (next.getComponent() == null) {
            next = shadowOf(a).getNextStartedActivity();
        }
        Activity page = Robolectric.buildActivity(ResultPage.class, next).setup().get();
        return text((TextView) page.findViewById(R.id.result_status));
    }

    @Test
    public void homeFunOpensScreenThatDeletesOnlyTickedLeftovers() throws Exception {
        shadowOf(getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        // Two leftovers of 3000 and 1000 bytes, plus a folder of an installed app that must not
        // count.
        File big = folder("Android/obb/com.gone.big", 3000);
        File small = folder("Android/data/com.gone.small", 1000);
        TestSupport.install("com.kept.app", 0, null);
        File keptDir = folder("Android/data/com.kept.app", 500);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        GridView more = main.findViewById(R.id.home_more_fun);
        int last = more.getCount() - 1;
        // The residual item is the last cell of the more grid, with id 7, checked before the tap.
        assertEquals(7, more.getItemIdAtPosition(last));
        more.performItemClick(null, last, 7);
        final ResidualActivity a = Robolectric.buildActivity(ResidualActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        TestSupport.until(() -> a.mWaitCleanSize.getVisibility() == View.VISIBLE);
        // Three seconds of looper time let the screen's delayed UI work finish before rows are
        // read.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));

        ListAdapter rows = a.mListView.getAdapter();
        // Two rows, because the installed app's folder is left out. The total 3000 + 1000 = 4000
        // bytes shows as 3.91KB.
        assertEquals(2, rows.getCount());
        assertEquals("com.gone.big", ((ResidualGroup) rows.getItem(0)).getPackageName());
        assertEquals("3.91KB", text(a.mWaitCleanSize) + text(a.mWaitCleanUnit));
        // Both groups start ticked.
        assertEquals("2 selected", text(a.mTotalSizeView));

        // Builds a fresh view for position 1, the small leftover, and its checkbox unticks that
        // group.
        rows.getView(1, null, a.mListView).findViewById(R.id.residual_check).performClick();
        assertEquals("1 selected", text(a.mTotalSizeView));
        a.mFastClean.performClick();
        // Cleaning is driven in steps of 100 ms of looper time until the activity finishes itself.
        TestSupport.until(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            return a.isFinishing();
        });
        // Only the still-ticked big folder is deleted.
        assertFalse(big.exists());
        assertTrue(small.exists());
        assertTrue(keptDir.exists());
        assertEquals("Cleaned up", resultStatus(a));
    }

    @Test
    public void emptyScanGoesStraightToNoDataResult() throws Exception {
        // Android/data holds a plain file named com.gone.file instead of a folder. The scan finds
        // nothing and the screen closes itself.
        File data = folder("Android/data", 10);
        assertTrue(new File(data, "f").renameTo(new File(data, "com.gone.file")));
        shadowOf(getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        final ResidualActivity a = start();
        TestSupport.until(a::isFinishing);
        assertEquals("No data found", resultStatus(a));
    }

    @Test
    public void permissionResultScansWhenGrantedAndClosesWhenDenied() throws Exception {
        String[] asked = {WRITE_EXTERNAL_STORAGE};
        ResidualActivity denied = start();
        // Without the grant, the screen asks for storage with request code 1001.
        assertEquals(1001, shadowOf(denied).getLastRequestedPermission().requestCode);
        denied.onRequestPermissionsResult(1001, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(denied.isFinishing());
        // Only the permission request was started: no result page.
        assertNull(shadowOf(denied).getNextStartedActivity().getComponent());
        assertNull(shadowOf(denied).getNextStartedActivity());

        final ResidualActivity granted = start();
        assertFalse(granted.isFinishing());
        // A granted result starts the scan on empty storage, which ends on the no-data page.
        granted.onRequestPermissionsResult(1001, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        TestSupport.until(granted::isFinishing);
        assertEquals("No data found", resultStatus(granted));
    }

    @Test
    public void totalCheckboxTicksAllOrClearsAll() throws Exception {
        // The same package under data and obb forms one group, so three folders make two rows.
        folder("Android/data/com.gone.a", 100);
        folder("Android/obb/com.gone.a", 100);
        folder("Android/data/com.gone.b", 200);
        ResidualActivity a = startScanned();
        ListAdapter rows = a.mListView.getAdapter();
        assertEquals("2 selected", text(a.mTotalSizeView));

        a.mTotalCheckView.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("0 selected", text(a.mTotalSizeView));
        assertFalse(((ResidualGroup) rows.getItem(0)).isChecked() || ((ResidualGroup) rows.getItem(1)).isChecked());
        a.mFastClean.performClick();
        shadowOf(getMainLooper()).idle();
        // With nothing ticked, the clean tap starts no animation.
        assertEquals(View.GONE, a.mAnimationView.getVisibility());

        a.mTotalCheckView.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("2 selected", text(a.mTotalSizeView));
        // Ticking the total box again ticks every group, and the box itself stays checked.
        assertTrue(a.mTotalCheckView.isChecked());
        assertTrue(((ResidualGroup) rows.getItem(0)).isChecked() && ((ResidualGroup) rows.getItem(1)).isChecked());
        a.finish();
    }

    @Test
    public void stickyResultEventWithThisTagClosesToResultPage() {
        EventBus bus = EventBus.getDefault();
        // An event with another tag does not close the screen.
        bus.postSticky(new ResultEvent(0, "OtherScreen"));
        ResidualActivity a = start();
        assertFalse(a.isFinishing());
        // postSticky keeps one event per type, so this replaces the other-tag event. The running
        // activity takes it off the bus yet stays open.
        bus.postSticky(new ResultEvent(1, ResidualActivity.TAG));
        assertFalse(a.isFinishing());
        assertNull(bus.getStickyEvent(ResultEvent.class));
        a.finish();

        // A matching sticky event posted before the start closes the new screen at once, removes
        // the event and opens the result page reading Cleaned up.
        bus.postSticky(new ResultEvent(2, ResidualActivity.TAG));
        ResidualActivity b = start();
        assertTrue(b.isFinishing());
        assertNull(bus.getStickyEvent(ResultEvent.class));
        assertEquals("Cleaned up", resultStatus(b));
    }
}
