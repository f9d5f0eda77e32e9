/*
 * Row model for the letter-indexed messenger list. setContacts fills the person's fields after
 * construction, and getTarget hands the name to the index library, which derives the pinyin used
 * for ordering and grouping by letter.
 */
package com.jaldaria.pahx.police.bean;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

/**
 * One messenger in the letter-indexed list, sorted by the pinyin of the name. time is the
 * creation time in millis as text.
 */
public class MessengerDetailBean extends BaseIndexPinyinBean {

    private String name;
    private String sex;
    private String nation;
    private String birthday;
    private String cardId;
    private String address;
    private String phone;
    private String time;

    /**
     * Every field is set at once, so a bean read before this call returns null from each getter.
     */
    public void setContacts(String name, String sex, String nation, String birthday, String cardId,
                            String address, String phone, String time) {
        this.name = name;
        this.sex = sex;
        this.nation = nation;
        this.birthday = birthday;
        this.cardId = cardId;
        this.address = address;
        this.phone = phone;
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getNation() {
        return nation;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCardId() {
        return cardId;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getTime() {
        return time;
    }

    @Override
    public String getTarget() {
        // Changing what this returns changes where the row sorts.
        return name;
    }
}
