/*
 * Runs its whole load on attach and again each time the page calls load. The load runs on the
 * calling thread and hands results to the view in a fixed order: refreshApps first, then
 * refreshBatteryLevel. The page depends on that order, because its level handler reads the app
 * list saved by refreshApps.
 */
package apc.clean.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.BatteryManager;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import mvp.BasePresenter;

/**
 * Battery page presenter: hands the page the launchable apps other than this one, then the
 * battery level (level/scale of the sticky battery broadcast as a percentage, 0 without one).
 */
public class BatteryPresenter extends BasePresenter<BatteryPageView> {

    /**
     * The fragment's lifecycle provider, passed on to BasePresenter.
     */
    public BatteryPresenter(LifecycleProvider<FragmentEvent> provider) {
        super(provider);
    }

    @Override
    public void onAttach() {
        load();
    }

    public void load() {
        Context context = mView.getActivity();
        PackageManager pm = context.getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<BatteryApp> apps = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(launcher, 0)) {
            // Only this app's own package is excluded; an app with several launcher activities
            // appears once for each of them.
            if (!info.activityInfo.packageName.equals(context.getPackageName())) {
                apps.add(new BatteryApp(info.activityInfo.packageName, info.loadLabel(pm).toString()));
            }
        }
        mView.refreshApps(apps);

        // Registering a null receiver for the sticky ACTION_BATTERY_CHANGED returns its last
        // broadcast without subscribing.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // Integer maths, multiplying before dividing: level 45 with scale 50 gives 4500 / 50 = 90;
        // a missing scale counts as 100.
        mView.refreshBatteryLevel(battery == null ? 0 : battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100
                / battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100));
    }
}
