package apc.clean.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;

import junk.JunkCategory;

/**
 * WeChat's files under tencent/MicroMsg on external storage, by type: 6 pictures, 9 videos,
 * 10 other files.
 */
public class WxCleanDataStore {

    static final int[] TYPES = {6, 9, 10};

    public static SparseArray<JunkCategory> categoryMap = new SparseArray<>();
    public static SparseIntArray countMap = new SparseIntArray();

    public static void scan() {
        CleanStore.scan(categoryMap, countMap, TYPES, "tencent/MicroMsg");
    }

    public static void deleteSelected(JunkCategory category) {
        CleanStore.deleteSelected(categoryMap, countMap, category);
    }
}
