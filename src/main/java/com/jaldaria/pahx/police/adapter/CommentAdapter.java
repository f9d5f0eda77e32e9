/*
 * Shows each CommentBean.ResultMsgBean in an item_comment row as the commenter name, the creation
 * date formatted by TimeUtils.formatTime, and the comment text, all set in a single chained call
 * on the holder.
 */
package com.jaldaria.pahx.police.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaldaria.pahx.police.R;
import com.jaldaria.pahx.police.bean.CommentBean;
import com.jaldaria.pahx.police.utils.TimeUtils;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<CommentBean.ResultMsgBean,BaseViewHolder> {


    public CommentAdapter(List<CommentBean.ResultMsgBean> data) {
        super(R.layout.item_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CommentBean.ResultMsgBean item) {

                helper.setText(R.id.tv_commentuser,item.getUsername())
                        .setText(R.id.tv_commentime,TimeUtils.formatTime(item.getCreate_Date()))
                        .setText(R.id.tv_commentcontent,item.getComment_Content());

    }
}
