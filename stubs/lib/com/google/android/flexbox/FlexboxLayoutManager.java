package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for flexbox-layout's FlexboxLayoutManager (not served here): lays the items out left
 * to right in rows that wrap at the width, each row as high as its highest item; with STRETCH every
 * item takes the row's height. Direction is ROW and lines start at the leading edge.
 */
public class FlexboxLayoutManager extends RecyclerView.LayoutManager {

    private int flexWrap = FlexWrap.NOWRAP;
    private int alignItems = AlignItems.FLEX_START;

    public FlexboxLayoutManager(Context context) {
    }

    public void setFlexWrap(int flexWrap) {
        this.flexWrap = flexWrap;
        requestLayout();
    }

    public void setFlexDirection(int flexDirection) {
    }

    public void setAlignItems(int alignItems) {
        this.alignItems = alignItems;
        requestLayout();
    }

    public void setJustifyContent(int justifyContent) {
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int right = getWidth() - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        List<View> row = new ArrayList<>();
        for (int i = 0; i < state.getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            if (flexWrap == FlexWrap.WRAP && !row.isEmpty()
                    && x + getDecoratedMeasuredWidth(view) > right) {
                y += layoutRow(row, y);
                x = getPaddingLeft();
            }
            row.add(view);
            x += getDecoratedMeasuredWidth(view);
        }
        layoutRow(row, y);
    }

    /** Places one row's items at top and returns the row's height. */
    private int layoutRow(List<View> row, int top) {
        int height = 0;
        for (View view : row) {
            height = Math.max(height, getDecoratedMeasuredHeight(view));
        }
        int left = getPaddingLeft();
        for (View view : row) {
            int width = getDecoratedMeasuredWidth(view);
            int bottom = top + (alignItems == AlignItems.STRETCH ? height : getDecoratedMeasuredHeight(view));
            layoutDecoratedWithMargins(view, left, top, left + width, bottom);
            left += width;
        }
        row.clear();
        return height;
    }
}
