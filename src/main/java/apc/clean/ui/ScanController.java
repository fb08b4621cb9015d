/*
 * doLoad walks every file under external storage and keeps those that junkType classifies,
 * recording type, size, path and name. onLoaded then hands the collected list to the
 * RubbishListener.
 */
package apc.clean.ui;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

import model.JunkInfo;

/**
 * Walks external storage for junk: 0 install packages (.apk), 1 temp files (.tmp, .temp),
 * 2 logs (.log), 3 files inside a folder named ad or ads.
 */
public class ScanController extends LoadController<CleanListeners.RubbishListener, ArrayList<JunkInfo>> {

    public ScanController(Context context) {
        super(context);
    }

    /**
     * The checks run in order and the first match wins, so an .apk inside an ads folder is type 0,
     * not 3. A result of -1 means the file is not junk. Files under the walked root always have a
     * parent, so getParentFile is not null here.
     */
    static int junkType(File file) {
        String name = file.getName().toLowerCase();
        String folder = file.getParentFile().getName().toLowerCase();
        if (name.endsWith(".apk")) return 0;
        if (name.endsWith(".tmp") || name.endsWith(".temp")) return 1;
        if (name.endsWith(".log")) return 2;
        if (folder.equals("ad") || folder.equals("ads")) return 3;
        return -1;
    }

    @Override
    protected ArrayList<JunkInfo> doLoad() {
        final ArrayList<JunkInfo> junks = new ArrayList<>();
        FileWalker.walk(Environment.getExternalStorageDirectory(), new FileWalker.Visitor() {
            @Override
            public void visit(File file) {
                int type = junkType(file);
                if (type >= 0) {
                    junks.add(new JunkInfo(type, file.length(), file.getPath(), file.getName()));
                }
            }
        });
        return junks;
    }

    @Override
    protected void onLoaded(CleanListeners.RubbishListener listener, ArrayList<JunkInfo> result) {
        listener.onLoaded(result);
    }
}
