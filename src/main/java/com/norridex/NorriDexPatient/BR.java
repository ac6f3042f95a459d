package com.norridex.NorriDexPatient;

/**
 * Ids of the bindable variables of the app's data-binding layouts.
 */
public class BR {
    public static final int _all = 0;
    public static final int viewModel = 1;
}
