/*
 * Builds a loading dialog in code: a vertical, centered layout on a translucent black background
 * that holds an animation image above a white message. The animation starts when the dialog is
 * shown.
 */
package com.cytaria.tw.utils.http;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 加载中对话框: 帧动画加提示文字
 */
public class CustomProgressDialog extends Dialog {

    private final ImageView animView;

    public CustomProgressDialog(Context context, int theme, String msg, int animId) {
        super(context, theme);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Converts 16 dp to pixels; at density 3 the padding is 48 px.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        // Alpha 0xCC makes the black background partly see-through.
        layout.setBackgroundColor(0xCC000000);
        animView = new ImageView(context);
        animView.setImageResource(animId);
        layout.addView(animView);
        TextView msgView = new TextView(context);
        msgView.setText(msg);
        msgView.setTextColor(0xFFFFFFFF);
        layout.addView(msgView);
        setContentView(layout);
    }

    @Override
    public void show() {
        super.show();
        // Starts only when animId points to a frame animation; any other drawable is shown still.
        // Starting after super.show() means the animation runs once the window is up.
        if (animView.getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable) animView.getDrawable()).start();
        }
    }
}
