/*
 * Holds a response with a String code and message and a list of entries. Each entry holds vehicle
 * fields and house fields side by side, along with shared info fields such as id, type codes,
 * score, status and creator. Nothing in the class marks which group is filled, so readers must
 * check each field for null or 0. Accessors store and return values without checks.
 */
package com.jaldaria.pahx.police.bean;

import java.util.List;

public class MineGatherBean {

    private String resultMsg;
    private String resultCode;
    /**
     * Null until set, so check it before iterating.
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

    public List<ResultDataBean> getResultData() {
        return resultData;
    }

    public void setResultData(List<ResultDataBean> resultData) {
        this.resultData = resultData;
    }

    public static class ResultDataBean {

        /**
         * Car_Addr, Car_Image and Image_Index are untyped Objects, while Houses_Addr here and
         * Image_Index in AudiyListBean are Strings, so check the runtime type before casting.
         */
        private Object Car_Addr;
        private String Info_Score;
        /**
         * Create_Time and Car_Find_Time are primitive longs, so unset values read as 0, not null.
         */
        private long Create_Time;
        private Object Car_Image;
        private String Houses_Addr;
        /**
         * The owner and the lessee each have their own name, id card and telephone String; the
         * class does not require them to be filled together.
         */
        private String Houses_Lessee;
        private String Houses_Lessee_Idcard;
        /**
         * Info_Type_Child and Info_Type_Parent also appear in AudiyListBean.ResultDataBean with
         * the same String type, next to infoTypeName.
         */
        private String Info_Type_Child;
        private Object Image_Index;
        private String Houses_Idcard;
        private String Houses_Owner;
        private String Info_ID;
        private String Houses_Lessee_Tel;
        private String Houses_Owner_Tel;
        private String Info_Type_Parent;
        private String Info_Status;



        /**
         * infoTypeName and userName start lower case while most fields start upper case, and each
         * accessor follows its own field's spelling.
         */
        private String infoTypeName;
        private String Create_UserID;
        private long Car_Find_Time;
        private  String userName;

        public String getInfo_Status() {
            return Info_Status;
        }

        public void setInfo_Status(String info_Status) {
            Info_Status = info_Status;
        }

        public long getCreate_Time() {
            return Create_Time;
        }

        public void setCreate_Time(long create_Time) {
            Create_Time = create_Time;
        }

        public String getHouses_Addr() {
            return Houses_Addr;
        }

        public void setHouses_Addr(String houses_Addr) {
            Houses_Addr = houses_Addr;
        }

        public String getInfo_Score() {
            return Info_Score;
        }

        public void setInfo_Score(String info_Score) {
            Info_Score = info_Score;
        }

        public String getHouses_Owner_Tel() {
            return Houses_Owner_Tel;
        }

        public void setHouses_Owner_Tel(String houses_Owner_Tel) {
            Houses_Owner_Tel = houses_Owner_Tel;
        }

        public Object getCar_Addr() {
            return Car_Addr;
        }

        public void setCar_Addr(Object Car_Addr) {
            this.Car_Addr = Car_Addr;
        }

        public Object getCar_Image() {
            return Car_Image;
        }

        public void setCar_Image(Object Car_Image) {
            this.Car_Image = Car_Image;
        }

        public String getHouses_Lessee() {
            return Houses_Lessee;
        }

        public void setHouses_Lessee(String Houses_Lessee) {
            this.Houses_Lessee = Houses_Lessee;
        }

        public String getHouses_Idcard() {
            return Houses_Idcard;
        }

        public void setHouses_Idcard(String Houses_Idcard) {
            this.Houses_Idcard = Houses_Idcard;
        }

        public String getInfo_Type_Child() {
            return Info_Type_Child;
        }

        public void setInfo_Type_Child(String Info_Type_Child) {
            this.Info_Type_Child = Info_Type_Child;
        }

        public String getHouses_Owner() {
            return Houses_Owner;
        }

        public void setHouses_Owner(String Houses_Owner) {
            this.Houses_Owner = Houses_Owner;
        }

        public String getHouses_Lessee_Tel() {
            return Houses_Lessee_Tel;
        }

        public void setHouses_Lessee_Tel(String Houses_Lessee_Tel) {
            this.Houses_Lessee_Tel = Houses_Lessee_Tel;
        }

        public String getInfo_Type_Parent() {
            return Info_Type_Parent;
        }

        public void setInfo_Type_Parent(String Info_Type_Parent) {
            this.Info_Type_Parent = Info_Type_Parent;
        }

        public String getCreate_UserID() {
            return Create_UserID;
        }

        public void setCreate_UserID(String Create_UserID) {
            this.Create_UserID = Create_UserID;
        }

        public String getHouses_Lessee_Idcard() {
            return Houses_Lessee_Idcard;
        }

        public void setHouses_Lessee_Idcard(String Houses_Lessee_Idcard) {
            this.Houses_Lessee_Idcard = Houses_Lessee_Idcard;
        }


        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getInfoTypeName() {
            return infoTypeName;
        }

        public void setInfoTypeName(String infoTypeName) {
            this.infoTypeName = infoTypeName;
        }

        public Object getImage_Index() {
            return Image_Index;
        }

        public void setImage_Index(Object Image_Index) {
            this.Image_Index = Image_Index;
        }

        public String getInfo_ID() {
            return Info_ID;
        }

        public void setInfo_ID(String Info_ID) {
            this.Info_ID = Info_ID;
        }

        public long getCar_Find_Time() {
            return Car_Find_Time;
        }

        public void setCar_Find_Time(long Car_Find_Time) {
            this.Car_Find_Time = Car_Find_Time;
        }
    }
}
