// Stand-in for the Alipay SDK (not served by any registry): a billing stand-in that never takes money.
// payV2 answers "6001" (cancelled, i.e. unpaid); only a test may set the status of the next answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String nextResultStatus;

    public PayTask(Activity activity) {
    }

    /** Test hook: the next payV2 answers this status once, then the default returns. */
    public static synchronized void setNextResultStatus(String status) {
        nextResultStatus = status;
    }

    /**
     * Unlike the real SDK, orderInfo and showLoading are ignored.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status;
        synchronized (PayTask.class) {
            status = nextResultStatus != null ? nextResultStatus : "6001";
            nextResultStatus = null;
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("memo", "6001".equals(status) ? "用户取消" : "");
        result.put("result", "");
        return result;
    }
}
