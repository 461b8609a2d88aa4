/*
 * Base for fragment dialogs that inflate a subclass layout, bind its views with ButterKnife and
 * block the back key. onCreateView inflates and binds the layout, then onViewCreated runs
 * initViews, initEvents and initDatas in that order. onStart hands the Dialog to setupDialog for
 * window settings each time the fragment starts, and the binding is released in onDestroyView.
 */
package com.obranix.jikejiayou.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.components.support.RxDialogFragment;

public abstract class BaseDialog extends RxDialogFragment {

    private Unbinder mUnbinder;

    protected abstract void setupDialog(Dialog dialog);

    protected abstract int obtainCreateViewID(); //获取布局id

    protected void initViews(View view) {
    }

    protected void initEvents(View view) {
    }

    protected void initDatas() {
    }

    @Override
    public void onStart() {
        super.onStart();
        setupDialog(getDialog());

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature has to be requested before the dialog's content is set, which is
        // why it is requested here while the view is still being built.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(obtainCreateViewID(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // 拦截返回键
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        initEvents(view);
        initDatas();
    }

    @Override
    public void onDestroyView() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroyView();
    }

    /**
     * 查找View
     *
     * @param viewId view的id
     * @param <T>    目标 view
     * @return 目标 view
     */
    protected <T extends View> T findView(int viewId) {
        // getView() is null until onCreateView has returned, so this works from onViewCreated on,
        // which is where initViews and initEvents run.
        return getView().findViewById(viewId);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // If the FragmentManager refuses the commit with an IllegalStateException, it is
            // caught here and the dialog is simply not shown.
            super.show(manager, tag);
        } catch (IllegalStateException ise) {
        }
    }

}
