package com.jaldaria.pahx.police.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the home list, parsed with Gson. policeExamineSize is the number of infos waiting
 * for this officer's review.
 */
public class MainListBean {

    private int policeExamineSize;
    private List<ResultdataBean> resultdata = new ArrayList<>();

    public int getPoliceExamineSize() {
        return policeExamineSize;
    }

    public List<ResultdataBean> getResultdata() {
        return resultdata;
    }

    /**
     * type is "tasktype" or "thieftype"; for "thieftype", thiefType is "1", "2", "3" or empty.
     * htmlUrl is the page path relative to Urls.BASE_URL.
     */
    public static class ResultdataBean {

        private String type;
        private String thiefType;
        private String title;
        private long creteTime;
        private String institutionName;
        private String imageIndex;
        private String id;
        private String htmlUrl;
        private String commentCount;

        public String getType() {
            return type;
        }

        public String getThiefType() {
            return thiefType;
        }

        public String getTitle() {
            return title;
        }

        public long getCreteTime() {
            return creteTime;
        }

        public String getInstitutionName() {
            return institutionName;
        }

        public String getImageIndex() {
            return imageIndex;
        }

        public String getId() {
            return id;
        }

        public String getHtmlUrl() {
            return htmlUrl;
        }

        public String getCommentCount() {
            return commentCount;
        }
    }
}
