/*
 * Keeps one shared instance, created up front. Each screen registers itself with addActivity and
 * leaves with removeActivity, and finishAll uses that list to close every registered screen at
 * once. The single references change only through their setters, with two exceptions: removing the
 * current activity clears it, and finishAddRecordActivity clears its own reference.
 */
package com.norridex.lib.commom.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's open activities, so that finishAll can close them all, and the few activities
 * other screens reach: the current (top) one, the login screen, the main screen and the log
 * editor.
 */
public class NorridexActivityManager {
    private static final NorridexActivityManager instance = new NorridexActivityManager();

    private final List<Activity> activities = new ArrayList<>();
    private Activity currentActivity;
    private Activity loginActivity;
    private Activity mainActivity;
    private Activity addRecordActivity;

    public static NorridexActivityManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        // Duplicates are ignored, so an activity registered twice still needs only one removal.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    public void finishAll() {
        // Loops over a copy, so removals made while finishing cannot disturb the iteration, and
        // activities already finishing are not finished again.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Any removeActivity calls that arrive later from onDestroy then find nothing left to
        // remove.
        activities.clear();
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public void setLoginActivity(Activity activity) {
        loginActivity = activity;
    }

    public Activity getMainActivity() {
        return mainActivity;
    }

    public void setMainActivity(Activity activity) {
        mainActivity = activity;
    }

    public void setAddRecordActivity(Activity activity) {
        addRecordActivity = activity;
    }

    public void finishAddRecordActivity() {
        if (addRecordActivity != null) {
            addRecordActivity.finish();
            addRecordActivity = null;
        }
    }
}
