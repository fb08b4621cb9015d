/*
 * Runnable that SplashActivity posts when consent was already stored. After the delay it passes
 * the activity to skipAfterDelay, which starts the main screen and finishes the splash.
 */
package apc.clean.ui;

public final class DelayedAutoSkipRunnable implements Runnable {
    public final SplashActivity activity;

    public DelayedAutoSkipRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    public void idleLoopSeven() {
        for (int i = 0; i < 80; i++) {}
    }

    public void idleLoopEight() {
        for (int i = 0; i < 76; i++) {}
    }

    public void idleLoopNine() {
        for (int i = 0; i < 48; i++) {}
    }

    @Override
    public final void run() {
        SplashActivity.skipAfterDelay(activity);
    }
}
