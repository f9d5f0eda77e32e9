/*
 * Holds string constants used as key names for user, police-unit, guide, auto-login and video-path
 * values. Each value matches its constant's name in lowercase, except VIDEO_PATH, whose value is
 * "path".
 */
package com.jaldaria.pahx.police.utils;

public class Constant {
    public final static String USER_ID = "user_id";
    public final static String USER_NAME = "user_name";
    public final static String POLICE_UNIT_ID = "police_unit_id";
    public final static String POLICE_UNIT = "police_unit";
    public final static String POLICE_ID = "police_id";
    public final static String USER_GUIDE = "user_guide";
    public final static String AUTO_LOGIN = "auto_login";
    public final static String VIDEO_PATH = "path";



}
