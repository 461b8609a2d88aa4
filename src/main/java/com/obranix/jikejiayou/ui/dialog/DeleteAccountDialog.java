/*
 * Account-deletion prompt. Its confirm button closes the dialog and then calls the listener set
 * through setOnConfirmListener, and its agreement text opens a page in WebNewsActivity.
 */
package com.obranix.jikejiayou.ui.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.obranix.jikejiayou.R;
import com.obranix.jikejiayou.ui.home.WebNewsActivity;

public class DeleteAccountDialog extends BaseDialog {
    private View.OnClickListener onConfirmListener;


    @Override
    protected void setupDialog(Dialog dialog) {
        setCancelable(true);
    }

    @Override
    protected int obtainCreateViewID() {
        return R.layout.dialog_delete_account;
    }

    @Override
    protected void initEvents(View view) {
        super.initEvents(view);
        findView(R.id.btnConfirm).setOnClickListener(v -> {
            // Dismissing first means the dialog is gone before the listener runs; with no listener
            // set, confirm only closes it.
            dismiss();
            if (onConfirmListener != null) {
                onConfirmListener.onClick(v);
            }
        });
        findView(R.id.registerText).setOnClickListener(v -> {
            startActivity(new Intent(getContext(),WebNewsActivity.class).putExtra("url","http://wap.site.example/#/cancellationAgreement"));
        });
    }

    public void setOnConfirmListener(View.OnClickListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }
}
