// Stand-in for AndroidSwipeLayout's com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl: tracks which
// adapter positions are swiped open (one at a time) and restores that state on rebinding.
package com.daimajia.swipe.implments;

import android.view.View;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * This stub keeps one open row at a time; the library's manager can also switch to a multiple mode
 * and has openItem, closeItem and closeAllExcept.
 */
public class SwipeItemRecyclerMangerImpl {
    private final RecyclerSwipeAdapter<?> adapter;
    private final Set<Integer> openPositions = new HashSet<>();
    private final Set<SwipeLayout> layouts = new HashSet<>();

    public SwipeItemRecyclerMangerImpl(RecyclerSwipeAdapter<?> adapter) {
        this.adapter = adapter;
    }

    /** Ties the row view's SwipeLayout to position and shows it open or closed as recorded. */
    public void bind(View view, int position) {
        int resId = adapter.getSwipeLayoutResourceId(position);
        SwipeLayout swipeLayout = view.findViewById(resId);
        if (swipeLayout == null) {
            return;
        }
        PositionListener listener = (PositionListener) swipeLayout.getTag(resId);
        if (listener == null) {
            listener = new PositionListener();
            swipeLayout.addSwipeListener(listener);
            swipeLayout.setTag(resId, listener);
            layouts.add(swipeLayout);
        }
        listener.position = position;
        if (openPositions.contains(position)) {
            swipeLayout.open();
        } else {
            swipeLayout.close();
        }
    }

    public void closeAllItems() {
        openPositions.clear();
        for (SwipeLayout layout : new ArrayList<>(layouts)) {
            layout.close();
        }
    }

    public boolean isOpen(int position) {
        return openPositions.contains(position);
    }

    private class PositionListener extends SimpleSwipeListener {
        int position = -1;

        @Override
        public void onOpen(SwipeLayout layout) {
            List<SwipeLayout> others = new ArrayList<>(layouts);
            others.remove(layout);
            for (SwipeLayout other : others) {
                other.close();
            }
            openPositions.clear();
            openPositions.add(position);
        }

        @Override
        public void onClose(SwipeLayout layout) {
            openPositions.remove(position);
        }
    }
}
