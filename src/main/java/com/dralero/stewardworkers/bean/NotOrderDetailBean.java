/*
 * Holds one order's full detail with getters only. Most values are Strings; distance and sum are
 * the only ints, and four fields are lists. The photo lists share two element types: spic and
 * capic hold SpicBean entries, while rempic and after_images hold RempicBean entries, so code that
 * renders one list of a pair can render the other.
 */
package com.dralero.stewardworkers.bean;

import java.util.List;

/**
 * Order detail (orderDetail and shDetail); distance in metres, spic/capic work and rejection photos.
 */
public class NotOrderDetailBean {
    private String out_trade_no;
    /**
     * status is a String, so checks must compare text values.
     */
    private String status;
    private String addtime;
    private String pretime;
    /**
     * distance is an int while lat and lng are strings, so working out a new distance from the
     * coordinates means parsing them first.
     */
    private int distance;
    private String image;
    private String name;
    private String price;
    private String con_name;
    private String tel;
    private String address;
    private String con_img;
    private String plat_tel;
    private String sname;
    private int sum;
    private String remark;
    private String lat;
    private String lng;
    private List<RempicBean> rempic;
    private List<SpicBean> spic;
    private String cause;
    private List<SpicBean> capic;
    /**
     * after_images reuses RempicBean rather than SpicBean, so its entries have RempicBean's shape,
     * not just one image string.
     */
    private List<RempicBean> after_images;
    private String after_time;
    private String pay_number;
    private String after_title;
    private String after_content;

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getStatus() {
        return status;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getPretime() {
        return pretime;
    }

    public int getDistance() {
        return distance;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getCon_name() {
        return con_name;
    }

    public String getTel() {
        return tel;
    }

    public String getAddress() {
        return address;
    }

    public String getCon_img() {
        return con_img;
    }

    public String getPlat_tel() {
        return plat_tel;
    }

    public String getSname() {
        return sname;
    }

    public int getSum() {
        return sum;
    }

    public String getRemark() {
        return remark;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public List<RempicBean> getRempic() {
        return rempic;
    }

    public List<SpicBean> getSpic() {
        return spic;
    }

    public String getCause() {
        return cause;
    }

    public List<SpicBean> getCapic() {
        return capic;
    }

    public List<RempicBean> getAfter_images() {
        return after_images;
    }

    public String getAfter_time() {
        return after_time;
    }

    public String getPay_number() {
        return pay_number;
    }

    public String getAfter_title() {
        return after_title;
    }

    public String getAfter_content() {
        return after_content;
    }

    public static class SpicBean {
        private String image;

        /**
         * Unlike the other beans, SpicBean has a public constructor, so code can build entries
         * from its own image strings as well as receive them in a reply.
         */
        public SpicBean(String image) {
            this.image = image;
        }

        public String getImage() {
            return image;
        }
    }
}
