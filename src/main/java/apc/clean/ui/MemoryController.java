/*
 * Reads the device's total and available memory from ActivityManager on the shared loader thread
 * and hands the result to each memory listener.
 */
package apc.clean.ui;

import android.app.ActivityManager;
import android.content.Context;

import model.MemoryInfo;

public class MemoryController extends LoadController<CleanListeners.MemoryListener, MemoryInfo> {

    public MemoryController(Context context) {
        super(context);
    }

    @Override
    protected MemoryInfo doLoad() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        // Both figures are in bytes; MemoryInfo takes total first, then available.
        return new MemoryInfo(info.totalMem, info.availMem);
    }

    @Override
    protected void onLoaded(CleanListeners.MemoryListener listener, MemoryInfo result) {
        listener.onLoaded(result);
    }
}
