/*
 * Fills a feed row for each CircleFriendBean.ResultdataBean with the user name, text, time, an
 * avatar chosen by SPTYPE, and a NineGridTestLayout of pictures. Picture paths arrive as one
 * comma-separated string, which is split into a URL list; rows with no pictures hide the grid.
 */
package com.jaldaria.pahx.police.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaldaria.pahx.police.R;
import com.jaldaria.pahx.police.bean.CircleFriendBean;
import com.jaldaria.pahx.police.utils.TimeUtils;
import com.jaldaria.pahx.police.view.NineGridTestLayout;

import java.util.ArrayList;
import java.util.List;

public class CircleFriendsAdapter extends BaseQuickAdapter<CircleFriendBean.ResultdataBean,BaseViewHolder> {

    public CircleFriendsAdapter(List<CircleFriendBean.ResultdataBean> data) {
        super(R.layout.item_circle_friend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CircleFriendBean.ResultdataBean item) {
        NineGridTestLayout layout = helper.getView(R.id.layout_nine_grid);
        layout.setIsShowAll(false); // 是否有查看全部功能
        helper.setText(R.id.tv_item_circle_username, item.getUSERNAME());
        helper.setText(R.id.tv_item_circle_content, item.getMTXT());
        // SPTYPE "1" gets the default avatar and every other value gets the administrator icon;
        // both branches set an image, so a recycled row never keeps the previous avatar.
        if (item.getSPTYPE().equals("1")) {
            helper.setImageResource(R.id.iv_item_circle_head, R.mipmap.icon_default);
        }else{
                helper.setImageResource(R.id.iv_item_circle_head, R.mipmap.icon_guanliyuan);
        }
        helper.setText(R.id.tv_item_circle_time, TimeUtils.formatTime(item.getCREATE_TIME()));

        List<String> list = new ArrayList<>();
        // 如果为空的不设置
        if (!TextUtils.isEmpty(item.getMPIC_PATH())) {
            // String.split drops trailing empty pieces, so "a.jpg,b.jpg" gives two URLs while ","
            // gives none, leaving an empty list in a visible grid.
            String[] paths = item.getMPIC_PATH().split(",");
            if (paths.length != 0) {
                for (int i = 0; i < paths.length; i++) {
                    list.add(paths[i]);
                }
            }
            layout.setVisibility(View.VISIBLE);
            layout.setUrlList(list);
        }else{
            // Hiding the grid matters because rows are recycled; without it a previous item's
            // pictures would stay on screen.
            layout.setVisibility(View.GONE);
        }
    }
}
