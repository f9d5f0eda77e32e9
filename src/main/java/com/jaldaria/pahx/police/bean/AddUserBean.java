/*
 * Holds only a list of user records, with no result code or message around it, unlike most
 * response beans in this package. The list stays null until setResultdata is called.
 */
package com.jaldaria.pahx.police.bean;

import java.util.List;

public class AddUserBean {


    /**
     * Null by default, so check it before iterating; an absent list and an empty list are
     * different states here.
     */
    private List<ResultdataBean> resultdata;

    public List<ResultdataBean> getResultdata() {
        return resultdata;
    }

    public void setResultdata(List<ResultdataBean> resultdata) {
        this.resultdata = resultdata;
    }

    /**
     * Every value is a String, ids included, so compare them with equals and parse them before
     * doing arithmetic.
     */
    public static class ResultdataBean {

        private String SID;
        private String SPID;
        private String SPTYPE;
        /**
         * Username and Telphone keep this exact mixed casing, and their accessors follow it.
         */
        private String Username;
        private String Telphone;
        private String STATUS;
        /**
         * USERID has no underscore here, while other beans in this package use USER_ID, User_ID,
         * CREATE_USERID and Create_UserID. Look up each bean's own getter instead of assuming one
         * spelling.
         */
        private String USERID;

        public String getSID() {
            return SID;
        }

        public void setSID(String SID) {
            this.SID = SID;
        }

        public String getSPID() {
            return SPID;
        }

        public void setSPID(String SPID) {
            this.SPID = SPID;
        }

        public String getSPTYPE() {
            return SPTYPE;
        }

        public void setSPTYPE(String SPTYPE) {
            this.SPTYPE = SPTYPE;
        }

        public String getUsername() {
            return Username;
        }

        public void setUsername(String Username) {
            this.Username = Username;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public String getTelphone() {
            return Telphone;
        }

        public void setTelphone(String Telphone) {
            this.Telphone = Telphone;
        }

        public String getUSERID() {
            return USERID;
        }

        public void setUSERID(String USERID) {
            this.USERID = USERID;
        }
    }
}
