package com.norridex.component.datepicker.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import com.norridex.component.datepicker.config.PickerConfig;

/**
 * Supplies the views for one wheel column. getItemsCount gives the size of the range, e.g. 24 for
 * hours 0 to 23. getEmptyItem fills the positions beyond either end of the range.
 */
public interface WheelViewAdapter {
    /**
     * @param index
     *         表示第index位要显示的item
     * @param convertView
     *         位于第index位进行显示的View
     * @param parent
     */
    public View getItem(int index, View convertView, ViewGroup parent);

    /**
     * 获取显示Item的个数,如小时为0-23所以getItemsCount()返回24
     */
    public int getItemsCount();

    /**
     * 当WheelView到达边界值后需要显示的下一个item
     * @param convertView View
     * @param parent ViewGroup
     * @return
     */
    public View getEmptyItem(View convertView, ViewGroup parent);

    /**
     * 注册一个数据观察器DataSetObserver
     * @param observer DataSetObserver
     */
    public void registerDataSetObserver(DataSetObserver observer);

    /**
     * 取消注册一个数据观察器DataSetObserver
     * @param observer DataSetObserver
     */
    public void unregisterDataSetObserver(DataSetObserver observer);

    /**
     * 添加配置
     * @param config
     */
    void setConfig(PickerConfig config);

    /**
     * 获取配置
     * @return
     */
    public PickerConfig getConfig();
}
