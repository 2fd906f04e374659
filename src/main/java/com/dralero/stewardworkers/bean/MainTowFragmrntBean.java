/*
 * Holds one page of nearby stores. Only the row type DataBean is Serializable, so a single store
 * can be passed to another screen in an Intent extra, but the page wrapper cannot.
 */
package com.dralero.stewardworkers.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of nearby stores; km is the distance from the worker.
 */
public class MainTowFragmrntBean {
    private int last_page;
    private List<DataBean> data;

    public int getLast_page() {
        return last_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * id is a String, not a number.
         */
        private String id;
        private String storename;
        private String storeimg;
        private String storetel;
        /**
         * km is text, so sorting stores by distance needs parsing first.
         */
        private String km;
        private String address;
        /**
         * lat and lng are strings as well and must be parsed before use as coordinates.
         */
        private String lat;
        private String lng;

        public String getId() {
            return id;
        }

        public String getStorename() {
            return storename;
        }

        public String getStoreimg() {
            return storeimg;
        }

        public String getStoretel() {
            return storetel;
        }

        public String getKm() {
            return km;
        }

        public String getAddress() {
            return address;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }
    }
}
