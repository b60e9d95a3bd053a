/*
 * Shows the collected ColloectInfo entries in a RecyclerView, followed by one extra add row.
 * getItemViewType marks positions at or past the list size as SHOWADD and the rest as HIDEADD, and
 * onCreateViewHolder inflates the add layout or the book layout to match. Only book holders are
 * bound with data. Taps on a book row reach onItemClick with its position and entry, and taps on
 * the add row reach onItemClick2, both through the one listener set by setOnItemClickLitener.
 */
package com.cytaria.tw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.cytaria.tw.R;
import com.cytaria.tw.bean.ColloectInfo;
import com.cytaria.tw.utils.SPUtils;
import com.cytaria.tw.utils.card.CardAdapterHelper;
import com.cytaria.tw.utils.glideUtils.MyGlideUrl;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class CollectAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * View type codes returned by getItemViewType: SHOWADD selects the add row and HIDEADD a book
     * row.
     */
    private static final int SHOWADD = 10010;
    private static final int HIDEADD = 10011;
    private Context context;
    private ArrayList<ColloectInfo> listData;
    private CollectAdpater.OnItemClickListener mOnItemClickListener;
    private CollectAdpater.OnItemClickListener mOnItemClickListener2;
    private int defItem=0;
    private CardAdapterHelper mCardAdapterHelper = new CardAdapterHelper();

    private int mFoot = 1;//控制Item多一个位置

    public CollectAdpater(FragmentActivity context, ArrayList<ColloectInfo> listData) {
        this.context = context;
        this.listData = listData;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ColloectInfo data);

        void onItemClick2(View view);
    }


    public void setOnItemClickLitener(CollectAdpater.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case SHOWADD:
                View view = LayoutInflater.from(context).inflate(R.layout.item_collect_null, parent, false);
                return new CollectAdpater.AddViewHider(view);
            case HIDEADD:
                View collectView = LayoutInflater.from(context).inflate(R.layout.item_cartoon_collect, parent, false);
                return new CollectAdpater.ViewHoder(collectView);

        }

        // Reached only for a view type other than the two above, which getItemViewType does not
        // produce.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The add row carries no data and is skipped; for book rows, position is below
        // listData.size(), since getItemViewType returns SHOWADD from that index on.
        if (holder instanceof CollectAdpater.ViewHoder) {
            ColloectInfo collectBean = listData.get(position);
            ((ViewHoder) holder).bindData(position, collectBean);
        }
    }

    @Override
    public int getItemCount() {
        // One more than the list, so the add row follows the books. For example, 3 collected books
        // give 4 items with the add row at position 3, and an empty list gives only the add row at
        // position 0.
        return listData.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With mFoot 1 and 3 books, positions 0 to 2 return HIDEADD and position 3 returns
        // SHOWADD.
        if (mFoot != 0 && position >= listData.size()) {
            return SHOWADD;
        }
        return HIDEADD;
    }

    /**
     * 列表末尾的添加项
     */
    public class AddViewHider extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.add_cartoon_relative)
        LinearLayout addCartoonRelative;

        public AddViewHider(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only this inner layout takes the click, so a tap on it alone reports onItemClick2.
            addCartoonRelative.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Uses the same listener as the book rows, so setOnItemClickLitener must run before
            // the first tap.
            mOnItemClickListener.onItemClick2(v);
        }
    }

    /**
     * 收藏的漫画条目
     */
    public class ViewHoder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.narrow_cartoon_imag)
        ImageView narrowCartoonImag;
        @BindView(R.id.cartoon_name_tv)
        TextView cartoonNameTv;
        @BindView(R.id.cartoon_type_tv)
        TextView cartoonTypeTv;
        @BindView(R.id.item_cartoon_line)
        LinearLayout itemCartoonLine;
        private ColloectInfo mcollectInfo;
        private int mPosition;
        String mCartoonTagTV="";

        public ViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row is clickable here, unlike the add row.
            itemView.setOnClickListener(this);
        }


        public void bindData(int position, ColloectInfo itemData) {
            this.mcollectInfo = itemData;
            this.mPosition = position;
             cartoonNameTv.setText(itemData.getBookName());
            String mTag = itemData.getTags();
            // Reset so a recycled holder does not append to the previous row's tags.
            mCartoonTagTV ="";
            try {
                // Each JSON value is appended followed by a space; for example {"a":"恋爱","b":"总裁"}
                // gives "恋爱 总裁 ". Unparsable tags print the stack trace and leave the line empty.
                JSONObject mobj = new JSONObject(mTag);
                Iterator<String> iter = mobj.keys();
                while (iter.hasNext()) {
                    String key = iter.next();
                    // A value that fails to read is dropped and the loop goes on.
                    try {
                        String value = String.valueOf(mobj.get(key));
                        mCartoonTagTV = mCartoonTagTV + value + " ";
                    } catch (JSONException e) {
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The cover URL is the ImgBaseUrl value from SPUtils with the cover path appended
            // unchanged. cartoon_air shows while loading and on error, and the image is
            // center-cropped and then rounded with radius 8, in that order.
            String imgUrl = SPUtils.getString("ImgBaseUrl") + itemData.getCoverImg();
            Glide.with(context)
                    .load(new MyGlideUrl(imgUrl))
                    .placeholder(R.mipmap.cartoon_air)
                    .error(R.mipmap.cartoon_air)
                    .centerCrop()
                    .transform(new CenterCrop(), new RoundedCorners(8))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(narrowCartoonImag);
            // Set after parsing, so the text holds only this entry's tags.
            cartoonTypeTv.setText(mCartoonTagTV);

        }


        @Override
        public void onClick(View v) {
            mOnItemClickListener.onItemClick(v, mPosition, mcollectInfo);
        }
    }

    public void setDefSelect(int position) {
        this.defItem = position;
        notifyDataSetChanged();
    }


}
