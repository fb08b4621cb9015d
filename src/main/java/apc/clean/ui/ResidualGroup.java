package apc.clean.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * The leftover folders of one uninstalled package and their total size. A new group is checked.
 */
public class ResidualGroup {

    private final String packageName;
    private final List<String> paths = new ArrayList<>();
    private long size;
    private boolean checked = true;

    public ResidualGroup(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    public List<String> getPaths() {
        return paths;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
