/*
 * RecyclerView adapter over ListItem rows that runs in one of two modes, chosen by whether a click
 * listener is passed: navigation rows or checkable rows. Check state lives in each ListItem, so
 * rebinding a recycled row restores it.
 */
package apc.clean.ui;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.androidclean.protects.ctson.R;

import java.util.List;

/**
 * Rows of name and size. With a listener a tapped row goes to it; without one each row has a
 * checkbox that checks its item.
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.Holder> {

    public interface ItemClickListener {
        void onItemClick(ListItem item);
    }

    /**
     * Held as given, not copied; changes to it show only once the adapter is notified.
     */
    private final List<ListItem> items;
    private final ItemClickListener listener;

    public ItemAdapter(List<ListItem> items, ItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final ListItem item = items.get(position);
        holder.name.setText(item.name);
        holder.size.setText(SizeFormatter.format(item.size).toString());
        holder.check.setVisibility(listener == null ? View.VISIBLE : View.GONE);
        // State comes from the item on every bind because holders are recycled; the item itself is
        // the checkbox's click listener, so a tap writes straight back into it.
        holder.check.setChecked(item.checked);
        holder.check.setOnClickListener(item);
        // Passing null clears a listener left on a recycled row; otherwise a new listener is made
        // per bind so it captures this row's item.
        holder.itemView.setOnClickListener(listener == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the three views once per inflated row.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView size;
        final CheckBox check;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.item_name);
            size = view.findViewById(R.id.item_size);
            check = view.findViewById(R.id.item_check);
        }
    }
}
