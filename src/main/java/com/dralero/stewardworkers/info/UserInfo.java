/*
 * Lazily created singleton whose methods read and write straight through ACacheHelper, so it keeps
 * no user state itself. Login flag and token use KeySet keys; the pay password setting, nickname,
 * head image and "shenhe" use literal keys.
 */
package com.dralero.stewardworkers.info;

import com.dralero.stewardworkers.finaly.KeySet;
import com.dralero.stewardworkers.utils.cache.ACacheHelper;

public class UserInfo {

    private static UserInfo userInfo;

    public static UserInfo getInstance() {
        // Double-checked locking means only the first callers take the lock, and a single instance
        // is created.
        if (userInfo == null) {
            synchronized (UserInfo.class) {
                if (userInfo == null) {
                    userInfo = new UserInfo();
                }
            }
        }
        return userInfo;
    }

    public boolean isLogin() {
        // Returns false when no login flag has been stored yet.
        return ACacheHelper.getBoolean(KeySet.APP_ISLOGIN,false);
    }

    public String getToken(){
        return ACacheHelper.getString(KeySet.APP_TOKEN);
    }
    public void saveToken(String str){
        ACacheHelper.putString(KeySet.APP_TOKEN,str);
    }
    public void saveLogin(boolean login) {
        ACacheHelper.putBoolean(KeySet.APP_ISLOGIN, login);
    }
    public void savePayPwdSetting(int setting){
        ACacheHelper.putInt("pwd",setting);
    }
    public boolean isPayPwdSetting(){
        ACacheHelper.getInt("pwd");
        // Returns true only when the stored int equals 1; any other value gives false.
        return ACacheHelper.getInt("pwd")==1?true:false;
    }
    public String getNick(){
        return ACacheHelper.getString("nickname");
    }
    public String getHeadImg(){
        return ACacheHelper.getString("headimg");
    }

    public String getShenhe() {
        return ACacheHelper.getString("shenhe");
    }
    public void saveShenhe(String shenhe){
        ACacheHelper.putString("shenhe",shenhe);
    }
}
