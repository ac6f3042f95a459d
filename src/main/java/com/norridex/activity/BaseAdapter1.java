/*
 * Shows a list of strings as rows: each row inflates item_update_content, or reuses a recycled
 * row, and puts the string at that position into tv_update_content. The adapter holds the caller's
 * list as given, so the count and rows follow whatever that list holds when the view asks.
 */
package com.norridex.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norridex.NorriDexPatient.R;

import java.util.List;

/**
 * Rows of the update dialog: one line of the update description per row.
 */
public class BaseAdapter1 extends BaseAdapter {

    private List<String> list;
    private Context context;

    public BaseAdapter1(List<String> list, Context context) {
        this.list = list;
        this.context = context;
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
        // A recycled row skips inflation and keeps its old text, so the text is set again on every
        // call. attachToRoot is false because the adapter view adds the row itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_update_content, parent, false);
        }
        TextView tvContent = convertView.findViewById(R.id.tv_update_content);
        tvContent.setText(list.get(position));
        return convertView;
    }
}
