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
     * Neither override calls super, so swipe paging never runs and pages change only from code.
     * Setting scrollable to true just takes touches away from child views.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable;
    }
}
