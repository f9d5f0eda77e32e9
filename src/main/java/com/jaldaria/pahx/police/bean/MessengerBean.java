/*
 * Gson model of one label's messengers: a list of people, each with name, sex, nation, birth date,
 * ID card, address, phone and creation time.
 */
package com.jaldaria.pahx.police.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The messengers of one label, parsed with Gson.
 */
public class MessengerBean {

    /**
     * The initializer leaves an empty list when the answer has no resultData key, but an explicit
     * JSON null still replaces it.
     */
    private List<ResultDataBean> resultData = new ArrayList<>();

    public List<ResultDataBean> getResultData() {
        return resultData;
    }

    /**
     * Fields keep the server's key spellings because Gson matches them by name.
     */
    public static class ResultDataBean {

        private String username;
        private String sex;
        private String nation;
        private String User_Birth;
        private String ID_Card;
        private String address;
        private String telphone;
        private long Create_Time;

        public String getUsername() {
            return username;
        }

        public String getSex() {
            return sex;
        }

        public String getNation() {
            return nation;
        }

        public String getUser_Birth() {
            return User_Birth;
        }

        public String getID_Card() {
            return ID_Card;
        }

        public String getAddress() {
            return address;
        }

        public String getTelphone() {
            return telphone;
        }

        public long getCreate_Time() {
            return Create_Time;
        }
    }
}
