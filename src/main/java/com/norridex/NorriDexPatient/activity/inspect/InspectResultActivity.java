/*
 * Shows the inspection result screen: onCreate runs the AppCompatActivity setup, then makes
 * activity_inspect_result the content view through data binding and keeps the binding; nothing is
 * loaded or wired here.
 */
package com.norridex.NorriDexPatient.activity.inspect;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.norridex.NorriDexPatient.R;
import com.norridex.binding.ActivityInspectResultBinding;

public class InspectResultActivity extends AppCompatActivity{
    private ActivityInspectResultBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_inspect_result);
    }
}
