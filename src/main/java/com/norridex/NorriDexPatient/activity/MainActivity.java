/*
 * Main web screen; all behaviour comes unchanged from BaseWebActivity.
 */
package com.norridex.NorriDexPatient.activity;

import com.norridex.lib.commom.base.BaseWebActivity;

public class MainActivity extends BaseWebActivity {
}
