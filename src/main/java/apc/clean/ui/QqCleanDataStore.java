package apc.clean.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;

import junk.JunkCategory;

/**
 * QQ's files under tencent/MobileQQ and tencent/QQfile_recv on external storage, by type:
 * 112 pictures, 107 videos, 113 other files.
 */
public class QqCleanDataStore {

    static final int[] TYPES = {112, 107, 113};

    public static SparseArray<JunkCategory> categoryMap = new SparseArray<>();
    public static SparseIntArray countMap = new SparseIntArray();

    public static void scan() {
        CleanStore.scan(categoryMap, countMap, TYPES, "tencent/MobileQQ", "tencent/QQfile_recv");
    }

    public static void deleteSelected(JunkCategory category) {
        CleanStore.deleteSelected(categoryMap, countMap, category);
    }
}
