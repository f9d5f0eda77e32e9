/*
 * Lists task records with the title, the creation time formatted with a 开始 suffix, the task
 * content, and the task index image.
 */
package com.jaldaria.pahx.police.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaldaria.pahx.police.R;
import com.jaldaria.pahx.police.bean.TaskRecordBean;
import com.jaldaria.pahx.police.utils.ImageLoader;
import com.jaldaria.pahx.police.utils.TimeUtils;

import java.util.List;

public class TaskRecordAdapter extends BaseQuickAdapter<TaskRecordBean.ResultDataBean,BaseViewHolder>{
    public TaskRecordAdapter(List<TaskRecordBean.ResultDataBean> data) {
        super(R.layout.item_taskrecord_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TaskRecordBean.ResultDataBean item) {
        helper.setText(R.id.tv_home_title, item.getTask_Title())
                .setText(R.id.tv_publish_time, TimeUtils.formatTime(item.getCreate_Time()) + "开始")
                .setText(R.id.tv_task_content, item.getTask_Content());
        ImageView iv = helper.getView(R.id.iv_mineinfo);
        // Concatenating with "" gives the loader a String, which is "null" if Task_Image_Index is
        // null; the picture goes into the iv_mineinfo view of this row's layout.
        ImageLoader.getInstance().displayImage(mContext, item.getTask_Image_Index() + "", iv);
    }
}
