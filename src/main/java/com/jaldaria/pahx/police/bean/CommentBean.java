/*
 * Holds a response whose resultMsg is not a text message but the list of comment records, next to
 * a String result code. Both stay null until set.
 */
package com.jaldaria.pahx.police.bean;

import java.util.List;

public class CommentBean {

    private String resultCode;
    /**
     * Named resultMsg but typed as a List, whereas in AudiyListBean, MineGatherBean and
     * HomeInfoDetailBean resultMsg is a String, so code that reads several beans must not treat
     * the field alike.
     */
    private List<ResultMsgBean> resultMsg;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public List<ResultMsgBean> getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(List<ResultMsgBean> resultMsg) {
        this.resultMsg = resultMsg;
    }

    public static class ResultMsgBean {

        private String Comment_Content;
        /**
         * Create_Date is a primitive long, so it reads as 0 when it was never set.
         */
        private long Create_Date;
        private String Infomation_ID;
        private String Username;
        /**
         * Is_read is an untyped Object, while Is_sensitive below is a boolean; check Is_read's
         * runtime type before casting it.
         */
        private Object Is_read;
        private String ID;
        /**
         * Defaults to false, so a record that never had this set reports false from
         * isIs_sensitive.
         */
        private boolean Is_sensitive;
        private String User_ID;

        public String getUser_ID() {
            return User_ID;
        }

        public void setUser_ID(String User_ID) {
            this.User_ID = User_ID;
        }

        public String getComment_Content() {
            return Comment_Content;
        }

        public void setComment_Content(String Comment_Content) {
            this.Comment_Content = Comment_Content;
        }

        public long getCreate_Date() {
            return Create_Date;
        }

        public void setCreate_Date(long Create_Date) {
            this.Create_Date = Create_Date;
        }

        public String getInfomation_ID() {
            return Infomation_ID;
        }

        public void setInfomation_ID(String Infomation_ID) {
            this.Infomation_ID = Infomation_ID;
        }

        public String getUsername() {
            return Username;
        }

        public void setUsername(String Username) {
            this.Username = Username;
        }

        public Object getIs_read() {
            return Is_read;
        }

        public void setIs_read(Object Is_read) {
            this.Is_read = Is_read;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public boolean isIs_sensitive() {
            return Is_sensitive;
        }

        public void setIs_sensitive(boolean Is_sensitive) {
            this.Is_sensitive = Is_sensitive;
        }
    }
}
