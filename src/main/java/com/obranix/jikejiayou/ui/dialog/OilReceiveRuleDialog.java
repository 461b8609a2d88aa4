/*
 * Shows the oil receive rule layout in a BaseDialog, with no window settings, views or events of
 * its own.
 */
package com.obranix.jikejiayou.ui.dialog;

import android.app.Dialog;

import com.obranix.jikejiayou.R;

public class OilReceiveRuleDialog extends BaseDialog {

    @Override
    protected void setupDialog(Dialog dialog) {

    }

    @Override
    protected int obtainCreateViewID() {
        return R.layout.dialog_oil_receive_rule;
    }

}
