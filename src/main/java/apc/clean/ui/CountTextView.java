/*
 * Drives the number shown with one ValueAnimator at a time. start uses the configured start and
 * target numbers, while animateRange takes any range plus an optional listener, told the range and
 * then every frame. A new call cancels the running animator first. The end callback is looked up
 * when an animation ends, so it may be set at any time before then.
 */
package apc.clean.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.util.Locale;

/**
 * A TextView that counts from a start number to a target number, writing the current number as
 * it goes (whole numbers for a whole target, else two decimals), then runs its end callback.
 */
public class CountTextView extends AppCompatTextView {

    public interface NumberChangeListener {
        void onRangeChanged(float startNumber, float targetNumber);

        void onNumberChanged(float number);
    }

    /**
     * In milliseconds; a change applies only to animations started afterwards.
     */
    private long duration = 1000L;
    private float startNumber;
    private float targetNumber;
    private Runnable onEnd;
    private ValueAnimator animator;

    public CountTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setStartNumber(float startNumber) {
        this.startNumber = startNumber;
    }

    public void setTargetNumber(float targetNumber) {
        this.targetNumber = targetNumber;
    }

    public void setOnEnd(Runnable onEnd) {
        this.onEnd = onEnd;
    }

    public void start() {
        animateRange(startNumber, targetNumber, null);
    }

    public void animateRange(float from, final float to, final NumberChangeListener listener) {
        if (animator != null) {
            // Cancelling also sends onAnimationEnd to the old animator's listener, so onEnd runs
            // for the interrupted count too.
            animator.cancel();
        }
        if (listener != null) {
            listener.onRangeChanged(from, to);
        }
        // The target alone picks the format: a target of 85 shows whole numbers, so a frame value
        // of 42.6 reads "43", while a target of 3.5 gives "3.50".
        final String format = to == (int) to ? "%.0f" : "%.2f";
        animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofFloat animates Float values, so the cast holds.
                float number = (Float) animation.getAnimatedValue();
                // Locale.US keeps '.' as the decimal separator whatever the device language.
                setText(String.format(Locale.US, format, number));
                if (listener != null) {
                    listener.onNumberChanged(number);
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (onEnd != null) {
                    onEnd.run();
                }
            }
        });
        animator.start();
    }
}
