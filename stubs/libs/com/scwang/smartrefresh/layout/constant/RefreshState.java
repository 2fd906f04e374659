// Stand-in for SmartRefreshLayout 1.1's RefreshState.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None(false), PullDownToRefresh(true), ReleaseToRefresh(true), Refreshing(true), RefreshFinish(true),
    PullUpToLoad(false), ReleaseToLoad(false), Loading(false), LoadFinish(false);

    /** True for the states in which the header, not the footer, is pulled out. */
    public final boolean isHeader;

    RefreshState(boolean isHeader) {
        this.isHeader = isHeader;
    }
}
