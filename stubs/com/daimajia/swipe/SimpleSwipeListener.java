// Stand-in for AndroidSwipeLayout's com.daimajia.swipe.SimpleSwipeListener: a SwipeListener doing nothing,
// to override in part.
package com.daimajia.swipe;

public class SimpleSwipeListener implements SwipeLayout.SwipeListener {
    @Override
    public void onOpen(SwipeLayout layout) {
    }

    @Override
    public void onClose(SwipeLayout layout) {
    }
}
