/*
 * Wraps a list of ResultdataBean entries, each holding six String fields (SID, USER_ID, SPID,
 * SPTYPE, Username and Telphone) behind plain getters and setters.
 */
package com.jaldaria.pahx.police.bean;

import java.util.List;

public class PersonalListBean {

    /**
     * The lower-case d in resultdata carries into getResultdata and setResultdata. Unlike
     * MineInfoBean there is no result message or code here, and the list is null until set.
     */
    private List<ResultdataBean> resultdata;

    public List<ResultdataBean> getResultdata() {
        return resultdata;
    }

    public void setResultdata(List<ResultdataBean> resultdata) {
        this.resultdata = resultdata;
    }

    public static class ResultdataBean {
        private String SID;
        private String USER_ID;
        private String SPID;
        private String SPTYPE;
        private String Username;
        private String Telphone;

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

        public String getUsername() {
            return Username;
        }

        public void setUsername(String Username) {
            this.Username = Username;
        }

        public String getTelphone() {
            return Telphone;
        }

        public void setTelphone(String Telphone) {
            this.Telphone = Telphone;
        }
    }
}
