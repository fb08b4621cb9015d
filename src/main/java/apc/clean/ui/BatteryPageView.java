/*
 * Lets a battery page presenter push the app list and the battery level.
 */
package apc.clean.ui;

import java.util.List;

import mvp.BaseView;

public interface BatteryPageView extends BaseView {

    void refreshApps(List<BatteryApp> apps);

    void refreshBatteryLevel(int level);

}
