package com.norridex.NorriDexPatient.view;

import android.content.Context;
import android.util.AttributeSet;

import com.norridex.lib.commom.view.DisableSwitchViewPager;

/**
 * The main screen's page host: a ViewPager whose pages change only from code (the tab bar), never
 * by swiping.
 */
public class ScrollPageView extends DisableSwitchViewPager {

    public ScrollPageView(Context context) {
        super(context);
    }

    public ScrollPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
