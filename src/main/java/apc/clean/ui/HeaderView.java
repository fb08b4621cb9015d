/*
 * Inflates a fixed header layout into itself and lets the screen set the title text and the back
 * view's click handler in one call.
 */
package apc.clean.ui;

import android.content.Context;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidclean.protects.ctson.R;

/**
 * Title bar of a screen: a back view (R.id.header_left) and a title.
 */
public class HeaderView extends LinearLayout {

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this view makes the layout's views its children, which is what lets
        // setTitle find them with findViewById.
        LayoutInflater.from(context).inflate(R.layout.view_header, this, true);
    }

    public void setTitle(@StringRes int titleRes, View.OnClickListener listener) {
        ((TextView) findViewById(R.id.header_title)).setText(titleRes);
        findViewById(R.id.header_left).setOnClickListener(listener);
    }
}
