/*
 * Holds a detail response with a String code and message around a single task record, not a list.
 * The record keeps task text, status, type, target, image references, creator, timestamps, an
 * image list and a comment count. Accessors only store and return values, so unset Strings and the
 * list read as null and the numbers read as 0.
 */
package com.jaldaria.pahx.police.bean;

import java.util.List;

public class HomeInfoDetailBean {

    private String resultMsg;
    /**
     * A single object that stays null until set, so a missing detail shows up as null, not as an
     * empty collection.
     */
    private ResultdataBean resultdata;
    private String resultCode;

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public ResultdataBean getResultdata() {
        return resultdata;
    }

    public void setResultdata(ResultdataBean resultdata) {
        this.resultdata = resultdata;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public static class ResultdataBean {

        /**
         * Task_Status and Task_Type are Strings, so compare them with equals rather than as
         * numbers.
         */
        private String Task_Status;
        private String Task_Type;
        private String Task_Target;
        /**
         * Task_Target and Task_TargetID are independent Strings; this class never derives one from
         * the other.
         */
        private String Task_TargetID;
        private String Task_Img;



        /**
         * Java fields can be declared after the methods that use them, so InstitutionID, declared
         * below, is the field these accessors read and write.
         */
        public String getInstitutionID() {
            return InstitutionID;
        }

        public void setInstitutionID(String institutionID) {
            InstitutionID = institutionID;
        }

        private  String InstitutionID;

        private String Create_UserID;
        private String TaskID;
        /**
         * Task_Html and Task_Content are separate Strings, and nothing here converts or syncs one
         * into the other.
         */
        private String Task_Html;

        /**
         * Task_Image_Index is declared just after these accessors and, like Task_Img, holds a
         * single String beside the imageList list.
         */
        public String getTask_Image_Index() {
            return Task_Image_Index;
        }

        public void setTask_Image_Index(String task_Image_Index) {
            Task_Image_Index = task_Image_Index;
        }
        private  String Task_Image_Index;
        private String Task_Content;
        private String Task_Title;
        /**
         * Create_Time is a long but Task_TimeLimit_End is a String, so the end value must be
         * parsed before the two can be compared.
         */
        private long Create_Time;
        private String Task_TimeLimit_End;
        /**
         * Null until set, so check it before iterating; it is kept apart from Task_Img and
         * Task_Image_Index.
         */
        private List<String> imageList;
        /**
         * Defaults to 0, so an unset count cannot be told apart from a task that has no comments.
         */
        private int commentCount;

        public String getTask_Status() {
            return Task_Status;
        }

        public void setTask_Status(String Task_Status) {
            this.Task_Status = Task_Status;
        }

        public String getTask_Type() {
            return Task_Type;
        }

        public void setTask_Type(String Task_Type) {
            this.Task_Type = Task_Type;
        }

        public String getTask_Target() {
            return Task_Target;
        }

        public void setTask_Target(String Task_Target) {
            this.Task_Target = Task_Target;
        }

        public String getTask_TargetID() {
            return Task_TargetID;
        }

        public void setTask_TargetID(String Task_TargetID) {
            this.Task_TargetID = Task_TargetID;
        }

        public String getTask_Img() {
            return Task_Img;
        }

        public void setTask_Img(String Task_Img) {
            this.Task_Img = Task_Img;
        }

        public String getCreate_UserID() {
            return Create_UserID;
        }

        public void setCreate_UserID(String Create_UserID) {
            this.Create_UserID = Create_UserID;
        }

        public long getCreate_Time() {
            return Create_Time;
        }

        public void setCreate_Time(long Create_Time) {
            this.Create_Time = Create_Time;
        }

        public String getTaskID() {
            return TaskID;
        }

        public void setTaskID(String TaskID) {
            this.TaskID = TaskID;
        }

        public String getTask_Html() {
            return Task_Html;
        }

        public void setTask_Html(String Task_Html) {
            this.Task_Html = Task_Html;
        }

        public String getTask_Content() {
            return Task_Content;
        }

        public void setTask_Content(String Task_Content) {
            this.Task_Content = Task_Content;
        }

        public String getTask_Title() {
            return Task_Title;
        }

        public void setTask_Title(String Task_Title) {
            this.Task_Title = Task_Title;
        }

        public String getTask_TimeLimit_End() {
            return Task_TimeLimit_End;
        }

        public void setTask_TimeLimit_End(String Task_TimeLimit_End) {
            this.Task_TimeLimit_End = Task_TimeLimit_End;
        }

        public List<String> getImageList() {
            return imageList;
        }

        public void setImageList(List<String> imageList) {
            this.imageList = imageList;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }
    }
}
