package com.dralero.stewardworkers.widget;

import android.content.Context;

import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * The app's default refresh header (set in MyApplication): a line of text naming the refresh
 * state, coloured by the layout's primary colours.
 */
public class SmartRefreshHeader extends ClassicsHeader {
    public SmartRefreshHeader(Context context) {
        super(context);
    }
}
