/*
 * Activity base that adds swipe-to-go-back behaviour. It delegates to SwipeBackActivityHelper
 * around the BaseActivity lifecycle and exposes the helper's SwipeBackLayout.
 */
package com.norridex.lib.commom.base;

import android.os.Bundle;
import android.view.View;

import com.norridex.lib.commom.view.SwipeBackLayout.SwipeBackLayout;
import com.norridex.lib.commom.view.SwipeBackLayout.Utils;
import com.norridex.lib.commom.view.SwipeBackLayout.app.SwipeBackActivityBase;
import com.norridex.lib.commom.view.SwipeBackLayout.app.SwipeBackActivityHelper;

public abstract class BaseSwipeBackActivity extends BaseActivity implements SwipeBackActivityBase{

    private SwipeBackActivityHelper mHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The helper is created and started before super.onCreate, because BaseActivity.onCreate
        // runs initView, which may call findViewById.
        mHelper = new SwipeBackActivityHelper(this);
        mHelper.onActivityCreate();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mHelper.onPostCreate();
    }

    @Override
    public View findViewById(int id) {
        View v = super.findViewById(id);
        // Views missing from the content hierarchy are looked up through the helper. The null
        // check covers calls made before the helper exists.
        if (v == null && mHelper != null) {
            return mHelper.findViewById(id);
        }
        return v;
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return mHelper.getSwipeBackLayout();
    }

    @Override
    public void setSwipeBackEnable(boolean enable) {
        getSwipeBackLayout().setEnableGesture(enable);
    }

    @Override
    public void scrollToFinishActivity() {
        // The window is made translucent before the layout scrolls away.
        Utils.convertActivityToTranslucent(this);
        getSwipeBackLayout().scrollToFinishActivity();
    }
}
