package apc.clean.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.androidclean.protects.ctson.R;

import java.util.ArrayList;

/**
 * The video files on external storage in a checkable list; delete removes the checked ones. When
 * there is none it says so.
 */
public class VideoManagerActivity extends ScanActivity {

    public RecyclerView mRecycView;
    public TextView mDelete;
    private ArrayList<ListItem> videos = new ArrayList<>();

    public VideoManagerActivity() {
        super(R.layout.activity_video_manager, R.string.home_fun_video);
    }

    @Override
    protected ArrayList<ListItem> scan() {
        return findFiles(".mp4", ".3gp", ".mkv");
    }

    @Override
    protected void onScanned(ArrayList<ListItem> items) {
        videos = items;
        mRecycView.setAdapter(new ItemAdapter(videos, null));
        findViewById(R.id.video_nodata).setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void onViewClicked() {
        deleteChecked(videos);
        onScanned(videos);
    }
}
