/*
 * Shows the gold purchase options of the VIP screen in a RecyclerView, highlighting one row and
 * covering rows that offer no payment channel. The adapter holds the list, the selected index
 * defItem and the click listener. Each ViewHoder reads defItem while binding and the listener when
 * tapped, through its outer adapter. setDefSelect moves the highlight and rebinds every row.
 * setOnItemClickLitener must be called before any row can be tapped, because onClick calls the
 * listener directly.
 */
package com.cytaria.tw.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytaria.tw.R;
import com.cytaria.tw.activity.OpenVipActivity;
import com.cytaria.tw.bean.VipProductListInfo;
import com.cytaria.tw.utils.StringUtils;

import java.util.ArrayList;

public class GoldListAdpater extends RecyclerView.Adapter<GoldListAdpater.ViewHoder> {

    private OpenVipActivity context;
    private ArrayList<VipProductListInfo.GoldBean> listData;
    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted until
     * setDefSelect is called, and -1 means no row matches.
     */
    private int defItem = 0;
    private OnItemClickListener mOnItemClickListener;

    public GoldListAdpater(OpenVipActivity context, ArrayList<VipProductListInfo.GoldBean> listData) {
        this.context = context;
        // The caller's list is kept by reference, so later edits to it show up once the adapter is
        // notified.
        this.listData = listData;
    }


    /**
     * 点击Item的接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, VipProductListInfo.GoldBean listBean);
    }

    public void setOnItemClickLitener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    @Override
    public GoldListAdpater.ViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_vip_gold, parent, false);

        return new GoldListAdpater.ViewHoder(view, context);
    }


    @Override
    public void onBindViewHolder(GoldListAdpater.ViewHoder holder, @SuppressLint("RecyclerView") int position) {
        if (holder instanceof GoldListAdpater.ViewHoder) {
            VipProductListInfo.GoldBean goldBean = listData.get(position);
            holder.bindData(position, goldBean);
        }

    }


    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * notifyDataSetChanged rebinds all rows, so the previously selected row repaints as unselected
     * and the new one as selected. Passing -1 leaves every row unselected.
     */
    public void setDefSelect(int position) {
        this.defItem = position;
        notifyDataSetChanged();
    }

    public class ViewHoder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private int mPosition;
        private VipProductListInfo.GoldBean mGoldinfo;
        OpenVipActivity context;

        @BindView(R.id.givingGoid_tv)
        TextView givingGoidTv;
        @BindView(R.id.gold_img)
        ImageView goldImg;
        @BindView(R.id.id_gold_num_tv)
        TextView idGoldNumTv;
        @BindView(R.id.item_vip_gold_bg)
        RelativeLayout itemVipGoldBg;
        @BindView(R.id.gold_amount_tv)
        TextView goldAmountTv;
        @BindView(R.id.bg_un_view)
        View bgUnView;

        public ViewHoder(View itemView, OpenVipActivity context) {
            super(itemView);
            this.context = context;
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }


        @SuppressLint({"StringFormatMatches", "SetTextI18n"})
        public void bindData(int position, VipProductListInfo.GoldBean itemData) {
            mGoldinfo = itemData;
            mPosition = position;

            // For a bean with gold 100 and giving gold 20, the texts become "+20金币" and "100金币".
            // The price goes through StringUtils.parseNumsToM2 and then gets the 元 suffix.
            givingGoidTv.setText("+" + itemData.getGivingGold() + "金币");
            idGoldNumTv.setText(itemData.getGold() + "金币");
            goldAmountTv.setText(StringUtils.parseNumsToM2(itemData.getPrice())+"元");

            // A row gets the selected background only when its position equals defItem. With
            // defItem at -1 no position matches, so every row is unselected.
            if (defItem != -1) {
                if (defItem == position) {
                    itemVipGoldBg.setBackgroundResource(R.drawable.bg_sideline_gold_selected);
                } else {
                    itemVipGoldBg.setBackgroundResource(R.drawable.bg_sideline_gold_unselected);
                }
            } else {
                itemVipGoldBg.setBackgroundResource(R.drawable.bg_sideline_gold_unselected);
            }


            // When none of the three payment flags is set, the row is forced to the unselected
            // background even if it is defItem, and the bgUnView overlay is shown. Otherwise the
            // overlay is hidden, which also resets a recycled holder that showed it before.
            if (!itemData.isOpenWx() && !itemData.isOpenZfb()  && !itemData.isOpenWxSdk()  ){
                itemVipGoldBg.setBackgroundResource(R.drawable.bg_sideline_gold_unselected);
                bgUnView.setVisibility(View.VISIBLE);
            }else{
                bgUnView.setVisibility(View.GONE);
            }




        }

        @Override
        public void onClick(View view) {
            // mPosition and mGoldinfo hold the values from the last bindData, so the listener gets
            // the row as it was bound.
            mOnItemClickListener.onItemClick(view, mPosition, mGoldinfo);
        }
    }
}
