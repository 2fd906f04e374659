package com.dralero.stewardworkers.ui.adapter;

/**
 * One page of a titled ViewPager: the fragment, its tab title and its index.
 */
public class FgTableBean<T> {
    private final T fragment;
    private final String title;
    private final int position;

    public FgTableBean(T fragment, String title, int position) {
        this.fragment = fragment;
        this.title = title;
        this.position = position;
    }

    public T getFragment() {
        return fragment;
    }

    public String getTitle() {
        return title;
    }
}
