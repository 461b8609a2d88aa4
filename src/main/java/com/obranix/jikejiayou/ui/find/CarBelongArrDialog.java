/*
 * Bottom dialog that shows the items of CarBelongArrAdaptrer in wrapping rows and reports the
 * tapped one. setupDialog places the window at the bottom at full screen width with the
 * DialogAnimBotm animation style. initViews builds the flexbox list, and a tap dismisses the
 * dialog before passing the item's string to the listener set by setOnCarBelongClickListene.
 */
package com.obranix.jikejiayou.ui.find;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.obranix.jikejiayou.R;
import com.obranix.jikejiayou.ui.adapter.CarBelongArrAdaptrer;
import com.obranix.jikejiayou.ui.dialog.BaseDialog;

public class CarBelongArrDialog extends BaseDialog {

    private RecyclerView recyclerView;

    private OnCarBelongClickListene onCarBelongClickListene;

    @Override
    protected void setupDialog(Dialog dialog) {

        // Only the layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        int screenWidth = ScreenUtils.getScreenWidth();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Only the width is set; the height stays whatever the window attributes already hold.
        lp.width = screenWidth;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimBotm);
        // Touches outside the window cancel the dialog, while BaseDialog still consumes the back
        // key.
        dialog.setCanceledOnTouchOutside(true);

    }

    @Override
    protected int obtainCreateViewID() {
        return R.layout.dialog_car_belong_arr;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        recyclerView =  findView(R.id.recyclerView);
        CarBelongArrAdaptrer adaptrer = new CarBelongArrAdaptrer();
        recyclerView.setAdapter(adaptrer);
        FlexboxLayoutManager flexboxManager = new FlexboxLayoutManager(getContext());
        // Items run left to right and wrap onto a new line when a row is full. Each line starts at
        // the left edge, and its items stretch to the height of the tallest item in that line.
        flexboxManager.setFlexWrap(FlexWrap.WRAP);
        flexboxManager.setFlexDirection(FlexDirection.ROW);
        flexboxManager.setAlignItems(AlignItems.STRETCH);
        flexboxManager.setJustifyContent(JustifyContent.FLEX_START);
        recyclerView.setLayoutManager(flexboxManager);
        adaptrer.setOnItemClickListener((adapter, view1, position) -> {
            // The dialog is dismissed even when no listener is set; if one is set, it then gets
            // the String at the tapped position.
            dismiss();
            if(onCarBelongClickListene!=null){
                onCarBelongClickListene.onSelectClick(adaptrer.getItem(position));
            }
        });
    }

    public interface OnCarBelongClickListene{
        void onSelectClick(String str);
    }


    public void setOnCarBelongClickListene(OnCarBelongClickListene onCarBelongClickListene) {
        this.onCarBelongClickListene = onCarBelongClickListene;
    }
}
