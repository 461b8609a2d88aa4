package com.obranix.jikejiayou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obranix.jikejiayou.R;

/**
 * Binding of layout activity_account_safe, as the data-binding generator writes it: a field per view id.
 */
public class ActivityAccountSafeBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.safe_re, 2);
        sViewsWithIds.put(R.id.safe_phone, 3);
        sViewsWithIds.put(R.id.safe_re_mi, 4);
        sViewsWithIds.put(R.id.user_exit, 5);
    }

    public final Toolbar toolbar;
    public final RelativeLayout safeRe;
    public final TextView safePhone;
    public final RelativeLayout safeReMi;
    public final TextView userExit;
    private long mDirtyFlags = -1L;

    public ActivityAccountSafeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, null, sViewsWithIds);
        this.toolbar = (Toolbar) bindings[1];
        this.safeRe = (RelativeLayout) bindings[2];
        this.safePhone = (TextView) bindings[3];
        this.safeReMi = (RelativeLayout) bindings[4];
        this.userExit = (TextView) bindings[5];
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
