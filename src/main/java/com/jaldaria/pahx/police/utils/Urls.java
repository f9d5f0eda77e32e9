/*
 * Builds the server request addresses as static strings. SERVER is BASE_URL followed by phoneApp/,
 * and each endpoint from USER_LOGIN onward is SERVER followed by a .do action name. All values are
 * fixed when the class initializes, so changing the pahx.server property after that has no effect
 * on them.
 */
package com.jaldaria.pahx.police.utils;


public class Urls {

    // Pages and files lie under BASE_URL; the system property pahx.server points it at another server.
    public final static String BASE_URL = System.getProperty("pahx.server", "http://203.0.113.10:8081/pahx/");
    /**
     * SERVER appends phoneApp/ with no separator of its own, so a BASE_URL without a trailing
     * slash would run the two parts together into one path segment.
     */
    public final static String SERVER = BASE_URL + "phoneApp/";
    public final static String SERVER_IMG = "";
    public final static String SHARED_URL = "";
    /**
     * USER_LOGIN works out to BASE_URL + "phoneApp/" + "doUserLogin.do", and every following
     * constant is built the same way from its own action name.
     */
    public final static String USER_LOGIN=SERVER+"doUserLogin.do";
    public final static String INFO_RECORD=SERVER+"queryWjmjInformation.do";
    public final static String TASK_RECORD=SERVER+"queryPoliceTask.do";
    public final static String REGISTER_NEXT=SERVER+"doVerificationCodePolice.do";
    public final static String CREATE_USER=SERVER+"doPoliceAddUser.do";
    public final static String SELECE_USER=SERVER+"queryUserInfoByIdCard.do";
    public final static String FIND_PWD=SERVER+"doFindPassword.do";
    public final static String MODIFY_PWD=SERVER+"doModifyPassword.do";
    public final static String TASK_DEPLOY=SERVER+"doPoliceTaskPublication.do";
    public final static String POLICE_POINT=SERVER+"queryPoliceCoordinate.do";
    public final static String INFO_AUDIT=SERVER+"queryPoliceExaminePage.do";
    public final static String CONFIRM_REVIEW=SERVER+"doPoliceExamine.do";
    public final static String MINE_INFO_DETAIL=SERVER+"queryInfomationInfoById.do";
    public final static String HOME_INFO_DETAIL=SERVER+"queryAppHomeInfoByInfoId.do";
    public final static String HOME_LIST=SERVER+"queryHomePageInfo.do";
    public final static String INFO_CIRCLE_FRIEND=SERVER+"queryCommsMessage.do";
    public final static String ADDRESS_LIST=SERVER+"queryPhoneBook.do";
    public final static String INFO_PERSONAL_LIST=SERVER+"queryCommsPerson.do";
    public final static String ADD_CIRCLE_FRIEND=SERVER+"addCommsMessage.do";
    public final static String SET_PERSONAL_STATE=SERVER+"doCommsPerson.do";
    public final static String ADD_PERSONAL_BY_NAME=SERVER+"insertCommsPerson.do";
    public final static String CHECK_STREET=SERVER+"queryPersonToComms.do";
    public final static String FIND_PERSONAL_BY_NAME=SERVER+"queryCommsPersonSE.do";
    public final static String UPDATE_PERSONAL_TITLE=SERVER+"updateSidName.do";
    public final static String MESSENGER_LIST=SERVER+"queryWjmjMessuser.do";
    public final static String COMMENT_LIST=SERVER+"queryCommentByPage.do";
    public final static String SEND_COMMENT=SERVER+"doCommentOn.do";
    /**
     * The constant name and the action differ here: UPDATE_APP points at the queryVersion.do
     * action.
     */
    public final static String UPDATE_APP=SERVER+"queryVersion.do";


}
