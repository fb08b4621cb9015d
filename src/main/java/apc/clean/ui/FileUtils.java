package apc.clean.ui;

import java.io.File;

public class FileUtils {

    /**
     * Deletes a file, or a folder with everything under it.
     */
    public static void delete(String path) {
        deleteFile(new File(path));
    }

    private static void deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }
}
