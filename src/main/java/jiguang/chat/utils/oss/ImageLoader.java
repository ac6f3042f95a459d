/*
 * Loads images into views through Glide, either from local sources or from objects that an
 * OssService downloads asynchronously. Each OSS-backed load follows the same path:
 * urlToDrawableAsy starts the download, and the success callback decodes the stream with
 * decodeAndClose. The callback may then reshape or re-encode the bitmap, and it moves to the
 * Android main thread before touching the view. Download failures are ignored, so the view keeps
 * whatever it showed before. getInstance returns one shared instance, and the OssService sits in a
 * static field that all instances share.
 */
package jiguang.chat.utils.oss;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.example.jichat.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import jiguang.chat.pickerimage.utils.StringUtil;
import jiguang.chat.utils.oss.transform.GlideRoundTransform;
import jiguang.chat.utils.oss.transform.ImgTransform;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

public class ImageLoader {
    private final static String TAG = "ImageLoader";
    /**
     * Volatile so the double-checked locking in getInstance never publishes a partly constructed
     * instance.
     */
    private static volatile ImageLoader imageLoader;
    private Context mContext;
    /**
     * Static, so each constructor call replaces the service used by every ImageLoader instance.
     */
    private static OssService ossService;

    /**
     * When false, urlToDrawableAsy starts no download and its callback never runs, so OSS-backed
     * loads leave the view untouched.
     */
    private static boolean ossOpen = true;

    public ImageLoader(Context context) {
        this.mContext = context;
        ossService = new OssService(context);
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists yet. Only the first
     * caller's context is kept; contexts passed on later calls are ignored.
     */
    public static ImageLoader getInstance(Context context) {
        if (imageLoader == null) {
            synchronized (ImageLoader.class) {
                if (imageLoader == null)
                    imageLoader = new ImageLoader(context);
            }
        }
        return imageLoader;
    }

    public void loadNative(Context context, ImageView imageView, String url) {
        // SOURCE caches the original data on disk rather than resized results, and memory caching
        // stays enabled.
        Glide.with(context).load(url)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageView);
    }

    /**
     * 默认以圆形显示头像
     */
    public synchronized void loadPhoto(Context context, ImageView imageView, String headUrl, int defaultHead) {
        // Delegates with isCircle true; the lock covers only starting the asynchronous download,
        // not its completion.
        loadPhoto(context, imageView, headUrl, defaultHead, true);
    }

    public void loadDrawable(Context context,ImageView imageView,int resourceId) {
        Glide.with(context).load(resourceId)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageView);
    }

    /**
     * An empty URL shows defaultHead at once and downloads nothing. Otherwise the image arrives on
     * the OSS callback, and every view change is deferred to the main thread.
     */
    public void loadPhoto(Context context, ImageView target, String headUrl, int defaultHead, boolean isCircle) {
        if (StringUtil.isEmpty(headUrl)) {
            target.setImageResource(defaultHead);
            return;
        }
        Log.e("开始加载图片", headUrl);
        urlToDrawableAsy(headUrl, new OSSCompletedCallback<OSSRequest, GetObjectResult>() {
            @Override
            public void onSuccess(OSSRequest request, GetObjectResult result) {
                // Only URLs ending in "img" are rotated 90 degrees and cut to a circle; other
                // images pass through unchanged.
                Matrix matrix = new Matrix();
                matrix.setRotate(90);
                Bitmap bitmap = decodeAndClose(result.getObjectContent());
                if (bitmap != null && headUrl.endsWith("img")) {
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    bitmap = getCirleBitmap(bitmap);
                }
                // A null bitmap means the stream could not be decoded, and then the view is left
                // as it was.
                if (bitmap != null) {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

                    // Glide loads these PNG bytes, so the placeholder, error drawable and
                    // transform below also apply to downloaded images.
                    byte[] photo = baos.toByteArray();
                    // Placeholder and error reuse the view's current drawable when there is one,
                    // so a reload does not flash back to defaultHead. defaultHead is resolved
                    // through the stored mContext, not through the context argument.
                    final DrawableRequestBuilder<byte[]> builder = Glide.with(context).load(photo).thumbnail(0.1f)
                            .fitCenter()
                            .error(target.getDrawable() != null ? target.getDrawable() : mContext.getDrawable(defaultHead))
                            .placeholder(target.getDrawable() != null ? target.getDrawable() : mContext.getDrawable(defaultHead));
                    // For URLs ending in "img" with isCircle true, the bitmap is cropped to a
                    // circle above and then round-transformed by Glide as well.
                    if (isCircle) {
                        builder.bitmapTransform(new GlideRoundTransform(context));
                    }
                    // into() must run on the main thread, and the OSS success callback is not
                    // guaranteed to run there, so the call is posted to the main thread.
                    Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<Integer>() {
                                @Override
                                public void call(Integer integer) {
                                    builder.into(target);
                                }
                            });
                }
            }

            // Failures are swallowed: no error drawable is shown, and the view keeps its current
            // image.
            @Override
            public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {

            }
        });
    }

    /**
     * Returns an r-by-r ARGB_8888 bitmap, where r is the shorter side, painted with an
     * anti-aliased circle filled from the source and transparent corners. The shader is anchored
     * at the origin, so the circle samples the top-left square. For example, a 200x100 bitmap
     * gives r = 100 and a circle centred at (50, 50) covering the left 100x100 region.
     */
    public Bitmap getCirleBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int r = Math.min(width, height);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Bitmap output = Bitmap.createBitmap(r, r, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Shader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        // r / 2 is integer division, so odd sizes lose half a pixel: r = 101 gives centre (50, 50)
        // and radius 50.
        canvas.drawCircle(r / 2, r / 2, r / 2, paint);
        return output;
    }

    /**
     * Bypasses Glide: the decoded bitmap goes straight into the view after
     * ImgTransform.getRoundedCornerBitmap with 40, so no placeholder, caching or error image
     * applies.
     */
    public void loadPhotoNoGlideTag(Context context, ImageView target, String headUrl, int defaultHead) {
        if (StringUtil.isEmpty(headUrl)) {
            target.setImageResource(defaultHead);
            return;
        }
        urlToDrawableAsy(headUrl, new OSSCompletedCallback<OSSRequest, GetObjectResult>() {
            @Override
            public void onSuccess(OSSRequest request, GetObjectResult result) {
                final Bitmap bitmap = decodeAndClose(result.getObjectContent());
                // A main-thread worker performs the view update; any exception from the transform
                // or the set call is printed, and the view keeps its image.
                Scheduler sch = AndroidSchedulers.mainThread();
                Scheduler.Worker worker = sch.createWorker();
                worker.schedule(new Action0() {
                    @Override
                    public void call() {
                        try {
                            target.setImageBitmap(ImgTransform.getRoundedCornerBitmap(bitmap, 40));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {

            }
        });
    }


    /**
     * Loads a URI at the view's laid-out size; a null URI shows default_photo instead.
     */
    public void loadHead(final Context context, final ImageView target, final Uri uri) {
        if (uri == null) {
            target.setImageResource(R.drawable.default_photo);
            return;
        }
        // The size is read inside a global-layout callback because getWidth and getHeight return 0
        // before the view is laid out.
        target.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first, so the load runs on the first layout pass only and not on every
                // later pass.
                target.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                //ImageView的宽度和高度已经获取到
                int viewHeight = target.getHeight();
                int viewWidth = target.getWidth();

                // override makes Glide decode at exactly the view's size; ALL caches both the
                // source and the resized result.
                Glide.with(context).load(uri)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.drawable.default_photo)
                        .placeholder(R.drawable.default_photo).override(viewWidth, viewHeight)
                        .into(target);
            }
        });
    }

    /**
     * Unlike loadPhoto, this method has no empty-URL check; the URL goes straight to the download.
     */
    public void loadBackground(final Context context, final View view, String headUrl) {
        urlToDrawableAsy(headUrl, new OSSCompletedCallback<OSSRequest, GetObjectResult>() {
            @Override
            public void onSuccess(OSSRequest request, GetObjectResult result) {
                Bitmap bitmap = decodeAndClose(result.getObjectContent());
                if (bitmap != null) {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // Re-encoded to PNG bytes so Glide can turn them into a drawable for the
                    // background.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

                    byte[] photo = baos.toByteArray();

                    final DrawableTypeRequest<byte[]> builder = Glide.with(context).load(photo);

                    Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<Integer>() {
                                @Override
                                public void call(Integer integer) {
                                    // A SimpleTarget receives the drawable because it becomes the
                                    // view's background, which into(ImageView) would not set.
                                    builder.into(new SimpleTarget<GlideDrawable>() {
                                        @Override
                                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                            view.setBackground(resource);
                                        }
                                    });
                                }
                            });

                }
            }

            @Override
            public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {

            }
        });
    }

    /**
     * Sets a drawable resource as the view's background, with no OSS download and no thread
     * switch.
     */
    public void loadBackground(final Context context, final View view, int icon) {
        Glide.with(context)
                .load(icon)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        view.setBackground(resource);
                    }
                });
    }


    /**
     * Single entry point to the OSS download; on success the callback receives the object's
     * content stream.
     */
    private void urlToDrawableAsy(String url, OSSCompletedCallback callback) {
        if (ossOpen) {
            ossService.downImageAsy(url, callback);
        }
    }

    /**
     * Returns null when the stream cannot be decoded. The stream is closed in finally, even when
     * decoding throws, and a failure to close is only printed.
     */
    private static Bitmap decodeAndClose(InputStream in) {
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


}
