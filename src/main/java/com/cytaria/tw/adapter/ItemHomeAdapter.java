/*
 * Fills a list of narrow comic cards, each showing a rounded cover, the book name and its tags
 * joined from a JSON object string. Holders bind their views once and install a click handler on
 * the card container. bindData stores the item and position and tags the container with that
 * position. A tap hands the stored item, position and tag to the RecommendFragment passed in, and
 * recycling a holder clears its pending cover load.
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
import com.cytaria.tw.bean.HomeTypeInfo;
import com.cytaria.tw.fragment.RecommendFragment;
import com.cytaria.tw.utils.LogUtils;
import com.cytaria.tw.utils.SPUtils;
import com.cytaria.tw.utils.glideUtils.MyGlideUrl;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemHomeAdapter extends RecyclerView.Adapter<ItemHomeAdapter.ViewHolder> {
    private int mPosition;
    /**
     * The fragment that this adapter's taps go to.
     */
    private RecommendFragment recommendFragment=null;
    private List<HomeTypeInfo.ListBean> mList;
    private Context mContext;


    /**
     * The fragment must be non-null for taps to work, since the click handler calls it directly.
     */
    public ItemHomeAdapter(Context mContext, RecommendFragment mRecommendFragment, List<HomeTypeInfo.ListBean> list, int position) {
        this.mContext=mContext;
        this.recommendFragment=mRecommendFragment;
        this.mList =list;
        mPosition =position;

    }

    public void setPosition(int position){
        this.mPosition=position;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent's context and not attached, since RecyclerView adds the row
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cartoon_narrow,
                parent, false);

        return new ItemHomeAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (holder instanceof ItemHomeAdapter.ViewHolder) {
            holder.bindData(mList.get(position), position);
        }
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
        // 回收时取消封面图片的加载
        ImageView iv = holder.narrowCartoonImag;
        // Stopping the request keeps a slow load for the old item from appearing in the card after
        // it is rebound to another item.
        if(iv != null){
            Glide.with(mContext).clear(iv);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * The class is inner, not static, so holders can reach the adapter's fragment and context.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.narrow_cartoon_imag)
        ImageView narrowCartoonImag;
        @BindView(R.id.cartoon_name_tv)
        TextView cartoonNameTv;
        @BindView(R.id.cartoon_type_tv)
        TextView cartoonTypeTv;
        @BindView(R.id.item_cartoon_line)
        LinearLayout itemCartoonLine;

       private HomeTypeInfo.ListBean mItemData;
       private int mPosition;
       String mCartoonTagTV="";

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Set once per holder; it reads the fields at tap time, so it reports whichever item
            // was bound last.
            itemCartoonLine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is cast to Integer, which needs bindData to have run first; it holds
                    // the same position as mPosition.
                    recommendFragment.openCartoonDetails(mItemData,mPosition,(Integer)v.getTag());
                }
            });
        }

        public void bindData(HomeTypeInfo.ListBean itemData, int position) {
            mItemData=itemData;
            mPosition=position;
            itemCartoonLine.setTag(position);
            cartoonNameTv.setText(mItemData.getBookName());

            String mTag = mItemData.getTags();
            // Cleared on each bind, so tags that fail to parse show as none.
            mCartoonTagTV="";
            try {
                // A tags value of {"1":"A","2":"B"} yields "A B "; values that are not strings are
                // turned to text with String.valueOf.
                JSONObject mobj = new JSONObject(mTag);
                Iterator<String> iter = mobj.keys();
                while (iter.hasNext()) {
                    String key = iter.next();
                    try {
                        String value =String.valueOf(mobj.get(key));
                        mCartoonTagTV=mCartoonTagTV+value+" ";
                    } catch (JSONException e) {
                        // Something went wrong!
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The cover address is the stored ImgBaseUrl text followed by the item's cover path.
            String imgUrl=SPUtils.getString("ImgBaseUrl")+mItemData.getCoverImg();
            LogUtils.d("首页"+"   "+imgUrl);
            Glide.with(mContext)
                    .load(new MyGlideUrl(imgUrl))
                    .placeholder(R.mipmap.cartoon_air)
                    .error(R.mipmap.cartoon_air)
                    .centerCrop()
                    .transform(new RoundedCorners(8))//圆角
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(narrowCartoonImag);
            // Tags are set after the image request, and show empty when parsing failed.
            cartoonTypeTv.setText(mCartoonTagTV);
        }
    }
}
