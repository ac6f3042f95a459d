// Stand-in for WheelView's com.contrarywind.listener.OnItemSelectedListener: told the index the user picked.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
