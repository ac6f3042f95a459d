package com.norridex.NorriDexPatient.base;

import androidx.appcompat.app.AppCompatActivity;

import com.norridex.lib.commom.base.NorridexActivityManager;

/**
 * Base of the app's native screens. While one of them is in front it is the manager's current
 * activity, the one HomeFragment starts its screens from.
 */
public class BaseNativeActivity extends AppCompatActivity {

    @Override
    protected void onResume() {
        super.onResume();
        NorridexActivityManager.getInstance().setCurrentActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NorridexActivityManager.getInstance().removeActivity(this);
    }
}
