/*
 * Lists VIP products in a RecyclerView. Each row shows the name, note, price in yuan and a
 * recommended tag. The row at defItem gets an orange border and the others gray. A row with none
 * of the three payment flags set gets a gold-unselected background and a visible overlay whatever
 * the selection. setDefSelect moves the highlight and rebinds every row. Taps anywhere on a row go
 * to the listener with the bound position and product, so a listener must be set before the first
 * tap.
 */
package com.cytaria.tw.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * 充值中心的Vip选项的Adapter
 */
public class VIPListAdpater extends RecyclerView.Adapter<VIPListAdpater.ViewHoder> {
    private OpenVipActivity context;

    private ArrayList<VipProductListInfo.VipBean> listData;

    //单击事件实例
    private OnItemClickListener mOnItemClickListener;


    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted until
     * setDefSelect is called, and -1 highlights none.
     */
    private int defItem = 0;

    public void setDefSelect(int position) {

        defItem = position;
        // Rebinding every visible row lets the old highlighted row turn gray and the new one
        // orange in one pass.
        notifyDataSetChanged();

    }

    /**
     * 设置
     *
     * @param context
     * @param listData
     */
    public VIPListAdpater(OpenVipActivity context, ArrayList<VipProductListInfo.VipBean> listData) {
        this.context = context;
        this.listData = listData;


    }


    /**
     * 设置我们的单击事件
     *
     * @param mOnItemClickListener
     */
    public void setOnItemClickLitener(OnItemClickListener mOnItemClickListener) {

        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * 这个主要是加载UI布局
     *
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public ViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_vip_member, parent, false);
        // The activity is handed to each holder as well as used for inflation.
        return new ViewHoder(view,context);
    }


    /**
     * 加载数据
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(ViewHoder holder, int position) {
        if (holder instanceof ViewHoder) {
            holder.bindData(position, listData.get(position));
        }
    }


    /**
     * 获取Item的数量
     *
     * @return
     */
    @Override
    public int getItemCount() {
        // listData must be non-null here, because its size is read directly.
        return listData.size();
    }


    /**
     * 自定义单击Item监听事件
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, VipProductListInfo.VipBean data);
    }


    /**
     * 定义我们的应用的ViewHider这个是它的内部类
     * 必须要有onClick(View v)这个事件，这个主要是负责加载Item布局
     * 主要是负责ui的单击事件，接收数据显示到界面上
     * 这个onClick(View v)的事件监听并没有立即执行，需要回调
     */
    public class ViewHoder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.id_tag_tv)
        TextView idTagTv;
        @BindView(R.id.id_vip_member_name_tv)
        TextView idVipMemberNameTv;
        @BindView(R.id.id_introduce_tv)
        TextView idIntroduceTv;
        @BindView(R.id.id_price_tv)
        TextView idPriceTv;
        @BindView(R.id.item_vip_member_bg)
        RelativeLayout itemVipMemberBg;
        @BindView(R.id.bg_un_view)
        View bgUnView;

        OpenVipActivity context;

        private int mPosition;//适配器的下标
        private VipProductListInfo.VipBean mVipinfo;//适配Item的数据

        /**
         * 这个是自定义的ViewHider，它主要是加载UI布局(要通过ButterKnife绑定
         *
         * @param itemView
         */
        public ViewHoder(View itemView,OpenVipActivity context) {
            super(itemView);
            this.context=context;
            ButterKnife.bind(this, itemView);
            // The whole row takes the click, not a single child view.
            itemView.setOnClickListener(this);
        }


        /**
         * 这个是我们的单机事件
         *
         * @param view
         */
        @Override
        public void onClick(View view) {

            //这个代表适配器中的某Item的单击事件，代码可以在对应的地方实现
            mOnItemClickListener.onItemClick(view, mPosition, mVipinfo);

        }

        /**
         * 这个是我们适配器的数据绑定
         * @param position
         * @param itemData
         */
        public void bindData(int position, VipProductListInfo.VipBean itemData) {
            this.mVipinfo = itemData;
            this.mPosition = position;

            idVipMemberNameTv.setText(itemData.getName());
            idIntroduceTv.setText(itemData.getNote());
            // Price is formatted by StringUtils.parseNumsToM2 with "元" appended.
            idPriceTv.setText(StringUtils.parseNumsToM2(itemData.getPrice()) + "元");
            // 0 hides the tag and 1 shows it. Any other value leaves the visibility from the
            // holder's previous bind.
            if (itemData.getIsRecommend() == 0) {

                idTagTv.setVisibility(View.GONE);
            } else if (itemData.getIsRecommend() == 1) {
                idTagTv.setVisibility(View.VISIBLE);
            }


            // With defItem 2 and rows 0 to 3, only row 2 gets the orange border. With defItem -1
            // all rows get gray.
            if (defItem != -1) {


                if (defItem == position) {
                    itemVipMemberBg.setBackgroundResource(R.drawable.background_sideline_orange);
                } else {
                    itemVipMemberBg.setBackgroundResource(R.drawable.background_sideline_gray);
                }
            } else {
                itemVipMemberBg.setBackgroundResource(R.drawable.background_sideline_gray);
            }
            // This check runs after the border is chosen, so the unavailable background replaces
            // even the orange one on the selected row.
            if (itemData.isOpenWx() || itemData.isOpenZfb() || itemData.isOpenWxSdk()
            ) {

                bgUnView.setVisibility(View.GONE);


            } else {
                // 没有可用的支付方式时置灰
                itemVipMemberBg.setBackgroundResource(R.drawable.bg_sideline_gold_unselected);
                bgUnView.setVisibility(View.VISIBLE);

            }
        }

    }

}
