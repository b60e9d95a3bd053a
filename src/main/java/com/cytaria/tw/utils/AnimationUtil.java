package com.cytaria.tw.utils;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class AnimationUtil {
    /**
     * 布局顶部出现的动画
     */
    public static TranslateAnimation TopAppearAnimationView() {
        TranslateAnimation mTopview = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, -0.0f);
        mTopview.setDuration(500);
        return mTopview;
    }

    /**
     * 布局顶部消失的动画
     */
    public static TranslateAnimation TopDisappearAnimationView() {
        TranslateAnimation mTopview = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f);
        mTopview.setDuration(500);
        return mTopview;
    }

    /**
     * 布局底部出现的动画
     */
    public static TranslateAnimation BottpmAppearAnimation() {
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0f);
        mHiddenAction.setDuration(500);
        return mHiddenAction;
    }

    /**
     * 布局底部消失的动画
     */
    public static TranslateAnimation BottpmDisappearAnimation() {
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        mHiddenAction.setDuration(500);
        return mHiddenAction;
    }
}
