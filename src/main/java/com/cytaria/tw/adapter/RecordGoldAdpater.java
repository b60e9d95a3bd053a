/*
 * Lists gold records, one row each, showing the record's note, remaining balance, creation time
 * and a signed amount coloured by its sign. Holders bind their text views once when created, and
 * onBindViewHolder passes the item at each position to bindData. Rows take no taps.
 */
package com.cytaria.tw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytaria.tw.R;
import com.cytaria.tw.bean.GoldRecordInfo;
import com.cytaria.tw.utils.TimeUtil;

import java.util.ArrayList;

public class RecordGoldAdpater extends RecyclerView.Adapter<RecordGoldAdpater.MyViewHider> {

    private Context context;
    /**
     * A null list gives zero rows; otherwise rows read straight from the caller's list.
     */
    private ArrayList<GoldRecordInfo> listData = null;

    public RecordGoldAdpater(Context context, ArrayList<GoldRecordInfo> listData) {
        this.context = context;
        this.listData=listData;
    }

    @Override
    public MyViewHider onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_record_gold, parent, false);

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

    public class MyViewHider extends RecyclerView.ViewHolder  {
        private GoldRecordInfo mItemTypeData;
        String mCartoonTagTV="";
        private int mPosition;
        @BindView(R.id.gold_name_tv)
        TextView goldNameTv;
        @BindView(R.id.consumption_gold_tv)
        TextView consumptionGoldTv;
        @BindView(R.id.gold_consumption_time_tv)
        TextView goldConsumptionTimeTv;
        @BindView(R.id.remaining_gold_tv)
        TextView remainingGoldTv;

        /**
         * Views are bound once here and reused on every later bind.
         */
        public MyViewHider(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }



        public void bindData(GoldRecordInfo itemData, int position) {
            mItemTypeData = itemData;
            mPosition = position;
            goldNameTv.setText(itemData.getNote());
            // The balance is shown after a fixed label, e.g. 30 gives 剩余：30.
            remainingGoldTv.setText("剩余："+itemData.getResidue());
            // The creation time is passed to TimeUtil.getStringDate as a Long, and that method
            // formats it.
            goldConsumptionTimeTv.setText(TimeUtil.getStringDate(Long.valueOf(itemData.getCreateTime())));

            // Positive amounts show as orange "+n". Zero and negatives show black, e.g. -5 gives
            // "-5" and 0 gives "0".
            if (itemData.getGoldNum()>0){
                consumptionGoldTv.setText("+"+itemData.getGoldNum());
                consumptionGoldTv.setTextColor(context.getResources().getColor(R.color.orange));
            }else {
                // The colour is set in both branches because holders are reused; without this, a
                // recycled row could stay orange for a loss.
                consumptionGoldTv.setText(String.valueOf(itemData.getGoldNum()));
                consumptionGoldTv.setTextColor(context.getResources().getColor(R.color.text_black));
            }



        }

    }
}
