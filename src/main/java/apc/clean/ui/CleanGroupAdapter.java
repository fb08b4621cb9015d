/*
 * Flattens a JunkCategory into two parallel lists that back every row after the title, so position
 * p maps to index p - 1 in both. The tick state lives on the JunkFile objects, and the selected
 * sizes on the group and the category, not in the adapter. Each bind therefore reads the state
 * back, and a change made through one row redraws all rows. The fragment must supply a three-span
 * GridLayoutManager, and it receives every tick event.
 */
package apc.clean.ui;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.StringRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import junk.JunkCategory;
import junk.JunkFile;
import junk.JunkGroup;

/**
 * CleanDetailFragment's list: a title row, then each day of the category, newest first, with its
 * files. Day rows span the three columns; files are grid cells in mode 1 and full rows in mode 0.
 * Ticking a file or a day sets the file checks and selected sizes, then tells the fragment; a row
 * that a rebind ticks or unticks only tells the fragment, after the layout pass, so that a bottom
 * bar it shows is measured again.
 */
public class CleanGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    @StringRes
    private final int title;
    private final int mode;
    private final CleanDetailFragment fragment;
    /**
     * Created with the adapter, and used to defer fragment callbacks until after the current
     * layout pass.
     */
    private final Handler handler = new Handler();
    /**
     * After setData(null) this is null and both lists are empty, so only the title row shows.
     */
    private JunkCategory category;
    /**
     * One entry per row below the title: the row's day, and its file (null on the day row).
     */
    private final List<JunkGroup> rowGroups = new ArrayList<>();
    /**
     * Always the same length as rowGroups; a null entry marks a day row.
     */
    private final List<JunkFile> rowFiles = new ArrayList<>();
    private boolean noData;
    private boolean cleanEnabled;

    public CleanGroupAdapter(Context context, @StringRes int title, int mode, CleanDetailFragment fragment) {
        this.context = context;
        this.title = title;
        this.mode = mode;
        this.fragment = fragment;
    }

    public void setData(JunkCategory category, int fromType, int type) {
        this.category = category;
        rowGroups.clear();
        rowFiles.clear();
        // A null category leaves only the title row, so getItemCount returns 1.
        if (category == null) return;
        SparseArray<JunkGroup> groups = category.getGroups();
        // SparseArray keeps its keys in ascending order, so walking valueAt from the end gives the
        // highest key first; for keys 3, 5 and 9, day 9's rows come first.
        for (int i = groups.size() - 1; i >= 0; i--) {
            JunkGroup group = groups.valueAt(i);
            rowGroups.add(group);
            rowFiles.add(null);
            for (JunkFile file : group.getFiles()) {
                rowGroups.add(group);
                rowFiles.add(file);
            }
        }
    }

    public void setNoData(boolean noData) {
        this.noData = noData;
    }

    public boolean isCleanEnabled() {
        return cleanEnabled;
    }

    public void setCleanEnabled(boolean cleanEnabled) {
        this.cleanEnabled = cleanEnabled;
    }

    @Override
    public int getItemCount() {
        // The +1 is the title row; two days with 3 and 1 files give 2 + 4 list entries, so 7 rows.
        return rowFiles.size() + 1;
    }

    /**
     * 0 the title, 1 a day, 2 a file.
     */
    @Override
    public int getItemViewType(int position) {
        // Subtracts 1 because the title takes position 0.
        return position == 0 ? 0 : rowFiles.get(position - 1) == null ? 1 : 2;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        ((GridLayoutManager) recyclerView.getLayoutManager()).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The cast needs a GridLayoutManager; with three spans, mode-1 file cells take one
                // span each, so three fit on a line.
                return mode == 1 && getItemViewType(position) == 2 ? 1 : 3;
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The title gets a plain TextView, and day and file rows get a CheckBox; the body is empty
        // because ViewHolder is abstract.
        return new RecyclerView.ViewHolder(viewType == 0 ? new TextView(context) : new CheckBox(context)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            ((TextView) holder.itemView).setText(title);
            holder.itemView.setVisibility(noData ? View.GONE : View.VISIBLE);
            return;
        }
        final JunkGroup group = rowGroups.get(position - 1);
        final JunkFile file = rowFiles.get(position - 1);
        CheckBox box = (CheckBox) holder.itemView;
        if (file == null) {
            // Needs at least one file in the group, since the day's date comes from its first
            // file, formatted in Locale.US.
            box.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(group.getFiles().get(0).getModified()))
                    + "  " + SizeFormatter.format(group.getTotalSize()));
        } else {
            box.setText(file.getName() + "\n" + SizeFormatter.format(file.getSize()));
        }
        // Set before setChecked below, so the bind's own setChecked can fire it; comparing with
        // the model separates a real tap from that echo.
        box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton button, final boolean checked) {
                if (checked != isChecked(group, file)) {
                    // A day row applies to every file in its group, a file row only to its own
                    // file.
                    for (JunkFile item : file == null ? group.getFiles() : Collections.singletonList(file)) {
                        // Only files whose state actually changes count, so ticking a day with 2
                        // of 5 files already ticked adds just the other 3 sizes.
                        if (item.isChecked() != checked) {
                            // For example, unticking a 4 MB file takes 4 MB off both the group's
                            // and the category's selected size.
                            long change = checked ? item.getSize() : -item.getSize();
                            item.setChecked(checked);
                            group.setSelectedSize(group.getSelectedSize() + change);
                            category.setSelectedSize(category.getSelectedSize() + change);
                        }
                    }
                    // Redraws every row, because a file change can flip its day row and a day
                    // change flips all its files.
                    notifyDataSetChanged();
                    fragment.onCheckedChanged(button, checked);
                } else {
                    // Posted so that the fragment reacts after the layout pass in which this
                    // rebind happens.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            fragment.onCheckedChanged(button, checked);
                        }
                    });
                }
            }
        });
        // Fires the listener only when the recycled box's current state differs from the model.
        box.setChecked(isChecked(group, file));
    }

    private static boolean isChecked(JunkGroup group, JunkFile file) {
        // A day counts as ticked when all its bytes are selected: total 10 MB with 6 MB selected
        // is unticked, and a day of total 0 always reads as ticked.
        return file == null ? group.getSelectedSize() == group.getTotalSize() : file.isChecked();
    }
}
