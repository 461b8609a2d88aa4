/*
 * Holds direct references to the views of an inflated activity_account_safe layout. The
 * constructor looks each one up by id once. The binding declares no variables or observed fields,
 * so each binding callback does nothing or reports false.
 */
package com.obranix.jikejiayou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obranix.jikejiayou.R;

/** Binding of layout activity_account_safe: a field per view id. */
public class ActivityAccountSafeBinding extends ViewDataBinding {

    public final Toolbar toolbar;
    public final RelativeLayout safeRe;
    public final TextView safePhone;
    public final RelativeLayout safeReMi;
    public final TextView userExit;

    public ActivityAccountSafeBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 passed to ViewDataBinding is the count of observed local fields; none exist, which
        // fits onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // findViewById searches the whole tree under root, and an id absent from the layout leaves
        // its field null.
        toolbar = root.findViewById(R.id.toolbar);
        safeRe = root.findViewById(R.id.safe_re);
        safePhone = root.findViewById(R.id.safe_phone);
        safeReMi = root.findViewById(R.id.safe_re_mi);
        userExit = root.findViewById(R.id.user_exit);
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
