/*
 * Shows the question detail screen: onCreate runs the base activity setup first, then makes
 * activity_que_detail the content view through data binding and keeps the generated binding
 * object.
 */
package com.norridex.NorriDexPatient.activity.QueDetail;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.norridex.NorriDexPatient.R;
import com.norridex.NorriDexPatient.base.BaseNativeActivity;
import com.norridex.binding.ActivityQueDetailBinding;

public class QueDetailActivity extends BaseNativeActivity {

    private ActivityQueDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_que_detail);
    }
}
