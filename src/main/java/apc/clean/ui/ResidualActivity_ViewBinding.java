/*
 * Fills ResidualActivity's view fields from the window's view tree and attaches click handlers,
 * keeping the two clickable views so unbind can detach them. Unbind clears every field the
 * constructor set.
 */
package apc.clean.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.androidclean.protects.ctson.R;

/**
 * Binds ResidualActivity's views. A missing required id throws naming the field; the clean button
 * and the total checkbox share onViewClicked.
 */
public class ResidualActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private ResidualActivity target;

    /**
     * Kept only so unbind can remove their click listeners.
     */
    private View totalsCheckView;
    private View fastCleanView;

    @UiThread
    public ResidualActivity_ViewBinding(ResidualActivity target) {
        // Uses the decor view, so ids are searched across the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResidualActivity_ViewBinding(final ResidualActivity target, View source) {
        this.target = target;

        View view;
        // Typed lookups fail with the quoted description if the id is absent or the view is of
        // another class.
        target.mWaitCleanSize = Utils.findRequiredViewAsType(source, R.id.wait_clean_size, "field 'mWaitCleanSize'", CountTextView.class);
        target.mWaitCleanUnit = Utils.findRequiredViewAsType(source, R.id.wait_clean_unit, "field 'mWaitCleanUnit'", TextView.class);
        target.mWaitCleanText = Utils.findRequiredViewAsType(source, R.id.wait_clean_text, "field 'mWaitCleanText'", TextView.class);
        target.cleanTotalProgress = Utils.findRequiredViewAsType(source, R.id.clean_total_progress, "field 'cleanTotalProgress'", CleanProgressView.class);
        // Looked up untyped first because the same view gets both the field and a click listener;
        // the description names both, so a failure says which binding needed it.
        view = Utils.findRequiredView(source, R.id.clean_totals_check, "field 'mTotalCheckView' and method 'onViewClicked'");
        target.mTotalCheckView = Utils.castView(view, R.id.clean_totals_check, "field 'mTotalCheckView'", CheckBox.class);
        totalsCheckView = view;
        // The debouncing listener collapses rapid repeat taps before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mTotalSizeView = Utils.findRequiredViewAsType(source, R.id.clean_totals_size, "field 'mTotalSizeView'", TextView.class);
        target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.residual_header, "field 'mHeaderView'", HeaderView.class);
        view = Utils.findRequiredView(source, R.id.fast_clean, "field 'mFastClean' and method 'onViewClicked'");
        // Stored as a plain View, so no cast is checked.
        target.mFastClean = view;
        fastCleanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mAnimImage = Utils.findRequiredViewAsType(source, R.id.clean_anim_image, "field 'mAnimImage'", ImageView.class);
        // Untyped lookup: any view class is accepted.
        target.mCleanBG = Utils.findRequiredView(source, R.id.residual_bg, "field 'mCleanBG'");
        target.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_animation_view, "field 'mLottieAnimationView'", LottieAnimationView.class);
        target.mAnimationView = Utils.findRequiredView(source, R.id.animation_view, "field 'mAnimationView'");
        target.mListView = Utils.findRequiredViewAsType(source, R.id.residual_app_list, "field 'mListView'", ListView.class);
    }

    /**
     * A second call throws. The two click listeners are removed so the views no longer reference
     * the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        ResidualActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding counts as cleared from this point on.
        this.target = null;

        // Nulls every field the constructor set, dropping the activity's references to its views.
        target.mWaitCleanSize = null;
        target.mWaitCleanUnit = null;
        target.mWaitCleanText = null;
        target.cleanTotalProgress = null;
        target.mTotalCheckView = null;
        target.mTotalSizeView = null;
        target.mHeaderView = null;
        target.mFastClean = null;
        target.mAnimImage = null;
        target.mCleanBG = null;
        target.mLottieAnimationView = null;
        target.mAnimationView = null;
        target.mListView = null;

        totalsCheckView.setOnClickListener(null);
        totalsCheckView = null;
        fastCleanView.setOnClickListener(null);
        fastCleanView = null;
    }
}
