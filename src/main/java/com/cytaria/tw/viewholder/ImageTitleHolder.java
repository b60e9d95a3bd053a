/*
 * Holds the image and title views of one banner page, looked up by id once when the holder is
 * built, so binding code can set them directly.
 */
package com.cytaria.tw.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytaria.tw.R;

/**
 * 轮播图一页: 图片 + 标题 (banner_image_title)
 */
public class ImageTitleHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public TextView title;

    public ImageTitleHolder(View view) {
        super(view);
        imageView = view.findViewById(R.id.image);
        title = view.findViewById(R.id.bannerTitle);
    }
}
