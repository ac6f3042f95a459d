package com.norridex.lib.commom.view.SwipeBackLayout.app;

import com.norridex.lib.commom.view.SwipeBackLayout.SwipeBackLayout;

public interface SwipeBackActivityBase {

    SwipeBackLayout getSwipeBackLayout();

    void setSwipeBackEnable(boolean enable);

    /**
     * Slides the activity out and finishes it.
     */
    void scrollToFinishActivity();
}
