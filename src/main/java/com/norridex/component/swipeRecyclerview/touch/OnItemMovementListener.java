package com.norridex.component.swipeRecyclerview.touch;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemMovementListener {
    /**
     * Each direction has its own bit, so flags combine with OR, e.g. UP|DOWN is 0x0003; INVALID is
     * zero, with no bit set.
     */
    int INVALID = 0X0000;
    int UP = 0X0001;
    int DOWN = 0X0002;
    int LEFT = 0X0004;
    int RIGHT = 0X0008;

    /**
     * 设置滑动方向的标志,比如UP|DOWN
     * @param recyclerView RecyclerView
     * @param viewHolder   ViewHolder
     * @return 拖动方向的标志位
     */
    int onDragFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

    /**
     * 设置滑动浏览的标志,比如LEFT|RIGHT
     * @param recyclerView RecyclerView
     * @param viewHolder   ViewHolder
     * @return 侧滑方向的标志位
     */
    int onSwipeFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);
}
