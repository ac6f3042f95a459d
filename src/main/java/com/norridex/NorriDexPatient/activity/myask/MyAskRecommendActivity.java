/*
 * Shows recommended questions as a paged list with keyword search. onCreate wires the listeners,
 * requests page 1 and observes the view model's result. On page 1 the observer builds a new
 * adapter, and on later pages it appends to the existing one. The fields page, totalPage and
 * showSearch are shared by the refresh, load-more and search listeners and the observer, which
 * keeps them matched to what was actually loaded.
 */
package com.norridex.NorriDexPatient.activity.myask;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.norridex.NorriDexPatient.R;
import com.norridex.NorriDexPatient.model.AskRecommendModel;
import com.norridex.NorriDexPatient.utils.MulityClickUtils;
import com.norridex.binding.ActivityMyAskRecommendBinding;
import com.norridex.bindingViewModel.MyAskRecommendViewModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.regex.Pattern;

public class MyAskRecommendActivity extends AppCompatActivity {
    private ActivityMyAskRecommendBinding binding;
    private MyAskRecommendViewModel viewModel;
    /**
     * Page last requested. It is reset to 1 by refresh and search, raised by load-more, and moved
     * back when a later page fails.
     */
    private int page = 1;
    /**
     * Page count from the last successful response, used as the load-more limit.
     */
    private int totalPage = 1;
    /**
     * Set after a keyword search so that emptying the box triggers exactly one unfiltered reload.
     */
    private boolean showSearch = false;
    private AskRecommendAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_my_ask_recommend);
        // initView runs before viewModel is assigned. Its listeners read viewModel only when they
        // fire, which is after onCreate has set it.
        initView();
        viewModel = new ViewModelProvider(this).get(MyAskRecommendViewModel.class);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        viewModel.getMoreAsk(page,binding.etSearch.getText().toString());
        viewModel.askRecommendModelMutableLiveData.observe(this, new Observer<AskRecommendModel>() {
            @Override
            public void onChanged(AskRecommendModel askRecommendModel) {
                if (askRecommendModel.getStatus() == 0) {
                    totalPage = askRecommendModel.getTotalPage();
                    // A null or empty list leaves the adapter as it is, so the rows already shown
                    // stay in place.
                    if (askRecommendModel.getRetValue() != null && askRecommendModel.getRetValue().size() != 0) {
                        if (page == 1) {
                            adapter = new AskRecommendAdapter(MyAskRecommendActivity.this, askRecommendModel.getRetValue());
                            binding.rvList.setAdapter(adapter);
                        } else {
                            // Later pages are appended through addMore. Load-more raises page only
                            // once adapter exists.
                            adapter.addMore(askRecommendModel.getRetValue());
                        }
                    }
                } else if (page > 1) {
                    page--;
                }
                // Both spinners are finished on every response, because the observer cannot tell
                // whether refresh or load-more triggered the request.
                binding.srl.finishRefresh();
                binding.srl.finishLoadMore();
            }
        });

    }

    public void initView(){
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //点击提问
        binding.tvAsk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!MulityClickUtils.isFastClick()) {
                    return;
                }

                Intent intent=new Intent(MyAskRecommendActivity.this, FastAskActivity.class);
                startActivity(intent);
            }
        });

        //点击取消
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text fires the TextWatcher below, which restores the unfiltered list after
                // a search.
                binding.etSearch.setText("");
            }
        });
        //刷新
        binding.srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                viewModel.getMoreAsk(page, binding.etSearch.getText().toString());

            }
        });
        //加载更多
        binding.srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore( RefreshLayout refreshLayout) {
                // An adapter must exist, its count must be a multiple of 10, and pages must
                // remain. For example, 30 items on page 3 of 3 stops here and only ends the
                // spinner.
                if (adapter != null && adapter.getItemCount() % 10 == 0&&page<totalPage) {
                    page++;
                    viewModel.getMoreAsk(page,binding.etSearch.getText().toString());
                } else {
                    binding.srl.finishLoadMore();
                }
            }
        });
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Empty or whitespace-only text matches "\\s*" and is rejected with a toast
                    // instead of starting a search.
                    if (Pattern.matches("\\s*", binding.etSearch.getText().toString())) {
                        Toast.makeText(MyAskRecommendActivity.this, "请输入搜索关键字", Toast.LENGTH_SHORT).show();
                    } else {
                        //要执行的操作
                        page = 1;
                        viewModel.getMoreAsk(page, binding.etSearch.getText().toString());
                        showSearch = true;
                    }
                }
                // Returning true consumes every editor action, not only the search action.
                return true;
            }
        });
        //EditText输入框文字有变化就执行
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reloads page 1 without a keyword only when the box becomes empty after a search,
                // then clears the flag so later empty edits do nothing.
                if (showSearch && TextUtils.isEmpty(binding.etSearch.getText().toString())) {
                    showSearch = false;

                    page = 1;
                    viewModel.getMoreAsk(page, binding.etSearch.getText().toString());
                }
            }
        });
    }
}
