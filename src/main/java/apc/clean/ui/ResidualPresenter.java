package apc.clean.ui;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import mvp.BasePresenter;

/**
 * Finds the folders under external Android/data and Android/obb named for packages that are not
 * installed, one group per package, once storage permission is granted.
 */
public class ResidualPresenter extends BasePresenter<ResidualView> {

    private static final String PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    public ResidualPresenter(ResidualActivity activity) {
        super(activity);
    }

    /**
     * Scans at once if storage permission is granted, else asks for it with request code 1001.
     */
    @Override
    public void onAttach() {
        Activity activity = mView.getActivity();
        if (ContextCompat.checkSelfPermission(activity, PERMISSION) == PackageManager.PERMISSION_GRANTED) {
            scan();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{PERMISSION}, 1001);
        }
    }

    /**
     * Walks on a background thread, then hands every group to addData and ends with
     * refreshDataEnd on the main thread.
     */
    public void scan() {
        final Activity activity = mView.getActivity();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, ResidualGroup> groups = new LinkedHashMap<>();
                File root = Environment.getExternalStorageDirectory();
                for (String parent : new String[]{"Android/data", "Android/obb"}) {
                    File[] folders = new File(root, parent).listFiles();
                    if (folders == null) continue;
                    for (File folder : folders) {
                        String name = folder.getName();
                        if (!folder.isDirectory() || AppFeatures.isInstalled(activity, name)) continue;
                        ResidualGroup group = groups.get(name);
                        if (group == null) {
                            group = new ResidualGroup(name);
                            groups.put(name, group);
                        }
                        group.getPaths().add(folder.getPath());
                        group.setSize(group.getSize() + FileWalker.size(folder));
                    }
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        for (ResidualGroup group : groups.values()) {
                            mView.addData(group);
                        }
                        mView.refreshDataEnd();
                    }
                });
            }
        }).start();
    }
}
