package com.dralero.stewardworkers.bean;

/**
 * Upload reply: the stored path of the image.
 */
public class UpImgBean {
    private String image;

    public String getImage() {
        return image;
    }
}
