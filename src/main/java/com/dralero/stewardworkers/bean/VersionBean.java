package com.dralero.stewardworkers.bean;

/**
 * Latest app version: v1 is the version code, v the version name, url the download.
 */
public class VersionBean {
    private String v1;
    private String v;
    private String url;

    public String getV1() {
        return v1;
    }

    public String getV() {
        return v;
    }

    public String getUrl() {
        return url;
    }
}
