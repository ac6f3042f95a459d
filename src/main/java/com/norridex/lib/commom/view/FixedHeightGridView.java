/*
 * A GridView that measures itself to the full height of all its rows instead of scrolling, so it
 * can sit inside a ScrollView without being clipped.
 */
package com.norridex.lib.commom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * 完全展开的gridView
 *
 */
public class FixedHeightGridView extends GridView {

    public FixedHeightGridView(Context context) {
        super(context);
    }

    public FixedHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedHeightGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Integer.MAX_VALUE >> 2 is the largest size that fits a MeasureSpec's size bits, since the
     * top two bits hold the mode. AT_MOST then lets the grid grow to the height of every item, and
     * the width spec passes through unchanged.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        /**
         * 重新计算GRIDVIEW的高度，使其完全展开，以兼容ScrollView嵌套GRIDVIEW的情况
         **/
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
