package apc.clean.ui;

import android.view.View;
import android.widget.CheckBox;

/**
 * One row of the app, video or picture list: a name, the path (or package) it stands for, its
 * size, and whether it is checked: its checkbox, tapped, sets that.
 */
public class ListItem implements View.OnClickListener {

    public final String name;
    public final String path;
    public final long size;
    public boolean checked;

    public ListItem(String name, String path, long size) {
        this.name = name;
        this.path = path;
        this.size = size;
    }

    @Override
    public void onClick(View checkBox) {
        checked = ((CheckBox) checkBox).isChecked();
    }
}
