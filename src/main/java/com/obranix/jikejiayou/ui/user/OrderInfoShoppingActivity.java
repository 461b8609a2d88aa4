/*
 * Shows the shared plain layout under a toolbar whose title the caller passes in; there is nothing
 * else to load.
 */
package com.obranix.jikejiayou.ui.user;

import com.obranix.jikejiayou.R;
import com.obranix.jikejiayou.ui.BaseActivity;

/** A titled screen; the title comes from extra "title". */
public class OrderInfoShoppingActivity extends BaseActivity {

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_plain);
    }

    @Override
    public void initView() {
        initToolbar(getIntent().getStringExtra("title"));
    }

    @Override
    public void initData() {
    }
}
