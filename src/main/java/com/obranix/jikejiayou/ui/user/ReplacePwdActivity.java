/*
 * Shows the shared plain layout with only a titled toolbar; initData has nothing to load.
 */
package com.obranix.jikejiayou.ui.user;

import com.obranix.jikejiayou.R;
import com.obranix.jikejiayou.ui.BaseActivity;

/** The "修改密码" screen. */
public class ReplacePwdActivity extends BaseActivity {

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_plain);
    }

    @Override
    public void initView() {
        initToolbar("修改密码");
    }

    @Override
    public void initData() {
    }
}
