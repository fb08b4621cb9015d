/*
 * Scans for picture files through ScanActivity, shows them in a grid whose adapter reads the
 * current pictures list, and decodes thumbnails on demand into a cache keyed by path. Check state
 * lives in each ListItem, so the select-all box and each cell's checkbox both write there and
 * deletion reads it.
 */
package apc.clean.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidclean.protects.ctson.R;

import java.util.ArrayList;

/**
 * The pictures on external storage as thumbnails in a grid; select all checks or clears them all,
 * delete removes the checked ones.
 */
public class PicCleanActivity extends ScanActivity {

    public TextView tvDelete;
    public GridView mGridView;
    public CheckBox mSelectAll;
    /**
     * Replaced as a whole by onScanned; the adapter always reads this field, so it shows whichever
     * list is current.
     */
    private ArrayList<ListItem> pictures = new ArrayList<>();
    private final BitmapLruCache<String> thumbnails = new BitmapLruCache<>();

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return pictures.size();
        }

        @Override
        public Object getItem(int i) {
            return pictures.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup group) {
            if (view == null) {
                view = LayoutInflater.from(group.getContext()).inflate(R.layout.item_pic, group, false);
            }
            ListItem item = pictures.get(i);
            ((ImageView) view.findViewById(R.id.pic_thumb)).setImageBitmap(thumbnail(item.path));
            CheckBox check = view.findViewById(R.id.pic_check);
            check.setChecked(item.checked);
            check.setOnClickListener(item);
            return view;
        }
    };

    public PicCleanActivity() {
        super(R.layout.activity_pic_clean, R.string.pic_clean_title);
    }

    @Override
    protected ArrayList<ListItem> scan() {
        return findFiles(".jpg", ".jpeg", ".png");
    }

    @Override
    protected void onScanned(ArrayList<ListItem> items) {
        pictures = items;
        mGridView.setAdapter(adapter);
    }

    /**
     * A picture scaled down to about 200 pixels on its longer side, kept in the cache; null when
     * it cannot be decoded.
     */
    private Bitmap thumbnail(String path) {
        Bitmap bitmap = thumbnails.get(path);
        if (bitmap == null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            // Sample size is the longer side over 200: a 4000 by 3000 photo gives 20, which the
            // decoder rounds down to 16, about 250 by 187. Under 400 pixels the division gives 0
            // or 1, kept at 1. If the bounds pass fails the sizes are -1, giving 1, and a failed
            // decode is not cached, so it is tried again on the next bind.
            options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 200);
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap != null) thumbnails.put(path, bitmap);
        }
        return bitmap;
    }

    public void onViewClicked(View view) {
        // Any other clicked view deletes the checked pictures.
        if (view.getId() == R.id.select_all) {
            for (ListItem item : pictures) {
                item.checked = mSelectAll.isChecked();
            }
        } else {
            deleteChecked(pictures);
        }
        // Redraws in both cases so the checkboxes and the grid match the items.
        adapter.notifyDataSetChanged();
    }
}
