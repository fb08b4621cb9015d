/*
 * Drives the chat clean screen in Robolectric for both WeChat and QQ storage. Each test lays out
 * files of chosen size and age under external storage, opens the screen from an intent or from the
 * home grid, waits for its three category rows and taps the first one. From there it works the
 * time filter popup, row ticks, the select-all box, the clean button and the confirm dialog. It
 * then checks which files are gone, the sizes on screen and the counts held in the static data
 * stores. Those stores are shared static maps, so clearStores empties them after each test, and
 * confirm works only after openPictures has shown the file list.
 */
package apc.clean.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidclean.protects.ctson.R;

import java.io.File;
import java.time.Duration;

import junk.JunkCategory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;

@RunWith(RobolectricTestRunner.class)
public class ChatCleanTest {

    /**
     * Milliseconds in a day, 86,400,000. The long literal keeps products such as 100 * DAY
     * (8,640,000,000) from overflowing int.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    @After
    public void clearStores() {
        // The stores are static and outlive a test, so leftover categories or counts would leak
        // into the next test's assertions.
        WxCleanDataStore.categoryMap.clear();
        WxCleanDataStore.countMap.clear();
        QqCleanDataStore.categoryMap.clear();
        QqCleanDataStore.countMap.clear();
    }

    /**
     * Creates the file through TestSupport and back-dates its modification time by age
     * milliseconds, so an age of 0 means just written. The time filter tests depend on these ages.
     */
    private static File file(String path, int size, long age) throws Exception {
        File file = TestSupport.storageFile(path, size);
        file.setLastModified(System.currentTimeMillis() - age);
        return file;
    }

    /**
     * The from-type extra picks which app's folders the screen scans, WeChat or QQ.
     */
    private static Intent intent(int fromType) {
        return new Intent(RuntimeEnvironment.getApplication(), ChatCleanActivity.class)
                .putExtra(ChatCleanActivity.EXTRA_FROM_TYPE, fromType);
    }

    /** Starts the clean screen, waits for its scan and taps its first category, the pictures. */
    private static ChatCleanActivity openPictures(Intent intent) throws Exception {
        // setup() takes the activity through create, start and resume.
        ChatCleanActivity activity = Robolectric.buildActivity(ChatCleanActivity.class, intent).setup().get();
        LinearLayout list = activity.findViewById(R.id.chat_clean_list);
        // The rows appear only once the scan has finished, so waiting for all three avoids tapping
        // an empty list.
        TestSupport.until(() -> list.getChildCount() == 3);
        list.getChildAt(0).performClick();
        // Lets the click's posted work run, so the file list is shown before the caller touches
        // it.
        settle();
        return activity;
    }

    private static void settle() {
        // Advances the paused main looper's clock by 100 ms and runs every task due in that
        // window, delayed posts included.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static Dialog confirm(ChatCleanActivity activity) {
        // Ticks every file first, so the clean button has a selection to confirm.
        activity.findViewById(R.id.clean_qq_details_pager_select).performClick();
        settle();
        activity.findViewById(R.id.clean_qq_list_button).performClick();
        // Robolectric records the last dialog shown, which here is the one raised by the clean
        // button tap.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void weChatPicturesOfTwoDaysCleanedFromHomePage() throws Exception {
        // One picture from today and one ten days old, in different MicroMsg subfolders. Both must
        // be found, which the tip's count of 2 confirms.
        File today = file("tencent/MicroMsg/a/1.jpg", 100, 0);
        File older = file("tencent/MicroMsg/b/2.png", 200, 10 * DAY);
        TestSupport.install("com.tencent.mm", 0, null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        AdapterView<?> baseFun = main.findViewById(R.id.home_base_fun);
        // With WeChat installed the home grid carries item id 1 at position 1. It is checked
        // before the tap, so a reordered grid fails here and not later.
        assertEquals(1, baseFun.getItemIdAtPosition(1));
        baseFun.performItemClick(null, 1, 1);
        // The intent MainActivity started is fed to openPictures, so the screen opens just as the
        // home tap would start it.
        ChatCleanActivity activity = openPictures(shadowOf(main).getNextStartedActivity());

        Dialog dialog = confirm(activity);
        // While the dialog is up, the bottom clean bar stays visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.clean_qq_list_button_bottom).getVisibility());
        TextView tip = dialog.findViewById(R.id.tv_protocol_desc);
        assertEquals(activity.getString(R.string.clean_confirm_tip, 2), tip.getText().toString());
        dialog.findViewById(R.id.btn_agree).performClick();
        settle();

        // Agreeing deletes both pictures, whatever their age, since no time filter was chosen.
        assertFalse(today.exists() || older.exists());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_clean_data_view).getVisibility());
        // The WeChat store's count under key 6 drops to 0 after the clean.
        assertEquals(0, WxCleanDataStore.countMap.get(6));
        TextView pictures = ((LinearLayout) activity.findViewById(R.id.chat_clean_list)).getChildAt(0).findViewById(android.R.id.text1);
        // The category row shows the emptied total, with the two spaces the label uses.
        assertEquals("Pictures  0B", pictures.getText().toString());
    }

    @Test
    public void qqTimeFilterSevenDaysAndThreeMonthsAgo() throws Exception {
        // Three QQ pictures aged 0, 10 and 100 days. The 10-day one falls outside both filter
        // choices tested here.
        file("tencent/QQfile_recv/new.jpg", 100, 0);
        file("tencent/MobileQQ/tenDays.jpg", 100, 10 * DAY);
        file("tencent/MobileQQ/old.jpg", 100, 100 * DAY);
        ChatCleanActivity activity = openPictures(intent(CleanDetailFragment.FROM_TYPE_QQ));
        RecyclerView recycler = activity.findViewById(R.id.qq_clean_list);
        // Seven adapter items for three files before any filter is applied.
        assertEquals(7, recycler.getAdapter().getItemCount());

        View time = activity.findViewById(R.id.clean_select_time);
        time.performClick();
        // Popup position 1 keeps only today's file in category 112, and the list shrinks to three
        // items.
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(1);
        assertEquals("new.jpg", onlyFile(QqCleanDataStore.categoryMap.get(112)));
        assertEquals(3, recycler.getAdapter().getItemCount());

        time.performClick();
        // Position 4 keeps only the 100-day-old file, so the 10-day file matches neither choice.
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(4);
        assertEquals("old.jpg", onlyFile(QqCleanDataStore.categoryMap.get(112)));
        assertEquals(3, recycler.getAdapter().getItemCount());
    }

    /**
     * Asserts exactly one group holding exactly one file before reading it, so a wrong filter
     * fails on the count rather than on an index.
     */
    private static String onlyFile(JunkCategory category) {
        assertEquals(1, category.getGroups().size());
        assertEquals(1, category.getGroups().valueAt(0).getFiles().size());
        return category.getGroups().valueAt(0).getFiles().get(0).getName();
    }

    @Test
    public void tickedFilesShowBottomBarWithTheirSize() throws Exception {
        // Two same-day pictures of 100 and 200 bytes. The bar stays GONE until a file is ticked.
        file("tencent/MicroMsg/1.jpg", 100, 0);
        file("tencent/MicroMsg/2.jpg", 200, 0);
        ChatCleanActivity activity = openPictures(intent(CleanDetailFragment.FROM_TYPE_WX));
        View bottom = activity.findViewById(R.id.clean_qq_list_button_bottom);
        TextView clean = activity.findViewById(R.id.clean_qq_list_button);
        CheckBox selectAll = activity.findViewById(R.id.clean_qq_details_pager_select);
        RecyclerView recycler = activity.findViewById(R.id.qq_clean_list);
        assertEquals(View.GONE, bottom.getVisibility());

        // Positions 2 and 3 are the rows of the two files in this list.
        recycler.findViewHolderForAdapterPosition(2).itemView.performClick();
        settle();
        assertEquals(View.VISIBLE, bottom.getVisibility());
        String first = ((TextView) recycler.findViewHolderForAdapterPosition(2).itemView).getText().toString();
        // The two files may be listed in either order, so the expected size is read off the ticked
        // row: "1.jpg" gives 100B, anything else gives 200B.
        String size = first.startsWith("1.jpg") ? "100B" : "200B";
        assertEquals(activity.getString(R.string.fast_clean_size, size), clean.getText().toString());
        // With one of two files ticked, select-all stays unticked.
        assertFalse(selectAll.isChecked());

        recycler.findViewHolderForAdapterPosition(3).itemView.performClick();
        settle();
        // With both ticked the sum is 100 + 200 = 300B, and select-all turns on by itself because
        // no file is left unticked.
        assertEquals(activity.getString(R.string.fast_clean_size, "300B"), clean.getText().toString());
        assertTrue(selectAll.isChecked());
    }

    @Test
    public void cancelInConfirmDeletesNothing() throws Exception {
        File picture = file("tencent/MicroMsg/1.jpg", 100, 0);
        ChatCleanActivity activity = openPictures(intent(CleanDetailFragment.FROM_TYPE_WX));
        Dialog dialog = confirm(activity);
        // Cancel closes the dialog and leaves the file, the store count of 1 and the bar
        // untouched.
        dialog.findViewById(R.id.btn_cancel).performClick();
        settle();
        assertFalse(dialog.isShowing());
        assertTrue(picture.exists());
        assertEquals(1, WxCleanDataStore.countMap.get(6));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.clean_qq_list_button_bottom).getVisibility());
    }

    @Test
    public void selectAllLaysTheCleanBarOut() throws Exception {
        // 1200 + 800 = 2000 bytes, shown as 2000 / 1024 = 1.95KB. The upper-case .PNG is counted
        // like .jpg.
        file("tencent/MicroMsg/a.jpg", 1200, 0);
        file("tencent/MicroMsg/b.PNG", 800, 0);
        ChatCleanActivity activity = openPictures(intent(CleanDetailFragment.FROM_TYPE_WX));
        activity.findViewById(R.id.clean_qq_details_pager_select).performClick();
        View bottom = activity.findViewById(R.id.clean_qq_list_button_bottom);
        TextView clean = activity.findViewById(R.id.clean_qq_list_button);
        assertEquals(View.VISIBLE, bottom.getVisibility());
        // Checked before settle: ticking select-all updates the bar and its text at once, without
        // waiting on the looper.
        assertEquals(activity.getString(R.string.fast_clean_size, "1.95KB"), clean.getText().toString());
        settle();
        assertEquals(View.VISIBLE, bottom.getVisibility());
        // After layout the bar must also have real height, not just a VISIBLE state.
        assertTrue(bottom.getHeight() > 0);
    }

    @Test
    public void categoryRowKeepsFilesOutsideTheCleanedFilter() throws Exception {
        file("tencent/MicroMsg/a.jpg", 1200, 0);
        file("tencent/MicroMsg/b.PNG", 800, 0);
        // A 40-day-old picture that the chosen time filter leaves out of the list.
        File old = file("tencent/MicroMsg/c.jpg", 500, 40 * DAY);
        ChatCleanActivity activity = openPictures(intent(CleanDetailFragment.FROM_TYPE_WX));
        activity.findViewById(R.id.clean_select_time).performClick();
        // Popup position 1, which in the QQ test kept only today's file, narrows the list to the
        // two new pictures before they are cleaned.
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(1);
        confirm(activity).findViewById(R.id.btn_agree).performClick();
        settle();
        // Going back shows the category rows again.
        activity.onBackPressed();
        settle();

        // Only the filtered files were deleted. The old one survives, and its 500 bytes remain in
        // the pictures row.
        assertTrue(old.exists());
        TextView pictures = ((LinearLayout) activity.findViewById(R.id.chat_clean_list)).getChildAt(0).findViewById(android.R.id.text1);
        assertEquals("Pictures  500B", pictures.getText().toString());
    }
}
