/*
 * Turns the raw string map of an Alipay payV2 call into three fields: resultStatus, result and
 * memo. A caller builds it once from the returned map and then reads the getters.
 */
package com.norridex.NorriDexPatient.model;

import android.text.TextUtils;

import java.util.Map;

/**
 * Result map of Alipay's PayTask.payV2; resultStatus "9000" means paid.
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves all three fields null and does not throw.
        if (rawResult == null) {
            return;
        }
        // Each key is matched with TextUtils.equals, which is null-safe, so a null key is skipped.
        // Keys other than the three are ignored. For example, {"resultStatus":"9000","memo":""}
        // gives resultStatus "9000", memo "" and result null.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
