/*
 * Holds the handler message code for banner URL results and builds random object keys for storage
 * uploads.
 */
package com.norridex.lib.commom.oss;

import java.io.File;
import java.util.UUID;

public class OssConstants {

    /*****Handler中标识广告条的消息类型**/
    public static final int ANSY_INIT_BANNER=0x000;
    /********************************************************************************************
     * 随机生成一个ObjectKey
     ********************************************************************************************/
    public static String getRandomOssObjectKey() {
        final String APP_SYSTEM = "NEW";
        final String SEPARATOR = File.separator;
        UUID uuid = UUID.randomUUID();
        String uuidString = uuid.toString() + SEPARATOR;
        String timeString = System.currentTimeMillis() + SEPARATOR;

        // Math.random() lies in [0,1), so dbl lies in [1,10) and r in 1000..9999; for 0.5, dbl is
        // 5.5 and r is 5500.
        double dbl = (Math.random() * 9) + 1;
        int r = (int) (dbl * 1000);
        // The result has the form NEW/<uuid>/<millis>/<r> with the platform separator; the UUID
        // and the time keep keys apart, and r adds four more digits.
        String ossPath = APP_SYSTEM + SEPARATOR + uuidString +
                timeString + r;
        return ossPath;
    }


}
