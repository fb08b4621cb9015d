/*
 * Binds VideoManagerActivity's header, recycler, delete text and progress view to views by id, and
 * sends debounced delete clicks to the activity's no-argument onViewClicked. Only the delete view
 * gets a listener, so it is the only view kept here; unbind clears the activity's fields, removes
 * that listener and throws if called again.
 */
package apc.clean.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidclean.protects.ctson.R;

public class VideoManagerActivity_ViewBinding implements Unbinder {
    private VideoManagerActivity target;

    /**
     * Held so unbind can remove its click listener; set to null afterwards.
     */
    private View deleteView;

    @UiThread
    public VideoManagerActivity_ViewBinding(VideoManagerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public void spinFiftyFive() {

        for(int i = 0;i<55;i++){

        }}

    public void spinSixtyThree() {

        for(int i = 0;i<63;i++){

        }}

    @UiThread
    public VideoManagerActivity_ViewBinding(final VideoManagerActivity target, View source) {
        this.target = target;

        View view;
        target.headerView = Utils.findRequiredViewAsType(source, R.id.video_manager_header, "field 'headerView'", HeaderView.class);
        target.mRecycView = Utils.findRequiredViewAsType(source, R.id.m_recyc_view, "field 'mRecycView'", RecyclerView.class);
        // The description names both the field and the method, so a missing view reports both uses
        // in its error.
        view = Utils.findRequiredView(source, R.id.delete, "field 'mDelete' and method 'onViewClicked'");
        target.mDelete = Utils.castView(view, R.id.delete, "field 'mDelete'", TextView.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // No view is passed, because delete is the only clickable view this binding wires
                // up.
                target.onViewClicked();
            }
        });
        target.pbJunk = Utils.findRequiredViewAsType(source, R.id.pb_junk, "field 'pbJunk'", CleanProgressView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoManagerActivity target = this.target;
        // The target reference is the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;
        target.mRecycView = null;
        target.mDelete = null;
        target.pbJunk = null;

        // Removes the listener, which captures the activity, before the view reference is dropped.
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
