/*
 * Home screen view driven by HomePresenter: the fragment builds the presenter once its view
 * exists, forwards scan taps to it, and gets storage, memory, rubbish and function-list updates
 * through the HomeView callbacks. Each function list gets a fresh grid adapter, and a tap on a
 * cell sends the item's id through openFun to an activity or to the main pager. The presenter is
 * detached in onDestroyView, so callbacks are tied to one view's lifetime.
 */
package apc.clean.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidclean.protects.ctson.R;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.ArrayList;

import model.MemoryInfo;
import model.StorageInfo;

/**
 * The home page: storage, memory, the rubbish total with a scan button, and two rows of
 * functions that open their screens.
 */
public class HomeFragment extends RxFragment implements HomeView {

    private HomePresenter presenter;
    private TextView storageText;
    private TextView memoryText;
    private TextView rubbishText;
    private SquareGridView baseFunGrid;
    private SquareGridView moreFunGrid;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        storageText = view.findViewById(R.id.home_storage);
        memoryText = view.findViewById(R.id.home_memory);
        rubbishText = view.findViewById(R.id.home_rubbish);
        baseFunGrid = view.findViewById(R.id.home_base_fun);
        moreFunGrid = view.findViewById(R.id.home_more_fun);
        // The listener reads presenter only when tapped; it is created in onViewCreated, which
        // runs right after this method returns, so it is set by the time the view can be tapped.
        view.findViewById(R.id.home_scan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.rescan();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new presenter per view; each one is paired with the onDetach in onDestroyView.
        presenter = new HomePresenter(this);
        presenter.onAttach();
    }

    @Override
    public void onDestroyView() {
        presenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void refreshStorage(StorageInfo storageInfo) {
        // Used space is total minus available: with a total of 1000 bytes and 250 available, the
        // text shows 750 of 1000, each passed through SizeFormatter.
        storageText.setText(getString(R.string.home_used_of_total,
                SizeFormatter.format(storageInfo.getTotal() - storageInfo.getAvailable()).toString(),
                SizeFormatter.format(storageInfo.getTotal()).toString()));
    }

    @Override
    public void refreshMemory(MemoryInfo memoryInfo) {
        // A null result leaves the previous memory text in place.
        if (memoryInfo != null) {
            memoryText.setText(getString(R.string.home_used_of_total,
                    SizeFormatter.format((long) memoryInfo.getUsedMemory()).toString(),
                    SizeFormatter.format(memoryInfo.getTotal()).toString()));
        }
    }

    @Override
    public void setBaseFun(ArrayList<FunItem> items) {
        showFun(baseFunGrid, items);
    }

    @Override
    public void setMoreFun(ArrayList<FunItem> items) {
        showFun(moreFunGrid, items);
    }

    @Override
    public void startScanPre() {
        rubbishText.setText(R.string.home_scanning);
    }

    @Override
    public void refreshRubbishTotal(long totalValue) {
        rubbishText.setText(SizeFormatter.format(totalValue).toString());
    }

    /**
     * Each call installs a new adapter over the given list, so the grid shows exactly that list,
     * used as passed.
     */
    private void showFun(SquareGridView grid, final ArrayList<FunItem> items) {
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int i) {
                return items.get(i);
            }

            @Override
            public long getItemId(int i) {
                // The row id is the function id, not the position.
                return items.get(i).getId();
            }

            @Override
            public View getView(int i, View view, ViewGroup group) {
                // Reuses a recycled cell when one is offered and inflates only otherwise; icon and
                // title are set every time because a reused cell still shows its old item.
                if (view == null) {
                    view = LayoutInflater.from(group.getContext()).inflate(R.layout.item_fun, group, false);
                }
                ((ImageView) view.findViewById(R.id.fun_icon)).setImageResource(items.get(i).getIconRes());
                ((TextView) view.findViewById(R.id.fun_title)).setText(items.get(i).getTitleRes());
                return view;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position is looked up in the same list the adapter shows, then dispatched by
                // function id.
                openFun(items.get(i).getId());
            }
        });
    }

    /**
     * 0 speed, 5 cpu and 8 protect have no screen in this project.
     */
    private void openFun(int id) {
        // Ids 1 and 2 open the same chat screen; the extra tells it whether to show WeChat or QQ
        // data, e.g. id 2 passes FROM_TYPE_QQ.
        switch (id) {
            case 1:
            case 2:
                startActivity(new Intent(getActivity(), ChatCleanActivity.class).putExtra(ChatCleanActivity.EXTRA_FROM_TYPE,
                        id == 1 ? CleanDetailFragment.FROM_TYPE_WX : CleanDetailFragment.FROM_TYPE_QQ));
                break;
            case 3:
                startActivity(new Intent(getActivity(), VideoManagerActivity.class));
                break;
            // Battery is a page of the main pager, not its own screen: this switches to index 1,
            // so the host must be MainActivity or the cast throws.
            case 4:
                ((MainActivity) getActivity()).mainViewPager.setCurrentItem(1);
                break;
            case 6:
                startActivity(new Intent(getActivity(), AppManagerActivity.class));
                break;
            case 7:
                startActivity(new Intent(getActivity(), ResidualActivity.class));
                break;
            // Any id not listed, including unknown ones, is ignored.
            default:
                break;
        }
    }
}
