/*
 * Contact entry for an indexed list, where isTop drives both overridden flags. A top entry returns
 * false from isNeedToPinyin and isShowSuspension, while any other entry returns true, and
 * getTarget returns contactName. The setters return this, so new ContactsBean().setContacts(name,
 * phone).setTop(true) builds a top entry in one expression; isTop starts false.
 */
package com.jaldaria.pahx.police.bean;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

public class ContactsBean extends BaseIndexPinyinBean {

    private String contactName;
    private String contactPhone;

    private boolean isTop;//是否是最上面的 不需要被转化成拼音的

    public ContactsBean setContacts(String contactName, String contactPhone) {
        this.contactName = contactName;
        this.contactPhone = contactPhone;
        return this;
    }

    public boolean isTop() {
        return isTop;
    }

    public ContactsBean setTop(boolean top) {
        isTop = top;
        return this;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    @Override
    public String getTarget() {
        return contactName;
    }

    @Override
    public boolean isNeedToPinyin() {
        return !isTop;
    }

    @Override
    public boolean isShowSuspension() {
        return !isTop;
    }
}
