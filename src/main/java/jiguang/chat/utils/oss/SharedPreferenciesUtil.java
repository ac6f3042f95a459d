package jiguang.chat.utils.oss;

/**
 * The chat module's name for the account store: the same store
 * (Constants.SharedAccountConfig.SP_NAME) and the same typed getData/putData as the app's.
 */
public class SharedPreferenciesUtil extends com.norridex.NorriDexPatient.utils.SharedPreferenciesUtil {
}
