/*
 * Shows people with name, phone and avatar, marking administrators by their SPTYPE value.
 */
package com.jaldaria.pahx.police.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaldaria.pahx.police.R;
import com.jaldaria.pahx.police.bean.PersonalListBean;

import java.util.List;

public class PersonalListAdapter extends BaseQuickAdapter<PersonalListBean.ResultdataBean,BaseViewHolder>{
    public PersonalListAdapter(List<PersonalListBean.ResultdataBean> data) {

        super(R.layout.item_personallist, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PersonalListBean.ResultdataBean personalListBean) {
        // SPTYPE "2" appends an administrator tag to the name and uses the administrator icon,
        // while any other value shows the bare name and the ordinary icon; both branches set name
        // and image, so recycled rows are fully reset.
        if (personalListBean.getSPTYPE().equals("2")){
            helper.setText(R.id.tv_personallist_username,personalListBean.getUsername()+"(管理员)");
            helper.setImageResource(R.id.iv_personallist_head, R.mipmap.icon_guanliyuan);
        }else{
            helper.setText(R.id.tv_personallist_username,personalListBean.getUsername());
            helper.setImageResource(R.id.iv_personallist_head, R.mipmap.icon_putongren);
        }
        helper.setText(R.id.tv_personallist_phone,personalListBean.getTelphone());

    }
}
