/*
 * Shows comics as rows with a cover and a name. Each bind loads the cover through Glide from a
 * base address in preferences joined to the cover path, with a placeholder and error image, center
 * crop and rounded corners. onViewRecycled clears the Glide request on the cover view when a row
 * leaves the screen. Taps anywhere on a row go to the listener with the holder's last bound
 * position and item, so a listener must be set before the first tap.
 */
package com.cytaria.tw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.cytaria.tw.R;
import com.cytaria.tw.bean.HomeCartoonItemInfo;
import com.cytaria.tw.utils.SPUtils;
import com.cytaria.tw.utils.glideUtils.MyGlideUrl;

import java.util.List;

public class YouLikeAdapter extends RecyclerView.Adapter<YouLikeAdapter.ViewHolder> {

    /**
     * Used for Glide requests, while inflation uses the parent's context.
     */
    private Context mContext;
    private List<HomeCartoonItemInfo> mList;
    private YouLikeAdapter.OnItemClickListener mOnItemClickListener;

    public YouLikeAdapter(Context context, List<HomeCartoonItemInfo> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setOnItemClickLitener(YouLikeAdapter.OnItemClickListener mOnItemClickListener) {

        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public YouLikeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                        int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cartoon_youlike, parent, false);
        return new YouLikeAdapter.ViewHolder(view);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, HomeCartoonItemInfo data);
    }


    @Override
    public void onBindViewHolder(YouLikeAdapter.ViewHolder holder, int position) {
        if (holder instanceof YouLikeAdapter.ViewHolder) {
            holder.bindData(mList.get(position), position);
        }
    }

    @Override
    public void onViewRecycled(@NonNull YouLikeAdapter.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Clearing cancels an unfinished cover load and releases its bitmap, so a load started for
        // an earlier position cannot finish into this holder after it is rebound.
        ImageView imageView = holder.narrowCartoonImag;
        if (imageView != null) {
            //记得清空glide
            Glide.with(mContext).clear(imageView);
        }
    }

    @Override
    public int getItemCount() {

        // A null list counts as zero rows, so onBindViewHolder never indexes it.
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.narrow_cartoon_imag)
        ImageView narrowCartoonImag;
        @BindView(R.id.cartoon_name_tv)
        TextView cartoonNameTv;
        @BindView(R.id.cartoon_type_tv)
        TextView cartoonTypeTv;
        @BindView(R.id.item_cartoon_line)
        LinearLayout itemCartoonLine;
        String mCartoonTagTV = "";

        /**
         * Both cached fields hold the values of the latest bindData call and are what onClick
         * reports.
         */
        private int mPosition;//适配器的下标
        private HomeCartoonItemInfo mItemData;//适配Item的数据

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            mOnItemClickListener.onItemClick(v, mPosition, mItemData);
        }


        public void bindData(HomeCartoonItemInfo itemData, int position) {
            this.mItemData = itemData;
            this.mPosition = position;

            // The tag is overwritten on each bind, so it always holds the current position of a
            // reused holder.
            itemCartoonLine.setTag(position);
            cartoonNameTv.setText(mItemData.getBookName());

            // The base address is read on every bind and joined to the cover path with no
            // separator added.
            String imgUrl=SPUtils.getString("ImgBaseUrl")+mItemData.getCoverImg();
            // The same image shows while loading and on failure; RoundedCorners takes its radius
            // of 8 in pixels.
            Glide.with(mContext).load(new MyGlideUrl(imgUrl))
                    .placeholder(R.mipmap.cartoon_air)
                    .error(R.mipmap.cartoon_air).centerCrop().transform(new RoundedCorners(8))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(narrowCartoonImag);

        }
    }

}
