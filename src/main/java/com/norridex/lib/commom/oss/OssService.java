/*
 * Wraps an OSS client for a single bucket and offers signed banner URLs, image download, and
 * single or batch image upload. The client is built once through getInstance, and its credential
 * provider gets temporary keys from an STS endpoint by sending a jwt header. Blocking operations
 * run on a short-lived worker and wait for its result, so callers of downImageSyc, unloadImageSyc
 * and the batch uploads are held until the network work ends; downImageAsy leaves the result to
 * the SDK callback. Banner URLs reach mhandler as a message rather than as a return value, and
 * uploads report through an HttpBaseUploadResponse wrapped in an Observable.
 */
package com.norridex.lib.commom.oss;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.common.utils.IOUtils;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.norridex.NorriDexPatient.http.request.ServerAddress;
import com.norridex.lib.commom.network.http.result.HttpBaseUploadResponse;

import io.reactivex.Observable;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletionService;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

import org.json.JSONObject;

public class OssService {
    /**
     * Bucket used by every get, put and presign request.
     */
    private String mBucket;
    /**
     * Client created in the constructor; it is null when client creation fails in initOss.
     */
    private OSS mOss;
    private Context mContext;
    /**
     * Receives the banner URL list that getBannerUrls posts.
     */
    private Handler mhandler;

    private static OssService instance;
    /**
     * Only the first call's arguments take effect; later calls return the existing instance and
     * ignore their own arguments.
     */
    public static OssService getInstance(String stsServer, String jwt, String endpoint,String bucketName,Context context) {
        if (instance == null) {
            instance = new OssService(stsServer,jwt,endpoint,bucketName,context);
        }
        return instance;
    }

    public OssService(String stsServer, String jwt, String endpoint,String bucketName,Context context) {
        mContext = context;
        mBucket = bucketName;

        if (mOss == null) {
            mOss = initOSS(stsServer, jwt, endpoint, bucketName,context);
        }

    }

    /**
     * Builds the credential provider and the client settings, then passes them to initOss; the
     * provider fetches nothing here, only when the SDK asks it for a token.
     */
    private OSS initOSS(final String stsServer, final String jwt, String endpoint,String bucketName,final Context context) {
        final OSSCredentialProvider credentialProvider = new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() {
                try {
                    // Each call opens a new connection to the STS address resolved by
                    // ServerAddress.of and sends the jwt as a request header.
                    URL stsUrl = new URL(ServerAddress.of(stsServer));
                    HttpURLConnection conn = (HttpURLConnection) stsUrl.openConnection();
                    conn.setRequestProperty("jwt", jwt);
                    conn.connect();
                    String response = IOUtils.readStreamAsString(conn.getInputStream(), "utf-8");
                    JSONObject jsonObject = new JSONObject(response);
                    // The payload's retValue field is itself a JSON string, so it is parsed a
                    // second time before the four credential fields are read.
                    JSONObject retValue = new JSONObject(jsonObject.getString("retValue")); //根据自己格式
                    String accessKeyId = retValue.getString("accessKeyId");
                    String accessKeySecret = retValue.getString("accessKeySecret");
                    String securityToken = retValue.getString("securityToken");
                    String expiration = retValue.getString("expiration");
                    return new OSSFederationToken(accessKeyId, accessKeySecret, securityToken, expiration);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure, whether network, missing field or bad JSON, yields a null token
                    // instead of an exception.
                    return null;
                }
            }
        };
        //该配置类如果不设置，会有默认配置，具体可看该类
        ClientConfiguration conf = new ClientConfiguration();
        // Timeouts are in milliseconds, so connect and socket each wait 15 seconds; at most 5
        // requests run at once, and a failed request is retried up to 2 times.
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);

        OSS oss =initOss(endpoint,credentialProvider,conf);
        OSSLog.enableLog();
        return oss;
    }

    /**
     * 获取OSS的实例，子线程中实例化
     * @param endpoint                      连接的slink
     * @param credentialProvider    连接的密匙
     * @param conf                          配置
     */
    private OSS initOss(final String endpoint,final OSSCredentialProvider credentialProvider,final ClientConfiguration conf){
        //使用阻塞线程来获取OSS实例，为防止OSS实例化不成功
        FutureTask futureTask =new FutureTask(new Callable(){
            @Override
            public OSS call() throws Exception {
                return new OSSClient(mContext, ServerAddress.of(endpoint), credentialProvider,conf);
            }
        });

        // A single-thread pool runs the task; shutdown only stops new submissions, so the queued
        // task still runs and the pool ends after it.
        ExecutorService threadPool = Executors.newFixedThreadPool(1);
        threadPool.submit(futureTask);
        threadPool.shutdown();
        try {
            // Blocks the caller until the client exists; an interruption or an exception from the
            // constructor returns null, which leaves mOss null.
            return (OSS)futureTask.get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 通过多线程获取图片的URl,存入一个临时的List对象中
     * 然后再通过Handel传递data,在UI线程中进行处理
     *
     * @param objectKeys 阿里云上图片的Key数组
     */
    public void getBannerUrls(final ArrayList<Object> objectKeys) {
        // The whole fan-out runs on a new thread, so the caller returns at once.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                List<String> stringArrayList = new ArrayList<>();

                Message msg = Message.obtain();
                // A cached pool starts threads as needed, so every key is presigned in parallel.
                ExecutorService service = Executors.newCachedThreadPool();
                CompletionService completionService = new ExecutorCompletionService(service);

                for (Object objKey : objectKeys) {
                    completionService.submit(getBannerUrlsTask(objKey.toString()));
                }


                // Takes one result per key; take() hands results out in the order they finish, so
                // the list order can differ from objectKeys, and a task that fails is skipped,
                // which leaves the list shorter.
                for (int i = 0; i < objectKeys.size(); i++) {
                    String url = "";
                    try {
                        url = (String) completionService.take().get();
                        stringArrayList.add(url);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    }
                }
                service.shutdown();

                // The message is sent even when objectKeys is empty, and then it carries an empty
                // list.
                msg.what = OssConstants.ANSY_INIT_BANNER;
                msg.obj = stringArrayList;
                mhandler.sendMessage(msg);
            }
        });
        thread.start();
    }

    /**
     * 获取带签名的Url（有效期300秒）
     *
     * @param objKey
     */
    private Callable<String> getBannerUrlsTask(String objKey) {
        // The task returns the signed URL for objKey or throws; getBannerUrls sees a throw as an
        // ExecutionException and skips that key.
        Callable callable = new Callable() {
            @Override
            public Object call() throws Exception {
                // 生成带签名的url
                String url = mOss.presignConstrainedObjectURL(mBucket, objKey, 300);
                return url;
            }
        };
        return callable;
    }

    /**
     * @param object 下载文件的Object
     * @return: #Bitmap
     * @Description: 在子线程中下载图片，阻塞等待结果
     */
    public Bitmap downImageSyc(final String object) {

        // A null or empty key returns null without touching the network.
        if (object == null || object.equals("")) {
            Log.w("AsyncGetImage", "ObjectNull");
            return null;

        } else {
            //在子线程中下载，阻塞等待下载结果
            FutureTask futureTask = new FutureTask<>(new Callable() {
                @Override
                public Bitmap call() throws Exception {
                    // 构造下载文件请求
                    GetObjectRequest get = new GetObjectRequest(mBucket, object);
                    // Asks the SDK to check the CRC64 checksum of the downloaded data.
                    get.setCRC64(OSSRequest.CRC64Config.YES);
                    GetObjectResult getResult = null;
                    try {
                        getResult = mOss.getObject(get);
                    } catch (ClientException e) {
                        e.printStackTrace();
                    } catch (ServiceException e) {
                        e.printStackTrace();
                        Log.e("123", e.toString());
                    }
                    // Client and service errors are caught above, so getResult stays null and the
                    // method returns null instead of failing.
                    if (getResult == null) {
                        return null;
                    } else {
                        // 获取文件输入流
                        InputStream inputStream = getResult.getObjectContent();
                        Bitmap map;
                        try {
                            // decodeStream returns null when the bytes are not an image; the
                            // finally block closes the stream in either case.
                            map = BitmapFactory.decodeStream(inputStream);
                        } finally {
                            inputStream.close();
                        }
                        return map;
                    }
                }
            });
            // Same single-worker pattern as initOss: the caller waits in get() below, and an
            // interruption or a task exception becomes null.
            ExecutorService threadPool = Executors.newFixedThreadPool(1);
            threadPool.submit(futureTask);
            threadPool.shutdown();
            try {
                return (Bitmap) futureTask.get();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
            return null;
        }
    }


    /**
     * 下载图片，使用OSS提供的异步线程
     * @param object                    图片的key
     * @param completedCallback
     */
    public void downImageAsy(String object, OSSCompletedCallback completedCallback) {

        // For a null or empty key the method returns without calling completedCallback, so the
        // caller gets no result at all.
        if (object == null || object.equals("")) {
            Log.w("AsyncGetImage", "ObjectNull");
            return;
        }
        GetObjectRequest get = new GetObjectRequest(mBucket, object);
        get.setCRC64(OSSRequest.CRC64Config.YES);
        try {
             // Returns at once; the SDK reports success or failure through completedCallback.
             mOss.asyncGetObject(get, completedCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    //-----------------------上传文件--------------------------

    /**
     * 上传文件
     * @param object            阿里云上的个地址
     * @param localHandlePath   本地文件地址
     * @return NULL(上传失败)/imgpath为object的返回体(上传成功)
     */

    public Observable<HttpBaseUploadResponse> unloadImageSyc(final String object, final String localHandlePath) {
        // A null object throws NullPointerException here; an empty key or a missing local file
        // returns null instead of an Observable, so callers must check for null.
        if (object.equals("")) {
            return null;
        }
        File path = new File(localHandlePath);
        if (!path.exists()) {
            return null;
        }
        //在子线程中上传，阻塞等待上传结果
        FutureTask futureTask = new FutureTask<>(new Callable() {
            @Override
            public String call() throws Exception {
                PutObjectRequest put = new PutObjectRequest(mBucket, object, localHandlePath);
                put.setCRC64(OSSRequest.CRC64Config.YES);
                PutObjectResult putResult = mOss.putObject(put);
                return putResult.getETag();
            }
        });
        ExecutorService threadPool = Executors.newFixedThreadPool(1);
        threadPool.submit(futureTask);
        threadPool.shutdown();
        try {
            // The response is filled with the object key and a success status before the wait;
            // get() blocks until putObject finishes, and only then is the response returned.
            HttpBaseUploadResponse responseResult = new HttpBaseUploadResponse();
            responseResult.imgpath = object;
            responseResult.status = HttpBaseUploadResponse.STATUS_SUCCESS;
            String result = (String) futureTask.get();
            return Observable.just(responseResult);
        } catch (InterruptedException e) {
            e.printStackTrace();
            Log.e("上传图片1", e.getMessage());
        } catch (ExecutionException e) {
            e.printStackTrace();
            Log.e("上传图片2", e.getMessage());

        }

        return null;
    }

    /**
     * 上传多个文件
     * @param jsonString 序列化后的字符串List<OssFilePath>
     * @return HttpBaseUploadResponse  返回值为字符串，装着已经上传的文件的地址，使用","切分
     */

    public Observable<HttpBaseUploadResponse> batchUploadImgSyc(String jsonString) {
        // Parses a JSON array of OssFilePath entries with fastjson and passes the list to the list
        // overload.
        List<OssFilePath> pathList = JSON.parseArray(jsonString, OssFilePath.class);
        return batchUploadImgSyc(pathList);
    }

    /**
     * 多个图片上传的处理
     * @param pathList 待上传文件的本地路径与对象名
     * @return HttpBaseUploadResponse    返回阿里云上传的图片地址，使用","切分
     */
    public Observable<HttpBaseUploadResponse> batchUploadImgSyc(List<OssFilePath> pathList) {
        // Uses one thread per file so all uploads run together; Math.max keeps the pool size at
        // least 1 because a fixed pool with 0 threads is rejected, so an empty list still yields a
        // response with an empty imgpath.
        ExecutorService service = Executors.newFixedThreadPool(Math.max(1, pathList.size()));
        CompletionService completionService = new ExecutorCompletionService(service);
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < pathList.size(); i++) {
            // Names are joined with commas and no trailing comma: names a, b and c give "a,b,c".
            if(i==pathList.size()-1){
                builder.append(pathList.get(i).getName());
            }else {
                builder.append(pathList.get(i).getName() + ",");
            }
            completionService.submit(getBatchUploadTask(pathList.get(i).getPath(), pathList.get(i).getName()));
        }
        // Waits for one completion per file; each task catches its own upload errors and returns
        // "", so this loop ends once every upload has ended.
        for (int i = 0; i < pathList.size(); i++) {
            try {
                completionService.take().get();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
        }
        service.shutdown();
        // imgpath comes from the requested names, not from the task results, and status is set to
        // success on every path.
        HttpBaseUploadResponse responseResult = new HttpBaseUploadResponse();
        responseResult.imgpath = builder.toString();
        responseResult.status = HttpBaseUploadResponse.STATUS_SUCCESS;
        return Observable.just(responseResult);

    }

    private Callable<String> getBatchUploadTask(String localHandlePath, String object) {

        final Callable callable = new Callable() {
            @Override
            public String call() {
                //handlePath转换为本地路径
                String filePath = localHandlePath.replace("file://", "");
                PutObjectRequest put = new PutObjectRequest(mBucket, object, filePath);

                try {
                    // Client errors are only printed, and for service errors the request id, code,
                    // host and raw message are logged; neither kind reaches the caller, and the
                    // task returns "" either way.
                    PutObjectResult putResult = mOss.putObject(put);
                } catch (ClientException e) {
                    e.printStackTrace();
                } catch (ServiceException e) {
                    // Service异常
                    Log.e("RequestId", e.getRequestId());
                    Log.e("ErrorCode", e.getErrorCode());
                    Log.e("HostId", e.getHostId());
                    Log.e("RawMessage", e.getRawMessage());
                }
                return "";
            }
        };
        return callable;
    }

}
