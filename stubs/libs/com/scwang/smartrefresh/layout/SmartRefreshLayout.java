// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout): pull-to-refresh and load-more around one content view, no animation.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Children from XML: a RefreshHeader, a RefreshFooter (both optional, else made by the default
 * creators) and one content view. The header sits above the content and the footer below it;
 * pulling moves all of them by the pull offset.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    private RefreshHeader header;
    private RefreshFooter footer;
    private View content;
    private RefreshState state = RefreshState.None;
    /**
     * Load-more starts enabled here. SmartRefreshLayout 1.1 starts with it off and turns it on
     * when a load-more listener is set, unless load-more was set by hand.
     */
    private boolean enableLoadMore = true;
    private boolean enableAutoLoadMore = true;
    private boolean pendingRefresh;
    private int[] primaryColors;
    private OnRefreshListener refreshListener;
    private OnRefreshLoadMoreListener loadMoreListener;
    private OnMultiPurposeListener multiListener;
    private final int touchSlop;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) {
                header = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter) {
                footer = (RefreshFooter) child;
            } else {
                content = child;
            }
        }
        if (header == null) {
            header = headerCreator != null ? headerCreator.createRefreshHeader(getContext(), this) : new ClassicsHeader(getContext());
            addView(header.getView(), LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        if (footer == null) {
            footer = footerCreator != null ? footerCreator.createRefreshFooter(getContext(), this) : new ClassicsFooter(getContext());
            addView(footer.getView(), LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        if (primaryColors != null) {
            header.setPrimaryColors(primaryColors);
            footer.setPrimaryColors(primaryColors);
        }
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && enableAutoLoadMore && !recyclerView.canScrollVertically(1)) {
                        autoLoadMore();
                    }
                }
            });
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View h = header.getView();
        View f = footer.getView();
        h.layout(0, -h.getMeasuredHeight(), right - left, 0);
        f.layout(0, bottom - top, right - left, bottom - top + f.getMeasuredHeight());
        if (pendingRefresh) {
            pendingRefresh = false;
            post(this::autoRefresh);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return startDrag(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (state == RefreshState.None) {
            startDrag(event);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            drag(event.getY() - downY);
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            release();
        }
        return true;
    }

    /** Starts a pull when the finger moves past the slop and the content can't scroll that way. */
    private boolean startDrag(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        }
        if (event.getActionMasked() != MotionEvent.ACTION_MOVE || state != RefreshState.None || content == null) {
            return false;
        }
        float dy = event.getY() - downY;
        if (dy > touchSlop && !content.canScrollVertically(-1)) {
            setState(RefreshState.PullDownToRefresh);
        } else if (dy < -touchSlop && enableLoadMore && !content.canScrollVertically(1)) {
            setState(RefreshState.PullUpToLoad);
        } else {
            return false;
        }
        downY = event.getY();
        return true;
    }

    private void drag(float dy) {
        if (state.isHeader && state != RefreshState.Refreshing) {
            int offset = (int) Math.max(0, Math.min(dy / 2, maxDrag(headerHeight())));
            moveSpinner(offset, true);
            setState(offset >= headerHeight() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else if (state == RefreshState.PullUpToLoad || state == RefreshState.ReleaseToLoad) {
            int offset = (int) Math.max(0, Math.min(-dy / 2, maxDrag(footerHeight())));
            moveSpinner(-offset, true);
            setState(offset >= footerHeight() ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        }
    }

    private void release() {
        if (state == RefreshState.ReleaseToRefresh) {
            if (multiListener != null) {
                multiListener.onHeaderReleased(header, headerHeight(), maxDrag(headerHeight()));
            }
            startRefresh();
        } else if (state == RefreshState.ReleaseToLoad) {
            if (multiListener != null) {
                multiListener.onFooterReleased(footer, footerHeight(), maxDrag(footerHeight()));
            }
            startLoadMore();
        } else if (state == RefreshState.PullDownToRefresh || state == RefreshState.PullUpToLoad) {
            moveSpinner(0, false);
            setState(RefreshState.None);
        }
    }

    /** Refreshes now if the layout is idle; before the first layout it waits until after it. */
    public void autoRefresh() {
        if (state != RefreshState.None) {
            return;
        }
        if (!isLaidOut()) {
            pendingRefresh = true;
            return;
        }
        startRefresh();
    }

    /** Loads more now if load-more is enabled and the layout is idle. */
    public void autoLoadMore() {
        if (state == RefreshState.None && enableLoadMore) {
            startLoadMore();
        }
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        moveSpinner(headerHeight(), false);
        if (multiListener != null) {
            multiListener.onHeaderStartAnimator(header, headerHeight(), maxDrag(headerHeight()));
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        if (multiListener != null) {
            multiListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        setState(RefreshState.Loading);
        moveSpinner(-footerHeight(), false);
        if (multiListener != null) {
            multiListener.onFooterStartAnimator(footer, footerHeight(), maxDrag(footerHeight()));
        }
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
        if (multiListener != null) {
            multiListener.onLoadMore(this);
        }
    }

    @Override
    public void finishRefresh() {
        if (state != RefreshState.Refreshing) {
            return;
        }
        // The header closes at once. SmartRefreshLayout first waits for the delay that the
        // header's onFinish returns, then animates the header back.
        setState(RefreshState.RefreshFinish);
        if (multiListener != null) {
            multiListener.onHeaderFinish(header, true);
        }
        moveSpinner(0, false);
        setState(RefreshState.None);
    }

    @Override
    public void finishLoadMore() {
        if (state != RefreshState.Loading) {
            return;
        }
        setState(RefreshState.LoadFinish);
        if (multiListener != null) {
            multiListener.onFooterFinish(footer, true);
        }
        moveSpinner(0, false);
        setState(RefreshState.None);
    }

    @Override
    public void setPrimaryColorsId(int... colorIds) {
        primaryColors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            primaryColors[i] = ContextCompat.getColor(getContext(), colorIds[i]);
        }
        if (header != null) {
            header.setPrimaryColors(primaryColors);
        }
        if (footer != null) {
            footer.setPrimaryColors(primaryColors);
        }
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    public void setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
    }

    public void setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        multiListener = listener;
    }

    private void setState(RefreshState newState) {
        RefreshState oldState = state;
        if (oldState == newState) {
            return;
        }
        state = newState;
        header.onStateChanged(this, oldState, newState);
        footer.onStateChanged(this, oldState, newState);
        if (multiListener != null) {
            multiListener.onStateChanged(this, oldState, newState);
        }
    }

    /** Moves every child by offset: positive shows the header, negative the footer. */
    private void moveSpinner(int offset, boolean dragging) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
        if (multiListener == null) {
            return;
        }
        if (state.isHeader) {
            int h = headerHeight();
            multiListener.onHeaderMoving(header, dragging, offset / (float) h, offset, h, maxDrag(h));
        } else {
            int h = footerHeight();
            multiListener.onFooterMoving(footer, dragging, -offset / (float) h, -offset, h, maxDrag(h));
        }
    }

    private int headerHeight() {
        int h = header.getView().getHeight();
        return h > 0 ? h : header.getView().getMinimumHeight();
    }

    private int footerHeight() {
        int h = footer.getView().getHeight();
        return h > 0 ? h : footer.getView().getMinimumHeight();
    }

    /**
     * A pull stops at twice the header or footer height, and the offset is half the finger's
     * travel. SmartRefreshLayout's default limit is 2.5 times the height, reached along a damped
     * curve instead of a straight half. For example, with a 60 px header a 300 px finger move
     * gives min(150, 120) = 120 px here.
     */
    private static int maxDrag(int height) {
        return height * 2;
    }
}
