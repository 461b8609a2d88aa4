/*
 * Shows a login prompt. Its positive button starts LoginActivity from the given context, and its
 * negative button just closes the dialog.
 */
package com.obranix.jikejiayou.utils;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.obranix.jikejiayou.ui.login.LoginActivity;

/** Asks the user to log in and opens the login screen. */
public class DialogLoginUtils {

    public void dialogLogin(Context context) {
        // context must be able to host a dialog, such as an activity.
        new AlertDialog.Builder(context).setMessage("请先登录")
                .setPositiveButton("去登录", (dialog, which) -> context.startActivity(new Intent(context, LoginActivity.class)))
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .show();
    }
}
