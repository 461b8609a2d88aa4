/*
 * Shows the shared plain layout with only a titled toolbar; initData has nothing to load.
 */
package com.obranix.jikejiayou.ui.home;

import com.obranix.jikejiayou.R;
import com.obranix.jikejiayou.ui.BaseActivity;

/** The "资讯" screen. */
public class InformationActivity extends BaseActivity {

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_plain);
    }

    @Override
    public void initView() {
        initToolbar("资讯");
    }

    @Override
    public void initData() {
    }
}
