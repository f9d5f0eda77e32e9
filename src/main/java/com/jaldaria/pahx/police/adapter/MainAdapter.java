/*
 * Renders the home feed with two row styles held in one item_home_list layout: the first three
 * positions show the large-image block and all later ones the compact block, switched by
 * visibility. Both branches put the same data into their own views: creation time with a 发布
 * suffix, institution name, a title with a bracketed category prefix, and an image.
 */
package com.jaldaria.pahx.police.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaldaria.pahx.police.R;
import com.jaldaria.pahx.police.bean.MainListBean;
import com.jaldaria.pahx.police.utils.ImageLoader;
import com.jaldaria.pahx.police.utils.TimeUtils;

import java.util.List;

public class MainAdapter extends BaseQuickAdapter<MainListBean.ResultdataBean,BaseViewHolder> {



    public MainAdapter(List<MainListBean.ResultdataBean> data) {

        super(R.layout.item_home_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MainListBean.ResultdataBean item) {
        LinearLayout ll_bigimage = helper.getView(R.id.ll_bigimage_type);
        LinearLayout ll_small = helper.getView(R.id.ll_small_type);

        // The adapter position picks the style, with positions 0 through 2 getting the large
        // block, so position 2 is large and position 3 is compact.
        int position = helper.getPosition();
        if (position>=0&&position<=2){
            // Each branch sets the visibility of both containers, since a recycled holder may
            // arrive with the other style showing.
            ll_bigimage.setVisibility(View.VISIBLE);
            ll_small.setVisibility(View.GONE);
            helper.setText(R.id.tv_publish_time, TimeUtils.formatTime(item.getCreteTime())+"发布")
                    .setText(R.id.tv_home_location,item.getInstitutionName());

            ImageView iv = helper.getView(R.id.iv_home);
            TextView title = helper.getView(R.id.tv_home_title);
            // For type "thieftype", ThiefType "2", "1" and "3" each select their own prefix; an
            // empty or other ThiefType, and any other type, fall back to the task-release prefix.
            // The isEmpty checks keep equals from being called on a null ThiefType.
            if (item.getType().equals("thieftype")) {
                if (!TextUtils.isEmpty(item.getThiefType())&&item.getThiefType().equals("2")){
                    title.setText("【警务动态】"+item.getTitle());
                }else if (!TextUtils.isEmpty(item.getThiefType())&&item.getThiefType().equals("1")){
                    title.setText("【警察抓小偷】"+item.getTitle());
                }else if (!TextUtils.isEmpty(item.getThiefType())&&item.getThiefType().equals("3")){
                    title.setText("【众筹抓小偷】"+item.getTitle());
                }else{
                    title.setText("【任务发布】"+item.getTitle());
                }
            } else {
                title.setText("【任务发布】"+item.getTitle());
            }
            // With no image index the view is cleared: Glide.clear cancels any pending request on
            // this recycled ImageView and setImageDrawable(null) removes the old picture, so a
            // previous row's image cannot show here.
            if (!TextUtils.isEmpty(item.getImageIndex()))
            ImageLoader.getInstance().displayImage(mContext,item.getImageIndex(),iv);
            else {
                Glide.clear(iv);
                iv.setImageDrawable(null);
            }

    }else{
        // The compact style follows the same rules as the large branch, applied to the tv_small_*
        // and iv_small_img views.
        ll_bigimage.setVisibility(View.GONE);
        ll_small.setVisibility(View.VISIBLE);

        helper.setText(R.id.tv_small_time, TimeUtils.formatTime(item.getCreteTime())+"发布")
                .setText(R.id.tv_small_location,item.getInstitutionName());
        ImageView iv = helper.getView(R.id.iv_small_img);
        TextView title = helper.getView(R.id.tv_small_title);
        if (item.getType().equals("thieftype")) {
            if (!TextUtils.isEmpty(item.getThiefType())&&item.getThiefType().equals("2")){
                title.setText("【警务动态】"+item.getTitle());
            }else if (!TextUtils.isEmpty(item.getThiefType())&&item.getThiefType().equals("1")){
                title.setText("【警察抓小偷】"+item.getTitle());
            }else if (!TextUtils.isEmpty(item.getThiefType())&&item.getThiefType().equals("3")){
                title.setText("【众筹抓小偷】"+item.getTitle());
            }else{
                title.setText("【任务发布】"+item.getTitle());
            }
        } else {
            title.setText("【任务发布】"+item.getTitle());
        }
        if (!TextUtils.isEmpty(item.getImageIndex()))
            ImageLoader.getInstance().displayImage(mContext,item.getImageIndex(),iv);
        else {
            Glide.clear(iv);
            iv.setImageDrawable(null);
        }
        }

    }
}
