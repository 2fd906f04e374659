/*
 * Data holder for three money values kept as strings (summoney, pendmoney, money), each with a
 * getter and setter. Keeping them as strings means no numeric parsing happens here.
 */
package com.dralero.stewardworkers.bean;

public class AssetBean {
    private String summoney;
    private String pendmoney;
    private String money;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPendmoney() {
        return pendmoney;
    }

    public void setPendmoney(String pendmoney) {
        this.pendmoney = pendmoney;
    }

    public String getSummoney() {
        return summoney;
    }

    public void setSummoney(String summoney) {
        this.summoney = summoney;
    }
}
