/*
 * Holds a store application's status and data with getters only. It is Serializable, so the whole
 * record can travel to another screen in an Intent or Bundle extra.
 */
package com.dralero.stewardworkers.bean;

import java.io.Serializable;

/**
 * Store application: license/posimg/consimg are shown, the *s paths are sent again on resubmit.
 */
public class LeagueResultBean implements Serializable {
    /**
     * status is a String, so checks must compare text values, not numbers.
     */
    private String status;
    private String reason;
    private String name;
    private String tel;
    private String license;
    private String posimg;
    private String consimg;
    private String licenses;
    private String posimgs;
    private String consimgs;
    private String descri;
    /**
     * All twelve fields are Strings, and the class has no setters or constructor, so values are
     * set only when the object is built from data.
     */
    private String pwd;

    public String getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
    }

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    public String getLicense() {
        return license;
    }

    public String getPosimg() {
        return posimg;
    }

    public String getConsimg() {
        return consimg;
    }

    public String getLicenses() {
        return licenses;
    }

    public String getPosimgs() {
        return posimgs;
    }

    public String getConsimgs() {
        return consimgs;
    }

    public String getDescri() {
        return descri;
    }

    public String getPwd() {
        return pwd;
    }
}
