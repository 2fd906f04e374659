/*
 * Holds one page of a store's goods with getters only. Each DataBean row carries price and stock
 * as text, plus a gui list of GuiBean entries that each pair a name with an aname.
 */
package com.dralero.stewardworkers.bean;

import java.util.List;

/**
 * A page of a store's goods; gui lists each spec name and value.
 */
public class ShopBean {
    private int last_page;
    private List<DataBean> data;

    public int getLast_page() {
        return last_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String image;
        private String name;
        /**
         * One item can list several gui pairs, so a display that joins them must walk the whole
         * list.
         */
        private List<GuiBean> gui;
        private String price;
        /**
         * stock is a String, so stock checks must parse it or compare it as text.
         */
        private String stock;

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public List<GuiBean> getGui() {
            return gui;
        }

        public String getPrice() {
            return price;
        }

        public String getStock() {
            return stock;
        }

        public static class GuiBean {
            private String name;
            private String aname;

            public String getName() {
                return name;
            }

            public String getAname() {
                return aname;
            }
        }
    }
}
