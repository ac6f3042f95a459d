/*
 * Holds OSS settings in _DEBUG and _PROC pairs (STS server URL, endpoint and bucket name) and
 * builds random object keys.
 */
package jiguang.chat.utils.oss;

import java.io.File;
import java.util.UUID;

public class OssConstants {
    public static final String STS_AUTHEN_SERVER_URL_DEBUG = "https://gateway-test.medapp.example/user/aliyunSTS/getAliyunSTS";
    public static final String STS_AUTHEN_SERVER_URL_PROC = "https://gateway.medapp.example/user/aliyunSTS/getAliyunSTS";

    public static final String IMG_ENDPOINT_DEBUG = "oss-cn-hangzhou.aliyuncs.com";
    public static final String IMG_ENDPOINT_PROC = "oss.medapp.example";

    public static final String BUCKET_NAME_DEBUG = "medapp-test";
    public static final String BUCKET_NAME_PROC = "medapp-pro";

    public static final int ANSY_INIT_BANNER = 0;

    /**
     * Joins four parts with File.separator, which is "/" on Android. The parts are "NEW", a random
     * UUID, the current epoch milliseconds and a number from 1000 to 9999. That number lies in
     * 1000 to 9999 because (random * 9 + 1) * 1000 falls in [1000, 10000) before truncation,
     * giving keys such as NEW/<uuid>/<millis>/4731.
     */
    public static String getRandomOssObjectKey() {
        return
                "NEW" + File.separator +
                        UUID.randomUUID().toString() + File.separator +
                        System.currentTimeMillis() + File.separator +
                        (int) ((Math.random() * 9 + 1) * 1000);
    }
}
