/*
 * Adds a fixed left gap before each item of a horizontal list, except the first.
 */
package com.cytaria.tw.utils.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向列表的间距: 除第一项外, 每一项左边留出 space 像素
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The first item stays flush with the start: for space 10 and three items, the left insets
        // are 0, 10 and 10.
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.left = space;
        }
    }
}
