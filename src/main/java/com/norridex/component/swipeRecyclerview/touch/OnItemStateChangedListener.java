/*
 * Callback contract for reporting when an item's touch action state changes between idle, swipe
 * and drag. The @IntDef restricts the state argument to those three constants, with source
 * retention so only lint checks it.
 */
package com.norridex.component.swipeRecyclerview.touch;

import androidx.annotation.IntDef;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface OnItemStateChangedListener {
    int ACTION_STATE_IDLE = 0;
    int ACTION_STATE_SWIPE = 1;
    int ACTION_STATE_DRAG = 2;

    /**
     * item的选中状态改变
     * @param viewHolder ViewHolder
     * @param actionState {@link ActionStateMode}
     */
    void onSelectedChanged(RecyclerView.ViewHolder viewHolder, @ActionStateMode int actionState);

    @IntDef({ACTION_STATE_IDLE, ACTION_STATE_SWIPE, ACTION_STATE_DRAG})
    @Retention(RetentionPolicy.SOURCE)
    @interface ActionStateMode {
    }
}
