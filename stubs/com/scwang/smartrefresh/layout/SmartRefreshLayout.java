// Stand-in for SmartRefreshLayout 1.x com.scwang.smartrefresh.layout.SmartRefreshLayout: a FrameLayout around one
// content view; pulling the content down at its top starts a refresh, pulling it up at its end starts a load-more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.view.ScrollingView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int DRAG_NONE = 0, DRAG_REFRESH = 1, DRAG_LOAD = 2;

    private final TextView header;
    private final TextView footer;
    private final int touchSlop;
    /** Pull distance (px) that starts a refresh / load when released. */
    private final int triggerDistance;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private float downX, downY;
    private int drag = DRAG_NONE;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
        header = indicator(context, Gravity.TOP);
        footer = indicator(context, Gravity.BOTTOM);
    }

    /**
     * A plain TextView stands in for the header and footer; the library takes a RefreshHeader or
     * RefreshFooter view and animates it while pulling.
     */
    private TextView indicator(Context context, int gravity) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setVisibility(INVISIBLE);
        addView(tv, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, triggerDistance, gravity));
        return tv;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /**
     * In this stub the content snaps back at once; the library's finishRefresh() shows the
     * header's finished state and animates the content back after a short delay.
     */
    @Override
    public RefreshLayout finishRefresh() {
        if (refreshing) {
            refreshing = false;
            reset();
        }
        return this;
    }

    /**
     * In this stub the content snaps back at once; the library's finishLoadMore() shows the
     * footer's finished state and animates the content back.
     */
    @Override
    public RefreshLayout finishLoadMore() {
        if (loading) {
            loading = false;
            reset();
        }
        return this;
    }

    /** The content: the last child that is not the header or footer. */
    private View content() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View v = getChildAt(i);
            if (v != header && v != footer) {
                return v;
            }
        }
        return null;
    }

    /** The scrolling view inside the content (the content itself if none). */
    private static View scrollTarget(View v) {
        if (v instanceof ScrollingView || v instanceof AbsListView || v instanceof ScrollView || v instanceof WebView) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = scrollTarget(g.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Which pull a move by dy starts, if any. */
    private int dragFor(float dx, float dy) {
        View content = content();
        if (content == null || refreshing || loading || Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return DRAG_NONE;
        }
        View target = scrollTarget(content);
        if (target == null) {
            target = content;
        }
        if (dy > 0 && enableRefresh && !target.canScrollVertically(-1)) {
            return DRAG_REFRESH;
        }
        if (dy < 0 && enableLoadMore && !target.canScrollVertically(1)) {
            return DRAG_LOAD;
        }
        return DRAG_NONE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                drag = DRAG_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                drag = dragFor(ev.getX() - downX, ev.getY() - downY);
                break;
            default:
                break;
        }
        return drag != DRAG_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                drag = DRAG_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (drag == DRAG_NONE) {
                    drag = dragFor(ev.getX() - downX, dy);
                }
                if (drag != DRAG_NONE) {
                    showPull(drag == DRAG_REFRESH ? Math.max(0, dy / 2) : Math.min(0, dy / 2));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int was = drag;
                drag = DRAG_NONE;
                boolean far = Math.abs(dy / 2) >= triggerDistance && ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (was == DRAG_REFRESH && far) {
                    startRefresh();
                } else if (was == DRAG_LOAD && far) {
                    startLoadMore();
                } else {
                    reset();
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * In this stub the content follows the finger by translation with no animation; the library
     * scrolls it and its header or footer together and springs them on release.
     */
    private void showPull(float offset) {
        offset = Math.max(-2 * triggerDistance, Math.min(2 * triggerDistance, offset));
        View content = content();
        if (content != null) {
            content.setTranslationY(offset);
        }
        boolean far = Math.abs(offset) >= triggerDistance;
        if (offset > 0) {
            header.setText(far ? "释放立即刷新" : "下拉可以刷新");
            header.setVisibility(VISIBLE);
        } else if (offset < 0) {
            footer.setText(far ? "释放立即加载" : "上拉加载更多");
            footer.setVisibility(VISIBLE);
        }
    }

    /**
     * In this stub the content jumps to the trigger distance; the library animates it into the
     * refreshing position before calling the listener.
     */
    private void startRefresh() {
        refreshing = true;
        showPull(triggerDistance);
        header.setText("正在刷新...");
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        } else {
            finishRefresh();
        }
    }

    /**
     * In this stub the content jumps up by the trigger distance; the library animates the footer
     * into its loading position.
     */
    private void startLoadMore() {
        loading = true;
        showPull(-triggerDistance);
        footer.setText("正在加载...");
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        } else {
            finishLoadMore();
        }
    }

    private void reset() {
        View content = content();
        if (content != null) {
            content.setTranslationY(0);
        }
        header.setVisibility(INVISIBLE);
        footer.setVisibility(INVISIBLE);
    }
}
