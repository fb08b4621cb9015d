/*
 * Drives the home screen. On attach it builds six rubbish groups, fills the two feature lists, and
 * registers one listener under the key "HOME" with each of the storage, memory, scan and apps
 * controllers taken from AppComponent. Each controller result rewrites its own groups in place:
 * index 0 for app caches, 1 to 4 for scan junk and 5 for used memory. The summed size of all
 * groups is then pushed to the view, while storage results go straight to the view. rescan
 * replaces the groups and asks AppComponent to scan again, and onDetach removes the listeners by
 * the same key.
 */
package apc.clean.ui;

import android.content.Context;

import com.androidclean.protects.ctson.R;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;

import mvp.BasePresenter;

import model.AppCacheInfo;
import model.JunkInfo;
import model.MemoryInfo;
import model.StorageInfo;

public class HomePresenter extends BasePresenter<HomeView> {

    /**
     * Key used both to add and to remove the listener on each controller, so it must stay the same
     * between onAttach and onDetach.
     */
    private final String pageKey = "HOME";
    private Context context;

    private StorageController storageController;
    private MemoryController memoryController;
    private ScanController scanController;
    private AppsController appsController;

    private CleanListeners.StorageListener storageListener;
    private CleanListeners.MemoryListener memoryListener;
    private CleanListeners.RubbishListener rubbishListener;
    private CleanListeners.AppsListener appsListener;

    /**
     * Null until onAttach. The update methods reach into it by fixed position, so the order set by
     * createRubbishGroups is a contract: 0 system cache, 1 install packages, 2 temp files, 3 log
     * files, 4 ad files, 5 used memory.
     */
    private ArrayList<RubbishGroup> rubbishGroups = null;

    public HomePresenter(LifecycleProvider<FragmentEvent> provider) {
        super(provider);
    }

    private FunItem createFunItem(int id, int iconRes, int titleRes) {
        FunItem item = new FunItem();
        item.setId(id);
        item.setIconRes(iconRes);
        item.setTitleRes(titleRes);
        return item;
    }

    /**
     * Called last in onAttach, after the controllers are fetched and the groups exist, because
     * every callback writes into rubbishGroups by index.
     */
    private void bindListeners() {
        bindMemoryListener();
        bindScanListener();
        bindAppsListener();
        bindStorageListener();
    }

    /**
     * Appends the six groups in the order the index-based updates rely on. It only adds, so the
     * list must be new or cleared first; a second call without clearing would leave twelve groups,
     * with indices 0 to 5 still pointing at the first set.
     */
    private void createRubbishGroups() {
        RubbishGroup systemCache = RubbishGroup.create(context, context.getString(R.string.rubbish_group_system_cache));
        RubbishGroup installPkg = RubbishGroup.create(context, context.getString(R.string.rubbish_group_install_pkg));
        RubbishGroup tempFile = RubbishGroup.create(context, context.getString(R.string.rubbish_group_temp_file));
        RubbishGroup logFile = RubbishGroup.create(context, context.getString(R.string.rubbish_group_log_file));
        RubbishGroup adFile = RubbishGroup.create(context, context.getString(R.string.rubbish_group_ad_file));
        RubbishGroup usedMemory = RubbishGroup.create(context, context.getString(R.string.rubbish_group_used_memory));

        rubbishGroups.add(systemCache);
        rubbishGroups.add(installPkg);
        rubbishGroups.add(tempFile);
        rubbishGroups.add(logFile);
        rubbishGroups.add(adFile);
        rubbishGroups.add(usedMemory);
    }

    /**
     * Rebuilds groups 1 to 4 from a scan result. Each group is unchecked, collapsed and emptied,
     * then each JunkInfo is routed by type (0 install package, 1 temp, 2 log, 3 ad) and its size
     * is added to that group's sum; other types are dropped. Groups 0 and 5 are left alone.
     * Example: junk of type 0 sized 100 and 50, plus type 2 sized 10, gives install 150, log 10,
     * and temp and ad 0.
     */
    private void updateScanResult(ArrayList<JunkInfo> junkInfos) {
        // Before onAttach there are no groups to update.
        if (rubbishGroups == null) return;

        RubbishGroup installPkg = rubbishGroups.get(1);
        installPkg.setChecked(false);
        installPkg.setExpanded(false);

        RubbishGroup tempFile = rubbishGroups.get(2);
        tempFile.setChecked(false);
        tempFile.setExpanded(false);

        RubbishGroup logFile = rubbishGroups.get(3);
        logFile.setChecked(false);
        logFile.setExpanded(false);

        RubbishGroup adFile = rubbishGroups.get(4);
        adFile.setChecked(false);
        adFile.setExpanded(false);

        ArrayList<RubbishItem> installItems = installPkg.getItems();
        ArrayList<RubbishItem> tempItems = tempFile.getItems();
        ArrayList<RubbishItem> logItems = logFile.getItems();
        ArrayList<RubbishItem> adItems = adFile.getItems();

        installItems.clear();
        tempItems.clear();
        logItems.clear();
        adItems.clear();
        installPkg.setHasData(false);
        tempFile.setHasData(false);
        logFile.setHasData(false);
        adFile.setHasData(false);

        // A null or empty result, which onFailed sends as null, zeroes all four sizes before the
        // total is pushed, so a failed scan shows no leftover junk from an earlier one.
        if (junkInfos == null || junkInfos.isEmpty()) {

            installPkg.getItems().clear();
            installPkg.setSize(0);
            installPkg.setHasData(false);

            tempFile.getItems().clear();
            tempFile.setSize(0);
            tempFile.setHasData(false);

            logFile.getItems().clear();
            logFile.setSize(0);
            logFile.setHasData(false);

            adFile.getItems().clear();
            adFile.setSize(0);
            adFile.setHasData(false);

            pushRubbishTotal();
            return;
        }

        // Per-type sums, written to the groups only after the loop has seen every item.
        long installValue = 0;
        long tempValue = 0;
        long logValue = 0;
        long adValue = 0;

        for (JunkInfo itemInfo : junkInfos) {
            int junkType = itemInfo.getType();
            //安装包
            if (junkType == 0) {
                installItems.add(RubbishItem.create(context, itemInfo));
                installValue += itemInfo.getSize();
                installPkg.setHasData(true);
            } else if (junkType == 1) {//临时文件
                tempItems.add(RubbishItem.create(context, itemInfo));
                tempValue += itemInfo.getSize();
                tempFile.setHasData(true);
            } else if (junkType == 2) {//日志文件
                logItems.add(RubbishItem.create(context, itemInfo));
                logValue += itemInfo.getSize();
                logFile.setHasData(true);
            } else if (junkType == 3) {//广告
                adItems.add(RubbishItem.create(context, itemInfo));
                adValue += itemInfo.getSize();
                adFile.setHasData(true);
            }
        }

        installPkg.setSize(installValue);
        tempFile.setSize(tempValue);
        logFile.setSize(logValue);
        adFile.setSize(adValue);
        pushRubbishTotal();
    }

    /**
     * Resets group 5. When memory info is present, the group is marked as having data, with the
     * used memory as its size; null, as onFailed sends it, leaves the group empty at size 0. The
     * size check covers a list with fewer than six groups, and the view gets the raw info, null
     * included, only when the group exists.
     */
    private void updateMemory(MemoryInfo memoryInfo) {
        if (rubbishGroups != null && rubbishGroups.size() > 5) {
            RubbishGroup memory = rubbishGroups.get(5);
            memory.setChecked(false);
            memory.setExpanded(false);
            memory.setSize(0);
            memory.setHasData(false);
            if (memoryInfo != null) {
                memory.setHasData(true);
                // Used memory goes through Double.valueOf and longValue, which drops any fraction,
                // so 1536.9 becomes 1536.
                memory.setSize(Double.valueOf(memoryInfo.getUsedMemory()).longValue());
            }
            pushRubbishTotal();

            mView.refreshMemory(memoryInfo);
        }
    }

    /**
     * Storage is not part of the rubbish total and is handed to the view unchanged.
     */
    private void updateStorage(StorageInfo storageInfo) {
        mView.refreshStorage(storageInfo);
    }

    /**
     * Rebuilds group 0 with one item per app cache; its size is the sum of the cache sizes, so two
     * caches of 300 and 700 give 1000. Null or empty, as onFailed sends it, leaves the group empty
     * at size 0. There is no null check on rubbishGroups, so this must only be reached after
     * onAttach.
     */
    private void updateAppCache(ArrayList<AppCacheInfo> caches) {

        RubbishGroup systemCache = rubbishGroups.get(0);
        systemCache.setChecked(false);
        systemCache.setExpanded(false);

        ArrayList<RubbishItem> sysCacheItems = systemCache.getItems();
        sysCacheItems.clear();

        if (caches == null || caches.isEmpty()) {
            systemCache.setSize(0);
            systemCache.setHasData(false);
            pushRubbishTotal();
            return;
        }

        systemCache.setHasData(true);

        long cacheValue = 0;

        for (AppCacheInfo cache : caches) {
            sysCacheItems.add(RubbishItem.createFromAppCache(cache));
            cacheValue += cache.getCacheSize();
        }

        systemCache.setSize(cacheValue);
        pushRubbishTotal();
    }

    private void bindStorageListener() {
        // A failed storage load does nothing, so the view keeps whatever storage it last showed.
        storageListener = new CleanListeners.StorageListener() {
            @Override
            public void onFailed() {
            }

            @Override
            public void onLoaded(StorageInfo storageInfo) {
                updateStorage(storageInfo);
            }
        };
        storageController.addListener(pageKey, storageListener);
    }

    private void bindMemoryListener() {
        // Both callbacks go through updateMemory; a failure passes null, which empties the memory
        // group.
        memoryListener = new CleanListeners.MemoryListener() {
            @Override
            public void onFailed() {
                updateMemory(null);
            }

            @Override
            public void onLoaded(MemoryInfo memoryInfo) {
                updateMemory(memoryInfo);
            }
        };
        memoryController.addListener(pageKey, memoryListener);
    }

    private void bindScanListener() {
        // A failed scan passes null, so groups 1 to 4 are emptied rather than left with old items.
        rubbishListener = new CleanListeners.RubbishListener() {
            @Override
            public void onFailed() {
                updateScanResult(null);
            }

            @Override
            public void onLoaded(ArrayList<JunkInfo> junks) {
                updateScanResult(junks);
            }
        };
        scanController.addListener(pageKey, rubbishListener);
    }

    private void bindAppsListener() {
        // A failed app cache load passes null, which empties group 0.
        appsListener = new CleanListeners.AppsListener() {
            @Override
            public void onFailed() {
                updateAppCache(null);
            }

            @Override
            public void onLoaded(ArrayList<AppCacheInfo> caches) {
                updateAppCache(caches);
            }
        };
        appsController.addListener(pageKey, appsListener);
    }

    /**
     * Sums the sizes of all six groups and sends the total to the view, but only when AppComponent
     * reports rubbish data; otherwise nothing is sent. It runs after every group update, so the
     * shown total grows as each controller reports: caches of 1000 followed by junk of 160 show
     * 1000, then 1160, when both calls pass the check.
     */
    private void pushRubbishTotal() {
        AppComponent appComponent = AppComponent.get(context);
        if (appComponent.hasRubbishData()) {
            long totalValue = 0;
            for (RubbishGroup group : rubbishGroups) {
                totalValue += group.getSize();
            }
            mView.refreshRubbishTotal(totalValue);
        }
    }

    @Override
    public void onAttach() {
        // Context must be set first, since createRubbishGroups, the feature lists and
        // pushRubbishTotal all use it.
        context = mView.getActivity();
        rubbishGroups = new ArrayList<>();

        AppComponent appComponent = AppComponent.get(context);
        storageController = appComponent.getStorageController();
        memoryController = appComponent.getMemoryController();
        scanController = appComponent.getScanController();
        appsController = appComponent.getAppsController();

        // Groups must exist before bindListeners, because the callbacks write into them by index.
        createRubbishGroups();
        setupBaseFun(context);
        setupMoreFun(context);
        bindListeners();
    }

    @Override
    public void onDetach() {
        // Removes the listeners by the key used in onAttach; the controllers are only fetched
        // there, so this expects onAttach to have run.
        super.onDetach();
        storageController.removeListener(pageKey);
        memoryController.removeListener(pageKey);
        scanController.removeListener(pageKey);
        appsController.removeListener(pageKey);
    }

    /**
     * Always yields four entries. Speed comes first, then WeChat if supported, then battery or
     * protect depending on battery support, then CPU only when that left fewer than three entries,
     * then video. Without WeChat support the list is speed, battery (or protect), CPU, video; with
     * it, speed, WeChat, battery (or protect), video.
     */
    public void setupBaseFun(Context context) {
        ArrayList<FunItem> items = new ArrayList<>();

        items.add(createFunItem(0,
                R.drawable.apcdb_gaalz, R.string.home_fun_speed));

        if (AppFeatures.isWeChatSupported(context)) {
            items.add(createFunItem(1,
                    R.drawable.apcdb_gaamr, R.string.home_fun_wx));
        }

        if (DeviceFeatures.isBatterySupported(context)) {
            items.add(createFunItem(4,
                    R.drawable.apcdb_gaama, R.string.home_fun_battery));
        } else {
            items.add(createFunItem(8,
                    R.drawable.apcdb_gaalq, R.string.home_fun_protect));
        }

        // True only when WeChat is unsupported; otherwise the earlier adds already total three.
        if (items.size() < 3) {
            items.add(createFunItem(5,
                    R.drawable.apcdb_gaahx, R.string.home_fun_cpu));
        }

        items.add(createFunItem(3,
                R.drawable.apcdb_gaamd, R.string.home_fun_video));

        mView.setBaseFun(items);
    }

    /**
     * Builds a list of one to four entries. CPU comes first when WeChat is supported, which is
     * exactly when the base list left CPU out. QQ follows when supported, then uninstall unless
     * this is a system app, and residual cleanup always comes last.
     */
    public void setupMoreFun(Context context) {
        ArrayList<FunItem> items = new ArrayList<>();

        DeviceFeatures.isBatterySupported(context);

        if (AppFeatures.isWeChatSupported(context)) {
            items.add(createFunItem(5,
                    R.drawable.apcdb_gaaiq, R.string.home_fun_cpu));
        }

        if (AppFeatures.isQqSupported(context)) {
            items.add(createFunItem(2,
                    R.drawable.apcdb_gaaii, R.string.home_fun_qq));
        }

        if (!PackageUtils.isSystemApp(context)) {
            items.add(createFunItem(6,
                    R.drawable.apcdb_gaakf, R.string.home_fun_uninstall));
        }

        items.add(createFunItem(7,
                R.drawable.apcdb_gaalb, R.string.home_fun_residual));

        mView.setMoreFun(items);
    }

    /**
     * Drops the old groups and builds six fresh ones before the view shows its pre-scan state and
     * the scan starts, so the new results land in new groups. The cache and memory groups are also
     * reset and stay empty until updateAppCache or updateMemory next runs.
     */
    public void rescan() {
        rubbishGroups.clear();
        createRubbishGroups();
        mView.startScanPre();

        AppComponent appComponent = AppComponent.get(context);
        appComponent.startScan();
    }

    public void spinEighteen() {
        for (int i = 0; i < 18; i++) {

        }
    }
}
