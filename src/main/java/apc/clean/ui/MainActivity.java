/*
 * Hosts a two-page pager, home and battery, and wires the tab menu to it; views are bound in
 * onCreate and unbound in onDestroy.
 */
package apc.clean.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.androidclean.protects.ctson.R;

/**
 * The main screen: a pager of pages with a tab for each.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Public so other classes can reach them; HomeFragment calls setCurrentItem on mainViewPager
     * to jump to the battery page.
     */
    public TabMenuView tabMenu;
    public MainViewPager mainViewPager;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        unbinder = ButterKnife.bind(this);

        // Parallel arrays: the title at each index labels the page at the same index, and index 1
        // is the page HomeFragment's battery entry selects.
        final Fragment[] pages = {new HomeFragment(), new BatteryScanFragment()};
        final int[] titles = {R.string.tab_home, R.string.home_fun_battery};
        mainViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(titles[position]);
            }
        });
        tabMenu.setViewPager(mainViewPager);
    }

    @Override
    protected void onDestroy() {
        // Bindings are released before the activity is torn down.
        unbinder.unbind();
        super.onDestroy();
    }
}
