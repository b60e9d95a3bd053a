/*
 * Lists the reading history in a RecyclerView, one row per HistoryInfo showing the book name, last
 * chapter read, formatted read time and a cover loaded with Glide. Each MyViewHider remembers the
 * entry and position it was last bound to. It sends both to the adapter's OnItemClickListener when
 * either the whole row or the keep-watching text is tapped. The listener must be set before rows
 * can be tapped.
 */
package com.cytaria.tw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.cytaria.tw.R;
import com.cytaria.tw.bean.HistoryInfo;
import com.cytaria.tw.utils.SPUtils;
import com.cytaria.tw.utils.TimeUtil;
import com.cytaria.tw.utils.glideUtils.MyGlideUrl;

import java.util.ArrayList;

public class HistoryAdpater extends RecyclerView.Adapter<HistoryAdpater.MyViewHider> {


    /**
     * A null list is allowed here, because getItemCount reports zero items for it.
     */
    private ArrayList<HistoryInfo> listData = null;
    private Context context;

    public HistoryAdpater(Context context, ArrayList<HistoryInfo> listData) {
        this.context = context;
        this.listData = listData;
    }


    /**
     * 点击Item的接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, HistoryInfo itemData);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickLitener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    @Override
    public MyViewHider onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_history, parent, false);
        return new MyViewHider(view);

    }

    @Override
    public void onBindViewHolder(MyViewHider holder, int position) {
        if (holder instanceof MyViewHider) {

            // The holder is given the entry and its position at bind time. Those are the values a
            // later tap reports.
            holder.bindData(listData.get(position), position);
        }

    }

    @Override
    public int getItemCount() {
        return listData == null ? 0 : listData.size();
    }

    public class MyViewHider extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.image_herad_user)
        ImageView imageHeradUser;
        @BindView(R.id.cartoon_name_tv)
        TextView cartoonNameTv;
        @BindView(R.id.text_directory)
        TextView textDirectory;
        @BindView(R.id.text_time)
        TextView textTime;
        @BindView(R.id.keep_watching_tv)
        TextView keepWatchingTv;
        private HistoryInfo mItemTypeData;
        private int mPosition;
        View view = null;
        String mCartoonTagTV = "";


        public MyViewHider(View itemView) {
            super(itemView);
            view = itemView;
            ButterKnife.bind(this, itemView);
            view.setOnClickListener(this);
            // Both views share one handler. The view passed to onItemClick tells the listener
            // whether the row or the keep-watching text was tapped.
            keepWatchingTv.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // This view parameter hides the field of the same name, so the tapped view is the one
            // passed on, not always the row.
            mOnItemClickListener.onItemClick(view, mPosition, mItemTypeData);
        }

        public void bindData(HistoryInfo itemData, int position) {
            mItemTypeData = itemData;
            mPosition = position;

            cartoonNameTv.setText(mItemTypeData.getBookName());
            textDirectory.setText(mItemTypeData.getReadChapterName());

            textTime.setText(TimeUtil.getStringDate_2(mItemTypeData.getReadTime()));

            // The cover URL is the base stored under "ImgBaseUrl" in SPUtils with the entry's
            // cover path appended directly, so any separator must already be in one of the two
            // parts.
            String imgUrl = SPUtils.getString("ImgBaseUrl") + mItemTypeData.getCoverImg();

            // Glide ties the load to the context's lifecycle. cartoon_air is shown while loading
            // and on failure, and RoundedCorners(8) rounds the corners with an 8-pixel radius.
            Glide.with(context)
                    .load(new MyGlideUrl(imgUrl))
                    .placeholder(R.mipmap.cartoon_air)
                    .error(R.mipmap.cartoon_air)
                    .transform(new RoundedCorners(8))//可以控制圆角大小
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(imageHeradUser);

        }
    }
}
