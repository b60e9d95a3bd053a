/*
 * Shows CartoonTypesInfo names in a RecyclerView, binding each position to the list entry at that
 * index through ViewHoder. The item count is capped at 7 while flag is 0 and covers the whole list
 * otherwise, so setFlag switches between a collapsed view and an expanded one. The row at defItem
 * is drawn orange, and a tap on a label reports its position and entry to the registered
 * OnItemClickListener.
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
import com.cytaria.tw.bean.CartoonTypesInfo;

import java.util.ArrayList;

public class CartoonBaseTypeAdpater extends RecyclerView.Adapter<CartoonBaseTypeAdpater.ViewHoder> {
    private ArrayList<CartoonTypesInfo> mLlistCartoonTypeData;
    private OnItemClickListener  mOnItemClickListener;
    private Context context;
    private int defItem=0;
    private int mColumn=0;
    private int flag=0;
    public CartoonBaseTypeAdpater(Context context, ArrayList<CartoonTypesInfo> mLlistCartoonTypeData) {
        this.mLlistCartoonTypeData = mLlistCartoonTypeData;
        this.context = context;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, CartoonTypesInfo data);
    }

    @Override
    public CartoonBaseTypeAdpater.ViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_grid_choice, parent, false);
        return new CartoonBaseTypeAdpater.ViewHoder(view);
    }

    @Override
    public void onBindViewHolder(CartoonBaseTypeAdpater.ViewHoder holder, int position) {
        if (holder instanceof ViewHoder) {
            // position is below getItemCount, which never exceeds the list size, so this lookup
            // stays in range.
            CartoonTypesInfo mTypeBean = mLlistCartoonTypeData.get(position);
            holder.bindData(position, mTypeBean);

        }
    }

    @Override
    public int getItemCount() {
        // mColumn is recomputed on every call as min(size, 7). For example, 10 types give 7 with
        // flag 0 and 10 with any other flag, while 4 types give 4 either way.
        if(mLlistCartoonTypeData.size()>=7){
            mColumn=7;
        }else {
            mColumn=mLlistCartoonTypeData.size();
        }
        return flag==0?mColumn:mLlistCartoonTypeData.size();
    }


    public class ViewHoder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.textView_type)
        TextView textViewType;
        private int mPosition;
        private CartoonTypesInfo mTypeinfo;

        public ViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the text view takes clicks, so taps elsewhere in the row are not reported.
            textViewType.setOnClickListener(this);
        }


        public void bindData(int position, CartoonTypesInfo itemData) {
            this.mTypeinfo=itemData;
            // The holder keeps the values of its latest bind, so onClick reports the row it
            // currently shows even after recycling.
            this.mPosition = position;
            textViewType.setText(itemData.getName());
            // With defItem -1, the colour is left as the previous bind of this holder set it.
            if (defItem != -1) {
                if (defItem == position) {
                    textViewType.setTextColor(context.getResources().getColor(R.color.orange));
                } else {
                    textViewType.setTextColor(context.getResources().getColor(R.color.text_black));
                }
            }
        }


        @Override
        public void onClick(View v) {
           // The listener is called without a null check, so setOnItemClickLitener must run before
           // the first tap.
           mOnItemClickListener.onItemClick(v,mPosition,mTypeinfo);
        }
    }
    public  void  setOnItemClickLitener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row, so the old highlight turns black and the new one orange.
     */
    public void  setDefSelect(int position){
        this.defItem=position;
        notifyDataSetChanged();
    }
}
