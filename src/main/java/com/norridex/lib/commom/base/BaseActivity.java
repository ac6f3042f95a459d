/*
 * Abstract activity base that gives subclasses a fixed startup order, activity registration, toast
 * helpers, title bar setters and intent launchers. onCreate names TAG after the concrete class,
 * stores the context and toast, registers with NorridexActivityManager, then calls initData before
 * initView. onResume marks the activity as current and onDestroy unregisters it. A touch that
 * reaches the activity while a view has focus hides the soft keyboard. getResources resets any
 * non-default font scale, so layouts ignore the system font size setting.
 */
package com.norridex.lib.commom.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norridex.lib.commom.R;
import com.norridex.lib.commom.util.Toast;

public abstract class BaseActivity extends AppCompatActivity {

    protected String TAG = "BaseActivity";
    protected Context mContext;

    protected Toast mToast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default tag is replaced with the concrete subclass name, so a subclass named
        // LoginActivity logs under that name.
        TAG = getClass().getSimpleName();
        mContext = this;
        mToast = Toast.getInstance(this);
        NorridexActivityManager.getInstance().addActivity(this);
        // initData runs before initView, so views built in initView can rely on data prepared in
        // initData.
        initData();
        initView(savedInstanceState);
    }

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 初始化View
     * @param savedInstanceState
     */
    protected abstract void initView(Bundle savedInstanceState);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here keeps the manager from holding on to a destroyed activity.
        NorridexActivityManager.getInstance().removeActivity(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent only sees touches that no view consumed. When something holds
        // focus, the keyboard is hidden and the event counts as handled only if hiding succeeded;
        // in that case super is never reached.
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            return inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    /**
     * 显示Toast
     * @param textResId
     * @param duration
     */
    public void toast(int textResId, int duration) {
        mToast.show(textResId, duration);
    }

    /**
     * 显示Toast
     * @param obj
     * @param duration
     */
    public void toast(CharSequence obj, int duration) {
       mToast.show(obj, duration);
    }

    /**
     * Posts the toast to the main thread so worker threads can call it; runOnUiThread runs it at
     * once when already on the main thread.
     */
    protected void toastOnUiThread (final int textResId, final int duration){
        runOnUiThread (new Runnable() {
            @Override public void run() {
                mToast.show(textResId, duration);
            }
        });
    }

    protected void toastOnUiThread (final CharSequence obj, final int duration){
        runOnUiThread (new Runnable() {
            @Override public void run() {
                mToast.show(obj, duration);
            }
        });
    }

    public void setActivityTitle(CharSequence title) {
        // Titles of 10 or more characters are cut to the first 10 plus "...", so 14 characters
        // become 13. A title of exactly 10 keeps all 10 and still gains the ellipsis. title must
        // not be null.
        if(title.length() >= 10){
            title = title.subSequence(0, 10) +"...";
        }
        TextView titleTextView = (TextView)findViewById(R.id.tv_activity_title);
        titleTextView.setText(title);
    }

    public TextView setActivityTitleDrawble(CharSequence title) {
        if(title.length() >= 10){
            title = title.subSequence(0, 10) +"...";
        }
        // setCompoundDrawables uses the drawable's own bounds, which start empty. The bounds are
        // set to the drawable's minimum size first so it is actually drawn.
        Drawable titleDrawable = this.getResources().getDrawable(R.drawable.img_list_extend);
        titleDrawable.setBounds(0, 0, titleDrawable.getMinimumWidth(), titleDrawable.getMinimumHeight());
        TextView titleTextView = (TextView)findViewById(R.id.tv_activity_title);
        // An empty title leaves the text and drawable untouched, but the view is still returned.
        if (title.length() > 0) {
            titleTextView.setText(title);
            titleTextView.setCompoundDrawables(null, null, titleDrawable, null);
            titleTextView.setCompoundDrawablePadding(20);
        }
        return titleTextView;
    }

    public void setActivityTitle(int textResId){
        String title = getString(textResId);
        if(title.length() >= 10){
            title = title.substring(0, 10) +"...";
        }
        TextView titleTextView = (TextView)findViewById(R.id.tv_activity_title);
        titleTextView.setText(title);

    }

    public ImageView addBackButton() {
        ImageView imgLeft = (ImageView) findViewById(R.id.img_activity_left);
        imgLeft.setImageResource(R.drawable.selector_back);
        return imgLeft;
    }

    /**
     * A null id passes 0 to setImageResource, which clears the image. The view is returned so
     * callers can attach listeners.
     */
    public ImageView setTitleLeft(Integer leftId) {
        ImageView imgLeft = (ImageView) findViewById(R.id.img_activity_left);
        if (leftId != null) {
            imgLeft.setImageResource(leftId);
        } else {
            imgLeft.setImageResource(0);
        }
        return imgLeft;
    }

    public ImageView setTitleRight(Integer rightId) {
        ImageView imgRight = (ImageView) findViewById(R.id.img_activity_right);
        if (rightId != null) {
            imgRight.setImageResource(rightId);
        } else {
            imgRight.setImageResource(0);
        }
        return imgRight;
    }

    @Override
    public void onSaveInstanceState (Bundle outState){
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    public <T> void openActivity(Class<T> cls){
        startActivity(new Intent(mContext, cls));
        rightInLeftOutAnim();
    }

    /**
     * Unlike the other launchers, this one does not call rightInLeftOutAnim after starting.
     */
    public <T> void openActivity(Class<T> cls, Bundle bundle){
        Intent intent = new Intent(mContext, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public <T> void openActivityForResult(Class<T> cls, int requestCode){
        startActivityForResult(new Intent(mContext, cls), requestCode);
        rightInLeftOutAnim();
    }

    public <T> void openActivityForResult(Class<T> cls, int requestCode, Bundle bundle){
        Intent intent = new Intent(mContext, cls);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
        rightInLeftOutAnim();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // A non-default font scale is reset through getResources before the new configuration is
        // applied.
        if (newConfig.fontScale != 1) {
            //非默认值
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res.getConfiguration().fontScale != 1) {
            //非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * Empty hook that runs after most launches; subclasses can override it to add a transition.
     */
    public void rightInLeftOutAnim(){
    }

    @Override
    protected void onResume() {
        // The activity is marked current before the framework's own resume work runs.
        NorridexActivityManager.getInstance().setCurrentActivity(this);
        super.onResume();
    }
}
