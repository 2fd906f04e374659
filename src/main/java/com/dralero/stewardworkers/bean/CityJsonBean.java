/*
 * Three nested levels (province, city, area) each expose their name through getPickerViewText, so
 * a picker can label any level with the same call. Only the innermost AreaBean carries a numeric
 * id.
 */
package com.dralero.stewardworkers.bean;

import java.util.List;

/**
 * A province of res/raw/city.json with its cities and districts.
 */
public class CityJsonBean {
    private String name;
    private List<CityBean> city;

    /**
     * Returns the bare name with nothing added, the same as the city and area levels.
     */
    public String getPickerViewText() {
        return name;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public static class CityBean {
        private String name;
        private List<AreaBean> area;

        public String getPickerViewText() {
            return name;
        }

        public List<AreaBean> getArea() {
            return area;
        }

        public static class AreaBean {
            private int id;
            private String name;

            public String getPickerViewText() {
                return name;
            }

            public int getId() {
                return id;
            }
        }
    }
}
