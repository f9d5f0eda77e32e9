/*
 * Wraps one user record, resultData, with a result message and code, in the same outer shape as
 * MineInfoDetailBean. The nested ResultDataBean has 26 fields, 14 typed String and 12 typed
 * Object, each behind a plain getter and setter that stores or returns the value unchanged.
 * Neither class is Serializable, and the nested class name clashes with the other beans'
 * ResultDataBean, so refer to it as UserBean.ResultDataBean.
 */
package com.jaldaria.pahx.police.bean;

public class UserBean {

    private String resultMsg;
    private String resultCode;
    /**
     * Null until setResultData runs; a reader must check for null before calling its getters.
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
     * Several fields share names with MineInfoBean.ResultDataBean fields but not types:
     * InstitutionID and Building_PoliceID are String here and Object there, and Create_Time is
     * Object here but long there.
     */
    public static class ResultDataBean {

        private String InstitutionID;
        /**
         * Create_Time, Last_Update_Time and User_Birth are typed Object, so a value comes back
         * exactly as it was set; callers must test it with instanceof before treating it as a
         * number or text.
         */
        private Object Create_Time;
        private Object Remarks;
        private String Telphone;
        /**
         * UserID and userid are two separate fields that differ only in case, each with its own
         * accessors; setting one leaves the other untouched.
         */
        private String UserID;
        private String userTypeName;
        private String userid;
        private Object Sex;
        private String UserNo;
        private Object User_Birth;
        private Object infoLableName;
        private Object Profession;
        private String institutionName;
        private Object ID_Card;
        private Object Last_Update_Time;
        private String policeName;
        private Object Nation;
        private String Create_UserID;
        private Object InfoAssistant_Type;
        private Object Address;
        private String LoginPWD;
        private String Building_PoliceID;
        private Object Last_Update_UserID;
        private String UserType;
        private String LoginName;
        private String Username;

        /**
         * Setter parameters reuse the capitalised field names, so each setter needs this. to
         * assign the field; without it the parameter would be assigned to itself and the field
         * would stay unchanged.
         */
        public String getInstitutionID() {
            return InstitutionID;
        }

        public void setInstitutionID(String InstitutionID) {
            this.InstitutionID = InstitutionID;
        }

        public Object getLast_Update_Time() {
            return Last_Update_Time;
        }

        public void setLast_Update_Time(Object Last_Update_Time) {
            this.Last_Update_Time = Last_Update_Time;
        }

        public String getLoginName() {
            return LoginName;
        }

        public void setLoginName(String LoginName) {
            this.LoginName = LoginName;
        }

        public String getUserTypeName() {
            return userTypeName;
        }

        public void setUserTypeName(String userTypeName) {
            this.userTypeName = userTypeName;
        }

        public String getInstitutionName() {
            return institutionName;
        }

        public void setInstitutionName(String institutionName) {
            this.institutionName = institutionName;
        }

        public Object getCreate_Time() {
            return Create_Time;
        }

        public void setCreate_Time(Object Create_Time) {
            this.Create_Time = Create_Time;
        }

        /**
         * Reads the lower-case userid field, not UserID, so mixing the two up returns a different
         * value.
         */
        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public Object getRemarks() {
            return Remarks;
        }

        public void setRemarks(Object Remarks) {
            this.Remarks = Remarks;
        }

        public String getTelphone() {
            return Telphone;
        }

        public void setTelphone(String Telphone) {
            this.Telphone = Telphone;
        }

        public String getUserNo() {
            return UserNo;
        }

        public void setUserNo(String UserNo) {
            this.UserNo = UserNo;
        }

        public Object getNation() {
            return Nation;
        }

        public void setNation(Object Nation) {
            this.Nation = Nation;
        }

        public String getCreate_UserID() {
            return Create_UserID;
        }

        public void setCreate_UserID(String Create_UserID) {
            this.Create_UserID = Create_UserID;
        }

        public String getBuilding_PoliceID() {
            return Building_PoliceID;
        }

        public void setBuilding_PoliceID(String Building_PoliceID) {
            this.Building_PoliceID = Building_PoliceID;
        }

        /**
         * Sex, Nation, Profession, ID_Card and Address are Object too; a null return means either
         * never set or set to null, which this class does not distinguish.
         */
        public Object getSex() {
            return Sex;
        }

        public void setSex(Object Sex) {
            this.Sex = Sex;
        }

        public Object getInfoLableName() {
            return infoLableName;
        }

        public void setInfoLableName(Object infoLableName) {
            this.infoLableName = infoLableName;
        }

        public String getUserType() {
            return UserType;
        }

        public void setUserType(String UserType) {
            this.UserType = UserType;
        }

        public Object getProfession() {
            return Profession;
        }

        public void setProfession(Object Profession) {
            this.Profession = Profession;
        }

        public String getLoginPWD() {
            return LoginPWD;
        }

        public void setLoginPWD(String LoginPWD) {
            this.LoginPWD = LoginPWD;
        }

        public String getPoliceName() {
            return policeName;
        }

        public void setPoliceName(String policeName) {
            this.policeName = policeName;
        }

        public Object getInfoAssistant_Type() {
            return InfoAssistant_Type;
        }

        public void setInfoAssistant_Type(Object InfoAssistant_Type) {
            this.InfoAssistant_Type = InfoAssistant_Type;
        }

        public Object getUser_Birth() {
            return User_Birth;
        }

        public void setUser_Birth(Object User_Birth) {
            this.User_Birth = User_Birth;
        }

        public Object getID_Card() {
            return ID_Card;
        }

        public void setID_Card(Object ID_Card) {
            this.ID_Card = ID_Card;
        }

        public Object getLast_Update_UserID() {
            return Last_Update_UserID;
        }

        public void setLast_Update_UserID(Object Last_Update_UserID) {
            this.Last_Update_UserID = Last_Update_UserID;
        }

        public Object getAddress() {
            return Address;
        }

        public void setAddress(Object Address) {
            this.Address = Address;
        }

        public String getUsername() {
            return Username;
        }

        /**
         * Like every setter here, stores null or empty strings unchanged.
         */
        public void setUsername(String Username) {
            this.Username = Username;
        }
    }
}
