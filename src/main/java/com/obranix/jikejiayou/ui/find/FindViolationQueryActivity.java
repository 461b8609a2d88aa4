/*
 * Shows a violation-query form whose region field opens a picker dialog and takes the picked
 * abbreviation as its text.
 */
package com.obranix.jikejiayou.ui.find;

import android.widget.TextView;

import com.obranix.jikejiayou.R;
import com.obranix.jikejiayou.ui.BaseActivity;

/** Vehicle violation query: the plate's region is picked with CarBelongArrDialog and shown. */
public class FindViolationQueryActivity extends BaseActivity {

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_violation_query);
    }

    @Override
    public void initView() {
        initToolbar("违章查询");
    }

    @Override
    public void initData() {
        TextView tvRegion = findViewById(R.id.tvRegion);
        // A new dialog is built on each tap, and its listener writes the chosen value straight
        // into tvRegion.
        tvRegion.setOnClickListener(v -> {
            CarBelongArrDialog dialog = new CarBelongArrDialog();
            dialog.setOnCarBelongClickListene(tvRegion::setText);
            // The class name serves as the dialog's fragment tag.
            dialog.show(getSupportFragmentManager(), CarBelongArrDialog.class.getName());
        });
    }
}
