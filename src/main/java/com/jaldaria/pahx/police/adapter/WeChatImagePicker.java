/*
 * Backs a photo-selection grid whose last cell can be an add-photo tile. setImages copies the
 * caller's list and appends an empty ImageItem placeholder while the count is below maxImgCount.
 * bind draws that placeholder as the add icon with a count label and every other item through
 * ImagePicker's image loader. Clicks go to one OnRecyclerViewItemClickListener with the item
 * index, or -1 for the add tile, and getImages returns the list without the placeholder.
 */
package com.jaldaria.pahx.police.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldaria.pahx.police.R;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class WeChatImagePicker extends RecyclerView.Adapter<WeChatImagePicker.SelectedPicViewHolder> {


    /**
     * Receives every cell click; while it is null, clicks are ignored.
     */
    private OnRecyclerViewItemClickListener listener;
    //这个mData包含一个Footview或Headerview
    private List<ImageItem> mData;
    private Context mContext;
    private LayoutInflater mInflater;
    //是否添加了“增加图片”项
    private boolean isAdded;
    private int maxImgCount;//允许选择图片最大数

    /**
     * The context must be an Activity, because bind casts it to Activity when loading images.
     */
    public WeChatImagePicker(Context context, List<ImageItem> data, int maxCount) {
        mContext = context;
        maxImgCount = maxCount;
        mInflater = LayoutInflater.from(mContext);
        setImages(data);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }
    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView iv_img;
        private TextView tvAddPhoto;
        /**
         * Holds the position recorded at bind time, which onClick passes to the listener; -1 marks
         * the add tile.
         */
        private int clickPosition;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            iv_img = (ImageView)itemView.findViewById(R.id.id_index_gallery_item_image);
            tvAddPhoto = (TextView)itemView.findViewById(R.id.tv_addphoto);
            tvAddPhoto.setText("0/9");
        }

        public void bind(int position) {
            this.itemView.setOnClickListener(this);
            ImageItem item = mData.get(position);
            // The add tile is the last cell only when isAdded is set. With 3 picked images mData
            // has 4 entries, so position 3 is the tile, and the label reads 3/9 because size()-1
            // is evaluated before "/9" is appended.
            if (isAdded && position == getItemCount() - 1) {
                iv_img.setImageResource(R.mipmap.tupian);
                clickPosition = -1;
                tvAddPhoto.setVisibility(View.VISIBLE);
                tvAddPhoto.setText(mData.size()-1+"/9");
            } else {
                ImagePicker.getInstance().getImageLoader().displayImage((Activity) mContext, item.path, iv_img, 0, 0);
                // Real images report their own index, which matches their index in getImages
                // because the placeholder is always last.
                clickPosition = position;
                tvAddPhoto.setVisibility(View.GONE);

            }
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(v, clickPosition);
            }
        }
    }


    public void setImages(List<ImageItem> data) {
        mData = new ArrayList<>(data);
        // getItemCount here is the size of the fresh copy. With maxImgCount 9, three images get a
        // placeholder and make 4 cells, while nine images get none and isAdded becomes false.
        if (getItemCount() < maxImgCount) {
            mData.add(new ImageItem());//添加“增加图片”
            isAdded = true;
        } else {
            isAdded = false;
        }

        notifyDataSetChanged();
    }

    /**
     * 获取除去添加图片的数据列表
     */
    public List<ImageItem> getImages() {
        // With a placeholder, a new list holding only the real items is returned; without one, the
        // adapter's own mData list object itself is returned.
        return isAdded ? new ArrayList<>(mData.subList(0, mData.size() - 1)) : mData;
    }


    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.item_add_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * RecyclerView的item点击接口
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
}
