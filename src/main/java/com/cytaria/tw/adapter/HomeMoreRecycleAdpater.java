/*
 * Shows a list of comic entries, each row with a rounded cover image, a name, a sentiment count, a
 * synopsis and a line of tags followed by update info. Each holder binds its view fields once when
 * it is created. onBindViewHolder hands the item at a position to bindData, which fills those
 * fields and remembers the item and position. A tap on a row passes the view, that remembered
 * position and the item to the listener given through setOnItemClickLitener.
 */
package com.cytaria.tw.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.cytaria.tw.utils.LogUtils;
import com.cytaria.tw.utils.SPUtils;
import com.cytaria.tw.utils.glideUtils.MyGlideUrl;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeMoreRecycleAdpater extends RecyclerView.Adapter<HomeMoreRecycleAdpater.MyViewHider> {

    private Activity context;
    private OnItemClickListener mOnItemClickListener;

    /**
     * The adapter keeps the caller's list object, so later changes to it show after the caller
     * notifies the adapter; a null list gives zero rows.
     */
    private ArrayList<HomeCartoonItemInfo> listData = null;

    private int passStates = 0;
    private int loanFrom = 0;


    public HomeMoreRecycleAdpater(Activity context,  ArrayList<HomeCartoonItemInfo> listData) {
        this.context = context;
        this.listData=listData;
    }

    public void setLoanFrom(int loanFrom) {
        this.loanFrom = loanFrom;
    }

    /**
     * Must be set before any row is tapped, because onClick calls the listener without checking
     * for null.
     */
    public void setOnItemClickLitener(OnItemClickListener onItemClickLitener) {
        this.mOnItemClickListener = onItemClickLitener;
    }

    @Override
    public MyViewHider onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so its layout params apply, but the row is not attached, since
        // RecyclerView adds it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_choice_type, parent, false);


        return new MyViewHider(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHider holder, int position) {
        if (holder instanceof MyViewHider) {
            holder.bindData(listData.get(position), position);
        }
    }


    @Override
    public int getItemCount() {
        return listData == null ? 0 : listData.size();
    }


    public class MyViewHider extends RecyclerView.ViewHolder implements View.OnClickListener {

        View view = null;
        /**
         * The item and position last bound to this holder, read by onClick so that a tap reports
         * the row currently shown.
         */
        private HomeCartoonItemInfo mItemTypeData;
        private int mPosition;
        String mCartoonTagTV="";

        @BindView(R.id.image_choice)
        ImageView imageChoice;
        @BindView(R.id.text_choice_name)
        TextView textChoiceName;
        @BindView(R.id.text_choice_type)
        TextView textChoiceType;
        @BindView(R.id.text_product_content2)
        TextView textProductContent2;
        @BindView(R.id.text_synopsis)
        TextView textSynopsis;
        @BindView(R.id.image_collect)
        ImageView imageCollect;




        public MyViewHider(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);

        }


        @Override
        public void onClick(View v) {
            // The position is the one from the last bind, so it is stale if items shift before the
            // row is rebound.
            mOnItemClickListener.onItemClick(v, mPosition, mItemTypeData);
        }


        public void bindData(HomeCartoonItemInfo itemData, int position) {
            mItemTypeData = itemData;
            mPosition = position;
            textChoiceName.setText(itemData.getBookName());
            textProductContent2.setText(String.valueOf(itemData.getSentiment()));
            textSynopsis.setText(itemData.getSynopsis());


            // The cover address is the stored ImgBaseUrl text with the item's cover path appended,
            // e.g. base/ and 7.jpg give base/7.jpg.
            String imgUrl=SPUtils.getString("ImgBaseUrl")+itemData.getCoverImg();
            LogUtils.d("主页更多漫画名称   "+itemData.getBookName());
            LogUtils.d("主页更多图片加载路径   "+imgUrl);
            // Glide bound to the Activity drops the request when the Activity is destroyed; the
            // placeholder shows while loading and also on failure.
            Glide.with(context)
                    .load(new MyGlideUrl(imgUrl))
                    .placeholder(R.mipmap.cartoon_air)
                    .error(R.mipmap.cartoon_air)
                    .transform(new RoundedCorners(20))//圆角
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(imageChoice);

            /*处理漫画的标签*/
            String mTag = itemData.getTags();
            // Tags arrive as a JSON object string; its values are joined with a trailing space
            // each, e.g. {"1":"A","2":"B"} gives "A B ".
            // Reset before parsing, since the holder is reused across rows.
            mCartoonTagTV="";
            try {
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
                // If the tags do not parse, the row shows no tags.
                e.printStackTrace();
            }

            // With tags A and B and update info 12, the line reads "A B  |  12".
            textChoiceType.setText(mCartoonTagTV+" |  "+mItemTypeData.getUpdateTo());



        }


    }



    /**
     * Receives the tapped row view, its bound position and its item.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, HomeCartoonItemInfo itemTypeData);
    }
}
