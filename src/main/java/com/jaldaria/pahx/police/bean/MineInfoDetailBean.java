/*
 * Carries one detailed record, resultData, beside a result message and code, where the record adds
 * image, video and voice path lists to the single-value fields. Both the outer class and the
 * nested ResultDataBean implement Serializable, so an instance can be written with Java
 * serialization as long as every value reachable from it is serializable at runtime. All methods
 * are plain getters and setters with no checks.
 */
package com.jaldaria.pahx.police.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the serialization runtime computes one from the class
 * structure; adding, removing or retyping a field changes it, and copies serialized before the
 * change then fail to read back.
 */
public class MineInfoDetailBean implements Serializable {

    private String resultMsg;
    private String resultCode;
    /**
     * A single object here, whereas MineInfoBean keeps a list under the same name; it stays null
     * until setResultData is called.
     */
    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(ResultDataBean resultData) {
        this.resultData = resultData;
    }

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
     * Separate from MineInfoBean.ResultDataBean despite the shared name: it drops Info_Amount,
     * Info_Isreward, infoTypeName and Is_Validity and adds Voice_Image, Vedio_Image and three path
     * lists.
     */
    public static class ResultDataBean implements Serializable {

        private String Voice_Image;
        private long Create_Time;
        private String Info_Score;
        /**
         * InstitutionID, Info_Lable and Building_PoliceID are typed Object; if one holds a value
         * that is not Serializable, serializing the enclosing bean throws
         * NotSerializableException.
         */
        private Object InstitutionID;
        private String Info_Discovery_Place;
        private String Info_Status;
        private String Create_UserID;
        private String Vedio_Image;
        private String Info_Type_Child;
        private String Info_Type_Parent;
        private long Info_Discovery_Time;
        private Object Info_Lable;
        private String Info_Content;
        private Object Building_PoliceID;
        private String Image_Index;
        private String Info_ID;
        private String Info_Title;
        private String Img_Url;

        /**
         * The three lists start null, and List is an interface, so serialization succeeds only
         * when the concrete list held at runtime is itself serializable, as java.util.ArrayList
         * is.
         */
        private  List<String> imageList ;
        private  List<String> vedioPath ;
        private  List<String> voicePath ;


        public String getVedio_Image() {
            return Vedio_Image;
        }

        public void setVedio_Image(String vedio_Image) {
            Vedio_Image = vedio_Image;
        }

        public Object getInstitutionID() {
            return InstitutionID;
        }

        public void setInstitutionID(Object institutionID) {
            InstitutionID = institutionID;
        }

        public String getInfo_Status() {
            return Info_Status;
        }

        public void setInfo_Status(String info_Status) {
            Info_Status = info_Status;
        }

        public String getImg_Url() {
            return Img_Url;
        }

        public void setImg_Url(String img_Url) {
            Img_Url = img_Url;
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

        public String getVoice_Image() {
            return Voice_Image;
        }

        public void setVoice_Image(String voice_Image) {
            Voice_Image = voice_Image;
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

        public void setInfo_ID(String info_ID) {
            Info_ID = info_ID;
        }

        public String getInfo_Title() {
            return Info_Title;
        }

        public void setInfo_Title(String info_Title) {
            Info_Title = info_Title;
        }

        /**
         * Returns the stored reference, not a copy, so changes made through it show up in this
         * bean and in any later serialization of it.
         */
        public  List<String> getImageList() {
            return imageList;
        }

        public void setImageList( List<String> imageList) {
            this.imageList = imageList;
        }

        public  List<String> getVedioPath() {
            return vedioPath;
        }

        /**
         * Keeps the caller's list as is, so later changes the caller makes to that list are seen
         * here too; the same holds for setImageList and setVoicePath.
         */
        public void setVedioPath( List<String> vedioPath) {
            this.vedioPath = vedioPath;
        }

        public  List<String> getVoicePath() {
            return voicePath;
        }

        public void setVoicePath( List<String> voicePath) {
            this.voicePath = voicePath;
        }
    }
}
