/*
 * Supplies an AdapterView, through BaseAdapter, with category labels taken from the fixed names
 * array rather than from the list passed in. getView reuses a recycled row by reading its
 * ViewHider from the view tag, and bindData then writes the label and colours it using the shared
 * defItem. setFlag changes the count and setDefSelect changes the highlight; both call
 * notifyDataSetChanged so the host redraws.
 */
package com.cytaria.tw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytaria.tw.R;
import com.cytaria.tw.bean.CartoonTypesInfo;
import com.cytaria.tw.bean.VipProductListInfo;

import java.util.ArrayList;

public class CartoonBaseAdpater extends BaseAdapter {
    private ArrayList<CartoonTypesInfo> mLlistCartoonTypeData;
    private GoldListAdpater.OnItemClickListener	mOnItemClickListener;
    /**
     * Labels shown by position; getCount must never exceed its eight entries, since bindData
     * indexes this array directly.
     */
    private String[] names = {"全部", "穿越", "恋爱","总裁","全部", "穿越", "恋爱","总裁"};
    private Context context;
    /**
     * Position drawn in orange; -1 leaves every row's text colour as it was.
     */
    private int defItem = 0;
    private int flag=0;
    public CartoonBaseAdpater(Context context, ArrayList<CartoonTypesInfo> mLlistCartoonTypeData) {
        this.mLlistCartoonTypeData = mLlistCartoonTypeData;
        this.context = context;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, VipProductListInfo.GoldBean data);
    }

    public void setDefSelect(int position) {
        this.defItem = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // flag 0 shows the first 7 labels, and any other flag shows all 8.
        return flag==0?7:names.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not a label, so callers look data up by index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHider viewHider=null;
        // A null convertView means there is no row to reuse, so a new one is inflated and its
        // holder stored as the tag; otherwise the holder is read back from the tag instead of
        // searching the views again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_choice, null);
            viewHider=new ViewHider(convertView);
            convertView.setTag(viewHider);
        } else {
            viewHider=(ViewHider)convertView.getTag();
        }
        viewHider.bindData(position);
        return convertView;
    }
    private class ViewHider implements View.OnClickListener{

        private TextView textView_type;
        private View view;

        public ViewHider(View view) {
            // The label is looked up once here, so a row reused through the tag skips the search.
            textView_type = view.findViewById(R.id.textView_type);
        }

        public void bindData(int position) {
            textView_type.setText(names[position]);
            // Example: after setDefSelect(3), position 3 is orange and the others black; with -1 a
            // reused row keeps whatever colour it last had.
            if (defItem != -1) {
                if (defItem == position) {
                    textView_type.setTextColor(context.getResources().getColor(R.color.orange));
                } else {
                    textView_type.setTextColor(context.getResources().getColor(R.color.text_black));
                }
            }
        }

        @Override
        public void onClick(View v) {

        }
    }


    public void setOnItemClickLitener(GoldListAdpater.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

}
