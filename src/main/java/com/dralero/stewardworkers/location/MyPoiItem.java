/*
 * Wraps an AMap PoiItem with two independent selection flags, check and shortCheck, both false
 * until set. The wrapped item is held by reference and can be swapped through setPoiItem.
 */
package com.dralero.stewardworkers.location;

import com.amap.api.services.core.PoiItem;

public class MyPoiItem {
    private boolean check;
    private boolean shortCheck;
    private PoiItem poiItem;

    public MyPoiItem(PoiItem poiItem) {
        this.poiItem = poiItem;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isShortCheck() {
        return shortCheck;
    }

    public void setShortCheck(boolean shortCheck) {
        this.shortCheck = shortCheck;
    }

    public PoiItem getPoiItem() {
        return poiItem;
    }

    public void setPoiItem(PoiItem poiItem) {
        this.poiItem = poiItem;
    }
}
