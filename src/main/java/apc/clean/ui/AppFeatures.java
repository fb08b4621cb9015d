/*
 * Tells whether the WeChat and QQ clean features apply by asking the package manager whether each
 * app's package is installed.
 */
package apc.clean.ui;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppFeatures {

    static boolean isInstalled(Context context, String packageName) {
        try {
            // Flags 0 asks for no extra package details; an absent package throws
            // NameNotFoundException, which becomes false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isWeChatSupported(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isQqSupported(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }
}
