/*
 * Scans a QR code with the camera and turns it into a merchant payment. onCreate binds the preview
 * and scanner views. onResume gives the camera manager to the scanner overlay and sends the user
 * to login when no stored token exists. handleDecode decrypts the scanned text into a company id
 * and opens the payment screen with it.
 */
package renvoria.lemihou.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.google.zxing.Result;

import renvoria.lemihou.R;
import renvoria.lemihou.android.AutoScannerView;
import renvoria.lemihou.android.BaseCaptureActivity;
import renvoria.lemihou.bean.CompanyID;
import renvoria.lemihou.bean.UserBean;
import renvoria.lemihou.util2.CommonUtils;
import renvoria.lemihou.util2.CryptoUtil;
import renvoria.lemihou.util2.PrefHelper;
import renvoria.lemihou.widgt.TopBarView;

public class QRCodeActivity extends BaseCaptureActivity {

    private TopBarView topBarView;
    private SurfaceView previewView;
    private AutoScannerView scannerView;
    private CharSequence token;
    private UserBean userBean;
    private String userJson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        topBarView = (TopBarView) findViewById(R.id.mTopBarView);
        previewView = (SurfaceView) findViewById(R.id.preview_view);
        scannerView = (AutoScannerView) findViewById(R.id.autoscanner_view);
        topBarView.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // cameraManager comes from BaseCaptureActivity, and the overlay is given it again on every
        // resume.
        scannerView.setCameraManager(cameraManager);
        // The stored user is JSON under the "user" key; when that value is empty, nothing is
        // parsed and token is not set here.
        userJson = new PrefHelper().getString(getApplicationContext(), "user");
        if (!TextUtils.isEmpty(userJson)){
            userBean = JSON.parseObject(userJson, UserBean.class);
            token = userBean.getToken();
        }
        // Without a token the login screen opens and this scanner closes.
        if (TextUtils.isEmpty(token)){
            startActivity(new Intent(QRCodeActivity.this,LoginActivity.class));
            onBackPressed();
        }
    }

    @Override
    public SurfaceView getPreviewView() {
        // Falls back to a view lookup when called before onCreate has stored the field.
        return (previewView == null) ? (SurfaceView) findViewById(R.id.preview_view) : previewView;
    }

    @Override
    public void handleDecode(Result qrResult, Bitmap barcode, float scaleFactor) {
        playBeepSoundAndVibrate(true, false);
            // 扫描到结果
        try {
            // Any exception thrown while decrypting, parsing or reading the company id lands in
            // the catch, which shows the raw scanned text as a toast and opens no screen.
            String result = CryptoUtil.getInstance().decrypt("YOUR_DECRYPT_KEY",qrResult.getText());
            CompanyID companyID=  JSON.parseObject(result, CompanyID.class);
            Intent intent=new Intent(QRCodeActivity.this,Pay2MerchantActivity.class);
            intent.putExtra("CompanyID",companyID.getCompanyID());
            startActivity(intent);
            // Closes the scanner so that going back from the payment screen does not return to
            // scanning.
            onBackPressed();
        }catch (Exception e){
            e.printStackTrace();
            new CommonUtils().showToast(getApplicationContext(),qrResult.getText());
        }
    }
}
