/*
 * Gson model of the officer's task list. Each task carries a title, content, target, the start and
 * end of its time limit, a creation time, an image index and its images, under field names spelled
 * as the server's keys.
 */
package com.jaldaria.pahx.police.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the officer's tasks, parsed with Gson.
 */
public class TaskRecordBean {

    /**
     * Empty rather than null when the answer lacks resultData.
     */
    private List<ResultDataBean> resultData = new ArrayList<>();

    public List<ResultDataBean> getResultData() {
        return resultData;
    }

    public static class ResultDataBean {

        private String Task_Title;
        private String Task_Content;
        private String Task_Target;
        /**
         * The time-limit bounds and Create_Time are longs, so Gson fails on non-numeric values for
         * them.
         */
        private long Task_TimeLimit_Start;
        private long Task_TimeLimit_End;
        private long Create_Time;
        private String Task_Image_Index;
        private ArrayList<String> imageList;

        public String getTask_Title() {
            return Task_Title;
        }

        public String getTask_Content() {
            return Task_Content;
        }

        public String getTask_Target() {
            return Task_Target;
        }

        public long getTask_TimeLimit_Start() {
            return Task_TimeLimit_Start;
        }

        public long getTask_TimeLimit_End() {
            return Task_TimeLimit_End;
        }

        public long getCreate_Time() {
            return Create_Time;
        }

        public String getTask_Image_Index() {
            return Task_Image_Index;
        }

        /**
         * Never null: TaskRecordDetailActivity passes it on as a Serializable ArrayList, so a task
         * without images gets an empty list.
         */
        public ArrayList<String> getImageList() {
            if (imageList == null) {
                // The list is stored back in the field, so every later call returns the same list.
                imageList = new ArrayList<>();
            }
            return imageList;
        }
    }
}
