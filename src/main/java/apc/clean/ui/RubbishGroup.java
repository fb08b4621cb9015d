/*
 * Holds one group's title, its checked, expanded and has-data flags, its size and a mutable item
 * list. create sets only the title, so the flags start false and the size starts at 0 until they
 * are set.
 */
package apc.clean.ui;

import android.content.Context;

import java.util.ArrayList;

/**
 * One titled group of rubbish items on the home page, with its total size.
 */
public class RubbishGroup {

    private String title;
    private boolean checked;
    private boolean expanded;
    private boolean hasData;
    private long size;
    private final ArrayList<RubbishItem> items = new ArrayList<>();

    public static RubbishGroup create(Context context, String title) {
        RubbishGroup group = new RubbishGroup();
        group.title = title;
        return group;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setHasData(boolean hasData) {
        this.hasData = hasData;
    }

    /**
     * Returns the live list, so callers add or remove items in place. The size is not recomputed
     * from it and has to be set separately with setSize.
     */
    public ArrayList<RubbishItem> getItems() {
        return items;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
