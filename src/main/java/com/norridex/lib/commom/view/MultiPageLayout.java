/*
 * A FrameLayout that stacks one caller-supplied content view with loading, error and no-network
 * pages and shows one of them at a time. setContentView must be called before setStatus or any
 * retry click, because it inflates all four views that setStatus dereferences. setStatus toggles
 * visibility by state code and records the code for getStatus. Both retry buttons share one click
 * handler, which returns the layout to the loading page and calls the registered OnRetryListener.
 * The caller then switches to success, error or no-network when its reload finishes.
 */
package com.norridex.lib.commom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.norridex.lib.commom.R;

public class MultiPageLayout extends FrameLayout implements View.OnClickListener {
    /**
     * These codes are the values setStatus handles; any other value is stored in mState but
     * changes no visibility.
     */
    public static final int STATE_SUCCESS = 0;
    public static final int STATE_ERROR = 1;
    public static final int STATE_NO_NETWORK = 2;
    public static final int STATE_LOADING = 3;

    private Context mContext;
    private int mState;
    private View mContentView;
    private View mErrorPage;
    private View mNetworkPage;
    private View mLoadingPage;

    public MultiPageLayout(Context context) {
        super(context);
        mContext = context;
    }

    public MultiPageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public MultiPageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    public void setContentView(int layoutId) {
        // Inflating with a null parent means the root's layout_* attributes are ignored, so each
        // page is added with the FrameLayout's default layout params.
        mContentView = LayoutInflater.from(mContext).inflate(layoutId, null);
        mLoadingPage = LayoutInflater.from(mContext).inflate(R.layout.view_page_loading, null);
        mErrorPage = LayoutInflater.from(mContext).inflate(R.layout.view_page_error, null);
        mNetworkPage = LayoutInflater.from(mContext).inflate(R.layout.view_page_no_network, null);
        View btnErrorRetry = mErrorPage.findViewById(R.id.btn_retry);
        btnErrorRetry.setOnClickListener(this);
        View btnNetworkRetry = mNetworkPage.findViewById(R.id.btn_retry);
        btnNetworkRetry.setOnClickListener(this);
        addView(mContentView);
        addView(mLoadingPage);
        addView(mErrorPage);
        addView(mNetworkPage);
        // A new layout starts on the loading page, hiding the content until the caller sets
        // STATE_SUCCESS.
        setStatus(STATE_LOADING);
    }

    public int getStatus() {
        return mState;
    }

    /**
     * mState is assigned before the switch, so getStatus reports the value passed even when no
     * case matches.
     */
    public void setStatus(int state) {
        mState = state;
        switch (state) {
            case STATE_ERROR:
                mContentView.setVisibility(View.GONE);
                mLoadingPage.setVisibility(View.GONE);
                mErrorPage.setVisibility(View.VISIBLE);
                mNetworkPage.setVisibility(View.GONE);
                break;
            case STATE_LOADING:
                mContentView.setVisibility(View.GONE);
                mErrorPage.setVisibility(View.GONE);
                mNetworkPage.setVisibility(View.GONE);
                mLoadingPage.setVisibility(View.VISIBLE);
                break;
            case STATE_NO_NETWORK:
                mContentView.setVisibility(View.GONE);
                mLoadingPage.setVisibility(View.GONE);
                mErrorPage.setVisibility(View.GONE);
                mNetworkPage.setVisibility(View.VISIBLE);
                break;
            case STATE_SUCCESS:
                mContentView.setVisibility(View.VISIBLE);
                mErrorPage.setVisibility(View.GONE);
                mNetworkPage.setVisibility(View.GONE);
                mLoadingPage.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Both pages use the same btn_retry id in their own layouts, so this single check covers a
        // tap on either retry button.
        if (v.getId() == R.id.btn_retry) {
            // With no listener set, a retry tap does nothing and the current page stays visible.
            if (mOnRetryListener != null) {
                setStatus(STATE_LOADING);
                mOnRetryListener.onRetry();
            }
        }
    }

    public interface OnRetryListener {
        void onRetry();
    }

    private OnRetryListener mOnRetryListener;

    public void setOnRetryListener(OnRetryListener onRetryListener) {
        mOnRetryListener = onRetryListener;
    }

}
