package com.norridex.NorriDexPatient.UrlImage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.style.ImageSpan;
import android.util.Log;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norridex.NorriDexPatient.R;
import com.norridex.NorriDexPatient.utils.ThreadPoolManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import jiguang.chat.utils.oss.OssService;

/**
 * Drawables for the images of a log's text, by OSS key. An image already kept under the app's
 * external files dir is read from there; any other is shown as a placeholder at once, downloaded
 * from OSS on a pool thread, kept under that dir and then drawn in place of the placeholder, and
 * the text view is laid out again.
 */
public class URLImageParser {
    private TextView textView;
    private Context context;
    private int maxWidth;
    private String imgRootPath;

    public URLImageParser(TextView textView, Context context, int maxWidth) {
        this.textView = textView;
        this.context = context;
        this.maxWidth = maxWidth;
        imgRootPath = context.getExternalFilesDir("").getAbsolutePath() + "/";
    }

    /**
     * The image of the key. Its intrinsic size is never 0, since callers scale by it.
     */
    public Drawable getDrawable(String key) {
        final File file = new File(imgRootPath + key);
        if (isInsideImgRoot(file) && file.exists()) {
            Drawable local = Drawable.createFromPath(file.getAbsolutePath());
            if (local != null && local.getIntrinsicWidth() > 0 && local.getIntrinsicHeight() > 0) {
                return local;
            }
        }
        final URLDrawable drawable = new URLDrawable(ContextCompat.getDrawable(context, R.drawable.logs_image));
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = new OssService(context).downImage(key);
                if (bitmap == null) {
                    return;
                }
                if (isInsideImgRoot(file)) {
                    save(bitmap, file);
                }
                textView.post(new Runnable() {
                    @Override
                    public void run() {
                        drawable.setImage(new BitmapDrawable(context.getResources(), bitmap));
                        refresh(drawable);
                    }
                });
            }
        });
        return drawable;
    }

    private void save(Bitmap bitmap, File file) {
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            Log.e("URLImageParser", e.toString());
        }
    }

    /**
     * Lays the text out again around the drawable's new size: a span set again on spannable text,
     * the text set again otherwise.
     */
    private void refresh(URLDrawable drawable) {
        CharSequence text = textView.getText();
        if (text instanceof Spannable) {
            Spannable spannable = (Spannable) text;
            for (ImageSpan span : spannable.getSpans(0, spannable.length(), ImageSpan.class)) {
                if (span.getDrawable() == drawable) {
                    int start = spannable.getSpanStart(span);
                    int end = spannable.getSpanEnd(span);
                    int flags = spannable.getSpanFlags(span);
                    spannable.removeSpan(span);
                    spannable.setSpan(span, start, end, flags);
                }
            }
        } else {
            textView.setText(text);
        }
        textView.invalidate();
    }

    private boolean isInsideImgRoot(File f) {
        try {
            String base = new File(imgRootPath).getCanonicalPath() + File.separator;
            return f.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Shows the placeholder until the image arrives, then the image, scaled to the text's width.
     */
    private class URLDrawable extends BitmapDrawable {
        private Drawable inner;

        URLDrawable(Drawable placeholder) {
            inner = placeholder;
            int width = Math.max(maxWidth, 1);
            int height = Math.max(width * placeholder.getIntrinsicHeight() / Math.max(placeholder.getIntrinsicWidth(), 1), 1);
            setBounds(0, 0, width, height);
            inner.setBounds(getBounds());
        }

        void setImage(Drawable image) {
            inner = image;
            int width = maxWidth > 0 ? maxWidth : image.getIntrinsicWidth();
            int height = width * image.getIntrinsicHeight() / Math.max(image.getIntrinsicWidth(), 1);
            setBounds(0, 0, width, height);
        }

        @Override
        public int getIntrinsicWidth() {
            return Math.max(getBounds().width(), 1);
        }

        @Override
        public int getIntrinsicHeight() {
            return Math.max(getBounds().height(), 1);
        }

        @Override
        public void draw(Canvas canvas) {
            inner.setBounds(getBounds());
            inner.draw(canvas);
        }
    }
}
