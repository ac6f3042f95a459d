package com.norridex.NorriDexPatient.Adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

/**
 * Wheel adapter over a list: the picker shows the items in list order, so a wheel index is also a
 * list index.
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {

    private List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public T getItem(int index) {
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return null;
    }

    @Override
    public int indexOf(Object o) {
        return items.indexOf(o);
    }
}
