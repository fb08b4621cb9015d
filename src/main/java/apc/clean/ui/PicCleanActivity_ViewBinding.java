/*
 * Binds PicCleanActivity's header, delete text, grid, progress view and select-all box to views by
 * id. Clicks on the delete text and on select-all both go to the activity's onViewClicked, along
 * with the clicked view. The two clickable views are also kept here so unbind can remove their
 * listeners after clearing the activity's fields. A second unbind throws.
 */
package apc.clean.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidclean.protects.ctson.R;

public class PicCleanActivity_ViewBinding implements Unbinder {
    private PicCleanActivity target;

    /**
     * Kept only so unbind can remove the listener; null after unbind.
     */
    private View deleteView;
    /**
     * Kept only so unbind can remove the listener; null after unbind.
     */
    private View selectAllView;

    @UiThread
    public PicCleanActivity_ViewBinding(PicCleanActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public void spinFifteen() {

        for(int i = 0;i<15;i++){

        }}

    @UiThread
    public PicCleanActivity_ViewBinding(final PicCleanActivity target, View source) {
        this.target = target;

        View view;
        target.headerView = Utils.findRequiredViewAsType(source, R.id.pic_show_header, "field 'headerView'", HeaderView.class);
        // A plain lookup followed by castView lets one view serve as both the typed field and the
        // click source; the description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        deleteView = view;
        // The debouncing listener filters rapid repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passes the clicked view, which is how onViewClicked can tell the delete text
                // from select-all, since both share the method.
                target.onViewClicked(clicked);
            }
        });
        target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridView'", GridView.class);
        target.pbJunk = Utils.findRequiredViewAsType(source, R.id.pb_junk, "field 'pbJunk'", CleanProgressView.class);
        view = Utils.findRequiredView(source, R.id.select_all, "field 'mSelectAll' and method 'onViewClicked'");
        target.mSelectAll = Utils.castView(view, R.id.select_all, "field 'mSelectAll'", CheckBox.class);
        selectAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PicCleanActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;
        target.tvDelete = null;
        target.mGridView = null;
        target.pbJunk = null;
        target.mSelectAll = null;

        // Removing the listeners drops the anonymous classes, which capture the activity, from the
        // views.
        deleteView.setOnClickListener(null);
        deleteView = null;
        selectAllView.setOnClickListener(null);
        selectAllView = null;
    }
}
