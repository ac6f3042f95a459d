package com.norridex.NorriDexPatient.activity.newWebView;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.norridex.NorriDexPatient.R;
import com.norridex.binding.TitleBinding;
import com.norridex.bindingViewModel.NewWebViewModel;
import com.norridex.lib.commom.base.BaseWebActivity;

/**
 * A bundled web page under a native title bar: back, the page's title and, for an article page
 * (a url with an id, e.g. "admisstionWenDetail.html?id=3&showNav=1"), the collect toggle of
 * NewWebViewModel.
 */
public class NewWebViewActivity extends BaseWebActivity {
    private TitleBinding titleBinding;
    private NewWebViewModel viewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_web_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (webView == null) {
            return;
        }
        titleBinding = TitleBinding.bind(findViewById(R.id.titleLayout));
        titleBinding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBinding.imgShare.setVisibility(View.GONE);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                titleBinding.tvTitle.setText(title);
            }
        });
        viewModel = new ViewModelProvider(this).get(NewWebViewModel.class);
        String id = Uri.parse(url).getQueryParameter("id");
        if (TextUtils.isEmpty(id) || !TextUtils.isDigitsOnly(id)) {
            titleBinding.imgColl.setVisibility(View.GONE);
            return;
        }
        viewModel.articleDetailModel.setId(Integer.parseInt(id));
        if (viewModel.isCollArticle.getValue() == null) {
            viewModel.isCollArticle.setValue(false);
        }
        viewModel.isCollArticle.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean coll) {
                titleBinding.imgColl.setImageResource(coll ? R.drawable.main_coll_on : R.drawable.main_coll_off);
            }
        });
        titleBinding.imgColl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.collOrCancel(v);
            }
        });
    }
}
