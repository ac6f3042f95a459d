// Stand-in for JMessage's cn.jpush.im.android.api.callback.GetAvatarBitmapCallback.
package cn.jpush.im.android.api.callback;

import android.graphics.Bitmap;

public abstract class GetAvatarBitmapCallback {
    public abstract void gotResult(int responseCode, String responseMessage, Bitmap avatarBitmap);
}
