/*
 * Downloads an image through an OssService built from the given context, saves it to a file, and
 * then shows that file with Glide and a loading placeholder. Unlike DownLoadImg, it does not check
 * the view's tag, and it picks the file format from the URL.
 */
package com.norridex.NorriDexPatient.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.norridex.NorriDexPatient.R;

import java.io.File;
import java.io.FileOutputStream;

import jiguang.chat.utils.oss.OssService;

public class DownLoadImgWithOut{
    public static class BitmapWorkerTask extends AsyncTask<String, Void, BitmapDrawable> {

        private ImageView mImageView;
        private File file;
        private Context context;
        private OssService ossService;
        public BitmapWorkerTask(ImageView imageView, File file, Context context){
            mImageView=imageView;
            this.file=file;
            this.context=context;
            ossService =new OssService(context);
        }
        @Override
        protected BitmapDrawable doInBackground(String... params) {
            // The bitmap is wrapped even when the download returned null, so the drawable passed
            // on is never null.
            Bitmap bitmap =downloadBitmap(params[0]);
            BitmapDrawable drawable =new BitmapDrawable(bitmap);
            return drawable;
        }

        @Override
        protected void onPostExecute(BitmapDrawable bitmap) {
            // Because the drawable is never null, this test depends only on mImageView; Glide
            // loads whatever is at the file path, not the returned bitmap.
            if (mImageView != null && bitmap != null) {
                Glide.with(context).load(file.getAbsoluteFile()).placeholder(R.drawable.loading_back).into(mImageView);
            }
        }

        private Bitmap downloadBitmap(String url){
            Bitmap bitmap=null;
            bitmap= ossService.downImageSyc(url);
            if(bitmap!=null){
                if(!file.getParentFile().exists()){
                    file.getParentFile().mkdirs();
                }
                // try-with-resources closes the stream even when compress or flush throws.
                try (FileOutputStream fos=new FileOutputStream(file)) {
                    // The format follows the URL text: any "png" or "PNG" in it, even in a
                    // directory name, selects PNG; everything else, such as ".jpg", is saved as
                    // JPEG at quality 50.
                    if(url.contains("png") || url.contains("PNG")){
                        bitmap.compress(Bitmap.CompressFormat.PNG,50,fos);
                    }else{
                        bitmap.compress(Bitmap.CompressFormat.JPEG,50,fos);
                    }
                    fos.flush();
                } catch (Exception e) {
                    // A failed write deletes the file, and the bitmap is still returned.
                    file.delete();
                }
                return bitmap;
            }
            return null;
        }
    }
}
