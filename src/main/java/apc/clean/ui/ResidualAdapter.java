/*
 * ListView adapter over leftover groups: the owner supplies the list with setItems, may call
 * rebuild to sort it, and hears checkbox taps through the listener. Check state lives in each
 * group, so recycled rows show it correctly.
 */
package apc.clean.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.androidclean.protects.ctson.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Rows of leftover groups: package name, size and a checkbox that sets the group's check and
 * tells the listener.
 */
public class ResidualAdapter extends BaseAdapter {

    public interface ResidualCheckListener {
        void onCheckBoxChange(int position, boolean isChecked);
    }

    private final Context context;
    private final ResidualCheckListener listener;
    /**
     * Starts empty, so the adapter can be set on a list before any data arrives.
     */
    private List<ResidualGroup> items = new ArrayList<>();

    public ResidualAdapter(Context context, ResidualCheckListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setItems(List<ResidualGroup> items) {
        // Held as given; rebuild sorts this same list, so the caller's list is reordered too.
        this.items = items;
    }

    /**
     * Orders the given list by size, largest first, in place.
     */
    public void rebuild() {
        Collections.sort(items, new Comparator<ResidualGroup>() {
            @Override
            public int compare(ResidualGroup a, ResidualGroup b) {
                // Arguments are reversed for descending order: comparing a 2 MB group with a 5 MB
                // one returns a positive value, so the 5 MB group comes first.
                return Long.compare(b.getSize(), a.getSize());
            }
        });
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when rebuild reorders.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_residual, parent, false);
        }
        final ResidualGroup group = items.get(position);
        ((TextView) view.findViewById(R.id.residual_name)).setText(group.getPackageName());
        ((TextView) view.findViewById(R.id.residual_size)).setText(SizeFormatter.format(group.getSize()).toString());
        final CheckBox check = view.findViewById(R.id.residual_check);
        // Set on every bind, since a recycled row still carries the previous group's state.
        check.setChecked(group.isChecked());
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The group is updated before the listener runs, so the listener already reads the
                // new state; the listener must be non-null or the tap throws.
                group.setChecked(check.isChecked());
                listener.onCheckBoxChange(position, check.isChecked());
            }
        });
        return view;
    }
}
