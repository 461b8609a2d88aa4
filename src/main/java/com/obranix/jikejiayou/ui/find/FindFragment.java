/*
 * Builds the find tab: a banner fed by the index call, shortcut buttons to news, violation query,
 * history events and the new-user guide, and a short media coverage list. onCreateView creates the
 * view model and finds every view. It then runs initView to wire listeners and adapters, and
 * initData to start the banner and media coverage requests. The banner shows images and opens
 * links from two parallel lists that are refilled together on each successful index answer. A
 * status-helper check can hide the banner and two of the buttons.
 */
package com.obranix.jikejiayou.ui.find;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.obranix.jikejiayou.R;
import com.obranix.jikejiayou.net.response.IndexResponse;
import com.obranix.jikejiayou.net.response.MediaCoverageResponse;
import com.obranix.jikejiayou.ui.BaseFragment;
import com.obranix.jikejiayou.ui.adapter.MediaCoverageAdapter;
import com.obranix.jikejiayou.ui.home.BannerShareActivity;
import com.obranix.jikejiayou.ui.home.BannerViewActivity;
import com.obranix.jikejiayou.ui.home.InformationActivity;
import com.obranix.jikejiayou.ui.home.WebNewsActivity;
import com.obranix.jikejiayou.ui.weiget.LineDividerDecoration;
import com.obranix.jikejiayou.utils.DialogLoginUtils;
import com.obranix.jikejiayou.utils.GlideImageLoader;
import com.obranix.jikejiayou.utils.HuaWeiStatusUtils;
import com.obranix.jikejiayou.utils.SharedPreferencesUtils;
import com.obranix.jikejiayou.utils.ToastUtils;
import com.obranix.jikejiayou.view.MainViewModel;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class FindFragment extends BaseFragment {

    Banner banner;
    ImageView btnInformation;//资讯
    LinearLayout btnMoreMediaCoverage;//媒体报道更多
    ImageView btnViolationQuery,//车辆违章查询
            btnMoreActive,//历史活动
            btnNewUserStrategy;

    View statusView;
    /**
     * images and links are parallel: the cover and link of the same index row sit at the same
     * position, which the banner click relies on.
     */
    private List<String> images = new ArrayList<>();
    private List<String> links = new ArrayList<>();
    private RecyclerView rvMediaCoverage;
    private MediaCoverageAdapter coverageAdapter;

    private MainViewModel viewModel;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new view model is made each time the view is created, and initData below adds
        // observers to its calls.
        viewModel = new MainViewModel();
        View view = inflater.inflate(R.layout.fragemtn_find, null);
        banner = view.findViewById(R.id.banner);
        btnNewUserStrategy = view.findViewById(R.id.btnNewUserStrategy);
        btnInformation = view.findViewById(R.id.btnInformation);
        btnViolationQuery = view.findViewById(R.id.btnViolationQuery);
        btnMoreActive = view.findViewById(R.id.btnMoreActive);
        btnMoreMediaCoverage = view.findViewById(R.id.btnMoreMediaCoverage);
        rvMediaCoverage = view.findViewById(R.id.rvMediaCoverage);

        statusView = view.findViewById(R.id.statusView);
        // initView comes first because the coverage observer fills coverageAdapter, which initView
        // creates.
        initView();
        initData();
        return view;
    }


    private void initView() {
        // On API 24 and up, the spacer view is given the status bar's height so content starts
        // below the status bar; on older versions it keeps its layout height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) statusView.getLayoutParams();//取控件当前的布局参数
            linearParams.height = BarUtils.getStatusBarHeight();
            statusView.setLayoutParams(linearParams);//使设置好的布局参数应用到控件
        }
        btnNewUserStrategy.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), WebNewsActivity.class);
            intent.putExtra("url", "http://wap.site.example/#/noviceStrategy");
            intent.putExtra("title", "新手攻略");
            startActivity(intent);
        });
        btnMoreActive.setOnClickListener(v -> {
            ActivityUtils.startActivity(ActiveListActivity.class);
        });
        btnViolationQuery.setOnClickListener(v -> {
            // Violation query needs a logged-in user; otherwise the login dialog opens and nothing
            // else happens.
            if (!SharedPreferencesUtils.isLogin()) {
                new DialogLoginUtils().dialogLogin(getContext());
                return;
            }

            ActivityUtils.startActivity(FindViolationQueryActivity.class);
        });
        btnInformation.setOnClickListener(v -> {
            ActivityUtils.startActivity(InformationActivity.class);
        });
        btnMoreMediaCoverage.setOnClickListener(v -> {
            ActivityUtils.startActivity(MediaCoverageListActivity.class);
        });
        // position indexes links, which match images from the same row. "share" and "security" are
        // fixed keys for built-in screens, and any other link is opened as a URL in
        // WebNewsActivity, the same rules ActiveListActivity uses for event rows.
        banner.setOnBannerListener(position -> {
            if (links.get(position).equals("share")) {
                ActivityUtils.startActivity(BannerShareActivity.class);
            } else if (links.get(position).equals("security")) {
                Intent intent = new Intent(mActivity, BannerViewActivity.class);
                intent.putExtra("imageId", R.drawable.banner_long);
                startActivity(intent);
            } else {
                Intent intent = new Intent(mActivity, WebNewsActivity.class);
                intent.putExtra("url", links.get(position));
                intent.putExtra("title", "详情");
                startActivity(intent);
            }
        });
        coverageAdapter = new MediaCoverageAdapter();
        coverageAdapter.setLimit(true);
        rvMediaCoverage.setAdapter(coverageAdapter);
        rvMediaCoverage.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMediaCoverage.addItemDecoration(new LineDividerDecoration(getContext()));
        setHuaWeiView();

    }


    private void initData() {
        initViewPager();
        getMediaCoverage();
    }

    private void getMediaCoverage() {

        // A null resource is skipped, and a null or empty row list leaves the current list in
        // place; other statuses do nothing.
        viewModel.getMediaCoverage().observe(this, resource -> {
            if (resource == null) {
                return;
            }
            switch (resource.status) {
                case SUCCESS:
                    MediaCoverageResponse data = resource.data;
                    List<MediaCoverageResponse.Rows> rows = data.rows;
                    if (rows != null && rows.size() != 0) {
                        coverageAdapter.setNewData(rows);
                    }
                    break;
                case ERROR:
                    ToastUtils.errMake(mActivity, resource.errorCode);
                    break;
            }
        });
    }

    private void initViewPager() {
        // Asks for page 1 with a size of 5. The banner is rebuilt only when rows arrive, so an
        // empty answer keeps the banner as it was.
        viewModel.index(1, 5).observe(this, resource -> {
            if (resource == null) {
                return;
            }
            switch (resource.status) {
                case SUCCESS:
                    IndexResponse data = resource.data;
                    List<IndexResponse.Rows> rows = data.rows;
                    if (rows != null && rows.size() != 0) {
                        // images and links are cleared first, so they hold this answer's rows only.
                        images.clear();
                        links.clear();
                        for (IndexResponse.Rows row : rows) {
                            images.add(row.cover);
                            links.add(row.link);
                        }
                        setBanner();
                    }

                    break;
                case ERROR:
                    ToastUtils.errMake(mActivity, resource.errorCode);
                    break;
            }
        });

    }

    private void setBanner() {
        //设置滚动时间间隔
        banner.setDelayTime(3000);
        banner.setImages(images);
        banner.setImageLoader(new GlideImageLoader());
        // start() runs after each successful index answer, so the banner is set up again with the
        // current lists.
        banner.start();


    }

    private void setHuaWeiView() {
        // When the status helper's hide check returns true, the banner and the history and
        // new-user buttons are removed from the layout; the other shortcuts stay.
        if (HuaWeiStatusUtils.getInstance().isHindeHuaWei()) {
            banner.setVisibility(View.GONE);
            btnMoreActive.setVisibility(View.GONE);
            btnNewUserStrategy.setVisibility(View.GONE);
        }
    }
}
