/*
 * Holds the shared preference keys, input patterns and server address used across the app.
 */
package com.jalnotix.clz.cailanzi.constant;

/**
 * Main:常量
 */

public class Constant {
    public static final String FIRST_IN_APP = "firstInApp";
    /**
     * The server root comes from the cailanzi.base_url system property when it is set, otherwise
     * from the default. BASE_URL_NORMAL appends a fixed path to whichever root was chosen.
     */
    public static final String BASE_URL = System.getProperty("cailanzi.base_url", "http://203.0.113.10:8777");
    public static final String BASE_URL_NORMAL = BASE_URL + "/yzyw-font-pc/";
    /**
     * Matches exactly 11 digits: a leading 1, then one of 3, 4, 5, 7 or 8, then nine more digits.
     * "13812345678" matches, while "12812345678" fails on its second digit.
     */
    public static final String PHONE_NUMBER_REGEX = "^[1][34578][0-9]{9}$";
    /**
     * Accepts 6 to 18 characters, all of them digits. "123456" matches; "12345" is too short and
     * "abc123" has letters.
     */
    public static final String PASSWORD_REGEX = "^\\d{6,18}$";
    public static final String SESSION_ID = "j_session_id";
    public static final String COMPANY_CODE = "company_code";
    public static final String USER_ACCOUNT = "user_account";
    public static final String USER_PSW = "user_psw";
    public static final String USER_ID = "user_id";
    public static final String SHARED_LOGIN_INFO = "sharedLoginInfo";
    public static String FROM_HOMEPAGE = "1";
    public static String WEIXIN_APPID="YOUR_WEIXIN_APPID";


}
