package apc.clean.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

public class DeviceFeatures {

    /**
     * True when the sticky battery broadcast reports a battery present.
     */
    public static boolean isBatterySupported(Context context) {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        return battery != null && battery.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false);
    }
}
