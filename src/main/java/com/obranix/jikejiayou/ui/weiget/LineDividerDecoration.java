/*
 * Reserves a gap below each list row and paints a divider into it. getItemOffsets adds the gap,
 * and onDraw fills it in the divider colour across the list's width minus its side padding.
 */
package com.obranix.jikejiayou.ui.weiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obranix.jikejiayou.R;

/** A line of the given height in pixels (1 by default) under each row of a list. */
public class LineDividerDecoration extends RecyclerView.ItemDecoration {

    private final int height;
    private final Paint paint = new Paint();

    public LineDividerDecoration(Context context) {
        this(context, 1);
    }

    public LineDividerDecoration(Context context, int height) {
        this.height = height;
        paint.setColor(ContextCompat.getColor(context, R.color.divider));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom offset is set; e.g. height 2 pushes the next row down 2 pixels and
        // leaves the other sides at zero.
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            // Only children currently laid out are visited; rows scrolled out of view have no
            // views to draw under.
            View child = parent.getChildAt(i);
            // The rectangle starts at the child's bottom edge, inside the gap from getItemOffsets,
            // so it never covers the row's own content.
            c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                    child.getBottom() + height, paint);
        }
    }
}
