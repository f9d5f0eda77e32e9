/*
 * Lists the user's own information records. The title gets a 【type】 prefix followed by a space,
 * the discovery time rather than a creation time is formatted with a 发布 suffix, and the discovery
 * place and index image follow.
 */
package com.jaldaria.pahx.police.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaldaria.pahx.police.R;
import com.jaldaria.pahx.police.bean.MineInfoBean;
import com.jaldaria.pahx.police.utils.ImageLoader;
import com.jaldaria.pahx.police.utils.TimeUtils;

import java.util.List;

public class InfoRecordAdapter extends BaseQuickAdapter<MineInfoBean.ResultDataBean, BaseViewHolder> {
    public InfoRecordAdapter(List<MineInfoBean.ResultDataBean> data) {
        super(R.layout.item_mineinfo_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MineInfoBean.ResultDataBean item) {
        helper.setText(R.id.tv_home_title, "【" + item.getInfoTypeName() + "】 " + item.getInfo_Title())
                .setText(R.id.tv_publish_time, TimeUtils.formatTime(item.getInfo_Discovery_Time()) + "发布")
                .setText(R.id.tv_home_location, item.getInfo_Discovery_Place());
        ImageView iv = helper.getView(R.id.iv_mineinfo);
        // Concatenating with "" turns Image_Index into a String, which yields "null" rather than
        // throwing when the value is null.
        ImageLoader.getInstance().displayImage(mContext, item.getImage_Index() + "", iv);
    }
}
