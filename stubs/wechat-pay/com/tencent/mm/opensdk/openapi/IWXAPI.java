// Stand-in for WeChat pay (com.tencent.mm.opensdk.openapi.IWXAPI), a billing service: WeChat is not installed and no request is sent, unless a test's own call installs it with a payment answer.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public class IWXAPI {
    private static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
    /** The errCode WeChat answers a payment with (0 paid, -2 cancelled); null: WeChat is not installed. */
    private static Integer payAnswerForTest;
    private final Context context;

    /** Test hook: installs WeChat, answering each payment with errCode (null uninstalls it). */
    public static void setPayAnswerForTest(Integer errCode) {
        payAnswerForTest = errCode;
    }

    IWXAPI(Context context) {
        this.context = context;
    }

    public boolean registerApp(String appId) {
        return payAnswerForTest != null;
    }

    public boolean isWXAppInstalled() {
        return payAnswerForTest != null;
    }

    /** Like WeChat after a payment: opens the app's .wxapi.WXPayEntryActivity with the answer. */
    public boolean sendReq(BaseReq req) {
        if (payAnswerForTest == null || !(req instanceof PayReq)) {
            return false;
        }
        Intent intent = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity");
        context.startActivity(intent.putExtra(EXTRA_ERR_CODE, payAnswerForTest.intValue()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }

    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
            return false;
        }
        PayResp resp = new PayResp();
        resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, -1);
        handler.onResp(resp);
        return true;
    }
}
