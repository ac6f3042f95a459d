package com.norridex.NorriDexPatient.activity;

import com.norridex.lib.commom.base.BaseWebActivity;

/**
 * Shows the bundled web page named by the extra "url" (e.g. "myAskDetails.html?id=3"); see
 * BaseWebActivity.
 */
public class WebActivity extends BaseWebActivity {
}
