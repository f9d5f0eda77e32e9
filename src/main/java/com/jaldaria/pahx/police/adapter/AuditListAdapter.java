/*
 * Renders audit list entries. Each row shows the creation time formatted by TimeUtils with a 发布
 * suffix, the discovery place, a title prefixed by its type name in 【】 brackets, and an image
 * loaded through ImageLoader from the item's Image_Index.
 */
package com.jaldaria.pahx.police.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaldaria.pahx.police.R;
import com.jaldaria.pahx.police.bean.AudiyListBean;
import com.jaldaria.pahx.police.utils.ImageLoader;
import com.jaldaria.pahx.police.utils.TimeUtils;

import java.util.List;

public class AuditListAdapter extends BaseQuickAdapter<AudiyListBean.ResultDataBean,BaseViewHolder> {
    public AuditListAdapter(List<AudiyListBean.ResultDataBean> data) {

        super(R.layout.item_auditinfo_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AudiyListBean.ResultDataBean audiyListBean) {
        // All three texts are set in one chained call; the title becomes 【typeName】title with no
        // space after the bracket, so type "A" and title "B" give 【A】B.
        helper.setText(R.id.tv_publish_time, TimeUtils.formatTime(audiyListBean.getCreate_Time())+"发布")
                .setText(R.id.tv_home_location,audiyListBean.getInfo_Discovery_Place())
                .setText(R.id.tv_home_title,"【"+audiyListBean.getInfoTypeName()+"】"+audiyListBean.getInfo_Title());

        ImageView iv = helper.getView(R.id.iv_home);

        // The image is looked up by the string form of Image_Index and drawn into iv_home.
        ImageLoader.getInstance().displayImage(mContext,""+audiyListBean.getImage_Index().toString(),iv);
    }
}
