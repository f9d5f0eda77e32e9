/**
 * Stand-in for the letter index library's BaseIndexPinyinBean: a row of an indexed list. IndexBar fills
 * in the pinyin of getTarget() and the index letter (tag) of the row.
 */
package com.mcxtzhang.indexlib.IndexBar.bean;

public abstract class BaseIndexPinyinBean {

    private String baseIndexTag;
    private String baseIndexPinyin;

    /** The text whose pinyin orders and groups the row. */
    public abstract String getTarget();

    /** False for rows whose tag the caller sets itself; they stay at the top of the list. */
    public boolean isNeedToPinyin() {
        return true;
    }

    /** Whether the row belongs to a letter group with a header. */
    public boolean isShowSuspension() {
        return true;
    }

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public void setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
    }

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public void setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
    }
}
