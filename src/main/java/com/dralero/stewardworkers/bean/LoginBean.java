package com.dralero.stewardworkers.bean;

/**
 * Login reply: data is the token; shenhe and is_open sit beside it at the top level.
 */
public class LoginBean extends BaseBean<String> {
    private String shenhe;
    private int is_open;

    public String getShenhe() {
        return shenhe;
    }

    public int getIs_open() {
        return is_open;
    }
}
