/*
 * Reports whether the calling app itself carries the system flag in its own ApplicationInfo.
 */
package apc.clean.ui;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class PackageUtils {

    public static boolean isSystemApp(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }
}
