package com.norridex.component.swipeRecyclerview.touch;

/**
 * Callbacks for drag reordering and swipe removal; returning false from onItemMove leaves both
 * items where they are.
 */
public interface OnItemMoveListener {

    /**
     * 根据被拖拽的对象和目标对象，交换他们的位置
     * @param srcPosition 被拖拽的对象
     * @param targetPosition 目标对象
     * @return 是否交换，如果你处理了相应的业务，则返回true,否则false不交换
     */
    boolean onItemMove(int srcPosition, int targetPosition);

    /**
     * 根据position移除数据
     * @param position 被侧滑的对象
     */
    void onItemDismiss(int position);
}
