// Stand-in for AndroidSwipeLayout's com.daimajia.swipe.SwipeLayout: a FrameLayout whose last child (the surface)
// slides left by the width of its first child (the bottom view, laid at the right edge with layout_gravity="end")
// to reveal it. Swiping left opens, swiping right closes; open()/close() do it in code.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Only a bottom view on the right, revealed by swiping left, is handled in this stub; the
 * library's SwipeLayout can also take bottom views on the left, top and bottom edges.
 */
public class SwipeLayout extends FrameLayout {

    public enum ShowMode {
        /** The bottom view stays put under the surface. */
        LayDown,
        /** The bottom view slides in together with the surface. */
        PullOut
    }

    /**
     * This stub's listener declares only onOpen and onClose; the library's SwipeListener also has
     * onStartOpen, onStartClose, onUpdate and onHandRelease.
     */
    public interface SwipeListener {
        void onOpen(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }

    private final List<SwipeListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private ShowMode showMode = ShowMode.PullOut;
    private boolean clickToClose;
    private boolean opened;
    private boolean dragging;
    private float downX, downY;
    private float offset;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setShowMode(ShowMode mode) {
        showMode = mode;
        applyOffset(offset);
    }

    /** When open, a tap on the surface closes the layout (instead of reaching the surface). */
    public void setClickToClose(boolean clickToClose) {
        this.clickToClose = clickToClose;
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    /**
     * In this stub the surface jumps straight to the open offset; the library's open() animates it
     * there.
     */
    public void open() {
        applyOffset(-dragDistance());
        if (!opened) {
            opened = true;
            for (SwipeListener l : new ArrayList<>(listeners)) {
                l.onOpen(this);
            }
        }
    }

    /**
     * In this stub the surface jumps straight back to 0; the library's close() animates the slide
     * shut.
     */
    public void close() {
        applyOffset(0);
        if (opened) {
            opened = false;
            for (SwipeListener l : new ArrayList<>(listeners)) {
                l.onClose(this);
            }
        }
    }

    private View surface() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private View bottom() {
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    private int dragDistance() {
        View bottom = bottom();
        return bottom == null ? 0 : bottom.getWidth();
    }

    private void applyOffset(float x) {
        offset = x;
        View surface = surface();
        View bottom = bottom();
        if (surface != null) {
            surface.setTranslationX(x);
        }
        if (bottom != null) {
            bottom.setTranslationX(showMode == ShowMode.PullOut ? bottom.getWidth() + x : 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!dragging) {
            applyOffset(opened ? -dragDistance() : 0);
        }
    }

    private boolean onSurface(MotionEvent ev) {
        View surface = surface();
        return surface != null && ev.getX() >= surface.getLeft() + surface.getTranslationX()
                && ev.getX() < surface.getRight() + surface.getTranslationX();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                // An open layout with click-to-close takes taps on its surface
                return opened && clickToClose && onSurface(ev);
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY) && dragDistance() > 0) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return dragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dx = ev.getX() - downX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(dx) > touchSlop && dragDistance() > 0) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    float start = opened ? -dragDistance() : 0;
                    applyOffset(Math.max(-dragDistance(), Math.min(0, start + dx)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasDragging = dragging;
                dragging = false;
                if (wasDragging) {
                    if (offset < -dragDistance() / 2f) {
                        open();
                    } else {
                        close();
                    }
                } else if (opened && clickToClose && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    close();
                } else {
                    applyOffset(opened ? -dragDistance() : 0);
                }
                return true;
            default:
                return true;
        }
    }
}
