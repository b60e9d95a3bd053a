package com.cytaria.tw.utils.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * The reader's brightness bar. Its range is the brightness scale 0..255.
 */
public class MySeekBar extends AppCompatSeekBar {

    public MySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Same 0..255 scale as BrightnessTools, so the progress can be passed to setBrightness as
        // it is.
        setMax(255);
    }
}
