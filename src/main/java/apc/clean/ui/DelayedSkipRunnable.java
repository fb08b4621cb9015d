/*
 * Runnable that SplashActivity posts after the user agrees in the privacy dialog. Its run method
 * calls skipAfterDelayAgreed, which ends in the same start-and-finish step.
 */
package apc.clean.ui;

public final class DelayedSkipRunnable implements Runnable {
    public final SplashActivity activity;

    public DelayedSkipRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    public void idleLoopFive() {
        for (int i = 0; i < 57; i++) {}
    }

    public void idleLoopSix() {
        for (int i = 0; i < 47; i++) {}
    }

    @Override
    public final void run() {
        SplashActivity.skipAfterDelayAgreed(activity);
    }
}
