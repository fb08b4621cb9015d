/*
 * Base for list screens. The subclass passes its layout and title ids to the constructor, and
 * onCreate binds the views with ButterKnife and titles the header. load then runs scan on a new
 * thread and hands the result to onScanned on the UI thread. findFiles and deleteChecked are
 * helpers for subclasses to use inside scan and when deleting, and the unbinder obtained in
 * onCreate is released in onDestroy.
 */
package apc.clean.ui;

import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A list screen: binds its views, titles its header (back closes the screen) and loads its items
 * on a background thread, showing pbJunk (when it has one) meanwhile.
 */
public abstract class ScanActivity extends AppCompatActivity {

    /**
     * These fields are public so the ButterKnife binding can assign them. pbJunk is optional, and
     * every use checks it for null.
     */
    public HeaderView headerView;
    public CleanProgressView pbJunk;
    private final int layoutId;
    private final int titleId;
    private Unbinder unbinder;

    protected ScanActivity(@LayoutRes int layoutId, @StringRes int titleId) {
        this.layoutId = layoutId;
        this.titleId = titleId;
    }

    /**
     * Runs on a background thread, so it must not touch views.
     */
    protected abstract ArrayList<ListItem> scan();

    /**
     * Runs on the UI thread, and only while the activity is not destroyed.
     */
    protected abstract void onScanned(ArrayList<ListItem> items);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
        unbinder = ButterKnife.bind(this);
        headerView.setTitle(titleId, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // load comes after bind, so headerView and pbJunk are already assigned when the progress
        // view is shown.
        load();
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    protected void load() {
        if (pbJunk != null) pbJunk.setVisibility(View.VISIBLE);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<ListItem> items = scan();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The scan can finish after the screen has closed. Returning here keeps
                        // onScanned away from views that were unbound in onDestroy.
                        if (isDestroyed()) return;
                        if (pbJunk != null) pbJunk.setVisibility(View.GONE);
                        onScanned(items);
                    }
                });
            }
        }).start();
    }

    /**
     * Files on external storage whose names end with one of the suffixes, in any case.
     */
    protected static ArrayList<ListItem> findFiles(final String... suffixes) {
        final ArrayList<ListItem> found = new ArrayList<>();
        FileWalker.walk(Environment.getExternalStorageDirectory(), new FileWalker.Visitor() {
            @Override
            public void visit(File file) {
                // Only the file name is lowercased, so suffixes must be passed in lowercase to
                // match. For example, CLIP.MP4 matches ".mp4".
                String name = file.getName().toLowerCase();
                for (String suffix : suffixes) {
                    if (name.endsWith(suffix)) {
                        found.add(new ListItem(file.getName(), file.getPath(), file.length()));
                        // Returning after the first matching suffix lists a file once, even if
                        // several suffixes match it.
                        return;
                    }
                }
            }
        });
        return found;
    }

    /**
     * Deletes the files of the checked items and takes those items out of the list.
     */
    protected static void deleteChecked(List<ListItem> items) {
        // Removing through the iterator allows removal while looping without a
        // ConcurrentModificationException. Unchecked items keep their order.
        Iterator<ListItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            ListItem item = iterator.next();
            if (item.checked) {
                FileUtils.delete(item.path);
                iterator.remove();
            }
        }
    }
}
