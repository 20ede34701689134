/*
 * Loads a QR-code image for the user and lets them share it to WeChat. initData sends the token to
 * getQrCode; on success the returned URL is kept in shareUrl and drawn into the image view with
 * Picasso. Tapping share checks that WeChat is installed and that shareUrl is set, then opens a
 * share panel offering WeChat moments and WeChat chat with that image. loadingDialog is shared by
 * the load path and the share path.
 */
package renvoria.lemihou.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.HashMap;
import java.util.Map;

import renvoria.lemihou.R;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.MsgResponse;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.util2.SessionUtils;
import renvoria.lemihou.widgt.LoadingProgressDialog;

public class FinShareActivity extends BaseActivity {

    @Bind(R.id.webview)
    ImageView webview;
    @Bind(R.id.tvOne)
    TextView tvOne;
    @Bind(R.id.tvShare)
    TextView tvShare;
    /**
     * Empty until the QR request succeeds; while it is empty, the share button does nothing.
     */
    private String shareUrl;
    private LoadingProgressDialog loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fin_share;
    }

    @Override
    public void initViews() {
        // Must exist before initData runs loadQrCode, which shows it straight away.
        loadingDialog = new LoadingProgressDialog(this, "");
    }

    @Override
    public void initData() {
        loadQrCode();
    }


    private void loadQrCode() {
        // Without a network, the dialog is never shown and no request is made, so the image stays
        // blank.
        if (utilHelper.isNetworkAvailable(getApplicationContext())) {
            // Dismissed once the request completes, whether it succeeds or fails.
            loadingDialog.show();
            Map<String, String> requestParams = new HashMap<>();
            // token is inherited from BaseActivity, and the map is signed by
            // RequestSigner.signParams before it is sent.
            requestParams.put("Token", token);
            apiService.getQrCode(RequestSigner.signParams(requestParams)).enqueue(
                    new Callback<ApiResult>() {
                        @Override
                        public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                            if (!response.isSuccessful()) {
                                utilHelper.dismissDialog(loadingDialog);
                                return;
                            }
                            // On this path the dialog is left as it is and the response is
                            // dropped.
                            if (FinShareActivity.this.isFinishing()) {
                                return;
                            }

                            // The decrypted body is saved to dataStore before it is parsed as
                            // MsgResponse.
                            String decryptData = RequestSigner.decryptResponse(response);
                            dataStore.save(getApplicationContext(), decryptData);
                            MsgResponse result = JSON.parseObject(decryptData, MsgResponse.class);
                            // Code 1 carries the image URL in result. Code -98 shows the server
                            // message and hands over to SessionUtils.handleSessionExpired. Any other
                            // code only closes the dialog.
                            if (result.getCode() == ApiCodes.SUCCESS) {
                                shareUrl = result.getResult().toString();
                                // An empty URL leaves the image view as it was, and share stays
                                // inactive.
                                if (!TextUtils.isEmpty(shareUrl)){
                                    Picasso.with(getApplicationContext()).load(shareUrl).into(webview);
                                }
                            } else if (result.getCode() == -98) {
                                utilHelper.showToast(getApplicationContext(), result.getMsg());
                                SessionUtils.handleSessionExpired(FinShareActivity.this);
                            }
                            utilHelper.dismissDialog(loadingDialog);
                        }

                        // onFailure covers transport errors. HTTP error statuses arrive in
                        // onResponse instead, where they close the dialog without a message.
                        @Override
                        public void onFailure(Call<ApiResult> call, Throwable throwable) {
                            utilHelper.dismissDialog(loadingDialog);
                            utilHelper.showToast(getApplicationContext(), "网络请求失败，请稍后重试！");
                        }
                    }
            );
        }
    }


    /**
     * tvOne acts as back. tvShare needs WeChat installed, and without a loaded shareUrl it ignores
     * the tap without any message.
     */
    @OnClick({R.id.tvOne, R.id.tvShare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvOne:
                onBackPressed();
                break;
            case R.id.tvShare:
                //分享信息
                if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    if (!TextUtils.isEmpty(shareUrl)) {
                        // The dialog covers the gap until the share panel starts, and onStart
                        // dismisses it. onResult does nothing, onError shows the throwable's
                        // message and onCancel shows a cancel notice.
                        loadingDialog.show();
                        UMImage image=new UMImage(this,shareUrl);
                        // The shared image is built from the same URL that Picasso displayed.
                        new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN)
                                .withMedia(image)
                                .setCallback(new UMShareListener() {
                                    @Override
                                    public void onStart(SHARE_MEDIA share_media) {
                                        utilHelper.dismissDialog(loadingDialog);
                                    }

                                    @Override
                                    public void onResult(SHARE_MEDIA share_media) {
                                    }

                                    @Override
                                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                        utilHelper.showToast(getApplicationContext(), throwable.getMessage());
                                    }

                                    @Override
                                    public void onCancel(SHARE_MEDIA share_media) {
                                        utilHelper.showToast(getApplicationContext(), "您取消了分享！");

                                    }
                                })
                                .open();
                    }
                } else {
                    utilHelper.showToast(getApplicationContext(), "请先安装微信，然后再进行分享！");
                }
                break;
        }
    }
}
