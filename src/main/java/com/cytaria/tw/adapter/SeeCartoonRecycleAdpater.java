/*
 * Displays comic pages, one per row, from a list of path strings. Each bind joins a page's path to
 * a base address read from preferences. It downloads the file through Glide into the disk cache
 * and hands the local file to a SubsamplingScaleImageView with pan and zoom off. Taps on the page
 * image go to the registered listener with the holder's last bound position, so a listener must be
 * set before the first tap. drawableToBitmap stands apart from the adapter flow and renders any
 * drawable at its intrinsic size.
 */
package com.cytaria.tw.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.cytaria.tw.R;
import com.cytaria.tw.utils.SPUtils;
import com.cytaria.tw.utils.glideUtils.MyGlideUrl;

import java.io.File;
import java.util.ArrayList;

/**
 * 展示漫画的布局Adpater
 */
public class SeeCartoonRecycleAdpater extends RecyclerView.Adapter<SeeCartoonRecycleAdpater.SeeCartoonViewHider> {

    /**
     * Serves both as the inflater source and as the Glide lifecycle owner, so page downloads
     * follow this activity's lifecycle.
     */
    private Activity context;

    private ArrayList<String> listData = null;

    //单击事件实例
    private SeeCartoonRecycleAdpater.OnItemClickListener mOnItemClickListener;

    private int passStates = 0;

    private int loanFrom = 0;

    public void setLoanFrom(int loanFrom) {
        this.loanFrom = loanFrom;
    }
    /**
     * 设置
     *
     * @param context
     * @param listData
     */
    public SeeCartoonRecycleAdpater(Activity context, ArrayList<String> listData) {
        this.context = context;
        this.listData = listData;


    }


    /**
     * 设置我们的单击事件
     *
     * @param mOnItemClickListener
     */
    public void setOnItemClickLitener(SeeCartoonRecycleAdpater.OnItemClickListener mOnItemClickListener) {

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
    public SeeCartoonRecycleAdpater.SeeCartoonViewHider onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the list itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_see_cartoon, parent, false);
        return new SeeCartoonRecycleAdpater.SeeCartoonViewHider(view);
    }


    /**
     * 加载数据
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(SeeCartoonViewHider holder, int position) {
        if (holder instanceof SeeCartoonViewHider) {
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
        // A null list yields zero rows, so bindData is never reached with it.
        return listData == null ? 0 : listData.size();
    }


    /**
     * 将Drawable转成Bitmap
     *
     * @param drawable
     * @return
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // Opaque drawables get RGB_565 at 2 bytes per pixel and all others ARGB_8888 at 4 bytes to
        // keep alpha. A 100x200 opaque drawable thus takes 40,000 bytes instead of 80,000.
        Bitmap bitmap = null;
// 取drawable的长宽
        int w = drawable.getIntrinsicWidth();

        // Drawables without an intrinsic size, such as a ColorDrawable, report -1, and
        // Bitmap.createBitmap rejects a width or height of zero or less with an
        // IllegalArgumentException.
        int h = drawable.getIntrinsicHeight();

// 取drawable的颜色格式

        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888

                : Bitmap.Config.RGB_565;

// 建立对应bitmap

        bitmap = Bitmap.createBitmap(w, h, config);

// 建立对应bitmap的画布

        Canvas canvas = new Canvas(bitmap);

        // draw() paints into the drawable's bounds, so they must match the new bitmap; otherwise
        // it would draw at whatever bounds it had before.
        drawable.setBounds(0, 0, w, h);

//            把drawable内容画到画布中
        drawable.draw(canvas);

        return bitmap;

    }

    /**
     * 自定义单击Item监听事件
     */
    public interface OnItemClickListener {
        /**
         * Unlike the other adapters' listeners, this one receives no data item, only the view and
         * position.
         */
        void onItemClick(View view, int position);
    }


    /**
     * 定义我们的应用的ViewHider这个是它的内部类
     * 必须要有onClick(View v)这个事件，这个主要是负责加载Item布局
     * 主要是负责ui的单击事件，接收数据显示到界面上
     * 这个onClick(View v)的事件监听并没有立即执行，需要回调
     */
    public class SeeCartoonViewHider extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.sub_seecartoon_imag)
        SubsamplingScaleImageView subSeecartoonImag;


        /**
         * Holds the position of the latest bind; onClick reports it and the download callback
         * compares against it.
         */
        private int mPosition;//适配器的下标

        /**
         * 这个是自定义的ViewHider，它主要是加载UI布局(要通过ButterKnife绑定
         *
         * @param itemView
         */
        public SeeCartoonViewHider(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Only the page image takes clicks.
            subSeecartoonImag.setOnClickListener(this);

        }


        /**
         * 这个是我们的单机事件
         *
         * @param view
         */
        @Override
        public void onClick(View view) {

            //这个代表适配器中的某Item的单击事件，代码可以在对应的地方实现
            mOnItemClickListener.onItemClick(view, mPosition);

        }

        /**
         * 这个是我们适配器的数据绑定
         *
         * @param
         * @param position
         */
        public void bindData(String pagePath, int position) {
            // Stored before the download starts, so the callback of any earlier load on this
            // holder already sees the new position.
            this.mPosition = position;
            // The base address is read from preferences on every bind, so a changed value applies
            // to the next rows bound.
            // The list holds paths relative to that base; the two are joined with no separator
            // added.
            String imgUrl = SPUtils.getString("ImgBaseUrl") + pagePath;
            // These view settings are reapplied on every bind because the holder is reused across
            // pages.
            subSeecartoonImag.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE);
            subSeecartoonImag.setPanLimit(SubsamplingScaleImageView.PAN_LIMIT_CENTER);
            //是否可拖动
            subSeecartoonImag.setPanEnabled(false);
            subSeecartoonImag.setZoomEnabled(false);
            //是否开启Debug
            subSeecartoonImag.setDebug(false);

            // Captures the position this bind was for. If the holder is bound to page 3 and then
            // rebound to page 9 before page 3 arrives, mPosition is 9 when the callback runs and
            // the page 3 file is not shown.
            final int mBindPosition = position;
            // downloadOnly yields the cached file rather than a decoded bitmap, and the scale
            // image view decodes that file itself.
            Glide.with(context).load(new MyGlideUrl(imgUrl)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .downloadOnly(new SimpleTarget<File>() {
                        @Override
                        public void onResourceReady(@NonNull final File resource, @Nullable Transition<? super File> transition) {
                            // A download for the page this holder showed before it was recycled is
                            // dropped. The image opens at the scale that fits it in the row.
                            if (mPosition == mBindPosition) {
                                subSeecartoonImag.setImage(ImageSource.uri(Uri.fromFile(resource)));
                            }

                        }
                    });
        }

    }
}
