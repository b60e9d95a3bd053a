/*
 * Builds the home page as a vertical list of categories. Each row shows a category name, a "more"
 * link and a horizontal RecyclerView of that category's items, driven by an ItemHomeAdapter. The
 * outer adapter owns the category list and the RecommendFragment, which every row passes into its
 * nested adapter. Taps on "more" go to the OnItemClickListener with the row's category and
 * position. Each holder creates its nested adapter on its first bind and reuses it after
 * recycling, refilling the shared backing list in place.
 */
package com.cytaria.tw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytaria.tw.R;
import com.cytaria.tw.bean.HomeTypeInfo;
import com.cytaria.tw.fragment.RecommendFragment;
import com.cytaria.tw.utils.LogUtils;
import com.cytaria.tw.utils.decoration.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class HomeMainRvAdapter extends RecyclerView.Adapter<HomeMainRvAdapter.ViewHolder> {
    /**
     * Every position returns this one view type, so all rows share a single pool of holders.
     */
    public static final int ITEM_TYPE = 100;
    private Context mContext;
    private LayoutInflater inflater;
    private List<HomeTypeInfo> mList;

    /**
     * The fragment that this adapter's rows hand their taps to.
     */
    private RecommendFragment recommendFragment = null;


    public HomeMainRvAdapter(Context context,RecommendFragment mRecommendFragment, ArrayList<HomeTypeInfo> list) {
        // list.size() is read here, so the constructor needs a non-null list even though
        // getItemCount also handles null.
        LogUtils.d("新增itemType   " + list.size());
        mContext = context;
        this.recommendFragment = mRecommendFragment;
        this.mList = list;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * 点击Item的接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, HomeTypeInfo listBean);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickLitener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    @Override
    public int getItemViewType(int position) {
        return ITEM_TYPE;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_cartoon_list, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            holder.bindData(mList.get(position), position, mContext);
        }

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.home_type_id)
        TextView homeTypeId;
        @BindView(R.id.more_tv_id)
        TextView moreTvId;
        @BindView(R.id.recycler_home_cartoon)
        RecyclerView recyclerHomeCartoon;

        private HomeTypeInfo mItemTypeData;
        private int mPosition;
        /**
         * This same list object is handed to the nested ItemHomeAdapter, so clearing and refilling
         * it changes that adapter's data without creating a new one.
         */
        private List<HomeTypeInfo.ListBean> list = new ArrayList<>();
        private ItemHomeAdapter mItemHomeAdapter;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            moreTvId.setOnClickListener(this);

        }


        public void bindData(HomeTypeInfo itemData, int position, Context mContext) {
            mItemTypeData = itemData;
            mPosition = position;

            //设置TAG标签
            homeTypeId.setText(itemData.getName());
            // Clearing first keeps a recycled holder from mixing categories. A holder moving from
            // a 6-item category to a 4-item one ends with 4 items, not 10. getList() must not
            // return null, since addAll would throw.
            list.clear();
            list.addAll(itemData.getList());
            // Runs only on a holder's first bind, so the layout manager, the 2-unit
            // SpaceItemDecoration and the adapter are set up once and the decoration does not
            // stack on rebinds.
            if (null == mItemHomeAdapter) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerHomeCartoon.setLayoutManager(layoutManager);
                recyclerHomeCartoon.setFocusableInTouchMode(false);

                //设置水平间距

                recyclerHomeCartoon.addItemDecoration(new SpaceItemDecoration(2));
                // The nested adapter gets the fragment and the row position it was created for.
                mItemHomeAdapter = new ItemHomeAdapter(mContext, recommendFragment, list, position);
                recyclerHomeCartoon.setAdapter(mItemHomeAdapter);
            } else {

                // On rebinds the list has already been refilled in place, so the existing adapter
                // only needs its new position and a full refresh to draw the new category.
                mItemHomeAdapter.setPosition(position);
                mItemHomeAdapter.notifyDataSetChanged();
            }

        }

        @Override
        public void onClick(View view) {
            // Reports the category and position from the last bindData. Only the "more" text has
            // this listener attached, not the whole row.
            mOnItemClickListener.onItemClick(view, mPosition, mItemTypeData);
        }
    }
}
