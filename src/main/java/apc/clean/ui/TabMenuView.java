/*
 * setViewPager builds one equal-width text tab per adapter page and makes each tab select its page
 * on click. It also listens for page changes so that select can recolor the tabs. The pager must
 * already have its adapter set.
 */
package apc.clean.ui;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidclean.protects.ctson.R;

/**
 * One tab per page of the pager, titled by the page; tapping a tab selects its page, and the
 * selected page's tab is highlighted.
 */
public class TabMenuView extends LinearLayout {

    public TabMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(final ViewPager pager) {
        // Clearing first keeps each child's index equal to its page index, which select relies on.
        // Calling this method again still adds another page listener to the pager.
        removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int page = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(page);
                }
            });
            // A width of 0 with weight 1 splits the row evenly among the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Colors the tabs for the page shown now, because the listener fires only on later page
        // changes.
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(ContextCompat.getColor(getContext(),
                    i == position ? R.color.text_select : R.color.color_666666));
        }
    }
}
