/*
 * Holds one order-hall row with getters only; the coordinates and price come as strings, while sum
 * and distance are ints.
 */
package com.dralero.stewardworkers.bean;

/**
 * An open order in the order hall; distance in metres.
 */
public class MainOneFragmrntBean {
    private String out_trade_no;
    /**
     * dis and distance are separate fields: dis is text, distance the integer.
     */
    private String dis;
    /**
     * lat and lng must be parsed into numbers before they can serve as map coordinates.
     */
    private String lat;
    private String lng;
    private String image;
    private String name;
    private String sname;
    private int sum;
    private String price;
    private int distance;

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getDis() {
        return dis;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getSname() {
        return sname;
    }

    public int getSum() {
        return sum;
    }

    public String getPrice() {
        return price;
    }

    public int getDistance() {
        return distance;
    }
}
