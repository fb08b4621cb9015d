package apc.clean.ui;

import java.io.File;

/**
 * The one file walk behind every scan: visits each file under a folder, folders included
 * recursively.
 */
public class FileWalker {

    public interface Visitor {
        void visit(File file);
    }

    public static void walk(File dir, Visitor visitor) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) {
                walk(file, visitor);
            } else {
                visitor.visit(file);
            }
        }
    }

    /**
     * Bytes of a file, or of every file under a folder.
     */
    public static long size(File file) {
        if (!file.isDirectory()) return file.length();
        final long[] total = {0};
        walk(file, new Visitor() {
            @Override
            public void visit(File f) {
                total[0] += f.length();
            }
        });
        return total[0];
    }
}
