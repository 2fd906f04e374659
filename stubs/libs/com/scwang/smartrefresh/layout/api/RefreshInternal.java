// Stand-in for SmartRefreshLayout 1.1's RefreshInternal: the view shared by headers and footers.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.listener.OnStateChangedListener;

public interface RefreshInternal extends OnStateChangedListener {
    View getView();

    void setPrimaryColors(int... colors);
}
