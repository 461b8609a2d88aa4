/*
 * Lists every media report. initView sets up the list with an uncapped MediaCoverageAdapter, then
 * initData fetches the reports and hands them to that adapter, so the adapter must exist before
 * initData runs.
 */
package com.obranix.jikejiayou.ui.find;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.obranix.jikejiayou.R;
import com.obranix.jikejiayou.ui.BaseActivity;
import com.obranix.jikejiayou.ui.adapter.MediaCoverageAdapter;
import com.obranix.jikejiayou.utils.ToastUtils;
import com.obranix.jikejiayou.view.MainViewModel;

/** The whole media coverage list. */
public class MediaCoverageListActivity extends BaseActivity {

    private MediaCoverageAdapter adapter;

    @Override
    public void setContentLayout() {
        // The activity_communique_list layout is reused here; it must contain a RecyclerView with
        // id recyclerView.
        setContentView(R.layout.activity_communique_list);
    }

    @Override
    public void initView() {
        initToolbar("媒体报道");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        adapter = new MediaCoverageAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        // With this activity as owner, results arrive only while the screen is active. LOADING
        // falls through the switch and changes nothing.
        new MainViewModel().getMediaCoverage().observe(this, resource -> {
            switch (resource.status) {
                case SUCCESS:
                    // setNewData replaces the whole list with the fetched rows.
                    adapter.setNewData(resource.data.rows);
                    break;
                case ERROR:
                    ToastUtils.errMake(this, resource.errorCode);
                    break;
            }
        });
    }
}
