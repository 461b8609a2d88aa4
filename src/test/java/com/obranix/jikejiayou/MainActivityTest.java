package com.obranix.jikejiayou;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.obranix.jikejiayou.ui.MainActivity;
import com.obranix.jikejiayou.ui.find.FindFragment;
import com.obranix.jikejiayou.ui.user.VerifyUserFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppTestBase {

    @Test
    public void tabBarSwitchesBetweenDiscoveryAndMine() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        assertTrue(fragments.get(0) instanceof FindFragment && fragments.get(1) instanceof VerifyUserFragment);
        assertFalse(fragments.get(0).isHidden());
        assertTrue(fragments.get(1).isHidden());

        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tabLayout)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        waitFor(() -> fragments.get(0).isHidden() && !fragments.get(1).isHidden());
        tabs.getChildAt(0).performClick();
        waitFor(() -> !fragments.get(0).isHidden() && fragments.get(1).isHidden());
    }
}
