/*
 * Binds MainActivity's tab menu and view pager to views looked up by id under the window decor
 * view or a given root, and nulls both fields in unbind, which throws if it is called a second
 * time.
 */
package apc.clean.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidclean.protects.ctson.R;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which marks the bindings as cleared.
     */
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // A missing or wrongly typed view fails here at bind time, with the field name in the
        // error.
        target.tabMenu = Utils.findRequiredViewAsType(source, R.id.main_tab_menu, "field 'tabMenu'", TabMenuView.class);
        target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.main_view_pager, "field 'mainViewPager'", MainViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local before the field is cleared, so the activity's fields can still be
        // nulled through it.
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabMenu = null;
        target.mainViewPager = null;
    }

    public void spinFortyEight() {

        for(int i = 0;i<48;i++){

        }}

    public void spinSeventyEight() {

        for(int i = 0;i<78;i++){

        }}

    public void spinEightyTwo() {

        for(int i = 0;i<82;i++){

        }
    }

}
