/*
 * Holds a single img string with a getter and setter.
 */
package com.dralero.stewardworkers.bean;

public class RempicBean {
    String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
