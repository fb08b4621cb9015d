/*
 * Shows one junk category as a three-column grid, with a select-all box, a date-filter popup and a
 * clean button. The category comes from QqCleanDataStore or WxCleanDataStore, chosen by the
 * from-type and keyed by the type that newInstance sets. Each handler looks the category up again
 * in the shared static map, so it sees the store's current state. Checking files changes the
 * selected sizes on the category and its groups, and those sizes drive the bottom bar and its size
 * label. The clean button opens a confirm dialog whose agree callback deletes the checked files.
 * onAttach must run before onCreate, and onCreate before onCreateView, because each uses fields
 * the previous one sets.
 */
package apc.clean.ui;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.androidclean.protects.ctson.R;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

import junk.JunkCategory;
import junk.JunkFile;
import junk.JunkGroup;

public class CleanDetailFragment extends Fragment
        implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener,
        ConfirmDialog.ConfirmListener {
    public static final int FROM_DEEP = 2;
    public static final int FROM_SIMPLE = 1;

    /**
     * mFromType values: 0 picks QqCleanDataStore, and any other value picks WxCleanDataStore in
     * every lookup in this class.
     */
    public static final int FROM_TYPE_QQ = 0;
    public static final int FROM_TYPE_WX = 1;

    private CheckBox mSelectAll;
    private RecyclerView mRecyclerView;
    private CleanGroupAdapter mAdapter;
    private int mFromType;
    private int mSourceType = 0;
    private TextView tvFastClean;
    private View bottomBtn, contentView, emptyView;
    /**
     * Key into the chosen store's categoryMap and countMap; initView also uses it to choose the
     * adapter's mode.
     */
    private int mType;

    /**
     * May be null; agree checks before calling it.
     */
    private CleanChangeListener changeListener;

    private Context appContext;
    private TextView mSelectDate;
    private ConfirmDialog confirmDialog;

    /**
     * Labels for the filter popup; each index pairs with the value at the same index in arrDateID.
     */
    private String[] arrDate;
    /**
     * Index of the active filter into both arrDate and arrDateID; 0 is the first label.
     */
    private int selectDate = 0;
    /**
     * Created on the first tap and then reused, so it keeps the adapter and listeners from that
     * first call.
     */
    private ListPopupWindow popup = null;

    /**
     * Values passed to JunkCategory.setTimeFilter, filled in onCreate in the same order as
     * arrDate.
     */
    private List<Integer> arrDateID = new ArrayList<>();
    /**
     * Passed through unchanged to the adapter.
     */
    @StringRes
    private int titleRes;

    /**
     * Returns the number of checked files across every group of the current category, not their
     * byte size, or 0 when the category is absent; the confirm dialog shows this count. Groups are
     * walked from the last index down, and the order does not change the sum.
     */
    private int countSelected() {

        int count = 0;

        final JunkCategory currentParent = (mFromType == FROM_TYPE_QQ ? QqCleanDataStore.categoryMap :  // FROM_TYPE_QQ = 0
                WxCleanDataStore.categoryMap).get(mType);

        if (currentParent != null) {

            final SparseArray<JunkGroup> childrenMap = currentParent.getGroups();

            int i = childrenMap.size() - 1;
            for (; i >= 0; i--) {

                final JunkGroup childGroupItem = childrenMap.valueAt(i);

                final List<JunkFile> childItems = childGroupItem.getFiles();

                // A group whose file list is null adds nothing to the count.
                if (childItems != null) {
                    for (JunkFile item : childItems) {
                        if (item.isChecked()) {
                            count++;
                        }
                    }
                }
            }
        }
        return count;
    }

    /**
     * Opens the filter popup on each tap, swapping the selector's end icon while it is open and
     * restoring it in the dismiss listener.
     */
    private void bindTimeSelector() {
        mSelectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSelectDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.apcdb_gaajn, 0);

                // A new adapter and listeners are built on every tap, but showTimePopup keeps only
                // the first set; they still behave correctly because they read the fragment's
                // fields, not locals.
                showTimePopup(appContext, mSelectDate, new BaseAdapter() {

                    @Override
                    public int getCount() {
                        return arrDate.length;
                    }

                    @Override
                    public Object getItem(int i) {
                        return null;
                    }

                    @Override
                    public long getItemId(int i) {
                        return i;
                    }

                    @Override
                    public View getView(int i, View view, ViewGroup group) {

                        view = LayoutInflater.from(appContext).inflate(R.layout.apcl_jacsl, group, false);
                        TextView text = view.findViewById(R.id.clean_type_text);
                        View line = view.findViewById(R.id.clean_type_line);

                        // The row matching the active filter is drawn bold in the selected colour;
                        // the others use the plain colour.
                        if (selectDate == i) {
                            text.getPaint().setFakeBoldText(true);
                            text.setTextColor(ContextCompat.getColor(appContext, R.color.text_select));
                        } else {
                            text.getPaint().setFakeBoldText(false);
                            text.setTextColor(ContextCompat.getColor(appContext, R.color.color_666666));
                        }

                        text.setText(arrDate[i]);

                        // The divider is hidden under the last row only; with the five labels from
                        // onCreate, that is position 4.
                        if (i == getCount() - 1) {
                            line.setVisibility(View.GONE);
                        } else {
                            line.setVisibility(View.VISIBLE);
                        }

                        return view;
                    }
                }, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // selectDate must be set before clearSelection runs, because
                        // clearSelection reads it to pick the filter value.
                        selectDate = i;
                        mSelectDate.setText(arrDate[i]);

                        clearSelection();
                        popup.dismiss();
                    }
                }, new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        mSelectDate.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.apcdb_gaakr, 0);
                    }
                });
            }
        });
    }

    /**
     * On the first call, builds the window with the given adapter, a 100 dp width and the
     * listeners. Later calls only re-anchor and show it, so those arguments are then ignored.
     */
    private void showTimePopup(Context context, @NonNull View anchor, BaseAdapter adapter, AdapterView.OnItemClickListener itemClickListener, PopupWindow.OnDismissListener dismissListener) {
        if (popup == null) {
            popup = new ListPopupWindow(context);
            popup.setAdapter(adapter);
            popup.setWidth(ConvertUtils.dp2px(100));
            popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.popup_bg));
            popup.setOnItemClickListener(itemClickListener);
            popup.setOnDismissListener(dismissListener);
        }

        popup.setAnchorView(anchor);
        popup.show();
    }

    /**
     * Takes a non-null category. The bar shows, and cleaning is enabled in the adapter, only when
     * the category's selected size is nonzero. The button text always gets the formatted size. The
     * adapter is touched only when its flag differs.
     */
    private void updateBottomBar(final JunkCategory parent) {

        final boolean isAnyChecked = parent.getSelectedSize() != 0;

        bottomBtn.setVisibility(isAnyChecked ? View.VISIBLE : View.GONE);
        tvFastClean.setText(getString(R.string.fast_clean_size, SizeFormatter.format(parent.getSelectedSize()).toString()));

        if (isAnyChecked != mAdapter.isCleanEnabled()) {
            mAdapter.setCleanEnabled(isAnyChecked);
        }
    }

    /**
     * childCount is the number of visible groups. Empty shows the empty view and hides the bottom
     * bar. When requireFiltered is true the content view stays visible even with nothing to show.
     * For example, (0, false) hides content, (0, true) keeps it, and (3, either) shows content and
     * the bar.
     */
    private void updateEmptyState(int childCount, boolean requireFiltered) {

        boolean isEmpty = childCount == 0;

        emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        contentView.setVisibility(isEmpty && !requireFiltered ? View.GONE : View.VISIBLE);
        bottomBtn.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    /**
     * Reads appContext, titleRes, mType and mFromType, so onAttach and newInstance must have set
     * them first.
     */
    private void initView(View view) {
        mSelectDate = view.findViewById(R.id.clean_select_time);
        tvFastClean = view.findViewById(R.id.clean_qq_list_button);
        tvFastClean.setOnClickListener(this);
        bottomBtn = view.findViewById(R.id.clean_qq_list_button_bottom);
        contentView = view.findViewById(R.id.clean_view);
        emptyView = view.findViewById(R.id.no_clean_data_view);
        mSelectAll = view.findViewById(R.id.clean_qq_details_pager_select);
        mSelectAll.setOnCheckedChangeListener(this);
        mSelectAll.setOnClickListener(this);
        mRecyclerView = view.findViewById(R.id.qq_clean_list);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);

        // Types 112, 107, 6 and 9 give the adapter mode 1; every other type gives 0.
        mAdapter = new CleanGroupAdapter(appContext, titleRes, (mType == 112 || mType == 107 || mType == 6 || mType == 9) ? 1 : 0, this);

        // A stored count of 0 marks the adapter as having no data at all, which is separate from a
        // filter that leaves nothing visible.
        int count = mFromType == FROM_TYPE_QQ ? QqCleanDataStore.countMap.get(mType) : WxCleanDataStore.countMap.get(mType);
        mAdapter.setNoData(count == 0);

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        mRecyclerView.setLayoutManager(layoutManager);
        // The decoration adds 4 dp on every side of each cell.
        mRecyclerView.addItemDecoration(new GridSpaceDecoration(appContext, 4));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Sets the fields directly on the new instance; nothing goes into an arguments Bundle.
     */
    public static CleanDetailFragment newInstance(Context mContext, int fromType, int type, @StringRes int titleRes, int sourceType, CleanChangeListener changeListener) {
        CleanDetailFragment fragment = new CleanDetailFragment();
        fragment.mSourceType = sourceType;
        fragment.mFromType = fromType;
        fragment.mType = type;
        fragment.titleRes = titleRes;
        fragment.changeListener = changeListener;
        return fragment;
    }

    /**
     * Applies the chosen date filter, reloads the adapter, unchecks every file and zeroes the
     * selected sizes of the category and each group, so a selection never carries over to another
     * filter. Returns early if the category is absent.
     */
    private void clearSelection() {

        final JunkCategory currentParent = (mFromType == FROM_TYPE_QQ ? QqCleanDataStore.categoryMap : WxCleanDataStore.categoryMap).get(mType);

        if (currentParent == null) {
            return;
        }

        // selectDate must be a valid index into arrDateID, which onCreate fills.
        currentParent.setTimeFilter(arrDateID.get(selectDate));
        mAdapter.setData(currentParent, mFromType, mType);

        currentParent.setSelectedSize(0);
        int i = 0;
        while (i < currentParent.getGroups().size()) {

            JunkGroup currentChild = currentParent.getGroups().valueAt(i);
            currentChild.setSelectedSize(0);

            for (JunkFile currentGrandsonItem : currentChild.getFiles()) {
                currentGrandsonItem.setChecked(false);
            }

            i++;
        }

        mSelectAll.setChecked(false);
        // One is subtracted from the adapter's item count to get the group count, the same
        // quantity agree passes as getGroups().size().
        updateEmptyState(mAdapter.getItemCount() - 1, true);
        updateBottomBar(currentParent);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Confirm callback: the store's deleteSelected removes the checked files, then the adapter is
     * reloaded, the listener is told, and the empty state and bar are recomputed from the
     * remaining groups.
     */
    @Override
    public void agree() {

        final JunkCategory currentParent = (mFromType == FROM_TYPE_QQ ? QqCleanDataStore.categoryMap : WxCleanDataStore.categoryMap).get(mType);

        if (currentParent == null) {
            return;
        }

        if (mFromType == FROM_TYPE_QQ) {
            QqCleanDataStore.deleteSelected(currentParent);
        } else {
            WxCleanDataStore.deleteSelected(currentParent);
        }

        // Reloads the adapter from the category after deletion so the grid reflects what is left.
        mAdapter.setData(currentParent, mFromType, mType);

        if (changeListener != null) {
            changeListener.onCleanChanged();
        }

        mAdapter.notifyDataSetChanged();
        // updateBottomBar runs after this, so the bar shows only while a size is selected.
        updateEmptyState(currentParent.getGroups().size(), false);
        updateBottomBar(currentParent);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Must be set here, because onCreate reads it to load the filter labels before any view
        // exists.
        appContext = context;

        // 弹窗
        confirmDialog = new ConfirmDialog(appContext);
        confirmDialog.setConfirmListener(this);
    }

    /**
     * For any checkbox other than select-all, makes select-all's state equal to whether the whole
     * category size is selected, then refreshes the bottom bar; select-all's own per-file work is
     * done in onClick.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        final JunkCategory currentParent = (mFromType == FROM_TYPE_QQ ? QqCleanDataStore.categoryMap : WxCleanDataStore.categoryMap).get(mType);

        if (currentParent == null) {
            return;
        }

        if (buttonView.getId() != R.id.clean_qq_details_pager_select) {
            // When this changes select-all's state, the method runs again with select-all's id,
            // and that nested call only refreshes the bar.
            mSelectAll.setChecked(currentParent.getSelectedSize() == currentParent.getTotalSize());
        }

        updateBottomBar(currentParent);
    }

    @Override
    public void onClick(View v) {

        final JunkCategory currentParent = (mFromType == FROM_TYPE_QQ ? QqCleanDataStore.categoryMap : WxCleanDataStore.categoryMap).get(mType);

        switch (v.getId()) {

            case R.id.clean_qq_details_pager_select:

                if (currentParent == null) return;

                // The checkbox has already toggled when onClick runs, so this is its new state.
                final boolean isSelectAllChecked = mSelectAll.isChecked();

                if (isSelectAllChecked) {
                    // Category and group sizes are set straight to their totals or to zero, not
                    // summed from the files.
                    currentParent.setSelectedSize(currentParent.getTotalSize());
                } else {
                    currentParent.setSelectedSize(0);
                }

                for (int i = 0; i < currentParent.getGroups().size(); i++) {

                    JunkGroup childGroup = currentParent.getGroups().valueAt(i);

                    if (isSelectAllChecked) {
                        childGroup.setSelectedSize(childGroup.getTotalSize());
                    } else {
                        childGroup.setSelectedSize(0);
                    }

                    for (JunkFile item : childGroup.getFiles()) {
                        item.setChecked(mSelectAll.isChecked());
                    }
                }

                updateBottomBar(currentParent);
                mAdapter.notifyDataSetChanged();

                break;

            case R.id.clean_qq_list_button:

                // The dialog receives a file count from countSelected, not a size.
                confirmDialog.setConfirmCount(countSelected());
                confirmDialog.show();

                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The filter values are computed once, from the time the fragment is created.
        long currentTime = System.currentTimeMillis();

        arrDate = new String[]{appContext.getString(R.string.item_select_all),
                appContext.getString(R.string.item_select_seven_date),
                appContext.getString(R.string.item_select_last_month),
                appContext.getString(R.string.item_select_last_three_month),
                appContext.getString(R.string.item_select_three_month_ago)
        };

        // There are five values, one per label in arrDate order; the first and last are the
        // constants 0 and -1.
        arrDateID.add(0);
        // Each start time is divided by 100000 and cast to int; for example, 1,700,000,000,000
        // becomes 17,000,000.
        arrDateID.add((int) (TimeRangeUtils.getSevenDaysStart(currentTime) / 100000));
        arrDateID.add((int) (TimeRangeUtils.getLastMonthStart(currentTime) / 100000));
        arrDateID.add((int) (TimeRangeUtils.getLastThreeMonthsStart(currentTime) / 100000));
        arrDateID.add(-1);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.apcl_jacsk, null);
        initView(view);

        // May be null; the null check in the lines below covers the bottom bar and its label.
        final JunkCategory currentParent = (mFromType == FROM_TYPE_QQ ? QqCleanDataStore.categoryMap : WxCleanDataStore.categoryMap).get(mType);

        mAdapter.setData(currentParent, mFromType, mType);
        // The content stays visible when a filter other than the first is active, even if nothing
        // matches.
        updateEmptyState(mAdapter.getItemCount() - 1, selectDate != 0);
        mSelectDate.setText(arrDate[selectDate]);

        // This repeats updateBottomBar's logic with a null check added, because updateBottomBar
        // needs a non-null category.
        final boolean isAnyChecked = currentParent != null && currentParent.getSelectedSize() != 0;
        bottomBtn.setVisibility(isAnyChecked ? View.VISIBLE : View.GONE);

        if (currentParent != null) {
            tvFastClean.setText(getString(R.string.fast_clean_size, SizeFormatter.format(currentParent.getSelectedSize()).toString()));
        }

        if (isAnyChecked != mAdapter.isCleanEnabled()) {
            mAdapter.setCleanEnabled(isAnyChecked);
        }

        bindTimeSelector();
        return view;
    }

    @Override
    public void onResume() {
        // Redraws from the shared store whenever the fragment returns to the foreground.
        super.onResume();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void cancel() {
    }

    /**
     * Called after each confirmed delete.
     */
    public interface CleanChangeListener {
        void onCleanChanged();
    }

    /**
     * Inner class, so each instance holds a reference to its fragment. Equal spacing on all four
     * sides puts twice the value between neighbours: 4 dp per side gives 8 dp between adjacent
     * cells.
     */
    public class GridSpaceDecoration extends RecyclerView.ItemDecoration {
        private int spacePx;

        public GridSpaceDecoration(Context context, int spaceDp) {
            spacePx = DimenUtils.dp2px(context, spaceDp);
        }

        @Override
        public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
            rect.set(spacePx, spacePx, spacePx, spacePx);
        }

    }
    public void spinThirty() {

        for(int i = 0;i<30;i++){

        }}

    public void spinSeventyOne() {

        for(int i = 0;i<71;i++){

        }}

}
