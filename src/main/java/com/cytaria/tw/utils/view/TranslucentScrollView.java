/*
 * Scroll container with two effects. As the user scrolls down, it fades a chosen view's background
 * from transparent to opaque. While the user drags down at the top, it stretches a header view.
 * updateTrans runs on each scroll change and whenever the view or color is set: it maps scrollY
 * over the first 200 dp to an alpha, applies that alpha to transView with transColor's RGB, and
 * reports it to the listener. onTouchEvent grows zoomView by half the finger's travel and restores
 * the saved height on release or cancel.
 */
package com.cytaria.tw.utils.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

/**
 * 首页滚动容器: 随滚动改变标题栏背景透明度, 顶部下拉时放大头部视图
 */
public class TranslucentScrollView extends NestedScrollView {
    /**
     * 滚动到这个距离 (dp) 时标题栏完全不透明
     */
    private static final int TRANS_END_DP = 200;

    TranslucentToolBar translucentActionBar;

    private TranslucentChangedListener translucentChangedListener;
    private View transView;
    private int transColor = Color.WHITE;
    private View zoomView;
    /**
     * 0 means not captured yet; the measured height is stored at the first touch after
     * setPullZoomView.
     */
    private int zoomViewInitHeight = 0;
    /**
     * Finger Y at the point where the stretch began, at scroll position 0.
     */
    private float mFirstPosition = 0;
    /**
     * True while the header is stretched; release uses it to restore the header height.
     */
    private boolean mScaling = false;

    public interface TranslucentChangedListener {
        /**
         * @param transAlpha 透明度 0-255
         */
        void onTranslucentChanged(int transAlpha);
    }

    public TranslucentScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTranslucentChangedListener(TranslucentChangedListener translucentChangedListener) {
        this.translucentChangedListener = translucentChangedListener;
    }

    /**
     * 背景透明度随滚动变化的视图
     */
    public void setTransView(View transView) {
        this.transView = transView;
        updateTrans();
    }

    public void setTransColor(int colorInt) {
        this.transColor = colorInt;
        updateTrans();
    }

    /**
     * 下拉放大的头部视图
     */
    public void setPullZoomView(View zoomView) {
        this.zoomView = zoomView;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateTrans();
    }

    private void updateTrans() {
        // Turns 200 dp into pixels; at density 3 that is 600 px.
        int end = (int) (TRANS_END_DP * getResources().getDisplayMetrics().density);
        // Negative overscroll is clamped to 0 and values past the end to 255. With scrollY 300 and
        // end 600, the alpha is 127.
        int transAlpha = Math.min(255, Math.max(0, getScrollY()) * 255 / end);
        if (transView != null) {
            // The computed alpha replaces the top byte, so any alpha in transColor is ignored.
            transView.setBackgroundColor((transAlpha << 24) | (transColor & 0x00FFFFFF));
        }
        if (translucentChangedListener != null) {
            translucentChangedListener.onTranslucentChanged(transAlpha);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (zoomView != null) {
            // The height is captured once, so the header must already be measured at the first
            // touch; later size changes are not picked up.
            if (zoomViewInitHeight <= 0) {
                zoomViewInitHeight = zoomView.getMeasuredHeight();
            }
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // The first move while at the top sets the anchor. When the view is scrolled
                    // down, normal scrolling handles the move.
                    if (!mScaling) {
                        if (getScrollY() == 0) {
                            mFirstPosition = ev.getY();
                        } else {
                            break;
                        }
                    }
                    // Half the finger's travel: dragging 100 px down grows the header by 50 px. A
                    // drag upward gives a negative value and falls through to normal scrolling.
                    int distance = (int) ((ev.getY() - mFirstPosition) * 0.5f);
                    if (distance < 0) {
                        break;
                    }
                    mScaling = true;
                    setZoomHeight(zoomViewInitHeight + distance);
                    // Consuming the move keeps the scroll view from scrolling while the header
                    // stretches.
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // On release or cancel, the header snaps back to the height captured at the
                    // first touch.
                    if (mScaling) {
                        mScaling = false;
                        setZoomHeight(zoomViewInitHeight);
                    }
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    private void setZoomHeight(int height) {
        // Writing the height back through setLayoutParams triggers a new layout with the new size.
        ViewGroup.LayoutParams params = zoomView.getLayoutParams();
        params.height = height;
        zoomView.setLayoutParams(params);
    }
}
