/*
 * Holds string constants in nested static classes: default settings, including encryption keys and
 * seeds, key names for the stored account configuration, and event-bus message names.
 */
package jiguang.chat.utils.oss;

public class Constants {
    public static class DefaultConfig {
        /**
         * Lowercase charset name; Java charset lookup ignores case, so it resolves to UTF-8.
         */
        public static final String CHARSET_UTF8 = "utf-8";
        public static final String ROOT_PATH_NAME = "medapp";
        public static final String CRASH_INFO_PASSWORD = "CRASH_INFO_PASSWORD_PLACEHOLDER";//错误信息加解密的密码
        public static final String NORRIDEX_KEY = "USER_KEY_PLACEHOLDER";//用户加密的密钥
        public static final String NORRIDEX_KEY_AES_SEED = "AES_SEED_PLACEHOLDER";//aes加密算法的随机种子
    }

    /**
     * 账号信息配置文件,用于存储当前用户信息
     */
    public static class SharedAccountConfig {
        public static final String SP_NAME = "accountConfig";
        public static final String IS_LOGIN = "isLogin";
        public static final String USER_DOCTOR_INFO = "user_doctor_info";
        public static final String USER_PATIENT_INFO = "user_patient_info";

        public static final String JWT = "jwt";
        public static final String ImPassword = "imPassword";
        public static final String ID = "id";
    }

    public static class EventBusMessage {
        /**
         * Message identifier; a sender and its receivers match only on this exact string.
         */
        public static final String FAST_REPLY_ADD = "fastReplyAdd";
    }
}
