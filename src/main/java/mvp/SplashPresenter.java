/*
 * Presenter for SplashActivity, which serves as both its lifecycle provider and its view.
 */
package mvp;

import apc.clean.ui.SplashActivity;

public class SplashPresenter extends BasePresenter<SplashActivity> {

    public SplashPresenter(SplashActivity activity) {
        super(activity);
    }
}
