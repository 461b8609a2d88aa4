/*
 * Hosts two tab fragments in one container and switches between them by showing one and hiding the
 * other, so neither is re-created on a switch. initView builds the tab bar. initData adds the
 * fragments once, or takes back the ones restored after the screen is rebuilt. showFragment relies
 * on tab positions 0 and 1 matching both the array indexes and the fragment tags.
 */
package com.obranix.jikejiayou.ui;

import android.support.v4.app.Fragment;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.obranix.jikejiayou.R;
import com.obranix.jikejiayou.ui.find.FindFragment;
import com.obranix.jikejiayou.ui.user.VerifyUserFragment;
import com.obranix.jikejiayou.utils.NavigatorTab;

import java.util.ArrayList;

/** The start screen: a tab bar that shows the discovery tab or the mine tab. */
public class MainActivity extends BaseActivity {

    /**
     * Index 0 is the discovery tab and index 1 the mine tab, in the same order as the tabs in
     * initView; initData may replace them with restored instances.
     */
    private final Fragment[] fragments = {new FindFragment(), new VerifyUserFragment()};

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_main);
    }

    @Override
    public void initView() {
        CommonTabLayout tabLayout = findViewById(R.id.tabLayout);
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        tabs.add(new NavigatorTab(R.drawable.tab_find_normal, R.drawable.tab_find_selected, "发现"));
        tabs.add(new NavigatorTab(R.drawable.tab_mine_normal, R.drawable.tab_mine_selected, "我的"));
        tabLayout.setTabData(tabs);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                showFragment(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    public void initData() {
        // Tabs that the fragment manager puts back when the screen is made again are used.
        if (getSupportFragmentManager().findFragmentByTag("1") != null) {
            fragments[0] = getSupportFragmentManager().findFragmentByTag("0");
            fragments[1] = getSupportFragmentManager().findFragmentByTag("1");
            return;
        }
        // Both fragments are added up front and the second starts hidden, so only the discovery
        // tab shows at first.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, fragments[0], "0")
                .add(R.id.container, fragments[1], "1")
                .hide(fragments[1])
                .commit();
    }

    /**
     * position is 0 or 1, so 1 - position is the other tab; e.g. position 1 shows fragments[1] and
     * hides fragments[0].
     */
    private void showFragment(int position) {
        getSupportFragmentManager().beginTransaction()
                .show(fragments[position])
                .hide(fragments[1 - position])
                .commit();
    }
}
