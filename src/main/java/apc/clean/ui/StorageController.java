/*
 * doLoad reads the total and available bytes of external storage with StatFs. onLoaded passes the
 * resulting StorageInfo to the StorageListener.
 */
package apc.clean.ui;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import model.StorageInfo;

public class StorageController extends LoadController<CleanListeners.StorageListener, StorageInfo> {

    public StorageController(Context context) {
        super(context);
    }

    @Override
    protected StorageInfo doLoad() {
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return new StorageInfo(statFs.getTotalBytes(), statFs.getAvailableBytes());
    }

    @Override
    protected void onLoaded(CleanListeners.StorageListener listener, StorageInfo result) {
        listener.onLoaded(result);
    }
}
