/*
 * Splash screen that gates entry on privacy consent. initView sizes the status-bar header and
 * builds the PrivacyDialog. initData then either schedules a 3-second skip right away when the
 * stored "isAgree" flag is set, or shows the dialog and waits for agree or cancel. Both skip paths
 * pass through one of the two Runnable classes and its static helper into startMainAndFinish. That
 * method opens MainActivity unless the launching intent sets OPEN_STATE to false, and it closes
 * the splash in every case.
 */
package apc.clean.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.androidclean.protects.ctson.R;

import mvp.SplashModel;
import mvp.SplashPresenter;

public class SplashActivity extends BaseMvpActivity<SplashPresenter, SplashModel> implements PrivacyDialog.PrivacyListener {

    public final static String OPEN_STATE = "OPEN_STATE";
    private final String TAG = SplashActivity.class.getSimpleName();
    @BindView(R.id.layout_splash_ad)
    public FrameLayout layoutAd;
    @BindView(R.id.header_status_bar)
    public View headerStatusBar;
    private static final int DELAY_MS = 3000;
    private PrivacyDialog privacyDialog;

    /**
     * This is overwritten from the intent each time startMainAndFinish runs, and its initial true
     * matches the extra's default.
     */
    private boolean openState = true;
    private boolean started = false;

    @Override
    public SplashPresenter initPresenter() {
        return new SplashPresenter(this);
    }

    @Override
    public int initLayoutId() {
        return R.layout.apcl_jactf;
    }

    @Override
    public void onBackPressed() {
        // Back is ignored on the splash screen
    }

    @Override
    public void initView() {
        setStatusBarHeight();
        setStatusBar(R.color.common_black);
        // Built here, but initData only attaches the listener and shows it when consent is
        // missing.
        privacyDialog = new PrivacyDialog(this);
    }

    @Override
    public void initData() {
        boolean isAgree = SpUtils.getBoolean(this, "isAgree");
        if (isAgree) {
            // Consent is already recorded, so no dialog appears, and after DELAY_MS (3000 ms) the
            // runnable calls skipAfterDelay.
            new Handler().postDelayed(new DelayedAutoSkipRunnable(this), DELAY_MS);
        } else {
            privacyDialog.setListener(this);
            privacyDialog.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void idleLoopOne() {
        for (int i = 0; i < 34; i++) {}
    }

    public void idleLoopTwo() {
        for (int i = 0; i < 14; i++) {}
    }

    public void idleLoopThree() {
        for (int i = 0; i < 50; i++) {}
    }

    public void idleLoopFour() {
        for (int i = 0; i < 88; i++) {}
    }

    @Override
    public void agree() {
        // The same 3000 ms wait applies after agreeing in the dialog.
        new Handler().postDelayed(new DelayedSkipRunnable(this), DELAY_MS);
    }

    @Override
    public void cancel() {
        // Declining closes the splash without starting MainActivity.
        finish();
    }

    private void setStatusBarHeight() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            headerStatusBar.setVisibility(View.VISIBLE);
            //获取状态栏高度
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
            // The cast only succeeds when the header sits in a RelativeLayout. Its height is set
            // to the status-bar height so that content below starts under the bar.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) headerStatusBar.getLayoutParams();
            layoutParams.height = statusBarHeight;
            headerStatusBar.setLayoutParams(layoutParams);
        } else {
            headerStatusBar.setVisibility(View.GONE);
        }
    }

    public static void skipAfterDelay(SplashActivity activity) {
        activity.skipToMainAuto();
    }

    private void skipToMainAuto() {
        startMainAndFinish();
    }

    public static void skipAfterDelayAgreed(SplashActivity activity) {
        activity.skipToMainAgreed();
    }

    private void skipToMainAgreed() {
        startMainAndFinish();
    }

    private void startMainAndFinish() {
        // A missing extra counts as true, so a plain launch goes on to MainActivity, and only an
        // explicit false skips it.
        openState = getIntent().getBooleanExtra(OPEN_STATE, true);
        if (openState) {
            startActivityWithAnim(new Intent(SplashActivity.this, MainActivity.class));
        }
        // This runs whether or not MainActivity was started, so the splash never stays open once
        // the delay fires.
        finish();
    }
}
