package junk;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import apc.clean.ui.TimeRangeUtils;

/**
 * One type of a WeChat or QQ store (pictures, videos or files). Only the files that pass the time
 * filter are grouped by day and counted in the sizes.
 */
public class JunkCategory {

    private final List<JunkFile> files;
    private final SparseArray<JunkGroup> groups = new SparseArray<>();
    private int timeFilter;
    private long totalSize;
    private long selectedSize;

    public JunkCategory(List<JunkFile> files) {
        this.files = files;
        setTimeFilter(0);
    }

    /**
     * 0 keeps every file, -1 the files older than the three-months start, any other value the files
     * modified at or after value × 100000 ms. Groups are keyed by day, oldest first.
     */
    public void setTimeFilter(int timeFilter) {
        this.timeFilter = timeFilter;
        long threeMonthsStart = TimeRangeUtils.getLastThreeMonthsStart(System.currentTimeMillis());
        groups.clear();
        totalSize = 0;
        selectedSize = 0;
        Calendar calendar = Calendar.getInstance();
        for (JunkFile file : files) {
            long time = file.getModified();
            if (timeFilter == -1 ? time < threeMonthsStart : time >= timeFilter * 100000L) {
                calendar.setTimeInMillis(time);
                int day = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
                if (groups.get(day) == null) {
                    groups.put(day, new JunkGroup());
                }
                groups.get(day).add(file);
                totalSize += file.getSize();
                if (file.isChecked()) {
                    selectedSize += file.getSize();
                }
            }
        }
    }

    /**
     * Takes the ticked files out of the category and gives them back.
     */
    public List<JunkFile> removeChecked() {
        List<JunkFile> removed = new ArrayList<>();
        for (Iterator<JunkFile> it = files.iterator(); it.hasNext(); ) {
            JunkFile file = it.next();
            if (file.isChecked()) {
                removed.add(file);
                it.remove();
            }
        }
        setTimeFilter(timeFilter);
        return removed;
    }

    public SparseArray<JunkGroup> getGroups() {
        return groups;
    }

    public long getTotalSize() {
        return totalSize;
    }

    /**
     * The size of all the category's files, whatever the time filter.
     */
    public long getAllFilesSize() {
        long size = 0;
        for (JunkFile file : files) {
            size += file.getSize();
        }
        return size;
    }

    public long getSelectedSize() {
        return selectedSize;
    }

    public void setSelectedSize(long selectedSize) {
        this.selectedSize = selectedSize;
    }
}
