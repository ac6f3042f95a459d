package com.norridex.NorriDexPatient.activity.myask;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.norridex.NorriDexPatient.R;
import com.norridex.binding.ActivityAskDetailBinding;
import com.norridex.bindingViewModel.AskDetailViewModel;

public class AskDetailActivity extends AppCompatActivity {
    private ActivityAskDetailBinding binding;
    private int askId;
    private AskDetailViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_ask_detail);
        // The view model is scoped to this activity. If the intent has no "id" extra, askId is 0,
        // and 0 is still requested.
        viewModel=new ViewModelProvider(this).get(AskDetailViewModel.class);
        //获取问答详情id
        askId=getIntent().getIntExtra("id",0);
        //获取当前问答咨询详情数据
        viewModel.getCurrentAskInfo(askId);
    }
}
