/*
 * Supplies one TextView per string of the list to a grid. The cell whose index changeState last
 * stored is painted white on blue and the rest dark grey on light grey. Each changeState triggers
 * a full redraw through notifyDataSetChanged.
 */
package com.norridex.lib.commom.util;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Cells of the filter grid: one text per cell, the selected cell highlighted. -1 selects none.
 */
public class GridViewAdapter extends BaseAdapter {

    private Context context;
    private List<String> list;
    /**
     * Any index outside the list, such as the starting -1, highlights no cell.
     */
    private int selectedPosition = -1;

    public GridViewAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Marks the chosen cell and redraws the grid.
     */
    public void changeState(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell = (TextView) convertView;
        // Cells are recycled, so gravity, text size and the 30dp height (90 px at density 3) are
        // set only when a new cell is built.
        if (cell == null) {
            cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(14);
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    StringUtil.dip2px(context, 30)));
        }
        cell.setText(list.get(position));
        // Both colors are set on every call, so a reused cell that was highlighted before loses
        // the highlight.
        boolean selected = position == selectedPosition;
        cell.setTextColor(selected ? Color.WHITE : Color.parseColor("#333333"));
        cell.setBackgroundColor(selected ? Color.parseColor("#2B7CF6") : Color.parseColor("#F2F2F2"));
        return cell;
    }
}
