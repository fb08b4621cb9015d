/*
 * Lists the user-installed apps with their APK sizes through ScanActivity's scan and onScanned
 * pair, and shows their summed size. A tap opens the system uninstall screen for that app.
 * Whatever that screen returns, load scans again, so a removed app drops out of the list.
 */
package apc.clean.ui;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.androidclean.protects.ctson.R;

import java.io.File;
import java.util.ArrayList;

/**
 * The installed user apps with their package sizes and the total; tapping one asks the system to
 * uninstall it, and the list reloads when that screen closes.
 */
public class AppManagerActivity extends ScanActivity implements ItemAdapter.ItemClickListener {

    public RecyclerView mRecyclerView;
    public TextView mTotalSize;

    public AppManagerActivity() {
        super(R.layout.activity_app_manager, R.string.home_fun_uninstall);
    }

    @Override
    protected ArrayList<ListItem> scan() {
        PackageManager pm = getPackageManager();
        ArrayList<ListItem> apps = new ArrayList<>();
        for (ApplicationInfo app : pm.getInstalledApplications(0)) {
            // Apps with FLAG_SYSTEM set are left out, so preinstalled system apps are never
            // offered for uninstall.
            if ((app.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                // The item's path holds the package name, which onItemClick puts into the package:
                // URI; the size counts only the sourceDir file, not the app's data or cache.
                apps.add(new ListItem(app.loadLabel(pm).toString(), app.packageName, FileWalker.size(new File(app.sourceDir))));
            }
        }
        return apps;
    }

    @Override
    protected void onScanned(ArrayList<ListItem> items) {
        // Summed as a long; for example, apps of 30 MB and 12 MB show a total of 42 MB.
        long total = 0;
        for (ListItem item : items) {
            total += item.size;
        }
        mTotalSize.setText(getString(R.string.app_total_size, SizeFormatter.format(total).toString()));
        mRecyclerView.setAdapter(new ItemAdapter(items, this));
    }

    @Override
    public void onItemClick(ListItem item) {
        // Request code 1 is not checked in onActivityResult; every result leads to a reload.
        startActivityForResult(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + item.path)), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads whatever the result code is, so a cancelled uninstall also rescans.
        load();
    }
}
