/*
 * Holds one page of the worker's own orders: last_page plus a list of DataBean rows. Each row
 * combines out_trade_no, location, status, times and service details, and is read through getters
 * only.
 */
package com.dralero.stewardworkers.bean;

import java.util.List;

/**
 * A page of the worker's orders.
 */
public class MainThreeFragmrntBean {
    private int last_page;
    private List<DataBean> data;

    public int getLast_page() {
        return last_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String out_trade_no;
        private String dis;
        private String lat;
        private String lng;
        /**
         * status is text, so compare it with equals against string values.
         */
        private String status;
        /**
         * is_pic and sum are the only int fields in a row; all the others are Strings.
         */
        private int is_pic;
        private String sname;
        private int sum;
        /**
         * addtime and pretime are strings, so formatting or comparing them needs parsing first.
         */
        private String addtime;
        private String pretime;
        private String image;
        private String name;
        /**
         * A row carries cost and has no price field, unlike the order-hall bean.
         */
        private String cost;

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

        public String getStatus() {
            return status;
        }

        public int getIs_pic() {
            return is_pic;
        }

        public String getSname() {
            return sname;
        }

        public int getSum() {
            return sum;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getPretime() {
            return pretime;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getCost() {
            return cost;
        }
    }
}
