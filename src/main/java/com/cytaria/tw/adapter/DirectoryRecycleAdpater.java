/*
 * Lists a book's chapters, one CartoonDirectoryInfo per row, showing a cover image, the chapter
 * name and, for paid chapters, a price label. Holders get their views through ButterKnife in the
 * constructor. bindData stores the item and its position so that a tap hands both to the listener
 * set through setOnItemClickLitener. Covers load with Glide from the stored image base address
 * followed by the chapter's cover path.
 */
package com.cytaria.tw.adapter;

import android.app.Activity;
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
import com.cytaria.tw.bean.CartoonDirectoryInfo;
import com.cytaria.tw.utils.SPUtils;
import com.cytaria.tw.utils.glideUtils.MyGlideUrl;

import java.util.ArrayList;

/**
 * Chapter directory rows: cover, chapter name, and the price of a paid chapter (isvip not 0).
 */
public class DirectoryRecycleAdpater extends RecyclerView.Adapter<DirectoryRecycleAdpater.MyViewHider> {
    private Activity context;
    /**
     * A null list shows no rows, through getItemCount.
     */
    private ArrayList<CartoonDirectoryInfo> listData = null;
    private OnItemClickListener mOnItemClickListener;

    public DirectoryRecycleAdpater(Activity context, ArrayList<CartoonDirectoryInfo> listData) {
        this.context = context;
        this.listData = listData;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, CartoonDirectoryInfo data);
    }

    public void setOnItemClickLitener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public MyViewHider onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false; RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_cartoon_directory, parent, false);
        return new MyViewHider(view);
    }

    @Override
    public void onBindViewHolder(MyViewHider holder, int position) {
        holder.bindData(listData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return listData == null ? 0 : listData.size();
    }

    public class MyViewHider extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.image_chapter_cover)
        ImageView imageChapterCover;
        @BindView(R.id.text_chapter_name)
        TextView textChapterName;
        @BindView(R.id.text_chapter_gold)
        TextView textChapterGold;
        private CartoonDirectoryInfo mItemTypeData;
        private int mPosition;

        public MyViewHider(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated binding; bindData relies on them
            // being set.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // There is no null check here, so setOnItemClickLitener must be called before a row
            // can be tapped, or the tap throws NullPointerException.
            mOnItemClickListener.onItemClick(v, mPosition, mItemTypeData);
        }

        public void bindData(CartoonDirectoryInfo itemData, int position) {
            this.mItemTypeData = itemData;
            this.mPosition = position;
            textChapterName.setText(itemData.getChapterName());
            // Any nonzero isvip counts as paid, not only 1.
            if (itemData.getIsvip() != 0) {
                // buyGold is kept as Object: Gson gives a number as a Double, shown here as a whole number.
                Object mBuyGold = itemData.getBuyGold();
                // Example: buyGold 30.0 shows 30金币, and 12.9 shows 12金币 because intValue
                // truncates; a string or null shows 付费.
                textChapterGold.setText(mBuyGold instanceof Number ? ((Number) mBuyGold).intValue() + "金币" : "付费");
                textChapterGold.setVisibility(View.VISIBLE);
            } else {
                // GONE rather than INVISIBLE, so a holder reused from a paid row loses both the
                // label and its space.
                textChapterGold.setVisibility(View.GONE);
            }
            // No separator is inserted: base B and path p/1.jpg give Bp/1.jpg, so exactly one side
            // must carry the slash.
            String imgUrl = SPUtils.getString("ImgBaseUrl") + itemData.getChapterCover();
            // Glide.with(context) ties the request to the Activity's lifecycle. cartoon_air shows
            // while loading and on failure, and the corners are rounded with an 8-pixel radius.
            Glide.with(context)
                    .load(new MyGlideUrl(imgUrl))
                    .placeholder(R.mipmap.cartoon_air)
                    .error(R.mipmap.cartoon_air)
                    .transform(new RoundedCorners(8))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(imageChapterCover);
        }
    }
}
