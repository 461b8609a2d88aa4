/*
 * Holds direct references to the views of an inflated activity_user_info layout. The constructor
 * looks each one up by id once. There are no variables, observed fields or expressions, so
 * invalidation, pending-binding checks and executeBindings have nothing to do.
 */
package com.obranix.jikejiayou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obranix.jikejiayou.R;

/** Binding of layout activity_user_info: a field per view id. */
public class ActivityUserInfoBinding extends ViewDataBinding {

    public final Toolbar toolbar;
    public final RelativeLayout infoHeadIcon;
    public final ImageView camera;
    public final RelativeLayout infoNick;
    public final TextView nickName;
    public final RelativeLayout infoSafe;
    public final TextView userExit;
    public final TextView deleteAccount;
    public final ProgressBar progress;

    public ActivityUserInfoBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 passed to ViewDataBinding is the count of observed local fields; none exist, which
        // fits onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // Each lookup searches the whole tree under root, and an id missing from the layout leaves
        // that final field null.
        toolbar = root.findViewById(R.id.toolbar);
        infoHeadIcon = root.findViewById(R.id.info_head_icon);
        camera = root.findViewById(R.id.camera);
        infoNick = root.findViewById(R.id.info_nick);
        nickName = root.findViewById(R.id.nick_name);
        infoSafe = root.findViewById(R.id.info_safe);
        userExit = root.findViewById(R.id.user_exit);
        deleteAccount = root.findViewById(R.id.delete_account);
        progress = root.findViewById(R.id.progress);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable is ever taken.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
