/*
 * Holds one record of String fields SID, USER_ID, SPID, SPTYPE and SNAME together with a
 * resultFlag, each reached through a plain getter and setter.
 */
package com.jaldaria.pahx.police.bean;

public class StreetBean {

    private String SID;
    private String USER_ID;
    private String SPID;
    private String SPTYPE;
    private String SNAME;
    /**
     * Defaults to false, so a bean whose setResultFlag was never called reads the same as one set
     * to false on purpose.
     */
    private boolean resultFlag;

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

    public boolean isResultFlag() {
        return resultFlag;
    }

    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
    }
}
