/*
 * Holds one page of withdrawal rows, each with type, yh, addtime and money, all as strings.
 */
package com.dralero.stewardworkers.bean;

import java.util.List;

/**
 * A page of withdrawals; type 1 WeChat, 2 Alipay, 3 bank card (yh).
 */
public class TixianBean {
    private int last_page;
    private List<DataBean> data;

    public int getLast_page() {
        return last_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * type holds its code as text, so a check must compare with "1", "2" or "3", not with the
         * numbers 1, 2 or 3.
         */
        private String type;
        private String yh;
        private String addtime;
        private String money;

        public String getType() {
            return type;
        }

        public String getYh() {
            return yh;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getMoney() {
            return money;
        }
    }
}
