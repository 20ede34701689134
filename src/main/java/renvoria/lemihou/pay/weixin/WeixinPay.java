package renvoria.lemihou.pay.weixin;

import android.content.Context;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import renvoria.lemihou.bean.WxPayBean;

/**
 * Sends a WeChat payment. WeChat answers through wxapi.WXPayEntryActivity, which broadcasts
 * "renvoria.lemihou.weixinpay" with the result code.
 */
public class WeixinPay {

    /** The app id of the last payment, which the entry activity needs to read the answer. */
    public static String appId;
    private final Context context;
    private final IWXAPI api;

    public WeixinPay(Context context, String appId) {
        this.context = context;
        WeixinPay.appId = appId;
        api = WXAPIFactory.createWXAPI(context, appId);
        api.registerApp(appId);
    }

    public void pay(WxPayBean bean) {
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context.getApplicationContext(), "请先安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        WxPayBean.ResultBean result = bean.getResult();
        PayReq req = new PayReq();
        req.appId = result.getAppid();
        req.partnerId = result.getPartnerid();
        req.prepayId = result.getPrepayid();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = result.getNoncestr();
        req.timeStamp = result.getTimestamp();
        req.sign = result.getSign();
        if (!api.sendReq(req)) {
            Toast.makeText(context.getApplicationContext(), "微信支付请求发送失败", Toast.LENGTH_SHORT).show();
        }
    }
}
