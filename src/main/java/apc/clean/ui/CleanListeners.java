package apc.clean.ui;

import java.util.ArrayList;

import model.AppCacheInfo;
import model.JunkInfo;
import model.MemoryInfo;
import model.StorageInfo;

/**
 * What the controllers hand to their listeners: a result, or onFailed() when the load failed.
 */
public class CleanListeners {

    public interface Listener {
        void onFailed();
    }

    public interface StorageListener extends Listener {
        void onLoaded(StorageInfo storageInfo);
    }

    public interface MemoryListener extends Listener {
        void onLoaded(MemoryInfo memoryInfo);
    }

    public interface RubbishListener extends Listener {
        void onLoaded(ArrayList<JunkInfo> junks);
    }

    public interface AppsListener extends Listener {
        void onLoaded(ArrayList<AppCacheInfo> caches);
    }
}
