/*
 * Shows the shared plain layout with only a titled toolbar; initData has nothing to load.
 */
package com.obranix.jikejiayou.ui.shopping;

import com.obranix.jikejiayou.R;
import com.obranix.jikejiayou.ui.BaseActivity;

/** The "收货地址" screen. */
public class AddressMangerActivity extends BaseActivity {

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_plain);
    }

    @Override
    public void initView() {
        initToolbar("收货地址");
    }

    @Override
    public void initData() {
    }
}
