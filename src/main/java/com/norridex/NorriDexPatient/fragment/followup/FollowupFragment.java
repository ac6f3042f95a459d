/*
 * Drives a patient follow-up home screen. It shows a recommended article, follow-up plans, visit
 * records, an unread-message icon and up to two countdowns built from record entries. Data loads
 * lazily: lazyLoad runs only once the view is ready (isPrepared, set in onActivityCreated) and the
 * page is visible (isVisible, from setUserVisibleHint), whichever of the two comes second.
 * lazyLoad asks FollowupViewModel for data, and the LiveData observers registered in initView fill
 * the binding or open LoginActivity on status -3. Hiding or stopping the fragment cancels both
 * countdowns and clears their slots, and most click handlers open a relative web page through
 * WebActivity.
 */
package com.norridex.NorriDexPatient.fragment.followup;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norridex.NorriDexPatient.R;
import com.norridex.NorriDexPatient.activity.LoginActivity;
import com.norridex.NorriDexPatient.activity.WebActivity;
import com.norridex.NorriDexPatient.activity.newWebView.NewWebViewActivity;
import com.norridex.NorriDexPatient.model.ConsultRecordModel;
import com.norridex.NorriDexPatient.model.FollowupArticleModel;
import com.norridex.NorriDexPatient.model.LogisticInfoModel;
import com.norridex.NorriDexPatient.model.MedicalRecordModel;
import com.norridex.NorriDexPatient.model.PlanListModel;
import com.norridex.NorriDexPatient.model.RecordList;
import com.norridex.NorriDexPatient.model.SysMsgModel;
import com.norridex.NorriDexPatient.sysmsg.SysMsgActivity;
import com.norridex.NorriDexPatient.utils.MulityClickUtils;
import com.norridex.NorriDexPatient.utils.SharedPreferenciesUtil;
import com.norridex.binding.FragmentFollowupBinding;
import com.norridex.bindingViewModel.FollowupViewModel;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.List;

import org.litepal.LitePal;

public class FollowupFragment extends Fragment {


    /**
     * Assigned in onCreateView, so anything that touches the binding, including onActivityCreated,
     * must run after the view is inflated.
     */
    private FragmentFollowupBinding binding;

    private FollowupViewModel viewModel;
    /**
     * True from onActivityCreated until onDestroyView, so a visibility change made while there is
     * no view never triggers lazyLoad.
     */
    private boolean isPrepared;
    /**
     * Tracks the latest visibility hint so onActivityCreated can start the load if the page was
     * shown before its view was ready.
     */
    private boolean isVisible;
    private int type = 0;

    /**
     * Chooses the target of the "more" link: 0 opens the medical records page, any other value
     * opens the inspection report page.
     */
    private int typeList = 0;
    /**
     * Id of the first diagnosis article in the last successful article result, appended to the
     * detail page URL; it stays 0 until such a result arrives.
     */
    private int articleId;
    private String patientId;
    private String uid;
    private PlanAdapter planAdapter;
    private FollowupMedicalAdapter followupMedicalAdapter;
    /**
     * A new dialog is built on each lazyLoad; only the article observer dismisses it.
     */
    private ZLoadingDialog zLoadingDialog;

    /**
     * Slot for the first record entry with prescription type 1. While it is non-null, later record
     * results leave its countdown running instead of starting another one.
     */
    private RecordList.RetValueBean drug1;
    private CountDownTimer timer1;
    /**
     * Slot for the first record entry of any other prescription type, guarded the same way as
     * drug1.
     */
    private RecordList.RetValueBean drug2;
    private CountDownTimer timer2;

    private String lastUpdate = "";

    /**
     * Sets the view-ready half of the lazy-load gate and loads at once if the visibility hint
     * already arrived.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
        if (isVisible) {
            lazyLoad();
        }

        binding.setLifecycleOwner(FollowupFragment.this);
    }

    /**
     * The hint can come before onCreate, which is why viewModel is null-checked here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isVisible = true;
            if (isPrepared) {
                lazyLoad();
            }
        } else {
            // Cancels both countdowns and empties their slots so the next records result starts
            // fresh timers. Posting null makes the records observer's null guard skip the old
            // list.
            isVisible = false;
            if (timer1 != null) {
                timer1.cancel();
                timer1 = null;
            }
            if (timer2 != null) {
                timer2.cancel();
                timer2 = null;
            }
            drug1 = null;
            drug2 = null;
            if (viewModel!=null) {
                viewModel.records.postValue(null);
            }

        }
    }


    /**
     * Both gate flags must be true before this runs, and it may run again each time the page
     * becomes visible, refetching everything and showing a new loading dialog.
     */
    public void lazyLoad() {
        // The dialog is shown only while the fragment is attached to a context; the data requests
        // below are made in either case.
        if (getContext() != null) {
            zLoadingDialog = new ZLoadingDialog(getContext());
            zLoadingDialog
                    .setLoadingBuilder(Z_TYPE.DOUBLE_CIRCLE)
                    .setLoadingColor(Color.BLUE)
                    .setHintText("加载中...")
                    .setHintTextSize(16) // 设置字体大小
                    .setHintTextColor(Color.GRAY)  // 设置字体颜色
                    .setDurationTime(0.5) // 设置动画时间百分比
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .show();
        }

        if (viewModel==null) {
            viewModel = new ViewModelProvider(this).get(FollowupViewModel.class);
        }

        // The stored user info is only logged; it is not used further here.
        String user = (String) SharedPreferenciesUtil.getData("userPtientInfo", "0");
        Log.e("----user", user);
        // The patient id is read again on every load, so a default patient changed in preferences
        // is picked up the next time the page becomes visible.
        patientId =  (String) SharedPreferenciesUtil.getData("DefaultPatientId", "0");


        // Each request reports back through a LiveData observed in initView. The loading dialog
        // closes 500 ms after the article result arrives, and no other result closes it.
        viewModel.getRecommendArticle(patientId);
        viewModel.getRecord();
        viewModel.getFollowupPlan(patientId);
        viewModel.getFollowupMedical(patientId);

        viewModel.judgeUnReadMsg();



    }

    /**
     * The view model is scoped to this fragment and must exist before onCreateView, which hands it
     * to the binding and registers observers on it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(FollowupViewModel.class);
        patientId =  (String) SharedPreferenciesUtil.getData("DefaultPatientId", "0");


        lastUpdate = (String) SharedPreferenciesUtil.getData("LAST_UPDATE", "");

        //获取本地用户ID
        uid = (String) SharedPreferenciesUtil.getData("id", "0");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_followup, container, false);
        binding = FragmentFollowupBinding.bind(view);
        // The observers registered in initView use the view, not the fragment, as lifecycle owner.
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(FollowupFragment.this);

        initView();
        initClick();

        return view;
    }

    /**
     * Observers are tied to the view lifecycle, so they are removed with the view and registered
     * again on the next onCreateView.
     */
    public void initView() {
        viewModel.article.observe(getViewLifecycleOwner(), new Observer<FollowupArticleModel>() {
            @Override
            public void onChanged(FollowupArticleModel followupArticleModel) {
                // On status 0 the diagnosis article list is taken to have at least one entry, and
                // only the first entry is shown. Its HTML content is rendered through
                // Html.fromHtml.
                if (followupArticleModel.getStatus() == 0) {
                    binding.clArticle.tvArticleTitle.setText(followupArticleModel.getRetValue().getDiagnosisArticle().get(0).getArticleTitle());
                    binding.clArticle.tvArticleContent.setText(Html.fromHtml(followupArticleModel.getRetValue().getDiagnosisArticle().get(0).getArticleContent()));
                    articleId = followupArticleModel.getRetValue().getDiagnosisArticle().get(0).getId();
                } else if (followupArticleModel.getStatus() == -3) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                }

                if (zLoadingDialog != null) {
                    // The dismissal is posted 500 ms later on the current thread's looper, and it
                    // happens for every status, not only for success.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            zLoadingDialog.cancel();
                        }
                    }, 500);
                }
            }

        });

        viewModel.planList.observe(getViewLifecycleOwner(), new Observer<PlanListModel>() {
            @Override
            public void onChanged(PlanListModel planListModel) {
                // An empty plan list shows the placeholder instead. A non-empty list gets a new
                // adapter and layout manager on every result.
                if (planListModel.getStatus() == 0) {
                    if (planListModel.getRetValue().size() == 0) {
                        binding.llPlanEmpty.setVisibility(View.VISIBLE);
                        binding.rvPlanList.setVisibility(View.GONE);
                    } else {
                        binding.llPlanEmpty.setVisibility(View.GONE);
                        binding.rvPlanList.setVisibility(View.VISIBLE);
                        planAdapter = new PlanAdapter(getContext(), planListModel.getRetValue());
                        binding.rvPlanList.setAdapter(planAdapter);
                        binding.rvPlanList.setLayoutManager(new LinearLayoutManager(getContext()));
                    }
                } else if (planListModel.getStatus() == -3) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        // Swaps the message icon between its unread and normal drawables.
        viewModel.haveUnRead.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {

                if (aBoolean) {
                    binding.clSearch.imgMsg.setBackgroundResource(R.drawable.home_msg_un_read);
                } else {
                    binding.clSearch.imgMsg.setBackgroundResource(R.drawable.home_msg);
                }
            }
        });

        viewModel.medicalList.observe(getViewLifecycleOwner(), new Observer<MedicalRecordModel>() {
            @Override
            public void onChanged(MedicalRecordModel medicalRecordModel) {
                // The adapter is built even for an empty list, but it is attached only when there
                // are entries.
                if (medicalRecordModel.getStatus() == 0) {
                    followupMedicalAdapter = new FollowupMedicalAdapter(getContext(), medicalRecordModel.getRetValue());
                    // A non-empty result sets the adapter and brings back the list that an earlier
                    // empty result hid.
                    if (medicalRecordModel.getRetValue().size() > 0) {
                        binding.clReportOrMedical.rvReportList.setAdapter(followupMedicalAdapter);
                        binding.clReportOrMedical.rvReportList.setVisibility(View.VISIBLE);
                        binding.clReportOrMedical.clListEmpty.setVisibility(View.GONE);
                        binding.clReportOrMedical.llMoreMedicalAndReport.setVisibility(View.VISIBLE);
                    } else {
                        binding.clReportOrMedical.rvReportList.setVisibility(View.GONE);
                        binding.clReportOrMedical.clListEmpty.setVisibility(View.VISIBLE);
                        binding.clReportOrMedical.tvListEmpty.setText("暂无就诊记录~");
                        binding.clReportOrMedical.tvGoAdd.setText("上传就诊记录~");
                        binding.clReportOrMedical.llMoreMedicalAndReport.setVisibility(View.GONE);
                    }
                } else if (medicalRecordModel.getStatus() == -3) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        viewModel.records.observe(getViewLifecycleOwner(), new Observer<RecordList>() {
            @Override
            public void onChanged(RecordList recordList) {
                // A null value is the cleared state posted when the page is hidden or stopped.
                if (recordList == null) {
                    return;
                }
                if (recordList.getStatus() == 0) {
                    if (recordList.getRetValue().size() > 0) {
                        // Each entry goes to slot 1 if its prescription type is 1 and to slot 2
                        // otherwise. Only the first entry that finds its slot empty gets a
                        // countdown, and any later entries of the same kind are ignored.
                        for (RecordList.RetValueBean retValueBean : recordList.getRetValue()) {
                            if (retValueBean.getPrescriptionType() == 1) {
                                if (drug1 == null) {
                                    drug1 = retValueBean;
                                    binding.clImgItem.tvPlan1.setText(retValueBean.getDrugName());
                                    // The countdown runs getSeconds() seconds in 1 s ticks; for
                                    // example, 3725 seconds gives 3,725,000 ms.
                                    timer1 = new CountDownTimer(retValueBean.getSeconds() * 1000, 1000) {
                                        @Override
                                        public void onTick(long millisUntilFinished) {
                                            // Passes the whole seconds left to refreshTime, with 0
                                            // selecting the first timer label.
                                            refreshTime(millisUntilFinished / 1000, 0);
                                        }

                                        @Override
                                        public void onFinish() {
                                            binding.clImgItem.tvPlan1.setText("准时服药是治疗的一部分喔");
                                            binding.clImgItem.tvTimer1.setText("");
                                            // Requests records again and empties the slot, so the
                                            // next records result can start a new countdown for
                                            // this slot.
                                            viewModel.getRecord();
                                            drug1 = null;
                                        }
                                    }.start();
                                }
                            } else {
                                if (drug2 == null) {
                                    drug2 = retValueBean;
                                    binding.clImgItem.tvPlan2.setText(retValueBean.getDrugName());
                                    timer2 = new CountDownTimer(retValueBean.getSeconds() * 1000, 1000) {
                                        @Override
                                        public void onTick(long millisUntilFinished) {
                                            // Same countdown as the first slot, with 1 selecting
                                            // the second timer label.
                                            refreshTime(millisUntilFinished / 1000, 1);
                                        }

                                        @Override
                                        public void onFinish() {
                                            binding.clImgItem.tvPlan2.setText("请添加需要监测的项目");
                                            binding.clImgItem.tvTimer2.setText("");
                                            viewModel.getRecord();
                                            drug2 = null;
                                        }
                                    }.start();
                                }
                            }
                        }
                    }
                } else if (recordList.getStatus() == -3) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * In every handler below, a click is acted on only when MulityClickUtils.isFastClick() returns
     * true; otherwise it returns at once.
     */
    public void initClick() {
        binding.clSearch.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MulityClickUtils.isFastClick()) {
                    return;
                }
                // Search uses NewWebViewActivity with a "url" extra directly, unlike the other
                // links, which go through startNewActivity and WebActivity.
                Intent intent = new Intent(getActivity(), NewWebViewActivity.class);
                intent.putExtra("url", "indexSearch.html");
                startActivity(intent);

            }
        });

        //跳转至消息列表
        binding.clSearch.imgMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MulityClickUtils.isFastClick()) {
                    return;
                }


                // Marks every stored system, consult and logistic message read before opening the
                // message list.
                List<SysMsgModel> sysMsgModels = LitePal.findAll(SysMsgModel.class);
                List<ConsultRecordModel> consultRecordModels = LitePal.findAll(ConsultRecordModel.class);
                List<LogisticInfoModel> logisticInfoModels = LitePal.findAll(LogisticInfoModel.class);

                // save() writes each changed read flag back to the LitePal database before the
                // message list opens.
                for (SysMsgModel msgModel : sysMsgModels) {
                    msgModel.setReadFlag(1);
                    msgModel.save();
                }

                for (ConsultRecordModel consultRecordModel : consultRecordModels) {
                    consultRecordModel.setReadFlag(1);
                    consultRecordModel.save();
                }

                for (LogisticInfoModel logisticInfoModel : logisticInfoModels) {
                    logisticInfoModel.setReadFlag(1);
                    logisticInfoModel.save();
                }


                Intent intent = new Intent(getActivity(), SysMsgActivity.class);
                startActivity(intent);

            }
        });

        //随访计划界面
        binding.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MulityClickUtils.isFastClick()) {
                    return;
                }

                // Opens the full follow-up plan list; the add link below opens the plan template
                // list.
                startNewActivity("followPlanList.html");
            }
        });

        binding.tvAddPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MulityClickUtils.isFastClick()) {
                    return;
                }
                startNewActivity("followPlanTempList.html");
            }
        });

        //点击计划
        binding.clImgItem.clPlanLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MulityClickUtils.isFastClick()) {
                    return;
                }
                // The left and right plan cards, ll1, img1 and img2 all open the same reminder
                // page.
                startNewActivity("cardiacSurgery_Todyreminder.html");
            }
        });

        binding.clImgItem.clPlanRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MulityClickUtils.isFastClick()) {
                    return;
                }
                startNewActivity("cardiacSurgery_Todyreminder.html");
            }
        });

        binding.clImgItem.ll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MulityClickUtils.isFastClick()) {
                    return;
                }
                startNewActivity("cardiacSurgery_Todyreminder.html");
            }
        });

        binding.clImgItem.ll2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MulityClickUtils.isFastClick()) {
                    return;
                }
                startNewActivity("followUpQuestionList.html");
            }
        });


        //上传就诊记录
        binding.clImgItem.ll3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MulityClickUtils.isFastClick()) {
                    return;
                }
                // Both storage and camera permissions are needed. If either is missing, both are
                // requested through the activity with request code 101, and the page is not opened
                // on this click.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&

                        ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {


                    startNewActivity("followUp_uploadpatientRecord.html");
                } else {
                    ActivityCompat.requestPermissions(getActivity(),new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA},101);
                }

            }
        });


        //上传检查报告
        binding.clImgItem.ll4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MulityClickUtils.isFastClick()) {
                    return;
                }
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {


                    // Same permission check as the visit-record upload; this link opens the report
                    // upload page with type=1.
                    startNewActivity("followUp_updateReport.html?type=1");
                } else {
                    ActivityCompat.requestPermissions(getActivity(),new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA},101);
                }


            }
        });

        //点击文章标题或内容查看文章详情
        binding.clArticle.tvArticleTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MulityClickUtils.isFastClick()) {
                    return;
                }
                // If no article result has arrived yet, articleId is still 0.
                startNewActivity("./admisstionWenDetail.html?id=" + articleId);
            }
        });

        binding.clArticle.tvArticleContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MulityClickUtils.isFastClick()) {
                    return;
                }
                startNewActivity("./admisstionWenDetail.html?id=" + articleId);
            }
        });

        binding.clArticle.tvRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MulityClickUtils.isFastClick()) {
                    return;
                }
                startNewActivity("./articleRecommend.html");
            }
        });

        // The tab layout gets a single tab, added in code.
        binding.tabTitle.addTab(binding.tabTitle.newTab().setText("就诊记录"));

        binding.clImgItem.img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MulityClickUtils.isFastClick()) {
                    return;
                }
                startNewActivity("cardiacSurgery_Todyreminder.html");
            }
        });

        binding.clImgItem.img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MulityClickUtils.isFastClick()) {
                    return;
                }
                startNewActivity("cardiacSurgery_Todyreminder.html");
            }
        });

        //更多检查或就诊
        binding.clReportOrMedical.llMoreMedicalAndReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MulityClickUtils.isFastClick()) {
                    return;
                }
                // typeList is 0 unless changed elsewhere, so this normally opens the medical
                // records page.
                if (typeList == 0) {
                    startNewActivity("medicalRecords.html");
                } else {
                    startNewActivity("inspectionReport.html");
                }

            }
        });


    }

    /**
     * Wraps the relative page path in a Bundle under "url" and starts WebActivity with it.
     */
    public void startNewActivity(String url) {
        Intent intent = new Intent(getContext(), WebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Formats a count of seconds as HH:MM:SS and writes it to the label chosen by type (0 for the
     * first timer, any other value for the second). The parameter hides the field of the same
     * name. For example, 3725 gives hour 1, minute (3725 - 3600) / 60 = 2 and second 5, shown as
     * "01:02:05". Each part below 10 gets a leading zero, and hours of 100 or more show three
     * digits.
     */
    private void refreshTime(long time, int type) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // time is a long, so time / 3600 is already whole-number division; Math.floor does
                // not change the result.
                int hour = (int) Math.floor(time / 3600);
                int minite = (int) Math.floor((time - hour * 3600) / 60);
                long seconds = time - hour * 3600 - minite * 60;
                String hourText = String.valueOf(hour);
                String miniteText = String.valueOf(minite);
                String secondText = String.valueOf(seconds);

                if (hour < 10) {
                    hourText = "0" + hourText;
                }

                if (minite < 10) {
                    miniteText = "0" + miniteText;
                }

                if (seconds < 10) {
                    secondText = "0" + secondText;
                }

                if (type == 0) {
                    binding.clImgItem.tvTimer1.setText(hourText + ":" + miniteText + ":" + secondText);
                } else {
                    binding.clImgItem.tvTimer2.setText(hourText + ":" + miniteText + ":" + secondText);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Clears the countdowns the same way a hidden page does. They come back only when a later
     * records result is observed, such as one requested by the next lazyLoad; onResume does not
     * reload.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (timer1 != null) {
            timer1.cancel();
            timer1 = null;
        }
        if (timer2 != null) {
            timer2.cancel();
            timer2 = null;
        }
        drug1 = null;
        drug2 = null;
        if (viewModel!=null) {
            viewModel.records.postValue(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Clears the view-ready flag so that visibility changes after the view is gone do not call
     * lazyLoad; onActivityCreated sets it again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
    }


}
