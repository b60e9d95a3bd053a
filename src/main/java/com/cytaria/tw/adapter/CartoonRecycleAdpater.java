/*
 * Lists ItemTypeChoiceInfo books in a RecyclerView. Each row shows a rounded cover loaded with
 * Glide, the name, a tag line built from the JSON tags plus the update-to value, a second content
 * text, the synopsis and a collect icon. MyViewHider binds a row and forwards taps on the whole
 * row to OnItemClickListener, while taps on the icon go to toggleCollect. Collected state lives
 * only in this adapter's collectedIds set, keyed by book id, so it survives view recycling but
 * lasts only as long as the adapter; bindData reads the same set to draw the icon.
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
import com.cytaria.tw.bean.ItemTypeChoiceInfo;
import com.cytaria.tw.utils.SPUtils;
import com.cytaria.tw.utils.glideUtils.MyGlideUrl;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class CartoonRecycleAdpater extends RecyclerView.Adapter<CartoonRecycleAdpater.MyViewHider> {
    private Activity context;
    /**
     * A null list is accepted and shows as empty.
     */
    private ArrayList<ItemTypeChoiceInfo> listData = null;
    /**
     * The state of the row being tapped. Each row's own state is kept in collectedIds by book id.
     */
    private int collectState = 0;
    /**
     * Book ids currently marked as collected; a row is drawn as collected exactly when its id is
     * in this set.
     */
    private HashSet<String> collectedIds = new HashSet<>();
    private OnItemClickListener mOnItemClickListener;
    private int loanFrom=0;

    public CartoonRecycleAdpater(Activity context, ArrayList<ItemTypeChoiceInfo> listData) {
        this.context = context;
        this.listData = listData;
    }

    public void setLoanFrom(int loanFrom) {
        this.loanFrom = loanFrom;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ItemTypeChoiceInfo data);
    }

    public void setOnItemClickLitener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public MyViewHider onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_choice_type, parent, false);
        return new MyViewHider(view);
    }

    @Override
    public void onBindViewHolder(MyViewHider holder, int position) {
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
        private ItemTypeChoiceInfo mItemTypeData;
        private int mPosition;
        String mCartoonTagTV = "";


        public MyViewHider(final View itemView) {
            super(itemView);
            view = itemView;
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
            // The icon has its own listener, so a tap on it toggles the collect state instead of
            // opening the row. The id is read from mItemTypeData at tap time, so it follows
            // whichever book the holder was last bound to.
            imageCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleCollect(imageCollect, mItemTypeData.getId());
                }
            });
        }

        @Override
        public void onClick(View v) {
            // Called without a null check, so setOnItemClickLitener must run before the first row
            // tap.
            mOnItemClickListener.onItemClick(v, mPosition, mItemTypeData);

        }

        public void bindData(ItemTypeChoiceInfo itemData, int position) {
            this.mItemTypeData = itemData;
            this.mPosition = position;
            //加载封面图
            String imgUrl = SPUtils.getString("ImgBaseUrl") + itemData.getCoverImg();
            Glide.with(context)
                    .load(new MyGlideUrl(imgUrl))
                    .placeholder(R.mipmap.cartoon_air)
                    .error(R.mipmap.cartoon_air)
                    .transform(new RoundedCorners(20))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(imageChoice);
            textChoiceName.setText(itemData.getBookName());
            // Read from collectedIds on every bind, so a recycled view never shows the previous
            // book's icon.
            imageCollect.setImageResource(collectedIds.contains(itemData.getId()) ? R.mipmap.collect : R.mipmap.uncollect);
            String mTag = itemData.getTags();
            // Reset on each bind because this field lives on the holder, which RecyclerView reuses
            // across books.
            mCartoonTagTV = "";
            try {
                // tags is parsed as a JSON object, and each of its values is appended with a
                // trailing space; for example {"a":"穿越","b":"恋爱"} gives "穿越 恋爱 ". If the string
                // does not parse, the stack trace is printed and the tag text stays empty.
                JSONObject mobj = new JSONObject(mTag);
                Iterator<String> iter = mobj.keys();
                while (iter.hasNext()) {
                    String key = iter.next();
                    // A value that cannot be read is skipped without ending the loop.
                    try {
                        String value = String.valueOf(mobj.get(key));
                        mCartoonTagTV = mCartoonTagTV + value + " ";
                    } catch (JSONException e) {
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Example: tag text "穿越 " and update-to 12 give "穿越  |  12"; with no tags, the line
            // starts with " |  ".
            textChoiceType.setText(mCartoonTagTV + " |  " + itemData.getUpdateTo());
            textProductContent2.setText(itemData.getSentimentCn());
            textSynopsis.setText(itemData.getSynopsis());
        }
    }

    private void toggleCollect(ImageView imageCollect, String bookId) {
        // Flips this row's 0 to 1 and back, and the icon follows the new value.
        collectState = collectedIds.remove(bookId) ? 0 : 1;
        switch (collectState) {
            case 0:
                imageCollect.setImageResource(R.mipmap.uncollect);
                break;
            case 1:
                collectedIds.add(bookId);
                imageCollect.setImageResource(R.mipmap.collect);
                break;
        }
    }
}
