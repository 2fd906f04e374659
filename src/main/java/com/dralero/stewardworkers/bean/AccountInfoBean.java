/*
 * Data holder with five string fields and the int tocash_pwd, each with a plain getter and setter.
 */
package com.dralero.stewardworkers.bean;

public class AccountInfoBean {

    private String zfbname;
    private String zfbnum;
    private String banknum;
    private String bankname;
    private String bankperson;
    private int tocash_pwd;

    public String getZfbname() {
        return zfbname;
    }

    public void setZfbname(String zfbname) {
        this.zfbname = zfbname;
    }

    public String getZfbnum() {
        return zfbnum;
    }

    public void setZfbnum(String zfbnum) {
        this.zfbnum = zfbnum;
    }

    public String getBanknum() {
        return banknum;
    }

    public void setBanknum(String banknum) {
        this.banknum = banknum;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getBankperson() {
        return bankperson;
    }

    public void setBankperson(String bankperson) {
        this.bankperson = bankperson;
    }

    public int getTocash_pwd() {
        return tocash_pwd;
    }

    public void setTocash_pwd(int tocash_pwd) {
        this.tocash_pwd = tocash_pwd;
    }
}
