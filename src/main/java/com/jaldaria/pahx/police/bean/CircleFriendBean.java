/*
 * Pairs one ResultCommsBean record with a list of ResultdataBean entries. Unlike the other beans
 * here, the list starts out as an empty ArrayList, so getResultdata returns something iterable
 * unless setResultdata was given null.
 */
package com.jaldaria.pahx.police.bean;

import java.util.ArrayList;
import java.util.List;

public class CircleFriendBean {

    private ResultCommsBean resultComms;
    /**
     * Because the list starts empty, callers can loop over it or add to it without a null check.
     * setResultdata replaces the instance, so a list obtained from an earlier get stops reflecting
     * the bean.
     */
    private List<ResultdataBean> resultdata = new ArrayList<>();

    public ResultCommsBean getResultComms() {
        return resultComms;
    }

    public void setResultComms(ResultCommsBean resultComms) {
        this.resultComms = resultComms;
    }

    public List<ResultdataBean> getResultdata() {
        return resultdata;
    }

    public void setResultdata(List<ResultdataBean> resultdata) {
        this.resultdata = resultdata;
    }

    /**
     * This record carries USER_ID, while the list entries carry CREATE_USERID.
     */
    public static class ResultCommsBean {

        private String SID;
        private String USER_ID;
        private String SPID;
        private String SPTYPE;
        private String SNAME;

        public String getSID() {
            return SID;
        }

        public void setSID(String SID) {
            this.SID = SID;
        }

        public String getUSER_ID() {
            return USER_ID;
        }

        public void setUSER_ID(String USER_ID) {
            this.USER_ID = USER_ID;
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

        public String getSNAME() {
            return SNAME;
        }

        public void setSNAME(String SNAME) {
            this.SNAME = SNAME;
        }
    }

    public static class ResultdataBean {

        private String MPIC_PATH;
        /**
         * CREATE_TIME is a primitive long, so an entry whose time was never set reads as 0.
         */
        private long CREATE_TIME;
        /**
         * SPTYPE and SNAME appear in both nested classes as Strings; nothing here ties an entry's
         * values to those of the ResultCommsBean record.
         */
        private String SPTYPE;
        private String SNAME;
        private String USERNAME;
        private String CREATE_USERID;
        private String MTXT;
        /**
         * Each entry has its own SID, separate from the SID on ResultCommsBean; the class never
         * compares or links the two.
         */
        private String SID;

        public String getSID() {
            return SID;
        }

        public void setSID(String SID) {
            this.SID = SID;
        }

        public String getMPIC_PATH() {
            return MPIC_PATH;
        }

        public void setMPIC_PATH(String MPIC_PATH) {
            this.MPIC_PATH = MPIC_PATH;
        }

        public long getCREATE_TIME() {
            return CREATE_TIME;
        }

        public void setCREATE_TIME(long CREATE_TIME) {
            this.CREATE_TIME = CREATE_TIME;
        }

        public String getSPTYPE() {
            return SPTYPE;
        }

        public void setSPTYPE(String SPTYPE) {
            this.SPTYPE = SPTYPE;
        }

        public String getMTXT() {
            return MTXT;
        }

        public void setMTXT(String MTXT) {
            this.MTXT = MTXT;
        }

        public String getSNAME() {
            return SNAME;
        }

        public void setSNAME(String SNAME) {
            this.SNAME = SNAME;
        }

        public String getUSERNAME() {
            return USERNAME;
        }

        public void setUSERNAME(String USERNAME) {
            this.USERNAME = USERNAME;
        }

        public String getCREATE_USERID() {
            return CREATE_USERID;
        }

        public void setCREATE_USERID(String CREATE_USERID) {
            this.CREATE_USERID = CREATE_USERID;
        }
    }
}
