package com.dralero.stewardworkers.bean;

import java.util.List;

/**
 * A page of income records.
 */
public class IncomeDetailBean {
    private int last_page;
    private List<DataBean> data;

    public int getLast_page() {
        return last_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String image;
        private String cost;
        private String addtime;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getCost() {
            return cost;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}
