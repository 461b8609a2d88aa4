/*
 * Shows one full image below a toolbar with an empty title and an up arrow.
 */
package com.obranix.jikejiayou.ui.home;

import android.widget.ImageView;

import com.obranix.jikejiayou.R;
import com.obranix.jikejiayou.ui.BaseActivity;

/** Shows the drawable in extra "imageId". */
public class BannerViewActivity extends BaseActivity {

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_banner_view);
    }

    @Override
    public void initView() {
        initToolbar("");
    }

    @Override
    public void initData() {
        ImageView image = findViewById(R.id.image);
        // Without the extra the id defaults to 0 and no image is set.
        image.setImageResource(getIntent().getIntExtra("imageId", 0));
    }
}
