/*
 * Data holder with seven fields (id plus six strings), each exposed through a plain getter and
 * setter. It holds no logic of its own.
 */
package com.dralero.stewardworkers.bean;

public class AboutBean {

    private int id;
    private String platimg;
    private String name;
    private String plat_tel;
    private String com_address;
    private String about_title;
    private String about_we;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPlatimg() {
        return platimg;
    }

    public void setPlatimg(String platimg) {
        this.platimg = platimg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlat_tel() {
        return plat_tel;
    }

    public void setPlat_tel(String plat_tel) {
        this.plat_tel = plat_tel;
    }

    public String getCom_address() {
        return com_address;
    }

    public void setCom_address(String com_address) {
        this.com_address = com_address;
    }

    public String getAbout_title() {
        return about_title;
    }

    public void setAbout_title(String about_title) {
        this.about_title = about_title;
    }

    public String getAbout_we() {
        return about_we;
    }

    public void setAbout_we(String about_we) {
        this.about_we = about_we;
    }
}
