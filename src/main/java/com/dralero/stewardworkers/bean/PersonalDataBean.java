/*
 * Data holder with five string fields and two int fields (store_status, tocash_pwd), each with a
 * plain getter and setter. Implementing Serializable lets an instance be placed in an Intent extra
 * or Bundle and passed between screens.
 */
package com.dralero.stewardworkers.bean;

import java.io.Serializable;

public class PersonalDataBean implements Serializable{
    private String headimg;
    private String nickname;
    private String staffid;
    private String addtime;
    private int store_status;
    private String tel;
    private int tocash_pwd;

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public int getTocash_pwd() {
        return tocash_pwd;
    }

    public void setTocash_pwd(int tocash_pwd) {
        this.tocash_pwd = tocash_pwd;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getStaffid() {
        return staffid;
    }

    public void setStaffid(String staffid) {
        this.staffid = staffid;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public int getStore_status() {
        return store_status;
    }

    public void setStore_status(int store_status) {
        this.store_status = store_status;
    }
}
