/*
 * Checks the discovery side of the app end to end. Each test builds a real activity with
 * Robolectric, waits for the seeded server's data to load, then clicks views and asserts which
 * screen starts next or what the rows show. The helpers build a screen, wait for its RecyclerView
 * to reach an exact row count, and lay the list out at a fixed size so that row views exist.
 * Started screens are asserted in click order, because each check uses up one queued intent.
 */
package com.obranix.jikejiayou;

import android.content.Intent;
import android.support.v4.app.*;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.TextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obranix.jikejiayou.net.response.HistoryEventResponse;
import com.obranix.jikejiayou.ui.MainActivity;
import com.obranix.jikejiayou.ui.dialog.OilReceiveRuleDialog;
import com.obranix.jikejiayou.ui.find.*;
import com.obranix.jikejiayou.ui.home.*;
import com.obranix.jikejiayou.ui.login.LoginActivity;
import com.obranix.jikejiayou.ui.user.VerifyUserFragment;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowBuild;
import java.time.Duration;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class DiscoveryTest extends AppTestBase {

    /**
     * Returns MainActivity's container only after the media list has rows from the server, so
     * callers can read loaded data at once.
     */
    private View startDiscovery() {
        View root = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.container);
        RecyclerView media = root.findViewById(R.id.rvMediaCoverage);
        waitFor(() -> media.getAdapter().getItemCount() > 0);
        return root;
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // Measures exactly 320 px wide and up to 800 px high, then lays out at the measured
        // height. The RecyclerView then attaches row views, which findViewHolderForAdapterPosition
        // and getChildAt can return.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 320, list.getMeasuredHeight());
        return list;
    }

    private RecyclerView list(Class<? extends android.app.Activity> screen, int id, int rows) {
        RecyclerView list = Robolectric.buildActivity(screen).setup().get().findViewById(id);
        // Waits for an exact count, so a change in page size or seed data shows up here as a
        // timeout.
        waitFor(() -> list.getAdapter().getItemCount() == rows);
        return laidOut(list);
    }

    @Test
    public void tabBarSwitchesBetweenDiscoveryAndMine() {
        // made again, as when the screen turns
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // The two tab fragments are looked up by index in the manager's list, and the second one
        // must start hidden.
        assertTrue(fragments.get(1) instanceof VerifyUserFragment && fragments.get(1).isHidden());
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tabLayout)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        // Showing and hiding is checked through waitFor, whose looper idling lets pending fragment
        // work run first.
        waitFor(() -> fragments.get(0).isHidden() && !fragments.get(1).isHidden());
        tabs.getChildAt(0).performClick();
        waitFor(() -> !fragments.get(0).isHidden() && fragments.get(1).isHidden());
    }

    @Test
    public void bannerShowsFirstFiveAndTapOpensScreenOfItsLink() {
        View banner = startDiscovery().findViewById(R.id.banner);
        // Waits until the banner has built its page views from the loaded data.
        waitFor(() -> ((ViewGroup) banner).getChildCount() > 0);
        banner.performClick();
        assertStarted(BannerShareActivity.class);
        // Each 3 s advance of the looper clock is taken as one auto-scroll step. The first page
        // opens BannerShareActivity, the second passes an imageId extra, and the third passes a
        // url and a title.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
        banner.performClick();
        assertEquals(R.drawable.banner_long, nextStarted().getIntExtra("imageId", 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
        banner.performClick();
        Intent intent = nextStarted();
        assertEquals("http://wap.site.example/#/n/3", intent.getStringExtra("url"));
        assertEquals("详情", intent.getStringExtra("title"));
        // the server has six banners; after the fifth comes the first again
        for (int i = 0; i < 3; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
        }
        // After the third click, three more steps move the banner to the fourth page, the fifth
        // page and then back to the first. The first page's screen therefore opens again.
        banner.performClick();
        assertStarted(BannerShareActivity.class);
    }

    @Test
    public void entriesOpenTheirScreensAndViolationQueryNeedsLogin() {
        View root = startDiscovery();
        // The discovery page shows three media rows, while the full media list screen later
        // expects four.
        assertEquals(3, ((RecyclerView) root.findViewById(R.id.rvMediaCoverage)).getAdapter().getItemCount());
        click(root, R.id.btnNewUserStrategy);
        Intent intent = nextStarted();
        assertEquals("新手攻略", intent.getStringExtra("title"));
        assertEquals("http://wap.site.example/#/noviceStrategy", intent.getStringExtra("url"));
        click(root, R.id.btnInformation);
        assertStarted(InformationActivity.class);
        click(root, R.id.btnMoreActive);
        assertStarted(ActiveListActivity.class);
        click(root, R.id.btnMoreMediaCoverage);
        assertStarted(MediaCoverageListActivity.class);

        click(root, R.id.btnViolationQuery);
        // While logged out, the click starts nothing and shows a dialog. Its positive button then
        // starts LoginActivity.
        assertNull(nextStarted());
        answer(android.R.id.button1);
        assertStarted(LoginActivity.class);
        // Saving a token is enough for the same, unrebuilt view to let the next click through, so
        // the check happens at click time.
        login();
        click(root, R.id.btnViolationQuery);
        assertStarted(FindViolationQueryActivity.class);
    }

    @Test
    public void huaweiDeviceHidesBannerActivitiesAndGuide() {
        // The manufacturer is set before startDiscovery, so it is already in place when the screen
        // builds its views.
        ShadowBuild.setManufacturer("HUAWEI");
        View root = startDiscovery();
        for (int id : new int[]{R.id.banner, R.id.btnMoreActive, R.id.btnNewUserStrategy}) {
            assertEquals(View.GONE, root.findViewById(id).getVisibility());
        }
    }

    @Test
    public void activityListShowsBadgesOpensOpenRowsAndLoadsMore() {
        // Ten rows make up the first page; scrolling to the end later brings an eleventh.
        RecyclerView list = list(ActiveListActivity.class, R.id.rvActive, 10);
        View[] rows = new View[5];
        for (int i = 0; i < rows.length; i++) {
            // Holders for the first five positions exist only because list() laid the list out.
            rows[i] = list.findViewHolderForAdapterPosition(i).itemView;
        }
        // Row 0 keeps its status card INVISIBLE rather than GONE, while rows 3 and 4 show two
        // different status texts.
        assertEquals(View.INVISIBLE, rows[0].findViewById(R.id.cardStatus).getVisibility());
        assertEquals("已结束", text(rows[3], R.id.tvStatus));
        assertEquals("敬请期待", text(rows[4], R.id.tvStatus));
        // Rows 0, 1 and 2 open these three screens in this order, while clicking row 3 starts
        // nothing.
        Class<?>[] opened = {BannerShareActivity.class, BannerViewActivity.class, WebNewsActivity.class};
        for (int i = 0; i < opened.length; i++) {
            rows[i].performClick();
            assertStarted(opened[i]);
        }
        rows[3].performClick();
        assertNull(nextStarted());

        // Scrolling far past the end triggers the adapter's load-more. The next page adds one row,
        // so the count goes from 10 to 11.
        list.scrollBy(0, 10000);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        BaseQuickAdapter<HistoryEventResponse.Rows, ?> adapter = (BaseQuickAdapter<HistoryEventResponse.Rows, ?>) list.getAdapter();
        // Row 0 still holds its first-page link and row 10 holds the new row, so the second page
        // was appended after the first rather than replacing it.
        assertEquals("share", adapter.getItem(0).link);
        assertEquals("http://wap.site.example/#/e/11", adapter.getItem(10).link);
    }

    @Test
    public void communiquesAndMediaComeFromTheServerAndItsFailureIsToasted() {
        RecyclerView communiques = list(CommuniqueListActivity.class, R.id.recyclerView, 2);
        assertEquals("系统维护通知", text(communiques.getChildAt(0), R.id.tvTitle));
        list(MediaCoverageListActivity.class, R.id.recyclerView, 4);
        // With the server stopped, the new screen's request cannot connect, and the screen must
        // show the failure as a toast.
        server.stop();
        Robolectric.buildActivity(CommuniqueListActivity.class).setup();
        waitForToast("网络连接失败");
    }

    private static void pressBack(DialogFragment dialog) {
        // Sends a full down and up pair of back key events, then requires the dialog to stay
        // shown, so each dialog tested here must ignore back.
        dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(getMainLooper()).idle();
        assertTrue(dialog.getDialog().isShowing());
    }

    @Test
    public void regionPickerWrapsItsRowsAndReturnsThePick() {
        FindViolationQueryActivity activity = Robolectric.buildActivity(FindViolationQueryActivity.class).setup().get();
        click(activity, R.id.tvRegion);
        // The picker is the activity's only fragment, hence index 0. After a pick the list must be
        // empty again.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().getFragments().get(0);
        pressBack(dialog);
        assertTrue(shadowOf(dialog.getDialog()).isCancelableOnTouchOutside());
        RecyclerView list = laidOut(dialog.getView().findViewById(R.id.recyclerView));
        // All 31 rows are laid out. Rows 0 and 1 share a top edge, so rows sit side by side, and
        // row 30 lies lower, on a later line.
        assertEquals(31, list.getChildCount());
        assertEquals(list.getChildAt(0).getTop(), list.getChildAt(1).getTop());
        assertTrue(list.getChildAt(30).getTop() > list.getChildAt(0).getTop());
        // Picking row 1 must write its text into the region field and remove the picker fragment.
        list.getChildAt(1).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("津", text(activity, R.id.tvRegion));
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void oilReceiveRuleDialogShowsItsRule() {
        OilReceiveRuleDialog dialog = new OilReceiveRuleDialog();
        dialog.show(Robolectric.buildActivity(InformationActivity.class).setup().get().getSupportFragmentManager(), "rule");
        shadowOf(getMainLooper()).idle();
        pressBack(dialog);
        // The rule text is taken as the second child of the dialog's root view, so reordering that
        // layout breaks this lookup.
        TextView rule = (TextView) ((ViewGroup) dialog.getView()).getChildAt(1);
        assertEquals(app.getString(R.string.oil_receive_rule), rule.getText().toString());
    }
}
