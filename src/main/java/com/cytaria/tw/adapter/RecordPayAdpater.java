/*
 * Shows payment records in a RecyclerView, one row per record. onCreateViewHolder inflates the row
 * layout and the holder binds its text views with ButterKnife. onBindViewHolder passes the record
 * and its position to the holder, which keeps both so that a tap on the copy-order text can report
 * them to the listener. Only the copy-order view takes clicks, not the whole row. A listener must
 * be set through setOnItemClickLitener before any such tap, since onClick calls it directly.
 */
package com.cytaria.tw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytaria.tw.R;
import com.cytaria.tw.bean.PaymentRecordinfo;
import com.cytaria.tw.utils.StringUtils;

import java.util.ArrayList;

/**
 * 支付记录的Adaperter
 */
public class RecordPayAdpater extends RecyclerView.Adapter<RecordPayAdpater.MyViewHider> {
    /**
     * Used only to get the LayoutInflater for new rows.
     */
    private Context context;

    private ArrayList<PaymentRecordinfo> listData = null;

    //单击事件实例
    private OnItemClickListener mOnItemClickListener;

    /**
     * 设置
     *
     * @param context
     * @param listData
     */
    public RecordPayAdpater(Context context, ArrayList<PaymentRecordinfo> listData) {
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
    public MyViewHider onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params from the XML apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_record_pay, parent, false);
        return new MyViewHider(view);
    }


    /**
     * 加载数据
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(MyViewHider holder, int position) {
        if (holder instanceof MyViewHider) {
            holder.bindData(listData.get(position), position);
        }
    }


    /**
     * 获取Item的数量
     *
     * @return
     */
    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never called and never indexes
        // it.
        return listData == null ? 0 : listData.size();
    }

    /**
     * 自定义单击Item监听事件
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, PaymentRecordinfo data);
    }


    /**
     * 定义我们的应用的ViewHider这个是它的内部类
     * 必须要有onClick(View v)这个事件，这个主要是负责加载Item布局
     * 主要是负责ui的单击事件，接收数据显示到界面上
     * 这个onClick(View v)的事件监听并没有立即执行，需要回调
     */
    public class MyViewHider extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.product_name_tv)
        TextView productNameTv;
        @BindView(R.id.status_tv)
        TextView statusTv;
        @BindView(R.id.order_number_tv)
        TextView orderNumberTv;
        @BindView(R.id.order_time_tv)
        TextView orderTimeTv;
        @BindView(R.id.copy_order_tv)
        TextView copyOrderTv;

        /**
         * Both cached fields hold the values of the last bindData call, so after the holder is
         * recycled a click reports the new row, not the old one.
         */
        private int mPosition;//适配器的下标
        private PaymentRecordinfo mItemTypeData;//适配Item的数据

        /**
         * 这个是自定义的ViewHider，它主要是加载UI布局(要通过ButterKnife绑定
         *
         * @param itemView
         */
        public MyViewHider(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the copy-order view gets this listener; taps elsewhere on the row reach nothing
            // here.
            copyOrderTv.setOnClickListener(this);
        }


        /**
         * 这个是我们的单机事件
         * @param view
         */
        @Override
        public void onClick(View view) {

            //这个代表适配器中的某Item的单击事件，代码可以在对应的地方实现
            mOnItemClickListener.onItemClick(view, mPosition, mItemTypeData);

        }

        /**
         * 这个是我们适配器的数据绑定
         * @param itemData
         * @param position
         */
        public void bindData(PaymentRecordinfo itemData, int position) {
            this.mItemTypeData = itemData;
            this.mPosition = position;

            // Type name, order number and pay time are set as the record returns them.
            productNameTv.setText(mItemTypeData.getTypeCn());
            orderNumberTv.setText(mItemTypeData.getOrderNum());
            orderTimeTv.setText(mItemTypeData.getPayTime());
            // The view named statusTv shows the total fee, formatted by StringUtils.parseNumsToM2
            // with "元" appended.
            statusTv.setText(StringUtils.parseNumsToM2(itemData.getTotalFee()) + "元");

        }

    }

}
