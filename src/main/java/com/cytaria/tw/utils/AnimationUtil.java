/*
 * Builds four 500 ms slide animations for a view entering or leaving through the top or bottom
 * edge. All offsets are fractions of the view's own size, so one unit on the Y axis equals the
 * view's height, and X never changes.
 */
package com.cytaria.tw.utils;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class AnimationUtil {
    /**
     * 布局顶部出现的动画
     */
    public static TranslateAnimation TopAppearAnimationView() {
        // Y runs from -1.0 to 0, so a 200 px tall view starts 200 px above its place and slides
        // down into it.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, -0.0f);
        animation.setDuration(500);
        return animation;
    }

    /**
     * 布局顶部消失的动画
     */
    public static TranslateAnimation TopDisappearAnimationView() {
        // The reverse of the top appear animation: Y goes from 0 to -1.0, ending one own height
        // above.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f);
        animation.setDuration(500);
        return animation;
    }

    /**
     * 布局底部出现的动画
     */
    public static TranslateAnimation BottpmAppearAnimation() {
        // Y runs from 1.0 to 0, so the view rises from one own height below its place.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(500);
        return animation;
    }

    /**
     * 布局底部消失的动画
     */
    public static TranslateAnimation BottpmDisappearAnimation() {
        // The reverse of the bottom appear animation, ending one own height below.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        animation.setDuration(500);
        return animation;
    }
}
