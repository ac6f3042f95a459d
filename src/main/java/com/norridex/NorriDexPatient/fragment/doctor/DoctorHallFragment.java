/*
 * Builds the hall from three LiveData streams in DoctorHallViewModel and its show-search state,
 * which decides which stream may fill the shared recommended list. loadData reads the default
 * patient id and asks for the follow-up and recommended doctors; it runs on each resume unless a
 * search is shown, and again whenever the show-search value turns false. A search action sets the
 * show-search state before it asks for results, so the search observer accepts the reply and the
 * recommended observer ignores late recommended replies. A status of -3 from any of the three
 * streams opens the login screen.
 */
package com.norridex.NorriDexPatient.fragment.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norridex.NorriDexPatient.R;
import com.norridex.NorriDexPatient.activity.LoginActivity;
import com.norridex.NorriDexPatient.activity.WebActivity;
import com.norridex.NorriDexPatient.activity.myask.MyAskListActivity;
import com.norridex.NorriDexPatient.model.DoctorFollowupModel;
import com.norridex.NorriDexPatient.model.DoctorRecommendModel;
import com.norridex.NorriDexPatient.model.DoctorSearchModel;
import com.norridex.NorriDexPatient.utils.MulityClickUtils;
import com.norridex.NorriDexPatient.utils.SharedPreferenciesUtil;
import com.norridex.binding.FragmentDoctorHallBinding;
import com.norridex.bindingViewModel.DoctorHallViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Doctor hall tab: the patient's follow-up doctors, the recommended doctors and a doctor search.
 * While a search is shown, the follow-up doctors are hidden and the recommended list gives way to
 * the search results.
 */
public class DoctorHallFragment extends Fragment {

    /**
     * Set in onCreateView; every observer and listener below writes to its views, so none of them
     * may run before it is bound.
     */
    private FragmentDoctorHallBinding binding;
    /**
     * Taken from a provider scoped to this fragment, so it outlives each view and keeps the search
     * state when the view is rebuilt.
     */
    private DoctorHallViewModel viewModel;
    /**
     * Read again on every loadData; "0" when no default patient has been stored.
     */
    private String patientId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping the ViewModel to the fragment rather than the activity gives this tab its own
        // copy of the lists and the search state.
        viewModel = new ViewModelProvider(this).get(DoctorHallViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_doctor_hall, container, false);
        binding = FragmentDoctorHallBinding.bind(view);
        binding.setViewModel(viewModel);
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.setLifecycleOwner(DoctorHallFragment.this);

        binding.rvFollowupDoctor.setLayoutManager(new LinearLayoutManager(getContext()));
        // Both lists sit inside the outer scroll view, so the outer view carries the scrolling
        // instead of each list scrolling on its own.
        binding.rvFollowupDoctor.setNestedScrollingEnabled(false);
        binding.rvRecommendDoctor.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvRecommendDoctor.setNestedScrollingEnabled(false);

        // Runs after bind because every listener it sets is on a view of the binding.
        initClick();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observing waits until here because getViewLifecycleOwner is only available once
        // onCreateView has returned a view.
        initObserve();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A search on screen stays as it is; otherwise both lists are fetched again.
        if (!Boolean.TRUE.equals(viewModel.getShowSearch())) {
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new view observes fresh LiveData instead of getting the old results redelivered.
        viewModel.clearData();
    }

    /**
     * Only starts the two requests; the replies reach the screen through the observers set in
     * initObserve.
     */
    private void loadData() {
        patientId = (String) SharedPreferenciesUtil.getData("DefaultPatientId", "0");
        viewModel.getFollowupDoctor(patientId);
        viewModel.getRecommendDoctor(patientId);
    }

    private void initObserve() {
        // Observers tied to the view lifecycle are removed when the view is destroyed, so none of
        // them writes to the views of a view that is gone.
        viewModel.doctorFollowupModelMutableLiveData.observe(getViewLifecycleOwner(), new Observer<DoctorFollowupModel>() {
            @Override
            public void onChanged(DoctorFollowupModel model) {
                // FollowupAdapter reads the doctors of the first entry, so it gets only a list
                // whose first entry has doctors.
                if (model.getStatus() == 0 && model.getRetValue() != null && model.getRetValue().size() > 0
                        && model.getRetValue().get(0).getConsultDoctor() != null
                        && model.getRetValue().get(0).getConsultDoctor().size() > 0) {
                    binding.rvFollowupDoctor.setVisibility(View.VISIBLE);
                    binding.rvFollowupDoctor.setAdapter(new FollowupAdapter(getContext(), model.getRetValue()));
                } else {
                    binding.rvFollowupDoctor.setVisibility(View.GONE);
                    // Status -3 opens the login screen; any other failure only hides the follow-up
                    // list, with no message.
                    if (model.getStatus() == -3) {
                        toLogin();
                    }
                }
            }
        });

        viewModel.doctorRecommendModelMutableLiveData.observe(getViewLifecycleOwner(), new Observer<DoctorRecommendModel>() {
            @Override
            public void onChanged(DoctorRecommendModel model) {
                // While a search is shown the recommended list holds the search results, so a
                // recommended reply from an earlier loadData is ignored instead of replacing them.
                if (Boolean.TRUE.equals(viewModel.getShowSearch())) {
                    return;
                }
                showRecommend(model);
            }
        });

        viewModel.doctorSearchModelMutableLiveData.observe(getViewLifecycleOwner(), new Observer<DoctorSearchModel>() {
            @Override
            public void onChanged(DoctorSearchModel model) {
                // Results that arrive after the search text was cleared are dropped, so they
                // cannot cover the recommended doctors that loadData fetches again.
                if (!Boolean.TRUE.equals(viewModel.getShowSearch())) {
                    return;
                }
                if (model.getStatus() == 0) {
                    // A null retValue or doctor list becomes an empty list, so showList(false)
                    // shows the empty picture and the adapter gets zero rows rather than null.
                    List<DoctorSearchModel.RetValueBean.DoctorBean> doctors = model.getRetValue() == null || model.getRetValue().getDoctor() == null
                            ? new ArrayList<DoctorSearchModel.RetValueBean.DoctorBean>() : model.getRetValue().getDoctor();
                    showList(doctors.size() > 0);
                    binding.rvRecommendDoctor.setAdapter(new SearchAdapter(getContext(), doctors));
                } else if (model.getStatus() == -3) {
                    toLogin();
                } else {
                    // Failures other than -3 show the empty picture without a toast, unlike the
                    // recommended list.
                    showList(false);
                }
            }
        });

        // LiveData also hands the current value to a new observer, so this runs once when the view
        // is created as well as on each later change.
        viewModel.showSearch.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                // One visibility for the follow-up title and both "more" links: GONE during a
                // search, VISIBLE otherwise.
                int others = Boolean.TRUE.equals(show) ? View.GONE : View.VISIBLE;
                binding.tvFollowupDoctor.setVisibility(others);
                binding.tvMore.setVisibility(others);
                binding.imgMore.setVisibility(others);
                if (Boolean.TRUE.equals(show)) {
                    binding.rvFollowupDoctor.setVisibility(View.GONE);
                    binding.tvRecommendDoctor.setText("搜索结果");
                    // Removing the old adapter keeps the recommended rows from showing under the
                    // search title until the results arrive.
                    binding.rvRecommendDoctor.setAdapter(null);
                    binding.scrollView.scrollTo(0, 0);
                } else {
                    binding.tvRecommendDoctor.setText("推荐专家");
                    // The search replaced the recommended adapter, so leaving search mode fetches
                    // both lists again.
                    loadData();
                }
            }
        });
    }

    private void showRecommend(DoctorRecommendModel model) {
        // Status 0 is the only case that fills the list.
        if (model.getStatus() == 0) {
            List<DoctorRecommendModel.RetValueBean> doctors = model.getRetValue() == null
                    ? new ArrayList<DoctorRecommendModel.RetValueBean>() : model.getRetValue();
            showList(doctors.size() > 0);
            binding.rvRecommendDoctor.setAdapter(new RecommendAdapter(getContext(), doctors));
        } else if (model.getStatus() == -3) {
            toLogin();
        } else {
            showList(false);
            // Any other status shows the empty picture and the reply's desc text in a toast.
            Toast.makeText(getContext(), model.getDesc(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The doctor list or, when it has no rows, the empty picture.
     */
    private void showList(boolean haveRows) {
        // The list and the empty picture are always set to opposite visibilities, so exactly one
        // of them shows.
        binding.rvRecommendDoctor.setVisibility(haveRows ? View.VISIBLE : View.GONE);
        binding.imgEmpty.setVisibility(haveRows ? View.GONE : View.VISIBLE);
    }

    private void initClick() {
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String key = binding.etSearch.getText().toString().trim();
                    // A blank or whitespace-only key starts no search, but true is still returned,
                    // so the action counts as handled.
                    if (!TextUtils.isEmpty(key)) {
                        // The show-search state is set before the request so the search observer
                        // accepts the reply; in the other order the reply could be dropped.
                        viewModel.setShowSearch(true);
                        viewModel.searchDoctor(key);
                    }
                    return true;
                }
                return false;
            }
        });

        // Clearing the search text brings the hall back.
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text that trims to nothing, such as "   ", ends the search only while one is
                // shown, so editing the field in hall mode reloads nothing.
                if (s.toString().trim().length() == 0 && Boolean.TRUE.equals(viewModel.getShowSearch())) {
                    viewModel.setShowSearch(false);
                }
            }
        });

        binding.imgMyAsk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click goes ahead only when isFastClick returns true; the same check guards
                // the other buttons here.
                if (!MulityClickUtils.isFastClick()) {
                    return;
                }
                startActivity(new Intent(getActivity(), MyAskListActivity.class));
            }
        });

        // The doctor list page, the one the home page and a consultation open to find a doctor.
        View.OnClickListener toDoctorList = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MulityClickUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(getContext(), WebActivity.class);
                Bundle bundle = new Bundle();
                // WebActivity receives the page name alone under the "url" key.
                bundle.putString("url", "doctorDetail.html");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        };
        // The picture and both "more" links share one listener, so they all open the same page.
        binding.imgDoctorList.setOnClickListener(toDoctorList);
        binding.tvMore.setOnClickListener(toDoctorList);
        binding.imgMore.setOnClickListener(toDoctorList);
    }

    /**
     * Starts the login screen without closing this one.
     */
    private void toLogin() {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        startActivity(intent);
    }
}
