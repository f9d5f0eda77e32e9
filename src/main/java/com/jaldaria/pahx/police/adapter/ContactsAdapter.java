/*
 * Displays a list of ContactsBean entries, writing each contact's name and phone number into the
 * item_contacts_list row that BaseQuickAdapter inflates for it.
 */
package com.jaldaria.pahx.police.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaldaria.pahx.police.R;
import com.jaldaria.pahx.police.bean.ContactsBean;

import java.util.List;

public class ContactsAdapter extends BaseQuickAdapter<ContactsBean,BaseViewHolder> {
    public ContactsAdapter(List<ContactsBean> data) {

        super(R.layout.item_contacts_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ContactsBean contactsBean) {
        helper.setText(R.id.tv_contacts,contactsBean.getContactName())
                .setText(R.id.tv_phone,contactsBean.getContactPhone());

    }
}
