/*
 * Shows the shared plain layout with only a titled toolbar; initData has nothing to load.
 */
package com.obranix.jikejiayou.ui.home;

import com.obranix.jikejiayou.R;
import com.obranix.jikejiayou.ui.BaseActivity;

/** The "分享有礼" screen. */
public class BannerShareActivity extends BaseActivity {

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_plain);
    }

    @Override
    public void initView() {
        initToolbar("分享有礼");
    }

    @Override
    public void initData() {
    }
}
