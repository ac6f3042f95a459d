/*
 * Fetches an image through OssService.downHeadImageSyc on a background thread, saves it as a PNG
 * file, and shows it in an ImageView. The result is used only if the view's tag still equals the
 * URL passed to execute, so a view bound to another URL in the meantime keeps its content and no
 * file is written.
 */
package com.norridex.NorriDexPatient.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import jiguang.chat.utils.oss.OssService;

public class DownLoadImg{
    public static class BitmapWorkerTask extends AsyncTask<String, Void, BitmapDrawable> {

        private ImageView mImageView;
        private File file;
        private OssService ossService;
        /**
         * The caller supplies the OssService and the target file; params[0] of execute must be the
         * URL, which is also compared with the view's tag.
         */
        public BitmapWorkerTask(ImageView imageView, File file, OssService ossService){
            mImageView=imageView;
            this.file=file;
            this.ossService=ossService;
        }
        @Override
        protected BitmapDrawable doInBackground(String... params) {
            Bitmap bitmap =downloadBitmap(params[0]);
            // null (view rebound or download failed) leaves the view as it is
            return bitmap == null ? null : new BitmapDrawable(bitmap);
        }

        @Override
        protected void onPostExecute(BitmapDrawable bitmap) {
            if (mImageView != null && bitmap != null) {
                mImageView.setImageDrawable(bitmap);
            }
        }

        private Bitmap downloadBitmap(String url){
            Bitmap bitmap=null;
            bitmap=ossService.downHeadImageSyc(url);
            if(url.equals(mImageView.getTag())&&bitmap!=null){
                // Creates missing parent directories before the file is written.
                if(!file.getParentFile().exists()){
                    file.getParentFile().mkdirs();
                }
                FileOutputStream fos=null;
                try {
                    file.createNewFile();
                    fos=new FileOutputStream(file);
                    // PNG is lossless, so Android ignores the quality value 50 here.
                    bitmap.compress(Bitmap.CompressFormat.PNG,50,fos);
                    fos.flush();
                } catch (Exception e) {
                    // A failed write removes the partial file, but the bitmap is still returned
                    // and displayed.
                    file.delete();
                } finally {
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (Exception e) {
                        }
                    }
                }
                return bitmap;
            }
            return null;
        }
    }
}
