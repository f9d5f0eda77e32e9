/*
 * Binds each AddUserBean.ResultdataBean to an item_addpersonal row, showing the user name and
 * telephone; BaseQuickAdapter inflates the layout and calls convert once for each row it binds.
 */
package com.jaldaria.pahx.police.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaldaria.pahx.police.R;
import com.jaldaria.pahx.police.bean.AddUserBean;

import java.util.List;

public class AddPersonalAdapter extends BaseQuickAdapter<AddUserBean.ResultdataBean,BaseViewHolder>{
    public AddPersonalAdapter(List<AddUserBean.ResultdataBean> data) {

        super(R.layout.item_addpersonal, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AddUserBean.ResultdataBean addUserBean) {
        helper.setText(R.id.tv_add_personal,addUserBean.getUsername());

        helper.setText(R.id.tv_add_phone,addUserBean.getTelphone());

    }
}
