/*
 * Inflates the layout whose id the subclass supplies, then calls findView and initData on it.
 * lazyLoad runs only once the activity is created and the fragment is flagged visible, whichever
 * of the two happens last.
 */
package com.norridex.NorriDexPatient.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.trello.rxlifecycle2.components.RxFragment;

public abstract class RxBaseFragment extends RxFragment {
    //根布局View
    private View parentView;
    private FragmentActivity activity;

    //标志位，标志Fragment是否可见
    private boolean isVisible;

    //标志位，标志已经初始化完成
    private boolean isPrepared = false;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        parentView = inflater.inflate(getLayoutResId(), container,false);
        findView(parentView);
        initData();
        return parentView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // lazyLoad runs again every time the hint turns true after preparation, so each switch
        // back to this page reloads.
        if(getUserVisibleHint()) {
            isVisible = true;
            if (isPrepared) {
                lazyLoad();
            }
        } else {
            isVisible = false;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
        //如果当前fragment可见，则进行懒加载
        if (isVisible) {
            lazyLoad();
        }
    }





    public abstract void initData();

    public abstract void findView(View inflate);

    public abstract int getLayoutResId();

    public abstract void lazyLoad();
}
