// Stand-in for SmartRefreshLayout 1.1's RefreshLayout interface: what listeners and creators call on the layout.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void finishRefresh();

    void finishLoadMore();

    /** Colour resources: the first is the header/footer background, the second its text. */
    void setPrimaryColorsId(int... colorIds);
}
