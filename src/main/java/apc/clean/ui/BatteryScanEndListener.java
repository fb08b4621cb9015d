/*
 * Runs when the battery scan animation ends: it swaps the scan animation for the battery layout,
 * applies the fragment's battery info, and counts the power text up to the level given at
 * construction, with PowerTextListener writing each step.
 */
package apc.clean.ui;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class BatteryScanEndListener extends AnimatorListenerAdapter {
    public BatteryScanFragment scanFragment;
    public int level;

    public BatteryScanEndListener(BatteryScanFragment scanFragment, int level) {
        this.scanFragment = scanFragment;
        this.level = level;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (scanFragment.getActivity() != null && !scanFragment.getActivity().isFinishing()) {
            // Returns with nothing changed while the fragment still reports an animation in
            // progress.
            if (BatteryScanFragment.isAnimating(scanFragment)) {
                return;
            }
            BatteryScanFragment.stopScanAnimation(scanFragment);
            scanFragment.lavBatteryScan.setVisibility(View.GONE);
            scanFragment.layoutBattery.setVisibility(View.VISIBLE);

            BatteryScanFragment.setBatteryLevel(scanFragment, BatteryScanFragment.getBatteryInfo(scanFragment).getLevel());
            scanFragment.btnBatterySaver.setEnabled(BatteryScanFragment.getBatteryInfo(scanFragment).isEnabled());
            // Counts from 0 to the level passed to the constructor, for example 0 up to 80.
            scanFragment.tvBatteryPower.animateRange(0, level, new PowerTextListener(this));
        }
    }
}
