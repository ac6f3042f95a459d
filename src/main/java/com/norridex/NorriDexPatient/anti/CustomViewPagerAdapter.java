package com.norridex.NorriDexPatient.anti;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages a fixed list of fragments. The fragments get setUserVisibleHint calls as pages change,
 * which their lazy loading relies on.
 */
public class CustomViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private Context context;

    public CustomViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, Context context) {
        super(fm);
        this.fragments = fragments;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
