/*
 * Separates the rows of a vertical RecyclerView. getItemOffsets reserves dividerHeight pixels
 * under every item, and onDraw fills a rectangle of that height below each attached child.
 */
package com.cytaria.tw.utils.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 竖直列表的分割线: 每一项下方留出 dividerHeight 像素, 并画成 dividerColor
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private int dividerHeight;
    private Paint mPaint;

    /**
     * @param dividerHeight 分割线高度 (px)
     * @param dividerColor  分割线颜色 0xRRGGBB (调用处都不带透明度, 按不透明处理)
     */
    public DividerItemDecoration(Context context, int dividerHeight, int dividerColor) {
        this.dividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The OR sets the alpha to full, so 0x336699 becomes 0xFF336699, and any alpha bits passed
        // in are overridden.
        mPaint.setColor(0xFF000000 | dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets the gap, including the last one.
        outRect.set(0, 0, 0, dividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The divider spans the list's width inside its left and right padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // Only the children attached now are drawn, so the cost depends on the visible rows, not
        // on the adapter size.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Each divider starts below the child's bottom margin.
            int top = child.getBottom() + params.bottomMargin;
            c.drawRect(left, top, right, top + dividerHeight, mPaint);
        }
    }
}
