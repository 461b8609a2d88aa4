/*
 * Fixes the order in which every screen is set up. onCreate first registers the activity with
 * AppManager, then calls the subclass hooks. onDestroy unregisters it, so the shared list holds
 * only live screens.
 */
package com.obranix.jikejiayou.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.obranix.jikejiayou.R;
import com.obranix.jikejiayou.utils.AppManager;

/** Base of the screens: onCreate calls setContentLayout, initView, initData; up finishes. */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context ct;
    protected Activity activity;

    public abstract void setContentLayout();

    public abstract void initView();

    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ct = this;
        activity = this;
        // Registering here lets AppManager.finishAllActivity close this screen.
        AppManager.getAppManager().addActivity(this);
        // setContentLayout runs first because initView and initData look up views in that layout.
        setContentLayout();
        initView();
        initData();
    }

    /** Sets the layout's toolbar as the action bar with this title and an up arrow. */
    protected void initToolbar(String title) {
        // The layout set in setContentLayout must contain a Toolbar with id toolbar.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled by initToolbar reports android.R.id.home, and tapping it just
        // finishes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
