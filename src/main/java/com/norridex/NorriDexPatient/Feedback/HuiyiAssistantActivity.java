package com.norridex.NorriDexPatient.Feedback;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norridex.NorriDexPatient.databinding.ActivityHuiyiAssistantBinding;

/**
 * The "禾悦助手" feedback screen, opened from the sign-in screen when code requests are locked or
 * the phone number is refused.
 */
public class HuiyiAssistantActivity extends AppCompatActivity {
    private ActivityHuiyiAssistantBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHuiyiAssistantBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
