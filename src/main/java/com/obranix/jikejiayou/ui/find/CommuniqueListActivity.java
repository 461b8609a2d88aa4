/*
 * Shows system communiques in a RecyclerView through CommuniqueAdapter, loading them once in
 * initData from MainViewModel.getSystemCommunique. initData depends on the view model and adapter
 * that initView creates.
 */
package com.obranix.jikejiayou.ui.find;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.blankj.utilcode.util.SizeUtils;
import com.obranix.jikejiayou.R;
import com.obranix.jikejiayou.net.response.SystemCommuniqueResponse;
import com.obranix.jikejiayou.ui.BaseActivity;
import com.obranix.jikejiayou.ui.adapter.CommuniqueAdapter;
import com.obranix.jikejiayou.ui.weiget.LineDividerDecoration;
import com.obranix.jikejiayou.utils.ToastUtils;
import com.obranix.jikejiayou.view.MainViewModel;

import java.util.List;

public class CommuniqueListActivity extends BaseActivity {
    private MainViewModel viewModel;

    Toolbar toolbar;
    RecyclerView recyclerView;
    private CommuniqueAdapter adapter;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_communique_list);
    }

    @Override
    public void initView() {
        viewModel = new MainViewModel();
        toolbar = findViewById(cn.droidlover.xdroidmvp.R.id.toolbar);
        recyclerView = findViewById(R.id.recyclerView);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        adapter = new CommuniqueAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // LineDividerDecoration is given 10 dp, converted to pixels by SizeUtils.dp2px.
        recyclerView.addItemDecoration(new LineDividerDecoration(this, SizeUtils.dp2px(10)));

    }

    @Override
    public void initData() {
        viewModel.getSystemCommunique().observe(this, resource -> {
            // A null resource is skipped, and statuses other than SUCCESS and ERROR fall through
            // the switch with no effect.
            if(resource==null){
                return;
            }
            switch (resource.status) {
                case SUCCESS:
                    SystemCommuniqueResponse data = resource.data;
                    List<SystemCommuniqueResponse.Rows> rows = data.rows;
                    // A null or empty row list leaves the adapter as it was rather than clearing
                    // it, so an empty answer shows no change.
                    if(rows!=null&&rows.size()!=0){
                        adapter.setNewData(rows);
                    }
                    break;
                case ERROR:
                    // Errors go to ToastUtils.errMake with the resource's errorCode, and the list
                    // is not touched.
                    ToastUtils.errMake(this, resource.errorCode);
                    break;
            }
        });
    }
}
