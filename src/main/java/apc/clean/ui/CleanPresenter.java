package apc.clean.ui;

import android.util.SparseArray;
import android.view.View;

import junk.JunkCategory;
import mvp.BasePresenter;

/**
 * Presenter of the WeChat / QQ clean screen: scans the app's store on a background thread, then
 * has the screen list its categories; a tapped category opens in the detail page.
 */
public class CleanPresenter extends BasePresenter<ChatCleanActivity> {

    final int fromType;
    final int[] types;
    final SparseArray<JunkCategory> categoryMap;

    public CleanPresenter(ChatCleanActivity activity) {
        super(activity);
        fromType = activity.getIntent().getIntExtra(ChatCleanActivity.EXTRA_FROM_TYPE, CleanDetailFragment.FROM_TYPE_WX);
        boolean qq = fromType == CleanDetailFragment.FROM_TYPE_QQ;
        types = qq ? QqCleanDataStore.TYPES : WxCleanDataStore.TYPES;
        categoryMap = qq ? QqCleanDataStore.categoryMap : WxCleanDataStore.categoryMap;
    }

    @Override
    public void onAttach() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (fromType == CleanDetailFragment.FROM_TYPE_QQ) {
                    QqCleanDataStore.scan();
                } else {
                    WxCleanDataStore.scan();
                }
                mView.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mView.showCategories();
                    }
                });
            }
        }).start();
    }

    /**
     * The view's tag is the index of its category in types. A new detail page starts on "all", so
     * the filter an earlier page left on the category is dropped first.
     */
    public static void handleClick(CleanPresenter presenter, View view) {
        int index = (Integer) view.getTag();
        presenter.categoryMap.get(presenter.types[index]).setTimeFilter(0);
        presenter.mView.openCategory(index);
    }
}
