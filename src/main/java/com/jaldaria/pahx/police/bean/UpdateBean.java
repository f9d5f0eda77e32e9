/*
 * Stores the values of one version record (title, URL, number, terminal, ID, date and an update
 * flag), with no logic beyond getters and setters.
 */
package com.jaldaria.pahx.police.bean;

public class UpdateBean {

    /**
     * Kept as a String rather than a boolean, and the spelling forcel carries into getForcelUpdate
     * and setForcelUpdate, which callers must use exactly as written.
     */
    private String forcelUpdate;
    private String versionTitle;
    private String versionUrl;
    /**
     * versionDate (long) and versionId (int) read as 0 until set, while the String fields read as
     * null.
     */
    private long versionDate;
    private String versionNo;
    private int versionId;
    private String versionTerminal;



    public String getForcelUpdate() {
        return forcelUpdate;
    }

    public void setForcelUpdate(String forcelUpdate) {
        this.forcelUpdate = forcelUpdate;
    }

    public String getVersionTitle() {
        return versionTitle;
    }

    public void setVersionTitle(String versionTitle) {
        this.versionTitle = versionTitle;
    }

    public String getVersionUrl() {
        return versionUrl;
    }

    public void setVersionUrl(String versionUrl) {
        this.versionUrl = versionUrl;
    }

    public long getVersionDate() {
        return versionDate;
    }

    public void setVersionDate(long versionDate) {
        this.versionDate = versionDate;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    public int getVersionId() {
        return versionId;
    }

    public void setVersionId(int versionId) {
        this.versionId = versionId;
    }

    public String getVersionTerminal() {
        return versionTerminal;
    }

    public void setVersionTerminal(String versionTerminal) {
        this.versionTerminal = versionTerminal;
    }
}
