/*
 * Holds a worker's review record with getters only. It is Serializable, so a whole record can be
 * passed to another screen in an Intent or Bundle extra.
 */
package com.dralero.stewardworkers.bean;

import java.io.Serializable;

/**
 * Review data: upimg/downimg/area/skill are shown, upimgs/downimgs/area_id/skills are sent again on resubmit.
 */
public class ComplteDetailBean implements Serializable {
    /**
     * shenhe is a String, so status checks must compare text rather than numbers.
     */
    private String shenhe;
    private String reason;
    private String upimg;
    private String downimg;
    private String name;
    private String tel;
    private String area;
    private String address;
    /**
     * area_id is the only numeric field here; every other value, tel included, is a String.
     */
    private int area_id;
    /**
     * skills and skill are separate fields, and nothing in this class keeps them in step.
     */
    private String skills;
    private String skill;
    private String upimgs;
    private String downimgs;

    public String getShenhe() {
        return shenhe;
    }

    public String getReason() {
        return reason;
    }

    public String getUpimg() {
        return upimg;
    }

    public String getDownimg() {
        return downimg;
    }

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public int getArea_id() {
        return area_id;
    }

    public String getSkills() {
        return skills;
    }

    public String getSkill() {
        return skill;
    }

    public String getUpimgs() {
        return upimgs;
    }

    public String getDownimgs() {
        return downimgs;
    }
}
