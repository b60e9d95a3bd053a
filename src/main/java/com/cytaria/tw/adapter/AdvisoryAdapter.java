/*
 * Shows customer-service contact entries in a RecyclerView, one item_advisory row per entry with
 * its name and text, and reports row taps to an optional listener. Each bind stores the entry and
 * its position in the holder, so the click handler passes them back without reading the list
 * again.
 */
package com.cytaria.tw.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytaria.tw.R;
import com.cytaria.tw.bean.APPConfigInfo;

import java.util.ArrayList;

/**
 * 客服弹窗的联系方式列表
 */
public class AdvisoryAdapter extends RecyclerView.Adapter<AdvisoryAdapter.MyViewHider> {
    private Activity context;
    /**
     * Held by reference. A null list gives zero rows through getItemCount, so onBindViewHolder is
     * never reached with it.
     */
    private ArrayList<APPConfigInfo.CustomerServiceBean> listData;

    //单击事件实例
    private OnItemClickListener mOnItemClickListener;

    public AdvisoryAdapter(Activity context, ArrayList<APPConfigInfo.CustomerServiceBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    public void setOnItemClickLitener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public MyViewHider onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies
        // layout params for the row root.
        View view = LayoutInflater.from(context).inflate(R.layout.item_advisory, parent, false);
        return new MyViewHider(view);
    }

    @Override
    public void onBindViewHolder(MyViewHider holder, int position) {
        holder.bindData(listData.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return listData == null ? 0 : listData.size();
    }

    /**
     * 自定义单击Item监听事件
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, APPConfigInfo.CustomerServiceBean data);
    }

    public class MyViewHider extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView serviceNameTv;
        TextView serviceTextTv;

        private int mPosition;
        private APPConfigInfo.CustomerServiceBean mItemData;

        public MyViewHider(View itemView) {
            super(itemView);
            serviceNameTv = itemView.findViewById(R.id.service_name_tv);
            serviceTextTv = itemView.findViewById(R.id.service_text_tv);
            // The holder is its own click listener and is set once at creation; which entry a tap
            // reports depends on the latest bindData.
            itemView.setOnClickListener(this);
        }

        public void bindData(APPConfigInfo.CustomerServiceBean data, int position) {
            mItemData = data;
            // This is the position as of this bind, and it is what onClick reports.
            mPosition = position;
            serviceNameTv.setText(data.getName());
            serviceTextTv.setText(data.getText());
        }

        @Override
        public void onClick(View view) {
            // Taps made before setOnItemClickLitener is called are ignored.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, mPosition, mItemData);
            }
        }
    }
}
