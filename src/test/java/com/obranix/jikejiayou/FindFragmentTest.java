package com.obranix.jikejiayou;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obranix.jikejiayou.ui.MainActivity;
import com.obranix.jikejiayou.ui.find.ActiveListActivity;
import com.obranix.jikejiayou.ui.find.FindViolationQueryActivity;
import com.obranix.jikejiayou.ui.find.MediaCoverageListActivity;
import com.obranix.jikejiayou.ui.home.BannerShareActivity;
import com.obranix.jikejiayou.ui.home.BannerViewActivity;
import com.obranix.jikejiayou.ui.home.InformationActivity;
import com.obranix.jikejiayou.ui.home.WebNewsActivity;
import com.obranix.jikejiayou.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FindFragmentTest extends AppTestBase {

    private View startDiscovery() {
        View root = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.container);
        RecyclerView media = root.findViewById(R.id.rvMediaCoverage);
        waitFor(() -> media.getAdapter().getItemCount() > 0);
        return root;
    }

    private String startedClass() {
        return nextStarted().getComponent().getClassName();
    }

    @Test
    public void bannerShowsFirstFiveAndTapOpensScreenOfItsLink() {
        View root = startDiscovery();
        View banner = root.findViewById(R.id.banner);
        waitFor(() -> ((android.view.ViewGroup) banner).getChildCount() > 0);
        banner.performClick();
        assertEquals(BannerShareActivity.class.getName(), startedClass());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
        banner.performClick();
        Intent intent = nextStarted();
        assertEquals(BannerViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(R.drawable.banner_long, intent.getIntExtra("imageId", 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
        banner.performClick();
        intent = nextStarted();
        assertEquals(WebNewsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://wap.site.example/#/news/3", intent.getStringExtra("url"));
        assertEquals("详情", intent.getStringExtra("title"));
        // the server has six banners; the fifth is followed by the first again
        for (int i = 0; i < 3; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
        }
        banner.performClick();
        assertEquals(BannerShareActivity.class.getName(), startedClass());
    }

    @Test
    public void entriesOpenTheirScreensAndViolationQueryNeedsLogin() {
        View root = startDiscovery();
        assertEquals(3, ((RecyclerView) root.findViewById(R.id.rvMediaCoverage)).getAdapter().getItemCount());
        click(root, R.id.btnNewUserStrategy);
        Intent intent = nextStarted();
        assertEquals(WebNewsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("新手攻略", intent.getStringExtra("title"));
        assertEquals("http://wap.site.example/#/noviceStrategy", intent.getStringExtra("url"));
        click(root, R.id.btnInformation);
        assertEquals(InformationActivity.class.getName(), startedClass());
        click(root, R.id.btnMoreActive);
        assertEquals(ActiveListActivity.class.getName(), startedClass());
        click(root, R.id.btnMoreMediaCoverage);
        assertEquals(MediaCoverageListActivity.class.getName(), startedClass());

        click(root, R.id.btnViolationQuery);
        assertNull(nextStarted());
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("请先登录", ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        click(prompt.getWindow().getDecorView(), android.R.id.button1);
        assertEquals(LoginActivity.class.getName(), startedClass());

        loginAs("13800000001", "123456");
        click(root, R.id.btnViolationQuery);
        assertEquals(FindViolationQueryActivity.class.getName(), startedClass());
    }

    @Test
    public void huaweiDeviceHidesBannerActivitiesAndGuide() {
        ShadowBuild.setManufacturer("HUAWEI");
        View root = startDiscovery();
        for (int id : new int[]{R.id.banner, R.id.btnMoreActive, R.id.btnNewUserStrategy}) {
            assertEquals(View.GONE, root.findViewById(id).getVisibility());
        }
        assertTrue(root.findViewById(R.id.btnInformation).isShown());
    }
}
