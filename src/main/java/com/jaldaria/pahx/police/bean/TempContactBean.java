/*
 * Gson model of the phone book, nested two levels deep, where each entry is a name and a phone
 * number.
 */
package com.jaldaria.pahx.police.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone book, parsed with Gson: resultdata.data holds the entries.
 */
public class TempContactBean {

    /**
     * This field has no initializer, so getResultdata is null when the answer lacks the key. A
     * resultdata that is present but has no data key still gets an empty list.
     */
    private ResultdataBean resultdata;

    public ResultdataBean getResultdata() {
        return resultdata;
    }

    public static class ResultdataBean {

        private List<DataBean> data = new ArrayList<>();

        public List<DataBean> getData() {
            return data;
        }
    }

    public static class DataBean {

        private String NAME;
        private String Tel_Num;

        public String getNAME() {
            return NAME;
        }

        public String getTel_Num() {
            return Tel_Num;
        }
    }
}
