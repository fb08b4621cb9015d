package apc.clean.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The spinning progress shown while a scan runs.
 */
public class CleanProgressView extends ProgressBar {

    public CleanProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
