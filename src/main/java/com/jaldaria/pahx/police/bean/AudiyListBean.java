/*
 * Wraps a response with a String code, a String message and a list of entries, each describing one
 * submitted item by type codes, status, score, place, timestamps and media references. Accessors
 * only store and return values, with no checks and no defaults. Unset Strings and the list read as
 * null, and the two long timestamps read as 0.
 */
package com.jaldaria.pahx.police.bean;

import java.util.List;

public class AudiyListBean {

    private String resultMsg;
    /**
     * resultCode is a String, so compare it with equals rather than as a number.
     */
    private String resultCode;
    /**
     * Null until set; callers should check for null before iterating.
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
         * Info_Status and Info_Score are Strings, so a score must be parsed before any arithmetic,
         * and a parse failure surfaces as NumberFormatException.
         */
        private String Info_Status;
        private String Info_Score;
        /**
         * Create_Time and Info_Discovery_Time are primitive longs: a missing value reads as 0
         * rather than null, so a real 0 cannot be told apart from an unset time.
         */
        private long Create_Time;
        private String Info_Discovery_Place;
        /**
         * Voice_Image, Img_Url, Vedio_Image and Image_Index are separate Strings, and nothing in
         * this class keeps them consistent with one another.
         */
        private String Voice_Image;
        /**
         * The type comes as two String codes, child and parent, alongside infoTypeName; the class
         * does no lookup between the codes and the name.
         */
        private String Info_Type_Child;
        private String Info_Type_Parent;
        private long Info_Discovery_Time;
        private String Create_UserID;
        private String infoTypeName;
        private String Building_PoliceID;
        private String Info_Content;
        private String Image_Index;
        private String Info_ID;
        private String Info_Title;
        /**
         * Info_Lable is held as a plain Object, so check its runtime type before casting it.
         */
        private Object Info_Lable;
        private String Img_Url;

        /**
         * Java fields can be declared after the methods that use them, so InstitutionID, declared
         * a few lines below, is the field these accessors read and write.
         */
        public String getInstitutionID() {
            return InstitutionID;
        }

        public void setInstitutionID(String institutionID) {
            InstitutionID = institutionID;
        }

        private String InstitutionID;

        public String getVedio_Image() {
            return Vedio_Image;
        }

        public void setVedio_Image(String vedio_Image) {
            Vedio_Image = vedio_Image;
        }

        private  String Vedio_Image;

        public String getImg_Url() {
            return Img_Url;
        }

        public void setImg_Url(String img_Url) {
            Img_Url = img_Url;
        }



        public String getInfo_Status() {
            return Info_Status;
        }

        public void setInfo_Status(String Info_Status) {
            this.Info_Status = Info_Status;
        }

        public String getInfo_Score() {
            return Info_Score;
        }

        public void setInfo_Score(String Info_Score) {
            this.Info_Score = Info_Score;
        }

        public long getCreate_Time() {
            return Create_Time;
        }

        public void setCreate_Time(long Create_Time) {
            this.Create_Time = Create_Time;
        }

        public String getInfo_Discovery_Place() {
            return Info_Discovery_Place;
        }

        public void setInfo_Discovery_Place(String Info_Discovery_Place) {
            this.Info_Discovery_Place = Info_Discovery_Place;
        }

        public String getVoice_Image() {
            return Voice_Image;
        }

        public void setVoice_Image(String Voice_Image) {
            this.Voice_Image = Voice_Image;
        }

        public String getInfo_Type_Child() {
            return Info_Type_Child;
        }

        public void setInfo_Type_Child(String Info_Type_Child) {
            this.Info_Type_Child = Info_Type_Child;
        }

        public String getInfo_Type_Parent() {
            return Info_Type_Parent;
        }

        public void setInfo_Type_Parent(String Info_Type_Parent) {
            this.Info_Type_Parent = Info_Type_Parent;
        }

        public long getInfo_Discovery_Time() {
            return Info_Discovery_Time;
        }

        public void setInfo_Discovery_Time(long Info_Discovery_Time) {
            this.Info_Discovery_Time = Info_Discovery_Time;
        }

        public String getCreate_UserID() {
            return Create_UserID;
        }

        public void setCreate_UserID(String Create_UserID) {
            this.Create_UserID = Create_UserID;
        }

        public String getInfoTypeName() {
            return infoTypeName;
        }

        public void setInfoTypeName(String infoTypeName) {
            this.infoTypeName = infoTypeName;
        }

        public String getBuilding_PoliceID() {
            return Building_PoliceID;
        }

        public void setBuilding_PoliceID(String Building_PoliceID) {
            this.Building_PoliceID = Building_PoliceID;
        }

        public String getInfo_Content() {
            return Info_Content;
        }

        public void setInfo_Content(String Info_Content) {
            this.Info_Content = Info_Content;
        }

        public String getImage_Index() {
            return Image_Index;
        }

        public void setImage_Index(String Image_Index) {
            this.Image_Index = Image_Index;
        }

        public String getInfo_ID() {
            return Info_ID;
        }

        public void setInfo_ID(String Info_ID) {
            this.Info_ID = Info_ID;
        }

        public String getInfo_Title() {
            return Info_Title;
        }

        public void setInfo_Title(String Info_Title) {
            this.Info_Title = Info_Title;
        }

        public Object getInfo_Lable() {
            return Info_Lable;
        }

        public void setInfo_Lable(Object Info_Lable) {
            this.Info_Lable = Info_Lable;
        }
    }
}
