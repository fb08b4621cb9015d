/*
 * Binds the AppManagerActivity's recycler list, header view and total-size text to views looked up
 * by id, and clears those fields again in unbind. The one-argument constructor searches the
 * activity's whole window; the two-argument one searches any given root. Binding happens at
 * construction, and unbind may be called only once per instance.
 */
package apc.clean.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidclean.protects.ctson.R;

public class AppManagerActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets this to null, which is how a second unbind is
     * detected.
     */
    private AppManagerActivity target;

    @UiThread
    public AppManagerActivity_ViewBinding(AppManagerActivity target) {
        // The decor view is the search root, so the activity's content view must already be set
        // when this runs or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppManagerActivity_ViewBinding(AppManagerActivity target, View source) {
        this.target = target;

        // Each required lookup fails at bind time, with the quoted field name in the error, when
        // the id is absent or the view is not of the given type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.headerView = Utils.findRequiredViewAsType(source, R.id.app_manager_header, "field 'headerView'", HeaderView.class);
        target.mTotalSize = Utils.findRequiredViewAsType(source, R.id.total_size, "field 'mTotalSize'", TextView.class);
    }

    public void spinEleven() {

        for(int i = 0;i<11;i++){

        }}

    public void spinTwenty() {

        for(int i = 0;i<20;i++){

        }}

    public void spinTwelve() {

        for(int i = 0;i<12;i++){

        }}

    public void spinNinetyTwo() {

        for(int i = 0;i<92;i++){

        }}

    public void spinTwentyNine() {

        for(int i = 0;i<29;i++){

        }}

    public void spinTen() {

        for(int i = 0;i<10;i++){

        }}

    public void spinNinety() {

        for(int i = 0;i<90;i++){

        }
    }
    @Override
    @CallSuper
    public void unbind() {
        AppManagerActivity target = this.target;
        // A second unbind throws here because the first one already cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.headerView = null;
        target.mTotalSize = null;
    }

}
