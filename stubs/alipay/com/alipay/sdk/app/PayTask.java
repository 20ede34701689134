// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask), a billing service: answers unpaid ("6001", cancelled) unless a test's own call makes it pay.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static boolean paysForTest;

    /** Test hook: the next payments succeed ("9000") when true. */
    public static void setPaysForTest(boolean pays) {
        paysForTest = pays;
    }

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paysForTest ? "9000" : "6001");
        result.put("memo", paysForTest ? "" : "用户取消");
        result.put("result", "");
        return result;
    }
}
