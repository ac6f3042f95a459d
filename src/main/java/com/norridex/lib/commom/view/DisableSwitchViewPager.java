package com.norridex.lib.commom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class DisableSwitchViewPager extends ViewPager {


    private boolean scrollable = false;

    public DisableSwitchViewPager(Context context) {
        super(context);
    }

    public DisableSwitchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    /**
     * Swipe paging runs only while scrollable is true; otherwise pages change only from code.
     * While scrollable is false, touches pass through to child views.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }
}
