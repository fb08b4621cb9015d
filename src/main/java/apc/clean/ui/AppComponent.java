/*
 * Keeps one set of the storage, memory, scan and apps controllers for the application context. The
 * set is built on the first get call and built again when a later call brings a different
 * application context. Each new set at once starts a load on all four controllers, so callers can
 * find loads already under way. startScan begins a new round later, and hasRubbishData joins the
 * scan and apps controllers' loaded states.
 */
package apc.clean.ui;

import android.content.Context;

/**
 * One per application: holds the four controllers and starts their first load when created.
 */
public class AppComponent {

    private static AppComponent instance;

    private final Context context;
    private final StorageController storageController;
    private final MemoryController memoryController;
    private final ScanController scanController;
    private final AppsController appsController;

    /**
     * Only get calls this, and it always passes the application context, so no controller keeps a
     * reference to an activity.
     */
    private AppComponent(Context context) {
        this.context = context;
        storageController = new StorageController(context);
        memoryController = new MemoryController(context);
        scanController = new ScanController(context);
        appsController = new AppsController(context);
    }

    public static synchronized AppComponent get(Context context) {
        // A caller passing an activity still matches the stored instance, because the identity
        // check below compares application contexts.
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new AppComponent(app);
            // Loading starts only for a newly built instance; returning an existing instance
            // starts no new round.
            instance.startScan();
        }
        return instance;
    }

    public StorageController getStorageController() {
        return storageController;
    }

    public MemoryController getMemoryController() {
        return memoryController;
    }

    public ScanController getScanController() {
        return scanController;
    }

    public AppsController getAppsController() {
        return appsController;
    }

    /**
     * Asks each controller to load again, in the order storage, memory, junk scan, app caches.
     */
    public void startScan() {
        storageController.load();
        memoryController.load();
        scanController.load();
        appsController.load();
    }

    /**
     * True once both the junk scan and the app-cache load of the current round have reported.
     */
    public boolean hasRubbishData() {
        return scanController.isLoaded() && appsController.isLoaded();
    }
}
