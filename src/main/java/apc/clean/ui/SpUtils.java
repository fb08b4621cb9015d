/*
 * Reads and writes boolean flags in the private "config" preferences file. A key that was never
 * set reads as false, and writes go through apply, so they are saved asynchronously.
 */
package apc.clean.ui;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtils {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
