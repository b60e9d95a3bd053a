/*
 * Supplies the pages of a banner carousel. Each Bannerinfo becomes a holder inflated from
 * banner_image_title, which shows the item's image through Glide and its name as the title.
 */
package com.cytaria.tw.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.cytaria.tw.R;
import com.cytaria.tw.bean.Bannerinfo;
import com.cytaria.tw.utils.LogUtils;
import com.cytaria.tw.viewholder.ImageTitleHolder;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class ImageTitleAdapter extends BannerAdapter<Bannerinfo, ImageTitleHolder> {

    private Context mcontext;
    /**
     * The list is handed to BannerAdapter, which holds the data; its size is logged here, so the
     * list must not be null.
     */
    public ImageTitleAdapter(List<Bannerinfo> mDatas, Context mContext) {
        super(mDatas);
        mcontext=mContext;

        LogUtils.d("图片+标题+指示器 aaaa"+"  "+mDatas.size());
    }

    @Override
    public ImageTitleHolder onCreateHolder(ViewGroup parent, int viewType) {

        return new ImageTitleHolder(BannerUtils.getView(parent, R.layout.banner_image_title));
    }

    @Override
    public void onBindView(ImageTitleHolder holder, Bannerinfo data, int position, int size) {
        // The image address is loaded as given, with no stored base URL added; the placeholder
        // covers both loading and failure.
        Glide.with(mcontext)
                .load(data.getImageUrl())
                .placeholder(R.mipmap.cartoon_air)
                .error(R.mipmap.cartoon_air)
                .centerCrop()
                .transform(new RoundedCorners(8))//圆角
                .into(holder.imageView);
        holder.title.setText(data.getName());
    }
}
