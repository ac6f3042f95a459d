/*
 * Wraps an Alibaba Cloud OSS client that uploads and downloads objects in one bucket: images,
 * sound files, a version file and an update APK. The constructor builds the client once through
 * initOss, and its credential provider fetches temporary STS keys over HTTP using a stored jwt
 * header. Every other method uses the shared mOss and mBucket, so construction must finish before
 * they run. Downloads come in three forms: blocking on the calling thread, blocking on a
 * single-thread FutureTask, or handed to an SDK callback. Batch upload sends one task per file to
 * a CompletionService, waits for all of them, and wraps the comma-joined object keys in an
 * Observable.
 */
package jiguang.chat.utils.oss;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Message;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.common.utils.IOUtils;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.norridex.NorriDexPatient.http.request.ServerAddress;
import com.norridex.lib.commom.network.http.result.HttpBaseUploadResponse;
import com.norridex.lib.commom.view.HuiProgressDialog;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletionService;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

import org.json.JSONObject;

import rx.Observable;

/**
 * des   OSS上传/下载服务
 */
public class OssService {

    /**
     * Host that ServerAddress.of receives when the OSSClient is built; it is read only during
     * construction.
     */
    private String endPoint;
    /**
     * Bucket name copied into every request at the moment that request is built, so a change after
     * construction affects only later calls.
     */
    public String mBucket;
    /**
     * Read by the credential provider each time the SDK asks for a token, not only once at
     * construction.
     */
    private String stsServer;
    private Context mContext;
    /**
     * Shared client used by every transfer method; initOss returns null when building it is
     * interrupted or throws.
     */
    public OSS mOss;

    /**
     * The constructor blocks until the OSS client has been created, because initOss waits on its
     * FutureTask.
     */
    public OssService(Context context) {
        this.mContext = context;
        endPoint = "oss-cn-hangzhou.aliyuncs.com";
        mBucket = "example-bucket";
        stsServer = "https://gateway.example/user/aliyunSTS/getAliyunSTS";

        // mOss is an instance field that starts as null, so each new OssService builds its own
        // client; the check does not share one client across instances.
        if (mOss == null) {
            /**
             * 初始化OSS服务，只初始化一次
             */
            mOss = initOss(endPoint, mBucket, context);
        }
    }

    /**
     * Combines an STS-backed credential provider with fixed timeouts, concurrency and retry
     * settings, then hands both to the FutureTask-based overload.
     */
    private OSS initOss(String endpoint, String bucket, Context context) {

        // The SDK calls getFederationToken whenever it needs credentials, and the HTTP request
        // below runs synchronously on that SDK thread.
        OSSFederationCredentialProvider credentialProvider = new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() {
                try {
                    // The STS address goes through ServerAddress.of, the same call the endpoint
                    // goes through in the client factory.
                    URL stsUrl = new URL(ServerAddress.of(stsServer));
                    // 使用同步接口获取STS
                    Object jwt = SharedPreferenciesUtil.getData("jwt", "");
                    HttpURLConnection conn = (HttpURLConnection) stsUrl
                            .openConnection();
                    conn.setRequestProperty("jwt",jwt.toString());
                    conn.setRequestProperty("Content-type", "application/json");
                    // HttpURLConnection.getInputStream throws IOException for error status codes,
                    // so an HTTP error ends in the catch below with a null token.
                    InputStream input = conn.getInputStream();
                    String jsonText;
                    try {
                        jsonText = IOUtils.readStreamAsString(input, "utf-8");
                    } finally {
                        input.close();
                        conn.disconnect();
                    }
                    JSONObject jsonObjs = new JSONObject(jsonText);

                    // retValue is read with getString and parsed again, so it works whether the
                    // server sends an embedded JSON string or a nested object, since getString
                    // returns a nested object's text.
                    JSONObject retValue=new JSONObject(jsonObjs.getString("retValue"));
                    String ak = retValue.getString("accessKeyId");
                    String sk = retValue.getString("accessKeySecret");
                    String token = retValue.getString("securityToken");
                    String expiration = retValue.getString("expiration");

                    // A response missing any of the four keys throws JSONException before this
                    // point, which the catch turns into a null token.
                    return new OSSFederationToken(ak, sk, token, expiration);

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("获取TOKEN", e.toString());
                }
                return null;
            }
        };
        ClientConfiguration config = new ClientConfiguration();
        config.setConnectionTimeout(15 * 1000); // 连接超时15秒
        config.setSocketTimeout(15 * 1000); // socket超时15秒
        config.setMaxConcurrentRequest(5); // 最大并发请求数5个
        config.setMaxErrorRetry(2); // 失败后最大重试次数2次
        // Client creation is delegated to the overload that runs it on a worker thread.
        OSS oss = initOss(endpoint, credentialProvider, config);

        // 开启调试日志
        OSSLog.enableLog();


        return oss;
    }

    /**
     * 阻塞式初始化OSS，获取对象
     *
     * @param endpoint           OSSEndPoint
     * @param credentialProvider 授权
     * @param conf               配置
     * @return OSS对象
     */
    private OSS initOss(final String endpoint,
                        final OSSCredentialProvider credentialProvider,
                        final ClientConfiguration conf) {
        /*--------执行异步task获取OSS对象----------*/
        FutureTask<OSS> ossFutureTask = new FutureTask<>(new Callable<OSS>() {

            // Runs on the pool thread; the caller blocks on ossFutureTask.get(), so the overall
            // effect is synchronous.
            @Override
            public OSS call() {

                // The context comes from the mContext field, not the parameter, so the constructor
                // must assign mContext before it calls initOss.
                OSS oss = new OSSClient(mContext, ServerAddress.of(endpoint), credentialProvider,
                        conf);
                return oss;
            }
        });
        // A one-thread pool is created per call; shutdown right after submit lets the thread
        // finish the queued task and then exit, without cancelling it.
        ExecutorService threadPool = Executors.newFixedThreadPool(1);

        threadPool.submit(ossFutureTask);
        threadPool.shutdown();
        /*--------执行异步task获取OSS对象END----------*/

        try {
            // Blocks the calling thread until OSSClient construction completes or throws.
            OSS oss = ossFutureTask.get();

            return oss;

        } catch (InterruptedException e) {
            // On interruption or a construction exception, the method falls through to return
            // null.
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 批量获取广告图Url
     *
     * @param objectKeys OSS对象Key集合
     */
    public void getBannerUrls(final ArrayList<Object> objectKeys) {
        // A plain thread lets the caller return at once, while the presigning work and the result
        // collection run in the background.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 存放Url集合
                List<String> urls = new ArrayList<>();

                /*------多线程批量获取urls-------*/
                ExecutorService threadPool = Executors.newCachedThreadPool();
                // ExecutorCompletionService hands back results in the order the tasks finish, so
                // urls may not follow the order of objectKeys.
                CompletionService<String> completionService = new ExecutorCompletionService<>(threadPool);
                for (Object key : objectKeys) {
                    // A null entry in objectKeys throws NullPointerException here, which ends the
                    // background thread.
                    completionService.submit(getBannerUrlsTask(key.toString()));
                }
                String url;
                // Exactly one take per submitted task; a task that throws is logged and skipped,
                // so urls can be shorter than objectKeys, for example two URLs from three keys.
                for (int j = 0; j < objectKeys.size(); j++) {
                    try {
                        // take blocks until the next task finishes, and get then returns its URL
                        // or throws ExecutionException.
                        url = completionService.take().get();
                        urls.add(url);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    }
                }
                // Shutdown comes after every result has been taken, so no task is left pending.
                threadPool.shutdown();
                /*------多线程批量获取urls END-------*/

                /**-------构造结果消息-------*/
                Message msg = Message.obtain();
                // The collected URL list is packed into a pooled Message with what set to 0.
                msg.what = 0;
                msg.obj = urls;
            }
        }).start();
    }

    /**
     * 获取广告请求的Callable
     *
     * @param objectKey OSS对像Key
     * @return 获取访问图片路径的callable
     */
    private Callable<String> getBannerUrlsTask(final String objectKey) {
        return new Callable<String>() {

            @Override
            public String call() throws Exception {

                // Signs a URL for the object that expires 300 seconds (five minutes) after it is
                // generated; this needs valid credentials from the provider.
                return mOss.presignConstrainedObjectURL(mBucket, objectKey, 300L);
            }
        };
    }

    /**
     * 从OSS服务器下载图片
     *
     * @param objectKey OSS对像Key
     * @return 图片
     */
    public Bitmap downImage(String objectKey) {
        // 构造下载文件请求
        GetObjectRequest get = new GetObjectRequest(mBucket, objectKey);
        try {
            // 同步调用获取图片
            GetObjectResult getObjectResult = mOss.getObject(get);
            InputStream in = getObjectResult.getObjectContent();
            if (getObjectResult == null) {
                return null;
            } else {
                // 将输入流转成bitmap
                Bitmap bitmap;
                try {
                    // decodeStream returns null when the bytes are not a decodable image, and the
                    // caller receives that null.
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    // The object stream is closed in finally whether or not decoding succeeds.
                    in.close();
                }
                return bitmap;
            }
        } catch (Exception e) {
            // Any exception, such as a missing key, a network error or a credential failure,
            // becomes a null bitmap.
            Log.e("下载图片", e.toString());
            return null;
        }
    }

    /**
     * 获取远程版本号
     * @return 远程版本号 -1获取失败  0无文件下载
     */
    public int getRemoteVersion(){
        // 构造下载文件请求
        GetObjectRequest get = new GetObjectRequest(mBucket, "update/version.txt");
        try {
            // 同步调用获取版本文件
            GetObjectResult getObjectResult = mOss.getObject(get);
            InputStream in = getObjectResult.getObjectContent();
            if (getObjectResult == null) {
                return 0;
            } else {
                // Reads the whole version file as UTF-8 text before any parsing.
                String verString=IOUtils.readStreamAsString(in, "utf-8");
                //截取掉后面无效字符
                verString=verString.substring(0,verString.indexOf("}")+1);
                JSONObject json=new JSONObject(verString);
                // A parsed object without versionCode yields 0, the same value used for the
                // no-file case.
                if (json.has("versionCode")) {
                    int ver=json.getInt("versionCode");
                    return ver;
                }
                return 0;
            }
        } catch (Exception e) {
            // Every failure, including parsing, reports -1 so callers can tell an error apart from
            // 0.
            Log.e("version------------", e.toString());
            return -1;
        }

    }

    /**
     * 下载最新apk
     */
    public GetObjectResult downLastApk(){
        // 构造下载文件请求
        GetObjectRequest get = new GetObjectRequest(mBucket, "update/PatientApp-release.apk");
        try {
            // 同步调用获取apk
            GetObjectResult getObjectResult = mOss.getObject(get);

            // Returns the result with its content stream still open, so the caller reads the APK
            // bytes from it and is responsible for closing them.
            return getObjectResult;
        } catch (Exception e) {
            // Any failure returns null instead of a partial result.
            return null;
        }
    }

    /**
     * 同步方式从OSS服务器下载图片
     *
     * @param objectKey 远程图片Key
     * @return Bitmap
     */
    public Bitmap downImageSyc(final String objectKey) {
        // A null or empty key returns null before any thread or request is created.
        if (objectKey == null || objectKey.equals("")) {
            Log.w("AsyncGetImage", "ObjectNull");
            return null;
        }
        /*-------------执行异步请求-----------------*/
        FutureTask<Bitmap> bitmapTask = new FutureTask<>(new Callable<Bitmap>() {
            @Override
            public Bitmap call() {
                // 构造下载文件请求
                GetObjectRequest get = new GetObjectRequest(mBucket, objectKey);
                // 设置返回结果使用Crc64来校验
                get.setCRC64(OSSRequest.CRC64Config.YES);

                GetObjectResult getObjectResult = null;

                try {
                    // 同步调用获取图片
                    getObjectResult = mOss.getObject(get);
                } catch (ClientException e) {
                    e.printStackTrace();
                } catch (ServiceException e) {
                    e.printStackTrace();
                }
                if (getObjectResult == null) {
                    return null;
                } else {
                    InputStream in = getObjectResult.getObjectContent();
                    try {
                        return BitmapFactory.decodeStream(in);
                    } finally {
                        // closeQuietly closes the stream after decoding and never throws from
                        // cleanup.
                        closeQuietly(in);
                    }
                }

            }
        });
        ExecutorService threadPool = Executors.newFixedThreadPool(1);
        threadPool.submit(bitmapTask);
        threadPool.shutdown();
        /*-------------执行异步请求 END-----------------*/

        /**-------执行结果-------*/
        try {
            // Blocks until the worker returns a bitmap or null; an interruption or a task
            // exception also yields null.
            return bitmapTask.get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 同步方式从OSS服务器下载图片
     *
     * @param objectKey 远程图片Key
     * @return Bitmap
     */
    public Bitmap downHeadImageSyc(final String objectKey) {
        // Same blocking download as downImageSyc, with an extra rotation step for one key suffix.
        if (objectKey == null || objectKey.equals("")) {
            Log.w("AsyncGetImage", "ObjectNull");
            return null;
        }
        /*-------------执行异步请求-----------------*/
        FutureTask<Bitmap> bitmapTask = new FutureTask<>(new Callable<Bitmap>() {
            @Override
            public Bitmap call() {
                // 构造下载文件请求
                GetObjectRequest get = new GetObjectRequest(mBucket, objectKey);
                // 设置返回结果使用Crc64来校验
                get.setCRC64(OSSRequest.CRC64Config.YES);

                GetObjectResult getObjectResult = null;

                try {
                    // 同步调用获取图片
                    getObjectResult = mOss.getObject(get);
                } catch (ClientException e) {
                    e.printStackTrace();
                } catch (ServiceException e) {
                    e.printStackTrace();
                }

                if (getObjectResult == null) {
                    return null;
                } else {
                    InputStream in = getObjectResult.getObjectContent();
                    Bitmap bitmap;
                    try {
                        bitmap =BitmapFactory.decodeStream(in);
                    } finally {
                        closeQuietly(in);
                    }

                    /*通过ratate旋转bitmap*/
                    Matrix rotation = new Matrix();
                    // Android Matrix treats positive degrees as clockwise, so 90 turns the image a
                    // quarter turn clockwise.
                    rotation.postRotate(90);
                    // Only keys ending in ".img" are rotated: a 640x480 "x.img" becomes a 480x640
                    // bitmap, while "x.jpg" is returned as decoded. If decoding returned null,
                    // getWidth throws inside the task, and get() below turns that into a null
                    // result.
                    if(objectKey.endsWith(".img")){
                        //img后缀需要旋转90度使用
                        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rotation, true);//生成新的bitmap
                        return rotated;
                    }else{
                        return bitmap;
                    }

                }
            }
        });

        ExecutorService threadPool = Executors.newFixedThreadPool(1);
        threadPool.submit(bitmapTask);
        threadPool.shutdown();
        /*-------------执行异步请求 END-----------------*/

        /**-------执行结果-------*/
        try {
            // As in downImageSyc, the caller waits here for the worker thread.
            return bitmapTask.get();
        } catch (InterruptedException e) {
            e.printStackTrace();
            Log.e("下载失败1",e.toString());
        } catch (ExecutionException e) {
            e.printStackTrace();
            Log.e("下载失败2",e.toString());
        }
        return null;
    }


    /**
     * 在后台线程从OSS服务器下载声音到本地，不等待结果
     *
     * @param objectKey 远程声音Key
     * @param soundFile 本地声音文件
     */
    public void downSoundSyc(final String objectKey, final File soundFile) {
        // Unlike the other Syc methods, this one returns right after submitting the task, so the
        // caller cannot tell when soundFile is complete.
        if (objectKey == null || objectKey.equals("")) {
            Log.w("AsyncGetImage", "ObjectNull");
            return;
        }
        /*-------------执行异步请求-----------------*/
        FutureTask<Bitmap> bitmapTask = new FutureTask<>(new Callable<Bitmap>() {
            @Override
            public Bitmap call() {
                // 构造下载文件请求
                GetObjectRequest get = new GetObjectRequest(mBucket, objectKey);
                // 设置返回结果使用Crc64来校验
                get.setCRC64(OSSRequest.CRC64Config.YES);

                //请求进度监听
                get.setProgressListener(new OSSProgressCallback<GetObjectRequest>() {
                    @Override
                    public void onProgress(GetObjectRequest request, long currentSize, long totalSize) {
                        // Logs once progress reports the whole object as received.
                        if (currentSize == totalSize) {
                            Log.e("下载声音", "下载声音");
                        }
                    }
                });

                GetObjectResult getObjectResult = null;

                try {
                    // 同步调用获取声音
                    getObjectResult = mOss.getObject(get);
                } catch (ClientException e) {
                    e.printStackTrace();
                } catch (ServiceException e) {
                    e.printStackTrace();
                }

                if (getObjectResult == null) {
                    return null;
                } else {
                    InputStream inputStream = getObjectResult.getObjectContent();
                    FileOutputStream fos = null;
                    try {
                        // Opening the stream creates soundFile or overwrites an existing file.
                        fos = new FileOutputStream(soundFile);
                        byte[] apkStream = new byte[4096];// 定义byte数组，用来存放读取的数据
                        int stemp;// 每次读取的字节数
                        // 当读取完之后会回传一个-1给stemp
                        while ((stemp = inputStream.read(apkStream)) != -1) {
                            fos.write(apkStream, 0, stemp);// 将读取的数据写入本地文件
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (fos != null) {
                            closeQuietly(fos);
                            soundFile.delete();
                        }
                    } finally {
                        // closeQuietly tolerates null and an already-closed stream, so the catch
                        // block may close fos first without harm.
                        closeQuietly(fos);
                        closeQuietly(inputStream);
                    }
                    return null;
                }

            }
        });
        ExecutorService threadPool = Executors.newFixedThreadPool(1);
        threadPool.submit(bitmapTask);
        threadPool.shutdown();
        /*-------------执行异步请求 END-----------------*/
    }

    /**
     * Blocking version of the sound download on the calling thread; it copies in 2048-byte chunks
     * and has no empty-key guard.
     */
    public void customDownLoadSound(final String objectKey, final File soundFile) {
        GetObjectRequest get;

        get = new GetObjectRequest(mBucket, objectKey);
        get.setCRC64(OSSRequest.CRC64Config.YES);
        //请求进度监听
        get.setProgressListener(new OSSProgressCallback<GetObjectRequest>() {
            @Override
            public void onProgress(GetObjectRequest request, long currentSize, long totalSize) {
            }
        });
        InputStream inputStream = null;
        FileOutputStream fos = null;
        try {
            // A failed getObject lands in the catch while fos is still null, so no file is created
            // or deleted.
            inputStream = mOss.getObject(get).getObjectContent();
            byte[] bytes = new byte[2048];

            fos = new FileOutputStream(soundFile);
            int iSize = -1;
            while ((iSize = inputStream.read(bytes)) != -1) {
                fos.write(bytes, 0, iSize);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Deletes the partial file only when the output stream had been opened.
            if (fos != null) {
                closeQuietly(fos);
                soundFile.delete();
            }
        } finally {
            closeQuietly(fos);
            closeQuietly(inputStream);
        }

    }

    /**
     * 异步方式从OSS服务器下载图片
     *
     * @param objectKey 图片Key
     */
    public void downImageAsy(String objectKey, OSSCompletedCallback completedCallback) {
        // A null or empty key returns without calling completedCallback.
        if (objectKey == null || objectKey.equals("")) {
            Log.w("AsyncGetImage", "ObjectNull");
            return;
        }

        GetObjectRequest get;

        get = new GetObjectRequest(mBucket, objectKey);
        // 设置该属性接受返回结果使用crc64校验
        get.setCRC64(OSSRequest.CRC64Config.YES);

        //get回调
        try {
            // asyncGetObject returns immediately, and the SDK later reports success or failure to
            // completedCallback.
            mOss.asyncGetObject(get, completedCallback);
        } catch (Exception e) {
            // An exception thrown while queuing the request is only logged; completedCallback is
            // not invoked by this code.
            e.printStackTrace();
        }
    }

    /**
     * 异步方式上传声音
     *
     * @param objectKey OSS对象Key
     * @param path      本地声音文件路径
     */
    public void asyncPutSound(String objectKey, String path) {
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(mBucket, objectKey,
                path);
        //创建ObjectMetadata对象
        ObjectMetadata metadata = new ObjectMetadata();
        // 指定该Object被下载时的类别格式
        metadata.setContentType("application/octet-stream");
        //设置请求的Metadata
        put.setMetadata(metadata);

        // The progress callback is empty, so upload progress is ignored.
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
            }
        });

        // The outcome is only logged; callers get no signal of success or failure.
        mOss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.e("上传声音", "onSuccess" + request + "  " + result);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                Log.e("上传声音", "onFailure1  " + request.toString());
                Log.e("上传声音", "onFailure3  " + serviceException);

            }
        });
    }

    /**
     * 异步方式上传图片
     *
     * @param objectKey OSS图片对象Key
     * @param path      本地图片路径
     */
    public void asyncPutImage(final String objectKey, final String path) {
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(mBucket, objectKey, path);
        // As in asyncPutSound, progress is ignored, and no metadata is set, so the content type is
        // left to the SDK.
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
            }
        });

        // The result reaches only the log, so the caller cannot react to a failed upload.
        mOss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.e("上传图片", "onSuccess" + request + "  " + result);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                Log.e("上传图片", "onFailure1  " + request.toString());
                Log.e("上传图片", "onFailure2  " + clientExcepion);
                Log.e("上传图片", "onFailure3  " + serviceException);
            }
        });

    }

    /**
     * 批量上传图片(同步方式)
     *
     * @param files 图片本地路径
     */
    public Observable<HttpBaseUploadResponse> batchUploadImgSyc(String... files){
        // 图片本地路径集合
        List<String> paths = Arrays.asList(files);
        // The progress dialog stays visible while this method blocks on the uploads, and it is
        // hidden on both the success path and the failure path.
        final HuiProgressDialog dialog = new HuiProgressDialog(mContext);
        dialog.setCanceledOnTouchOutside(false);
        dialog.isSearch(true);
        dialog.setTextTip("正在上传");
        dialog.showDialog();

        /**------开启批量上传图片异步Task-------*/
        ExecutorService threadPool = Executors.newFixedThreadPool(paths.size());
        CompletionService<String> completionService = new ExecutorCompletionService<>(threadPool);

        // Keys are joined in path order, whatever order the uploads finish in; for example, three
        // files give "k1,k2,k3".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < paths.size(); i++) {
            // 上传逻辑图片信息
            String objectKey = OssConstants.getRandomOssObjectKey();

            // A comma is added only between keys, so there is never a trailing separator.
            if (i == paths.size() - 1) {
                sb.append(objectKey);
            } else {
                sb.append(objectKey);
                sb.append(",");
            }
            // 执行批量上传异步请求
            completionService.submit(getBatchUploadTask(paths.get(i), objectKey));
        }
        /**------开启批量上传图片异步Task END-------*/

        /**-------执行结果-------*/
        Throwable failure = null;
        // Takes one completed task per path so the method returns only after every upload has
        // finished.
        for (int j = 0; j < paths.size(); j++) {
            try {
                completionService.take().get();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
                // Keeps the last failure seen, unwrapped to the exception thrown by the task, for
                // example the ClientException rethrown in getBatchUploadTask.
                failure = e.getCause() != null ? e.getCause() : e;
            }
        }
        threadPool.shutdown();
        dialog.hide();
        // Any failed upload makes the whole batch an error Observable, and the generated keys are
        // discarded.
        if (failure != null) {
            return Observable.<HttpBaseUploadResponse>error(failure);
        }

        // status 1 together with the comma-joined keys forms the success response.
        HttpBaseUploadResponse response = new HttpBaseUploadResponse();
        response.imgpath = sb.toString();
        response.status = 1;

         // The uploads have already run by this point, so subscribing only delivers the prepared
         // response and does not start any work.
         return Observable.just(response);
    }

    /**
     * 批量上传图片异步请求任务
     *
     * @param objectKey 图片的OSS对象Key
     * @param path      图片路径
     * @return 异步请求执行线程
     */
    private Callable<String> getBatchUploadTask(final String path, final String objectKey) {
        return new Callable<String>() {
            @Override
            public String call() throws Exception {
                // 构造上传请求
                PutObjectRequest put = new PutObjectRequest(mBucket, objectKey, path);
                try {
                    // The synchronous putObject blocks this pool thread until the upload finishes
                    // or throws.
                    mOss.putObject(put);
                } catch (ClientException e) {
                    e.printStackTrace();
                    // Rethrowing lets the failure reach batchUploadImgSyc as an
                    // ExecutionException.
                    throw e;
                } catch (ServiceException e) {
                    // Logs the service's request id, error code, host id and raw message before
                    // rethrowing.
                    Log.e("RequestId", e.getRequestId());
                    Log.e("ErrorCode", e.getErrorCode());
                    Log.e("HostId", e.getHostId());
                    Log.e("RawMessage", e.getRawMessage());
                    throw e;
                }
                // The caller discards this value; only success or an exception matters.
                return "";
            }
        };
    }

    /**
     * Null-safe close that logs instead of throwing, so cleanup in finally blocks cannot replace
     * the result or exception already on the way out.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
