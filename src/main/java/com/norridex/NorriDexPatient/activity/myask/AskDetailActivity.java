/*
 * Shows one question-and-answer consultation. onCreate binds the layout, gets an
 * AskDetailViewModel scoped to this activity and observes its question detail LiveData. It then
 * asks the view model to load the entry whose id came in the intent under "id", which is 0 when
 * the extra is absent. The observer copies the patient, hospital, question and doctor fields into
 * the views, and the back arrow finishes the activity.
 */
package com.norridex.NorriDexPatient.activity.myask;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.norridex.NorriDexPatient.R;
import com.norridex.NorriDexPatient.model.QuestionDetailModel;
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
        viewModel=new ViewModelProvider(this).get(AskDetailViewModel.class);
        // The binding follows LiveData used in the layout only once it has a lifecycle owner, so
        // this must be set before the view model is attached.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The observer is registered here, before getCurrentAskInfo is called at the end of
        // onCreate, so the loaded detail reaches these views.
        viewModel.questionDetailModelMutableLiveData.observe(this, new Observer<QuestionDetailModel>() {
            @Override
            public void onChanged(QuestionDetailModel model) {
                // The views are filled only when status is 0 and a payload exists; any other
                // response leaves them as they were.
                if (model.getStatus() == 0 && model.getRetValue() != null) {
                    QuestionDetailModel.RetValueBean detail = model.getRetValue();
                    binding.tvPatientName.setText(detail.getUserName());
                    binding.tvPatientHosName.setText(detail.getHospitalName());
                    binding.tvPatientDepName.setText(detail.getUserDepartmentName());
                    binding.tvPatientWardName.setText(detail.getUserWardName());
                    // An absent label shows as empty text; otherwise it gets a "# " prefix, so
                    // Asthma shows as "# Asthma".
                    binding.tvPatientTip.setText(detail.getDiseaseLabel() == null ? "" : "# " + detail.getDiseaseLabel());
                    binding.tvQuestionContent.setText(detail.getProblemContent());
                    binding.tvDoctorName.setText(detail.getDoctorName());
                    binding.tvDoctorTitle.setText(detail.getDoctorTitle());
                }
            }
        });
        //获取问答详情id
        askId=getIntent().getIntExtra("id",0);
        //获取当前问答咨询详情数据
        viewModel.getCurrentAskInfo(askId);
    }
}
