/*
 * Lists residual data groups, lets the user pick them and deletes their files. While the presenter
 * scans, a looping image animation and a progress view are shown. Each group arrives through
 * addData, which adds it to the list and to the running size and count; refreshDataEnd then either
 * finishes with a no-data result or shows the animated total. Pressing the clean button with the
 * total box checked plays a Lottie animation whose start deletes the checked groups' paths and
 * whose end opens the result page. A sticky ResultEvent tagged with TAG can also finish the
 * screen.
 */
package apc.clean.ui;

import android.animation.Animator;
import android.app.Activity;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.PermissionChecker;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import event.CloseEvent;
import event.ResultEvent;

import com.airbnb.lottie.LottieAnimationView;
import com.androidclean.protects.ctson.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ResidualActivity extends BaseMvpActivity<ResidualPresenter, ResidualView> implements ResidualView, ResidualAdapter.ResidualCheckListener {

    /**
     * Tag sent with CloseEvent and matched against incoming ResultEvents.
     */
    public static final String TAG = "ResidualActivity";

    @BindView(R.id.wait_clean_size)
    public CountTextView mWaitCleanSize;
    @BindView(R.id.wait_clean_unit)
    public TextView mWaitCleanUnit;
    @BindView(R.id.wait_clean_text)
    public TextView mWaitCleanText;
    @BindView(R.id.clean_total_progress)
    public CleanProgressView cleanTotalProgress;

    @BindView(R.id.clean_totals_check)
    public CheckBox mTotalCheckView;
    @BindView(R.id.clean_totals_size)
    public TextView mTotalSizeView;

    @BindView(R.id.residual_header)
    public HeaderView mHeaderView;

    @BindView(R.id.fast_clean)
    public View mFastClean;
    @BindView(R.id.clean_anim_image)
    public ImageView mAnimImage;
    @BindView(R.id.residual_bg)
    public View mCleanBG;

    @BindView(R.id.lottie_animation_view)
    public LottieAnimationView mLottieAnimationView;
    @BindView(R.id.animation_view)
    public View mAnimationView;

    @BindView(R.id.residual_app_list)
    public ListView mListView;

    /**
     * Set by refreshDataEnd when groups exist; the looping scan animation checks it on each repeat
     * and stops once it is true.
     */
    private boolean scanFinished = false;
    private List<ResidualGroup> items = new ArrayList<>();
    private ResidualAdapter residualAdapter;
    /**
     * totalSize and totalCount track the current selection: addData counts every arriving group,
     * and each check change adjusts both.
     */
    private long totalSize;
    private long totalCount;

    private static final int FIVE_MB = 5 * 1024 * 1024;
    /**
     * Set once onDestroy runs, so late sticky events and animation repeats do nothing.
     */
    private boolean destroyed = false;

    /**
     * Remembers an empty scan, so a later ResultEvent also finishes with the no-data message.
     */
    private boolean noResidual = false;

    /**
     * Selection wins over the light flag: when select is true, the selected color is used whatever
     * lightCol is.
     */
    private void setItemTextColor(TextView item, boolean select, boolean lightCol) {
        if (select) {
            item.setTextColor(ContextCompat.getColor(this, R.color.text_select));
        } else if (lightCol) {
            item.setTextColor(ContextCompat.getColor(this, R.color.text_light));
        } else {
            item.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
        }
    }

    /**
     * Finishes first, which also posts the CloseEvent, then opens the result page. Its message is
     * the no-data text when noData is true and the freed text otherwise.
     */
    private void finishWithResult(boolean noData) {

        getIntent().getStringExtra("whereEnter");
        finish();
        int title = R.string.uninstall_data_title;
        int icon = R.drawable.apcdb_gaaiy;
        int status = noData ? R.string.shortvideo_nodata : R.string.freed;
        ResultPage.startActivity(this, title, icon, getString(status));
    }

    /**
     * Shows the item count and check box in place of the progress view. The box is set from the
     * count and then set again by updateFastCleanButton from the size, so the size decides: 2
     * items totalling 0 bytes leave the box unchecked and the button in its normal look.
     */
    private void updateTotalViews() {
        cleanTotalProgress.setVisibility(View.GONE);
        mTotalSizeView.setText(getString(R.string.residual_item_num, totalCount));
        if (totalCount > 0) {
            mTotalCheckView.setChecked(true);
        } else {
            mTotalCheckView.setChecked(false);
        }
        mTotalSizeView.setVisibility(View.VISIBLE);
        mTotalCheckView.setVisibility(View.VISIBLE);
        updateFastCleanButton(totalSize > 0);
    }

    /**
     * Passing false swaps in the progress view, which is how the scanning state is shown.
     */
    private void setTotalVisible(boolean visible) {
        mTotalSizeView.setVisibility(visible ? View.VISIBLE : View.GONE);
        mTotalCheckView.setVisibility(visible ? View.VISIBLE : View.GONE);
        cleanTotalProgress.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /**
     * The button look and the total check box change together, and fast_clean only acts while that
     * box is checked.
     */
    private void updateFastCleanButton(boolean enabled) {
        if (enabled) {
            mTotalCheckView.setChecked(true);
            mFastClean.setBackgroundResource(R.drawable.default_button_press);
        } else {
            mTotalCheckView.setChecked(false);
            mFastClean.setBackgroundResource(R.drawable.default_button_normal);
        }
    }

    /**
     * Each arriving group adds its size, and one to the count, to the totals. The list refresh is posted
     * to the main looper so it runs on the UI thread whichever thread calls this.
     */
    @Override
    public void addData(ResidualGroup group) {
        items.add(group);
        totalSize += group.getSize();
        totalCount++;
        // Before initView builds the adapter, the group is still stored and counted;
        // refreshDataEnd later hands the full list to the adapter.
        if (residualAdapter != null) {
            residualAdapter.setItems(items);
            new Handler(getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    try {
                        residualAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Deletes every path of each checked group and zeroes that group's size; unchecked groups and
     * the totals are left as they are. It runs from the animation start callback, so the files are
     * deleted before the animation plays out.
     */
    public void cleanResidualList() {
        for (ResidualGroup group : items) {
            if (group.isChecked()) {
                for (String path : group.getPaths()) {
                    FileUtils.delete(path);
                }
                group.setSize(0L);
            }
        }
    }

    /**
     * Every finish posts a CloseEvent with TAG before unregistering, whether it comes from the
     * header, a denied permission or a result.
     */
    @Override
    public void finish() {
        EventBus.getDefault().post(new CloseEvent(1, TAG));
        EventBus.getDefault().unregister(this);
        super.finish();
    }

    @Override
    public void initView() {
        // Only the left header button closes the screen.
        mHeaderView.setTitle(R.string.uninstall_data_title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.header_left:
                        finish();
                        break;
                }
            }
        });

        // The animation only plays from the fast_clean click; its listener ties the cleanup to its
        // start and the result page to its end.
        mLottieAnimationView.setAnimation("special/data.json");
        mLottieAnimationView.setImageAssetsFolder("special/images/");
        mLottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                cleanResidualList();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                finishWithResult(false);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // Scanning state: the progress view replaces the totals, and the scan image loops until
        // scanFinished is set.
        setTotalVisible(false);
        startAnim(mAnimImage, R.anim.clean_anim);
        // Because the subscriber is sticky, a ResultEvent posted before this registration is still
        // delivered.
        EventBus.getDefault().register(this);
        residualAdapter = new ResidualAdapter(this, this);
        mListView.setAdapter(residualAdapter);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onCheckBoxChange(int position, boolean isChecked) {
        if (isChecked) {
            totalSize += items.get(position).getSize();
            totalCount++;
        } else {
            totalSize -= items.get(position).getSize();
            totalCount--;
        }
        updateTotalViews();
    }

    @Override
    public void onDestroy() {
        // Drops the counter's end callback so the counter holds none after destroy.
        if (mWaitCleanSize != null) {
            mWaitCleanSize.setOnEnd(null);
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // Set after super.onDestroy; onEvent and the repeat listener check it.
        destroyed = true;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ResultEvent event) {
        String tag = event.getTag();
        // Events with other tags are ignored and stay sticky. A matching event is removed after
        // handling, whatever its code, so it is not delivered again on a later register.
        if (!destroyed && TAG.equals(tag)) {
            int code = event.getCode();
            // Codes 0, 2, 3 and -1 finish with the result page; any other code only consumes the
            // event.
            if (code == 0 || 3 == code || 2 == code || -1 == code) {
                finishWithResult(noResidual);
            }
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request 1001 starts the scan only if no permission was denied. An empty result array
        // leaves granted true and also starts it, while any denial closes the screen.
        if (requestCode == 1001) {
            boolean granted = true;
            for (int r : grantResults) {
                if (r == PermissionChecker.PERMISSION_DENIED) {
                    granted = false;
                    break;
                }
            }
            if (granted) {
                mPresenter.scan();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.fast_clean, R.id.clean_totals_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fast_clean:
                // The overlay is made visible before the animation plays, and only when the total
                // box is checked.
                if (mTotalCheckView.isChecked()) {
                    mAnimationView.setVisibility(View.VISIBLE);
                    mLottieAnimationView.playAnimation();
                }
                break;
            case R.id.clean_totals_check:
                // Recomputes the totals from scratch instead of adjusting them. Checked selects
                // every group, with the count equal to the list size; unchecked sets both totals
                // to 0. For example, groups of 4 and 6 MB give 10 MB and a count of 2.
                totalSize = 0;
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setChecked(mTotalCheckView.isChecked());
                    if (mTotalCheckView.isChecked()) {
                        totalSize += items.get(i).getSize();
                    }
                }
                if (mTotalCheckView.isChecked()) {
                    totalCount = items.size();
                } else {
                    totalCount = 0;
                }
                mTotalSizeView.setText(getString(R.string.residual_item_num, totalCount));
                updateTotalViews();
                residualAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Called when the scan ends. With no groups, the screen finishes straight away with the
     * no-data result. Otherwise the adapter gets the whole list and is rebuilt, and on the main
     * thread the list refreshes, the formatted total counts up from 0 over 2000 ms beside its unit
     * label, and the totals row appears.
     */
    @Override
    public void refreshDataEnd() {
        if (items.size() == 0) {
            noResidual = true;
            finishWithResult(true);
        } else {
            if (residualAdapter != null) {
                residualAdapter.setItems(items);
                residualAdapter.rebuild();
                new Handler(getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            residualAdapter.notifyDataSetChanged();

                            SizeFormatter.SizeInfo info = SizeFormatter.format(totalSize);

                            mWaitCleanSize.setDuration(2000L);
                            mWaitCleanSize.setStartNumber(0.0F);
                            // The counter's target is the same formatted value the text shows, so
                            // the count stops on the number that matches the unit label.
                            mWaitCleanSize.setTargetNumber(Float.valueOf(info.value));
                            mWaitCleanSize.setText(info.value);
                            mWaitCleanUnit.setText(info.unit.label);
                            mWaitCleanSize.start();
                            mWaitCleanText.setText(R.string.wait_clean);
                            mWaitCleanSize.setVisibility(View.VISIBLE);
                            mWaitCleanUnit.setVisibility(View.VISIBLE);
                            updateTotalViews();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
            // Set whether or not the adapter exists, so the looping scan image stops at its next
            // repeat.
            scanFinished = true;
        }
    }

    /**
     * Starts a view animation that repeats without end. It hides the view at the first repeat
     * after scanFinished is set and does nothing once the activity is destroyed.
     */
    public void startAnim(final View view, int anim) {
        view.setVisibility(View.VISIBLE);
        //加载扫描中的循环动画
        Animation animation = AnimationUtils.loadAnimation(ResidualActivity.this, anim);
        //匀速的插补器，动画不会忽快忽慢
        animation.setInterpolator(new LinearInterpolator());
        //动画重复执行的次数，-1为一直执行，除非调用cancel方法
        animation.setRepeatCount(-1);
        //view控件执行动画
        view.startAnimation(animation);

        //为动画添加动画监听器
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                if (destroyed) {
                    return;
                }
                if (scanFinished) {
                    animation.cancel();//取消动画
                    view.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public ResidualPresenter initPresenter() {
        return new ResidualPresenter(this);
    }


    @Override
    public int initLayoutId() {
        return R.layout.apcl_jacsb;
    }


    /**
     * The activity serves as its own view for the presenter.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    public void spinSix() {
        for (int i = 0; i < 6; i++) {

        }
    }

    public void spinTwenty() {
        for (int i = 0; i < 20; i++) {

        }
    }
}
