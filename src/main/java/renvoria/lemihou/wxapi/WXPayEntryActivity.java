/*
 * Takes the intent WeChat opens it with, lets the SDK parse it into an onReq or onResp call, and
 * closes without showing anything.
 */
package renvoria.lemihou.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import renvoria.lemihou.pay.weixin.WeixinPay;

/**
 * Opened by WeChat after a payment: hands the result code (0 paid, -1 error, -2 cancelled) to
 * AccountRechargeActivity's receiver and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent reads the SDK data from the intent and calls back this activity as handler;
        // the app id comes from WeixinPay.
        WXAPIFactory.createWXAPI(this, WeixinPay.appId).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are passed on; other response types are ignored.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // setPackage keeps the broadcast inside this app, and the receiver reads errCode from
            // the code extra.
            sendBroadcast(new Intent("renvoria.lemihou.weixinpay").setPackage(getPackageName()).putExtra("code", resp.errCode));
        }
    }
}
