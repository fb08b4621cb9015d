/*
 * Builds the battery page's views by hand and creates its presenter only once the view exists,
 * then shows what the presenter hands back. refreshApps keeps the app list and lists the labels.
 * refreshBatteryLevel saves a BatteryInfo and runs a two-second scan, which BatteryScanEndListener
 * ends through the static accessors on private state. The saver button asks the system to kill
 * each listed app's background processes, then reloads through the presenter, which starts the
 * scan again.
 */
package apc.clean.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.airbnb.lottie.LottieAnimationView;
import com.androidclean.protects.ctson.R;
import com.nineoldandroids.animation.ValueAnimator;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.ArrayList;
import java.util.List;

import model.BatteryInfo;

/**
 * The battery page: a scan animation, then the battery level counting up, the apps that can be
 * stopped and the saver, which stops them (isAnimating is true meanwhile) and scans again.
 */
public class BatteryScanFragment extends RxFragment implements BatteryPageView {

    public LottieAnimationView lavBatteryScan;
    public View layoutBattery;
    public View btnBatterySaver;
    public CountTextView tvBatteryPower;

    private ProgressBar pbBatteryLevel;
    private ListView lvBatteryApps;
    private BatteryPresenter presenter;
    private List<BatteryApp> apps;
    private BatteryInfo batteryInfo;
    private boolean isAnimating;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_battery, container, false);
        lavBatteryScan = view.findViewById(R.id.lav_battery_scan);
        layoutBattery = view.findViewById(R.id.layout_battery);
        btnBatterySaver = view.findViewById(R.id.btn_battery_saver);
        tvBatteryPower = view.findViewById(R.id.tv_battery_power);
        pbBatteryLevel = view.findViewById(R.id.pb_battery_level);
        lvBatteryApps = view.findViewById(R.id.lv_battery_apps);
        btnBatterySaver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isAnimating = true;
                ActivityManager manager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
                // Stops the apps from the last presenter load; killBackgroundProcesses affects
                // only processes that are in the background.
                for (BatteryApp app : apps) {
                    manager.killBackgroundProcesses(app.getPackageName());
                }
                isAnimating = false;
                // The reload refreshes both the list and the level, and refreshBatteryLevel
                // replays the scan animation.
                presenter.load();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created here rather than in onCreateView so that the list and the views exist when
        // onAttach's synchronous load calls back; RxFragment serves as the
        // LifecycleProvider<FragmentEvent>.
        presenter = new BatteryPresenter(this);
        presenter.onAttach();
    }

    @Override
    public void refreshApps(List<BatteryApp> apps) {
        // Kept for the saver button and for refreshBatteryLevel's emptiness check, so it must be
        // set before that call.
        this.apps = apps;
        List<String> labels = new ArrayList<>();
        for (BatteryApp app : apps) {
            labels.add(app.getLabel());
        }
        // One text row per label, in the same order as apps.
        lvBatteryApps.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, labels));
    }

    /**
     * Shows the scan and starts it; BatteryScanEndListener shows the result when it ends.
     */
    @Override
    public void refreshBatteryLevel(int level) {
        // The flag records whether any app can be stopped; it is true only when the last
        // refreshApps got a non-empty list.
        batteryInfo = new BatteryInfo(level, !apps.isEmpty());
        // The result panel stays hidden until the scan ends.
        layoutBattery.setVisibility(View.GONE);
        lavBatteryScan.setVisibility(View.VISIBLE);
        lavBatteryScan.playAnimation();
        // Animates 0 to 1 over 2000 ms only for timing; the level travels to the end listener
        // through its constructor.
        ValueAnimator scan = ValueAnimator.ofFloat(0, 1).setDuration(2000);
        scan.addListener(new BatteryScanEndListener(this, level));
        scan.start();
    }

    /**
     * These static accessors let BatteryScanEndListener reach the fragment's private fields.
     */
    static boolean isAnimating(BatteryScanFragment fragment) {
        return fragment.isAnimating;
    }

    static void stopScanAnimation(BatteryScanFragment fragment) {
        fragment.lavBatteryScan.cancelAnimation();
    }

    static void setBatteryLevel(BatteryScanFragment fragment, int level) {
        fragment.pbBatteryLevel.setProgress(level);
    }

    static BatteryInfo getBatteryInfo(BatteryScanFragment fragment) {
        return fragment.batteryInfo;
    }
}
