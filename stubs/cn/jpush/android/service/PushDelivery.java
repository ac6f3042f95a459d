// Stand-in for the JPush service's delivery side (the push service can't be had here): hands a
// push to the app the way the service does, by broadcasting it to the receiver the app declares
// (category: the app's package).
package cn.jpush.android.service;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

public class PushDelivery {
    /**
     * action: one of JPushInterface.ACTION_*; title and text of the custom message or notification;
     * extras: the push's own fields as JSON text.
     */
    public static void deliver(Context context, String action, String title, String text, String extras) {
        Intent intent = new Intent(action).setPackage(context.getPackageName()).addCategory(context.getPackageName());
        boolean message = JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action);
        intent.putExtra(message ? JPushInterface.EXTRA_TITLE : JPushInterface.EXTRA_NOTIFICATION_TITLE, title);
        intent.putExtra(message ? JPushInterface.EXTRA_MESSAGE : JPushInterface.EXTRA_ALERT, text);
        intent.putExtra(JPushInterface.EXTRA_EXTRA, extras);
        context.sendBroadcast(intent);
    }
}
