package renvoria.lemihou.pay.ali;

import android.app.Activity;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Pays a signed Alipay order string and tells the user how it ended.
 */
public class AliPay {

    private final Activity activity;

    public AliPay(Activity activity) {
        this.activity = activity;
    }

    /** PayTask blocks until Alipay answers, so it runs off the main thread. */
    public void payV2(final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                final String status = result.get("resultStatus");
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 9000 is paid and 6001 cancelled by the user; anything else failed.
                        String text = "9000".equals(status) ? "充值成功" : "6001".equals(status) ? "用户取消" : "充值异常！";
                        Toast.makeText(activity.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).start();
    }
}
