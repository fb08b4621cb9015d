package junk;

import java.io.File;

/**
 * One file of a WeChat or QQ category: path, name, size, modified time, and whether it is ticked
 * for deletion.
 */
public class JunkFile {

    private final String path;
    private final String name;
    private final long size;
    private final long modified;
    private boolean checked;

    public JunkFile(File file) {
        path = file.getPath();
        name = file.getName();
        size = file.length();
        modified = file.lastModified();
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public long getModified() {
        return modified;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
