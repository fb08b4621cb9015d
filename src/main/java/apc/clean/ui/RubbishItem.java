/*
 * Builds an item in one of two ways: from a scanned junk file, copying its name, path and size, or
 * from an app cache entry.
 */
package apc.clean.ui;

import android.content.Context;

import model.AppCacheInfo;
import model.JunkInfo;

/**
 * One entry of a rubbish group: a junk file, or an app's cache.
 */
public class RubbishItem {

    private String name;
    private String path;
    private long size;

    public static RubbishItem create(Context context, JunkInfo junkInfo) {
        RubbishItem item = new RubbishItem();
        item.name = junkInfo.getName();
        item.path = junkInfo.getPath();
        item.size = junkInfo.getSize();
        return item;
    }

    /**
     * Cache items take the package name as their name and leave the path null.
     */
    public static RubbishItem createFromAppCache(AppCacheInfo cache) {
        RubbishItem item = new RubbishItem();
        item.name = cache.getPackageName();
        item.size = cache.getCacheSize();
        return item;
    }
}
