/*
 * Lists MessengerDetailBean entries by name only; convert writes getName into tv_messengername of
 * each item_messenger_list row and binds no other views.
 */
package com.jaldaria.pahx.police.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaldaria.pahx.police.R;
import com.jaldaria.pahx.police.bean.MessengerDetailBean;

import java.util.List;

public class MessengerListAdapter extends BaseQuickAdapter<MessengerDetailBean,BaseViewHolder>{
    public MessengerListAdapter(List<MessengerDetailBean> data) {

        super(R.layout.item_messenger_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MessengerDetailBean messengerDetailBean) {
        helper.setText(R.id.tv_messengername,messengerDetailBean.getName());

    }
}
