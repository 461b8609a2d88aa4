/*
 * Maps a layout resource id to a new binding object that wraps an inflated view of that layout.
 * Only activity_user_info and activity_account_safe are known, and any other id yields null. The
 * array, tag and id lookups give empty answers.
 */
package android.databinding;

import android.view.View;

import com.obranix.jikejiayou.R;
import com.obranix.jikejiayou.databinding.ActivityAccountSafeBinding;
import com.obranix.jikejiayou.databinding.ActivityUserInfoBinding;

/** The layout-to-binding map that data-binding 1.3.1 expects the app's build to generate. */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 19;

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.activity_user_info) {
            return new ActivityUserInfoBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.activity_account_safe) {
            return new ActivityAccountSafeBinding(bindingComponent, view);
        }
        return null;
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    int getLayoutId(String tag) {
        return 0;
    }

    String convertBrIdToString(int id) {
        // Id 0 gives "_all" and every other id gives null.
        return id == 0 ? "_all" : null;
    }
}
