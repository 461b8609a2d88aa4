package com.obranix.jikejiayou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obranix.jikejiayou.R;

/**
 * Binding of layout activity_user_info, as the data-binding generator writes it: a field per view id.
 */
public class ActivityUserInfoBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.info_head_icon, 2);
        sViewsWithIds.put(R.id.camera, 3);
        sViewsWithIds.put(R.id.info_nick, 4);
        sViewsWithIds.put(R.id.nick_name, 5);
        sViewsWithIds.put(R.id.info_safe, 6);
        sViewsWithIds.put(R.id.user_exit, 7);
        sViewsWithIds.put(R.id.delete_account, 8);
        sViewsWithIds.put(R.id.progress, 9);
    }

    public final Toolbar toolbar;
    public final RelativeLayout infoHeadIcon;
    public final ImageView camera;
    public final RelativeLayout infoNick;
    public final TextView nickName;
    public final RelativeLayout infoSafe;
    public final TextView userExit;
    public final TextView deleteAccount;
    public final ProgressBar progress;
    private long mDirtyFlags = -1L;

    public ActivityUserInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, null, sViewsWithIds);
        this.toolbar = (Toolbar) bindings[1];
        this.infoHeadIcon = (RelativeLayout) bindings[2];
        this.camera = (ImageView) bindings[3];
        this.infoNick = (RelativeLayout) bindings[4];
        this.nickName = (TextView) bindings[5];
        this.infoSafe = (RelativeLayout) bindings[6];
        this.userExit = (TextView) bindings[7];
        this.deleteAccount = (TextView) bindings[8];
        this.progress = (ProgressBar) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirtyFlags != 0;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
