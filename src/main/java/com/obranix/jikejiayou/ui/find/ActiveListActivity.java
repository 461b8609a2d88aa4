/*
 * Lists history events in a RecyclerView through FindPageListAdapter. initView wires the toolbar,
 * turns pull-to-refresh off and keeps only load-more. initData fetches page 1 of 10 rows and
 * replaces the list, and each load-more fetches a later page and appends it. Tapping an event
 * opens a screen only when its status is 0, the one status the adapter shows without a badge.
 */
package com.obranix.jikejiayou.ui.find;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.obranix.jikejiayou.R;
import com.obranix.jikejiayou.net.response.HistoryEventResponse;
import com.obranix.jikejiayou.ui.BaseActivity;
import com.obranix.jikejiayou.ui.home.BannerShareActivity;
import com.obranix.jikejiayou.ui.home.BannerViewActivity;
import com.obranix.jikejiayou.ui.home.WebNewsActivity;
import com.obranix.jikejiayou.utils.ToastUtils;
import com.obranix.jikejiayou.view.MainViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActiveListActivity extends BaseActivity {
    private MainViewModel viewModel;
    private Toolbar toolbar;
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private FindPageListAdapter listAdapter;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_active_list);
    }

    @Override
    public void initView() {
        viewModel = new MainViewModel();
        toolbar = findViewById(cn.droidlover.xdroidmvp.R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mSmartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        // Pull-to-refresh is off, so the first page loads only once, in initData.
        mSmartRefreshLayout.setEnableRefresh(false);
        mRecyclerView = findViewById(R.id.rvActive);
        listAdapter = new FindPageListAdapter();
        mRecyclerView.setAdapter(listAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        listAdapter.setOnItemClickListener((adapter, view, position) -> {
            HistoryEventResponse.Rows item = listAdapter.getItem(position);
            // Taps on rows with any status other than 0 do nothing; the adapter badges status 1 as
            // ended and status 2 as coming soon.
            if (item.status == 0) {
                // The link field picks the target: "share" and "security" are fixed keys for
                // built-in screens, and any other value is passed to WebNewsActivity as a URL.
                if ("share".equals(item.link)) {
                    startActivity(new Intent(this, BannerShareActivity.class));
                } else if ("security".equals(item.link)) {
                    startActivity(new Intent(this, BannerViewActivity.class).putExtra("imageId", R.drawable.banner_long));
                }else {
                    startActivity(new Intent(this, WebNewsActivity.class).putExtra("url",item.link).putExtra("title","详情"));
                }
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadMoreData());

    }

    @Override
    public void initData() {
        // Asks for page 1 with 10 rows, and setNewData replaces anything already shown. A SUCCESS
        // with null data leaves the list unchanged, and statuses other than SUCCESS and ERROR are
        // ignored.
        viewModel.getHistoryEvent(1, 10).observe(this, resource -> {
            switch (resource.status) {
                case SUCCESS:
                    HistoryEventResponse data = resource.data;
                    if (data == null) {
                        return;
                    }
                    listAdapter.setNewData(data.rows);
                    break;
                case ERROR:
                    ToastUtils.errMake(this, resource.errorCode);
                    break;
            }
        });
    }

    private void loadMoreData() {
        // The loading footer is closed after 2000 ms whatever the request does, so it does not
        // wait for the answer.
        mSmartRefreshLayout.finishLoadMore(2000);
        int size = listAdapter.getData().size();
        // The next page of 10 follows the rows shown: with 10 rows shown page 2 is asked for.
        // Each call adds a new observer.
        viewModel.getHistoryEvent(size / 10 + 1, 10).observe(this, resource -> {
            switch (resource.status) {
                case SUCCESS:
                    HistoryEventResponse data = resource.data;
                    if (data == null) {
                        return;
                    }
                    // addData appends this page's rows after those already shown.
                    listAdapter.addData(data.rows);
                    break;
                case ERROR:
                    ToastUtils.errMake(this, resource.errorCode);
                    break;
            }
        });

    }
}
