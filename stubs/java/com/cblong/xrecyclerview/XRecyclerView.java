/* Stand-in for the maker's library com.cblong (not served by any registry): RecyclerView with pull-to-refresh (a downward drag at the top) and load-more (scrolled to the last item) callbacks. */
package com.cblong.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class XRecyclerView extends RecyclerView {
    /**
     * Drag distance, after division by the drag rate, that starts a refresh.
     */
    private static final int REFRESH_DISTANCE_DP = 60;

    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private float dragRate = 3f;
    private boolean noMore;
    private boolean isRefreshing;
    private boolean isLoadingData;
    private float downY = -1;
    private LoadingListener mLoadingListener;

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            isLoadingData = false;
        }
    }

    public void setDragRate(float rate) {
        if (rate > 0) {
            dragRate = rate;
        }
    }

    /**
     * With noMore set, scrolling to the end no longer asks for more.
     */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        isLoadingData = false;
    }

    public void refreshComplete() {
        isRefreshing = false;
    }

    public void loadMoreComplete() {
        isLoadingData = false;
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                if (downY >= 0) {
                    float dragged = (ev.getRawY() - downY) / dragRate;
                    float needed = REFRESH_DISTANCE_DP * getResources().getDisplayMetrics().density;
                    if (dragged >= needed && pullRefreshEnabled && mLoadingListener != null
                            && !isRefreshing && !canScrollVertically(-1)) {
                        isRefreshing = true;
                        noMore = false;
                        mLoadingListener.onRefresh();
                    }
                }
                downY = -1;
                break;
            case MotionEvent.ACTION_CANCEL:
                downY = -1;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || !loadingMoreEnabled
                || isLoadingData || noMore || isRefreshing) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        if (layoutManager.getChildCount() > 0 && last >= layoutManager.getItemCount() - 1
                && layoutManager.getItemCount() > layoutManager.getChildCount()) {
            isLoadingData = true;
            mLoadingListener.onLoadMore();
        }
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }
}
