/*
 * Lists ContactsBean entries as release staff, showing only the contact name in tv_contacts of
 * each item_release_staff row; unlike ContactsAdapter, the phone number is not bound.
 */
package com.jaldaria.pahx.police.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaldaria.pahx.police.R;
import com.jaldaria.pahx.police.bean.ContactsBean;

import java.util.List;

public class ReleaseStaffAdapter extends BaseQuickAdapter<ContactsBean,BaseViewHolder>{
    public ReleaseStaffAdapter(List<ContactsBean> data) {

        super(R.layout.item_release_staff, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ContactsBean contactsBean) {
        helper.setText(R.id.tv_contacts,contactsBean.getContactName());

    }
}
