/*
 * Holds a result message, a result code and a list of ResultDataBean records, each a flat set of
 * values written and read only through paired setters and getters. No method computes or checks
 * anything: each getter returns the last value given to its setter, or the Java default if none
 * was set. The nested ResultDataBean is a separate class from the same-named nested classes in
 * MineInfoDetailBean and UserBean, so code that touches more than one must qualify it with the
 * outer class name.
 */
package com.jaldaria.pahx.police.bean;

import java.util.List;

public class MineInfoBean {

    private String resultMsg;
    /**
     * resultMsg and resultCode are plain Strings with no interpretation; nothing here checks the
     * code before resultData is read.
     */
    private String resultCode;
    /**
     * Starts null, not empty, so a caller that loops over getResultData must handle null first.
     */
    private List<ResultDataBean> resultData;

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * Returns the stored list itself, not a copy, and setResultData keeps the caller's reference
     * the same way, so adding or removing through either one changes what this bean holds.
     */
    public List<ResultDataBean> getResultData() {
        return resultData;
    }

    public void setResultData(List<ResultDataBean> resultData) {
        this.resultData = resultData;
    }

    /**
     * Unlike MineInfoDetailBean.ResultDataBean, this class does not implement Serializable and has
     * no list fields, but it adds Info_Amount, Info_Isreward, infoTypeName and Is_Validity.
     */
    public static class ResultDataBean {

        private String Info_ID;
        private String Info_Title;
        /**
         * Create_Time, Info_Amount and Info_Discovery_Time are primitives that read as 0 when
         * never set, which cannot be told apart from an explicit zero.
         */
        private long Create_Time;
        private String Info_Discovery_Place;
        private double Info_Amount;
        private String Info_Type_Child;
        private String Info_Type_Parent;
        private String Info_Content;
        private long Info_Discovery_Time;
        private String Create_UserID;
        /**
         * Both booleans default to false when unset, and their getters use the is prefix, giving
         * isInfo_Isreward and isIs_Validity.
         */
        private boolean Info_Isreward;
        private String infoTypeName;
        private String Info_Score;
        /**
         * Info_Lable, Building_PoliceID and InstitutionID are typed Object, so any value can be
         * stored and a reader must check its runtime type before casting.
         */
        private Object Info_Lable;
        private Object Building_PoliceID;
        private Object InstitutionID;
        private String Image_Index;
        /**
         * Image_Index and Img_Url are independent Strings; setting one does not update the other.
         */
        private String Img_Url;
        private String Info_Status;
        private boolean Is_Validity;


        public boolean isIs_Validity() {
            return Is_Validity;
        }

        /**
         * Setters assign straight to the capitalised field without this., which works only because
         * each parameter starts lower-case; a parameter spelled exactly like the field would
         * shadow it, and the assignment would change nothing.
         */
        public void setIs_Validity(boolean is_Validity) {
            Is_Validity = is_Validity;
        }

        public Object getInstitutionID() {
            return InstitutionID;
        }

        public void setInstitutionID(Object institutionID) {
            InstitutionID = institutionID;
        }

        public String getImg_Url() {
            return Img_Url;
        }

        public void setImg_Url(String img_Url) {
            Img_Url = img_Url;
        }

        public String getInfo_Status() {
            return Info_Status;
        }

        public void setInfo_Status(String info_Status) {
            Info_Status = info_Status;
        }

        public boolean isInfo_Isreward() {
            return Info_Isreward;
        }

        public void setInfo_Isreward(boolean info_Isreward) {
            Info_Isreward = info_Isreward;
        }

        public long getCreate_Time() {
            return Create_Time;
        }

        public void setCreate_Time(long create_Time) {
            Create_Time = create_Time;
        }

        public String getInfo_Score() {
            return Info_Score;
        }

        public void setInfo_Score(String info_Score) {
            Info_Score = info_Score;
        }

        public String getInfo_Discovery_Place() {
            return Info_Discovery_Place;
        }

        public void setInfo_Discovery_Place(String info_Discovery_Place) {
            Info_Discovery_Place = info_Discovery_Place;
        }

        public double getInfo_Amount() {
            return Info_Amount;
        }

        public void setInfo_Amount(double info_Amount) {
            Info_Amount = info_Amount;
        }

        public String getInfo_Type_Child() {
            return Info_Type_Child;
        }

        public void setInfo_Type_Child(String info_Type_Child) {
            Info_Type_Child = info_Type_Child;
        }

        public String getInfo_Type_Parent() {
            return Info_Type_Parent;
        }

        public void setInfo_Type_Parent(String info_Type_Parent) {
            Info_Type_Parent = info_Type_Parent;
        }

        public long getInfo_Discovery_Time() {
            return Info_Discovery_Time;
        }

        public void setInfo_Discovery_Time(long info_Discovery_Time) {
            Info_Discovery_Time = info_Discovery_Time;
        }

        public String getCreate_UserID() {
            return Create_UserID;
        }

        public void setCreate_UserID(String create_UserID) {
            Create_UserID = create_UserID;
        }

        public String getInfoTypeName() {
            return infoTypeName;
        }

        public void setInfoTypeName(String infoTypeName) {
            this.infoTypeName = infoTypeName;
        }

        public Object getInfo_Lable() {
            return Info_Lable;
        }

        public void setInfo_Lable(Object info_Lable) {
            Info_Lable = info_Lable;
        }

        public Object getBuilding_PoliceID() {
            return Building_PoliceID;
        }

        public void setBuilding_PoliceID(Object building_PoliceID) {
            Building_PoliceID = building_PoliceID;
        }

        public String getInfo_Content() {
            return Info_Content;
        }

        public void setInfo_Content(String info_Content) {
            Info_Content = info_Content;
        }

        public String getImage_Index() {
            return Image_Index;
        }

        public void setImage_Index(String image_Index) {
            Image_Index = image_Index;
        }

        public String getInfo_ID() {
            return Info_ID;
        }

        /**
         * No setter trims, checks or rejects input, so null and empty strings are stored exactly
         * as given.
         */
        public void setInfo_ID(String info_ID) {
            Info_ID = info_ID;
        }

        public String getInfo_Title() {
            return Info_Title;
        }

        public void setInfo_Title(String info_Title) {
            Info_Title = info_Title;
        }

    }
}
