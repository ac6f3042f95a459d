/*
 * Shows two tabs over one shared RecyclerView, refresh layout and empty view: tab position 0 lists
 * recommended questions and position 1 lists the user's own questions, which page through the
 * refresh layout. onCreate wires the listeners, requests page 1 of both lists with the current
 * search text, and then observes both LiveData results. Each observer draws its list only while
 * its own tab is selected, so a late response cannot overwrite the other tab's rows. The fields
 * type, page, totalPage and showSearch are shared by listeners and observers to keep tab, paging
 * and search state in step, and a status of -3 from either request opens LoginActivity and closes
 * this screen.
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
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;
import com.norridex.NorriDexPatient.R;
import com.norridex.NorriDexPatient.activity.LoginActivity;
import com.norridex.NorriDexPatient.model.AskMyReplyListModel;
import com.norridex.NorriDexPatient.model.AskRecommendModel;
import com.norridex.NorriDexPatient.utils.MulityClickUtils;
import com.norridex.binding.ActivityMyAskListBinding;
import com.norridex.bindingViewModel.MyAskListViewModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.regex.Pattern;

public class MyAskListActivity extends AppCompatActivity {

    private ActivityMyAskListBinding binding;
    private MyAskListViewModel viewModel;
    /**
     * Selected tab position, written by the tab listener: 0 is recommendations, 1 is the user's
     * questions. Both observers check it before touching the shared views.
     */
    private int type = 0;//默认选择0
    /**
     * Page of the question list last requested. It is reset to 1 on refresh, tab change and
     * search, raised by load-more, and lowered again when a later page fails. Every recommendation
     * request is made while it is 1.
     */
    private int page = 1;
    /**
     * True after a non-blank keyword search, so that emptying the search box reloads the
     * unfiltered lists once.
     */
    private boolean showSearch = false;
    /**
     * Page count from the last successful question-list response, used as the load-more limit.
     */
    private int totalPage = 1;
    private AskQueListAdapter queAdapter;
    private AskRecommendAdapter recommendAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_ask_list);
        viewModel = new ViewModelProvider(this).get(MyAskListViewModel.class);
        binding.setLifecycleOwner(this);
        initView();
        viewModel.getRecommend(page,binding.etSearch.getText().toString());
        viewModel.getMyList(page,binding.etSearch.getText().toString());
        // Observing after the requests have been sent still works, because LiveData hands its
        // latest value to an observer once that observer becomes active.
        initObservable();
    }

    /**
     * Registers both result observers. They share the -3 re-login handling, but only the question
     * list tracks paging.
     */
    public void initObservable(){
        // 相关推荐数据
        viewModel.askRecommendModelMutableLiveData.observe(this, new Observer<AskRecommendModel>() {
            @Override
            public void onChanged(AskRecommendModel askRecommendModel) {
                if (askRecommendModel.getStatus()==0){
                    // The adapter is rebuilt on every success, even while tab 1 is showing, but it
                    // is only attached when type is 0.
                    recommendAdapter = new AskRecommendAdapter(MyAskListActivity.this,askRecommendModel.getRetValue());
                    if (type ==0){
                        if (askRecommendModel.getRetValue().size()>0){
                            binding.clEmpty.setVisibility(View.GONE);
                            binding.clMore.setVisibility(View.VISIBLE);
                            binding.rvList.setAdapter(recommendAdapter);
                            // 推荐没分页
                            binding.srl.setVisibility(View.VISIBLE);
                            // The recommendation list is not paged, so pull-to-refresh and
                            // load-more are switched off here. The question-list observer switches
                            // them back on.
                            binding.srl.setEnableLoadMore(false);
                            binding.srl.setEnableRefresh(false);
                            // Scrolls the outer ScrollView to the top so a newly shown list does
                            // not open part-way down.
                            binding.scrollView.fullScroll(ScrollView.FOCUS_UP);
                            binding.clEmpty.setVisibility(View.GONE);
                        }else {  //暂无推荐
                            binding.srl.setVisibility(View.GONE);
                            binding.clEmpty.setVisibility(View.VISIBLE);
                            binding.tvEmptyHint.setText("暂无推荐~");
                            binding.tvEmptyClick.setText("免费咨询");
                        }

                    }

                }else if (askRecommendModel.getStatus() == -3) {
                    Toast.makeText(MyAskListActivity.this, askRecommendModel.getDesc(), Toast.LENGTH_SHORT).show();
                    //需要重新登录
                    Intent loginIntent = new Intent(MyAskListActivity.this, LoginActivity.class);
                    startActivity(loginIntent);
                    finish();
                }else {
                    // On any other status while this tab is selected, the server's desc is shown
                    // in the empty view and "more" is hidden.
                    if (type == 0){
                        binding.clMore.setVisibility(View.GONE);
                        binding.clEmpty.setVisibility(View.VISIBLE);
                        binding.tvEmptyHint.setText(askRecommendModel.getDesc());
                        binding.tvEmptyClick.setText("免费咨询");
                    }
                }
            }
        });

        //问答数据
        viewModel.askMyReplyListModelMutableLiveData.observe(this, new Observer<AskMyReplyListModel>() {
            @Override
            public void onChanged(AskMyReplyListModel askMyReplyListModel) {
                if (askMyReplyListModel.getStatus() ==0){
                    // Stored before the tab check, so the load-more limit stays current even when
                    // this response arrives while tab 0 is shown.
                    totalPage = askMyReplyListModel.getTotalPage();
                    if (type ==1){
                        if (askMyReplyListModel.getRetValue().size()>0){
                            binding.clEmpty.setVisibility(View.GONE);
                            if (page == 1){ // 刷新
                                // Page 1 replaces the adapter. Later pages are only requested by
                                // load-more after queAdapter has been set, so the append branch
                                // has an adapter to add to.
                                queAdapter = new AskQueListAdapter(MyAskListActivity.this,askMyReplyListModel.getRetValue());
                                binding.rvList.setAdapter(queAdapter);
                                binding.srl.finishRefresh();
                            }else{
                                queAdapter.loadMore(askMyReplyListModel.getRetValue());
                                queAdapter.notifyDataSetChanged();

                                binding.srl.finishLoadMore();
                            }
                            // Runs for both first and later pages, so appending a page also
                            // scrolls back to the top.
                            binding.scrollView.fullScroll(ScrollView.FOCUS_UP);
                            binding.srl.setVisibility(View.VISIBLE);
                            binding.srl.setEnableRefresh  (true);
                            binding.srl.setEnableLoadMore(true);
                            binding.clEmpty.setVisibility(View.GONE);
                        }else if (page > 1){
                            binding.srl.finishLoadMore();
                        }else {
                            // An empty first page hides the list and shows the empty state, whose
                            // button starts a new question.
                            binding.srl.setVisibility(View.GONE);
                            binding.clEmpty.setVisibility(View.VISIBLE);
                            binding.tvEmptyHint.setText("聪明的人，都知道把问题交给对的人");
                            binding.tvEmptyClick.setText("免费咨询");
                        }
                    }
                }else if (askMyReplyListModel.getStatus() == -3) {
                    Toast.makeText(MyAskListActivity.this, askMyReplyListModel.getDesc(), Toast.LENGTH_SHORT).show();
                    //需要重新登录
                    Intent loginIntent = new Intent(MyAskListActivity.this, LoginActivity.class);
                    startActivity(loginIntent);
                    finish();
                }else {
                    // A failed later page is undone. For example, a failed request for page 3 puts
                    // page back to 2, so the next load-more asks for page 3 again. A failed first
                    // page only stops the refresh spinner.
                    if (page > 1){
                        page--;
                        binding.srl.finishLoadMore();
                    }else{
                        binding.srl.finishRefresh();
                    }
                    // The server's desc replaces the prompt only while the question tab is
                    // selected.
                    if (type == 1){
                        binding.clEmpty.setVisibility(View.VISIBLE);
                        binding.tvEmptyHint.setText(askMyReplyListModel.getDesc());
                        binding.tvEmptyClick.setText("免费咨询");
                    }
                }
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
        // 我要提问
        binding.tvAsk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When MulityClickUtils.isFastClick() returns false, the tap is ignored and
                // nothing is opened.
                if (!MulityClickUtils.isFastClick()) {
                    return;
                }

                Intent intent=new Intent(MyAskListActivity.this, FastAskActivity.class);
                startActivity(intent);
            }
        });

        // The empty-state button opens the same question screen under the same click guard.
        binding.tvEmptyClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MulityClickUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(MyAskListActivity.this, FastAskActivity.class);
                startActivity(intent);
            }
        });

        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires the TextWatcher below, which reloads the unfiltered
                // lists if a search was active.
                binding.etSearch.setText("");
            }
        });

        //切换tab
        binding.tlTitle.addTab(binding.tlTitle.newTab().setText("相关推荐"));
        binding.tlTitle.addTab(binding.tlTitle.newTab().setText("我的问答"));

        //TabLayout tab切换
        binding.tlTitle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position is stored directly as type, so the tab order above must match
                // the 0/1 checks in the observers.
                type = tab.getPosition();
                if (type == 0) {
                    page = 1;
                    viewModel.getRecommend(page, binding.etSearch.getText().toString());
                    binding.clMore.setVisibility(View.VISIBLE);

                } else {
                    page=1;
                    // The "more" entry belongs to recommendations only, so it is hidden on the
                    // question tab.
                    binding.clMore.setVisibility(View.GONE);
                    viewModel.getMyList(page, binding.etSearch.getText().toString());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //刷新
        binding.srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                // Only the question list is refreshed, because the recommendation observer
                // disables refresh whenever that list is shown.
                viewModel.getMyList(page, binding.etSearch.getText().toString());
            }
        });
        //加载更多
        binding.srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore( RefreshLayout refreshLayout) {
                // Loads the next page only when pages remain and the current item count is a whole
                // multiple of 10. For example, page 2 of 3 with 20 items requests page 3, while 25
                // items means a short page came back, so only the spinner is stopped.
                if (page<totalPage&&queAdapter!=null&&queAdapter.getItemCount()%10==0){
                    page++;
                    viewModel.getMyList(page,binding.etSearch.getText().toString());
                }else{
                    binding.srl.finishLoadMore();
                }
            }
        });
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // "\\s*" matches empty or whitespace-only text, so blank searches are rejected
                    // with a toast.
                    if (Pattern.matches("\\s*", binding.etSearch.getText().toString())) {
                        Toast.makeText(MyAskListActivity.this, "请输入搜索关键字", Toast.LENGTH_SHORT).show();
                    } else {
                        //要执行的操作
                        page = 1;
                        // A search reloads both lists from page 1 with the keyword, whichever tab
                        // is selected.
                        viewModel.getMyList(page, binding.etSearch.getText().toString());
                        viewModel.getRecommend(page, binding.etSearch.getText().toString());
                        showSearch = true;
                    }
                }
                // Returning true consumes every editor action, whether or not it is a search.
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
                // Fires once when the box becomes empty after a search, for example through the
                // cancel button. It reloads both lists without a keyword and clears the flag, so
                // later edits that leave the box empty do nothing.
                if (TextUtils.isEmpty(s) && showSearch) {
                    page = 1;
                    viewModel.getRecommend(page, binding.etSearch.getText().toString());
                    viewModel.getMyList(page, binding.etSearch.getText().toString());
                    showSearch = false;
                }
            }
        });

        //查看更多
        binding.clMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MulityClickUtils.isFastClick()) {
                    return;
                }
                // Opens MyAskRecommendActivity, which pages and searches recommendations on its
                // own.
                Intent intent = new Intent(MyAskListActivity.this,MyAskRecommendActivity.class);
                startActivity(intent);
            }
        });
    }
}
