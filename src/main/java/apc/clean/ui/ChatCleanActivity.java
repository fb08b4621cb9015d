/*
 * The presenter reads the extra, picks the WeChat or QQ store and scans it on a worker thread,
 * then calls showCategories on the UI thread. showCategories adds one text row per type, tagged
 * with its index, and taps on a row go back through CleanClickListener to openCategory. The detail
 * fragment reports each clean through onCleanChanged, which rewrites every row's title and size
 * from the shared categoryMap.
 */
package apc.clean.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidclean.protects.ctson.R;

/**
 * WeChat or QQ clean (EXTRA_FROM_TYPE: CleanDetailFragment.FROM_TYPE_WX or FROM_TYPE_QQ): lists
 * the app's categories with their sizes, opens a tapped one in CleanDetailFragment and refreshes
 * the sizes after a clean.
 */
public class ChatCleanActivity extends BaseMvpActivity<CleanPresenter, Object> implements CleanDetailFragment.CleanChangeListener {

    public static final String EXTRA_FROM_TYPE = "from_type";

    private LinearLayout list;

    @Override
    public CleanPresenter initPresenter() {
        return new CleanPresenter(this);
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_chat_clean;
    }

    @Override
    public void initView() {
        // mPresenter is already set here, because BaseMvpActivity creates it before initView; the
        // header title depends on its fromType.
        list = findViewById(R.id.chat_clean_list);
        ((HeaderView) findViewById(R.id.chat_clean_header)).setTitle(
                mPresenter.fromType == CleanDetailFragment.FROM_TYPE_QQ ? R.string.home_fun_qq : R.string.home_fun_wx,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
    }

    /**
     * Left empty: loading starts from the presenter's onAttach, which runs after this.
     */
    @Override
    public void initData() {
    }

    public void showCategories() {
        // The spinner hides once the scan has finished.
        findViewById(R.id.chat_clean_progress).setVisibility(View.GONE);
        for (int i = 0; i < mPresenter.types.length; i++) {
            // Rows are added in index order, so the child at position i belongs to types[i] and
            // TITLES[i].
            View row = getLayoutInflater().inflate(android.R.layout.simple_list_item_1, list, false);
            // The tag is the index into types and TITLES, which handleClick reads back.
            row.setTag(i);
            row.setOnClickListener(new CleanClickListener(mPresenter));
            list.addView(row);
        }
        // Fills in the new rows' text at once, using the same code that refreshes the rows after a
        // clean.
        onCleanChanged();
    }

    public void openCategory(int index) {
        // Added to the back stack, so Back pops the detail page and returns to the category list.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.chat_clean_detail, CleanDetailFragment.newInstance(this, mPresenter.fromType,
                        mPresenter.types[index], CleanStore.TITLES[index], CleanDetailFragment.FROM_SIMPLE, this))
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onCleanChanged() {
        // Each row's text becomes "title  size", read from the store's category for types[i].
        for (int i = 0; i < list.getChildCount(); i++) {
            ((TextView) list.getChildAt(i)).setText(getString(CleanStore.TITLES[i]) + "  "
                    + SizeFormatter.format(mPresenter.categoryMap.get(mPresenter.types[i]).getAllFilesSize()));
        }
    }
}
