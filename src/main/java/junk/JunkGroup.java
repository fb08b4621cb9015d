package junk;

import java.util.ArrayList;
import java.util.List;

/**
 * The files of one category modified on one day, with their total and selected sizes.
 */
public class JunkGroup {

    private final List<JunkFile> files = new ArrayList<>();
    private long totalSize;
    private long selectedSize;

    void add(JunkFile file) {
        files.add(file);
        totalSize += file.getSize();
        if (file.isChecked()) {
            selectedSize += file.getSize();
        }
    }

    public List<JunkFile> getFiles() {
        return files;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public long getSelectedSize() {
        return selectedSize;
    }

    public void setSelectedSize(long selectedSize) {
        this.selectedSize = selectedSize;
    }
}
