package apc.clean.ui;

import android.os.Environment;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.androidclean.protects.ctson.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import junk.JunkCategory;
import junk.JunkFile;

/**
 * What the WeChat and QQ stores share: the scan that sorts an app's files into its picture, video
 * and files types, and the delete of the ticked files.
 */
class CleanStore {

    /**
     * Titles of the picture, video and files types, in the order of a store's TYPES.
     */
    static final int[] TITLES = {R.string.clean_pictures, R.string.clean_videos, R.string.clean_files};

    static void scan(SparseArray<JunkCategory> categoryMap, SparseIntArray countMap, int[] types, String... folders) {
        final List<List<JunkFile>> found = new ArrayList<>();
        for (int i = 0; i < types.length; i++) {
            found.add(new ArrayList<JunkFile>());
        }
        for (String folder : folders) {
            FileWalker.walk(new File(Environment.getExternalStorageDirectory(), folder), new FileWalker.Visitor() {
                @Override
                public void visit(File file) {
                    found.get(kind(file.getName().toLowerCase())).add(new JunkFile(file));
                }
            });
        }
        for (int i = 0; i < types.length; i++) {
            categoryMap.put(types[i], new JunkCategory(found.get(i)));
            countMap.put(types[i], found.get(i).size());
        }
    }

    private static int kind(String name) {
        if (name.matches(".*\\.(jpg|jpeg|png|gif|webp)")) return 0;
        if (name.matches(".*\\.(mp4|3gp|mkv|avi)")) return 1;
        return 2;
    }

    static void deleteSelected(SparseArray<JunkCategory> categoryMap, SparseIntArray countMap, JunkCategory category) {
        List<JunkFile> removed = category.removeChecked();
        for (JunkFile file : removed) {
            FileUtils.delete(file.getPath());
        }
        int type = categoryMap.keyAt(categoryMap.indexOfValue(category));
        countMap.put(type, countMap.get(type) - removed.size());
    }
}
