/*
 * Shared cache key names. UserInfo passes APP_ISLOGIN and APP_TOKEN to ACacheHelper when it reads
 * and writes the login state.
 */
package com.dralero.stewardworkers.finaly;

public class KeySet {
    /**
     * 是否登录
     */
    public static String APP_ISLOGIN = "app_isLogin";
    /**
     * 是否第一次点击登录
     */
    public static String APP_FIRSTLOGIN = "app_firstlogin";
    /**
     * 密码
     */
    public static String  APP_PWD= "app_pwd";
    /**
     * 账号
     */
    public static String  APP_ADMIN= "app_admin";
    /**
     * token值
     */
    public static String  APP_TOKEN= "app_token";

}
