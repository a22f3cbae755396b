// Stand-in for SmartRefreshLayout 1.x (not served here): wraps one list; a pull down at the top refreshes, a pull up (or, with auto load-more, scrolling) to the end loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Has no header or footer views: a drag only shifts the first child by half the finger's travel,
 * and letting go at least 60dp from the start asks for a refresh or a load-more, unlike the
 * library's animated header and footer.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean enableAutoLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private View content;
    private float downY;
    private boolean dragging;
    private final int touchSlop;
    private final float triggerDistance;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (content != null) return;
        content = child;
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && enableAutoLoadMore && !recyclerView.canScrollVertically(1)) {
                        requestLoadMore();
                    }
                }
            });
        }
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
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

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public void finishRefresh() {
        // Only clears the flag, where the library also plays the header's closing animation.
        refreshing = false;
    }

    @Override
    public void finishLoadMore() {
        loading = false;
    }

    private void requestRefresh() {
        if (refreshing || loading || !enableRefresh || refreshListener == null) return;
        refreshing = true;
        refreshListener.onRefresh(this);
    }

    private void requestLoadMore() {
        if (refreshing || loading || !enableLoadMore || loadMoreListener == null) return;
        loading = true;
        loadMoreListener.onLoadMore(this);
    }

    /** A drag starts downwards when the list is at its top, upwards when it is at its end. */
    private boolean canStartDrag(float dy) {
        if (content == null || refreshing || loading) return false;
        return (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1))
                || (dy < -touchSlop && enableLoadMore && !content.canScrollVertically(1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) dragging = canStartDrag(ev.getY() - downY);
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) dragging = canStartDrag(dy);
                if (dragging) content.setTranslationY(dy / 2);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    content.setTranslationY(0);
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        if (dy >= triggerDistance) {
                            requestRefresh();
                        } else if (dy <= -triggerDistance) {
                            requestLoadMore();
                        }
                    }
                }
                dragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
