/*
 * Holds one page of penalty rows with getters only; price and addtime are kept as strings, so any
 * sum or date logic must parse them first.
 */
package com.dralero.stewardworkers.bean;

import java.util.List;

/**
 * A page of penalty records.
 */
public class CFBean {
    private int last_page;
    private List<DataBean> data;

    public int getLast_page() {
        return last_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String content;
        private String addtime;
        private String price;

        public String getContent() {
            return content;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getPrice() {
            return price;
        }
    }
}
