/*
 * Through LoadController's doLoad and onLoaded pair, measures the external cache folder of every
 * installed app and passes the list of non-empty ones to the AppsListener.
 */
package apc.clean.ui;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

import model.AppCacheInfo;

/**
 * For each installed app that has one, the size of its external cache folder
 * (Android/data/&lt;package&gt;/cache).
 */
public class AppsController extends LoadController<CleanListeners.AppsListener, ArrayList<AppCacheInfo>> {

    public AppsController(Context context) {
        super(context);
    }

    @Override
    protected ArrayList<AppCacheInfo> doLoad() {
        ArrayList<AppCacheInfo> caches = new ArrayList<>();
        // The root of the per-app folders on external storage; each app's cache is the
        // <package>/cache folder below it.
        File data = new File(Environment.getExternalStorageDirectory(), "Android/data");
        for (ApplicationInfo app : context.getPackageManager().getInstalledApplications(0)) {
            // For a missing folder, FileWalker.size falls back to File.length, which gives 0, so
            // the size check below drops it.
            long size = FileWalker.size(new File(data, app.packageName + "/cache"));
            // Skips apps whose cache is empty or absent, so the list holds only apps that have
            // something to clean.
            if (size > 0) {
                caches.add(new AppCacheInfo(app.packageName, size));
            }
        }
        return caches;
    }

    @Override
    protected void onLoaded(CleanListeners.AppsListener listener, ArrayList<AppCacheInfo> result) {
        listener.onLoaded(result);
    }
}
