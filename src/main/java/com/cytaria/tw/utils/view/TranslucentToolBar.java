/*
 * Builds a horizontal header bar by inflating include_title_search into itself and caching its
 * child views; every public method relies on init having run, which each constructor does. The
 * search field is made unfocusable so it acts as a tappable button, not a text input. Callers then
 * size the top spacer to the status bar, optionally clear the root background and hide the title,
 * and through setData route taps on the search field and VIP icon to a
 * TranslucentToolBarClickListener.
 */
package com.cytaria.tw.utils.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytaria.tw.R;

/**
 * 头部公共组件
 */

public final class TranslucentToolBar extends LinearLayout {
    // 内容控件
    public LinearLayout id_iv_search_public;
    public TextView title_name_tv;
    private View layRoot, titleNull;
    private ImageView imageVipPublic;
    private LinearLayout editTextLinear;
    private TextView tvSearchRightPublic;
    private ImageView search_imag;
    private EditText editNamePublic;

    public TranslucentToolBar(Context context) {
        this(context, null);
    }

    public TranslucentToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TranslucentToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(LinearLayout.HORIZONTAL);
        // Inflating with this as root attaches the layout's views as children of this bar, so
        // contentView is this bar itself.
        View contentView = inflate(getContext(), R.layout.include_title_search, this);

        titleNull = contentView.findViewById(R.id.title_null);
        editTextLinear = contentView.findViewById(R.id.editText_linear);
        id_iv_search_public = contentView.findViewById(R.id.id_iv_search_public);
        layRoot = contentView.findViewById(R.id.lay_transroot);
        editNamePublic = contentView.findViewById(R.id.edit_name_public);

        imageVipPublic = contentView.findViewById(R.id.image_vip_public);
        search_imag = contentView.findViewById(R.id.search_imag);
        tvSearchRightPublic = contentView.findViewById(R.id.tv_search_right_public);
        title_name_tv = contentView.findViewById(R.id.title_name_tv);
        // Both focus flags are off so a tap never brings up the keyboard and is delivered to the
        // click listener set in setData.
        editNamePublic.setFocusable(false);
        editNamePublic.setFocusableInTouchMode(false);
        editNamePublic.setHintTextColor(getResources().getColor(R.color.colorGray));
        imageVipPublic.setImageResource(R.mipmap.white_vip);
        search_imag.setImageResource(R.mipmap.search_white);
        editTextLinear.setBackgroundResource(R.drawable.cicle_bg_gray);
    }

    /**
     * Height is in pixels, as LayoutParams expect; e.g. 72 makes the title_null spacer 72 px tall,
     * pushing the content below a 72 px status bar.
     */
    public void setStatusBarHeight(int height) {
        ViewGroup.LayoutParams titleNullParams = titleNull.getLayoutParams();
        titleNullParams.height = height;
        titleNull.setLayoutParams(titleNullParams);
    }

    /**
     * 设置透明背景，并且让标题名称（title_name_tv）不显示
     */
    public void setNeedTranslucent() {
        setNeedTranslucent(true, false);
    }

    /**
     * Each flag acts in one direction only: false leaves the background as it is, and true does
     * not make a hidden title visible again.
     */
    public void setNeedTranslucent(boolean needLayoutBackground, boolean showTitleName) {
        if (needLayoutBackground) {
            layRoot.setBackgroundDrawable(null);
        }
        if (!showTitleName) {
            title_name_tv.setVisibility(View.GONE);
        }
    }

    public void setTitle(String strTitle) {
        // An empty or null title hides the view; a non-empty one only sets text, so a title hidden
        // earlier stays hidden.
        if (!TextUtils.isEmpty(strTitle)) {
            title_name_tv.setText(strTitle);
        } else {
            title_name_tv.setVisibility(View.GONE);
        }
    }

    public void setData(String strTitle, Context context, final TranslucentToolBarClickListener listener) {
        if (!TextUtils.isEmpty(strTitle)) {
            title_name_tv.setText(strTitle);
        } else {
            title_name_tv.setVisibility(View.GONE);
        }
        // With a null listener no click handlers are attached, and handlers from an earlier call
        // stay in place.
        if (listener != null) {
            editNamePublic.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onLeftClick();
                }
            });
            imageVipPublic.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onRightClick();
                }
            });
        }
    }


}
