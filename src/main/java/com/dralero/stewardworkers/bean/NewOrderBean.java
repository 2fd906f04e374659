/*
 * Holds the order fields read from a push payload, with getters only; every field is a String,
 * price and coordinates included, so numeric use needs parsing.
 */
package com.dralero.stewardworkers.bean;

/**
 * A new order as the push message carries it.
 */
public class NewOrderBean {
    private String pic;
    private String name;
    private String lat;
    private String lng;
    private String price;
    private String out_trade_no;

    public String getPic() {
        return pic;
    }

    public String getName() {
        return name;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getPrice() {
        return price;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }
}
