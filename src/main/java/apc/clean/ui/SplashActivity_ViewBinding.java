/*
 * Assigns the splash activity's ad container and status bar header from a source view, and unbind
 * sets both fields back to null.
 */
package apc.clean.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidclean.protects.ctson.R;

/**
 * Binds the splash ad container and status bar header. A missing id throws naming the field.
 */
public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target) {
        // The one-argument form searches the window's decor view, so the activity's content must
        // already be set when this binding is built.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        target.layoutAd = Utils.findRequiredViewAsType(source, R.id.layout_splash_ad, "field 'layoutAd'", FrameLayout.class);
        target.headerStatusBar = Utils.findRequiredView(source, R.id.header_status_bar, "field 'headerStatusBar'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashActivity target = this.target;
        // A second unbind throws here, because the first one already nulled target. Clearing
        // target before the fields keeps this check meaningful.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutAd = null;
        target.headerStatusBar = null;
    }
}
