/*
 * Abstract fragment base that fixes the order of view creation and shares toast and
 * activity-launch helpers. onCreate captures the class name as TAG, the host activity and a toast
 * built from it. onCreateView then calls initData, builds the root view with setContentView,
 * passes it to findView and returns it. The launch helpers build intents from the activity
 * captured in onCreate.
 */
package com.norridex.lib.commom.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.norridex.lib.commom.util.Toast;

public abstract class BaseFragment extends Fragment{
    protected String TAG = "BaseFragment";

    protected Activity mActivity;
    protected View mRootView;

    protected Toast mToast;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = this.getClass().getSimpleName();
        // The host is read once here, and mActivity keeps that value for this fragment instance.
        mActivity = this.getActivity();
        mToast = Toast.getInstance(mActivity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Data is prepared before the root is created, and findView runs only after mRootView is
        // set.
        initData();
        mRootView = setContentView(inflater, container, savedInstanceState);
        findView(mRootView);
        return mRootView;
    }

    public void toast(CharSequence obj, int duration) {
        mToast.show(obj, duration);
    }

    public void toast(int textResId, int duration) {
        mToast.show(textResId, duration);
    }

    protected  <T> void openActivity(Class<T> cls){
        startActivity(new Intent(mActivity, cls));
    }

    public <T> void openActivity(Class<T> cls, Bundle bundle){
        Intent intent = new Intent(mActivity, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public <T> void openActivityForResult(Class<T> cls, int requestCode){
        startActivityForResult(new Intent(mActivity, cls), requestCode);
    }

    public <T> void openActivityForResult(Class<T> cls, int requestCode, Bundle bundle){
        Intent intent = new Intent(mActivity, cls);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 初始化View
     * @param root
     */
    protected abstract void findView(View root);
    /**
     * 初始化数据
     */
    protected abstract void initData();
    /**
     * 创建根View
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    protected abstract View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

}
