/*
 * Shows one winning record, named by the WinRecordID Intent extra, and lets the winner share it to
 * WeChat Moments to claim the prize. Each onResume loads the record into shareDetail and fills the
 * header views. The share button builds a web link from that record; only when the share SDK
 * reports a result does sendShare post the claim, and a success opens ReceivePrizesActivity and
 * closes this screen. The layout tap opens LotteryResultActivity for the record's ProSetID once a
 * record has loaded.
 */
package renvoria.lemihou.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.umeng.socialize.media.UMWeb;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.HashMap;
import java.util.Map;

import renvoria.lemihou.R;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.MsgResponse;
import renvoria.lemihou.bean.ShareDetailBean;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.util2.SessionUtils;
import renvoria.lemihou.widgt.LoadingProgressDialog;
import renvoria.lemihou.widgt.TopBarView;

/**
 * 晒单详情
 */
public class ShareDetailsActivity extends BaseActivity {
    /**
     * The binder assigns these package-private fields by id before initViews uses mTopBarView.
     */
    @Bind(R.id.mTopBarView)
    TopBarView mTopBarView;
    @Bind(R.id.img_head)
    ImageView imgHead;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_No)
    TextView tvNo;
    @Bind(R.id.tv_code1)
    TextView tvCode1;
    @Bind(R.id.tv_code)
    TextView tvCode;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.mPayProgress)
    TextView mPayProgress;

    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.tv_thank)
    TextView tvThank;

    @Bind(R.id.tv_ok)
    Button tvOk;
    @Bind(R.id.mRelativeLayout)
    RelativeLayout mRelativeLayout;

    private LoadingProgressDialog loadingDialog;
    /**
     * Read from the Intent in initViews and sent with both the detail request and the claim
     * request.
     */
    private String WinRecordID;
    /**
     * Holds the last parsed detail reply whatever its code; sharing, the claim callback and the
     * layout tap all read its result.
     */
    private ShareDetailBean shareDetail;

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_details;
    }

    @Override
    public void initViews() {
        loadingDialog = new LoadingProgressDialog(this, "");
        WinRecordID = getIntent().getStringExtra("WinRecordID");
        // The top bar's back button is wired here by hand rather than through the binder's click
        // routing.
        mTopBarView.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, including the first, keeps shareDetail and the header in step
        // with the server.
        loadShareDetail();
    }

    private void loadShareDetail() {
        // With no network the load is skipped silently, and shareDetail keeps its last value,
        // which is null on first open.
        if (utilHelper.isNetworkAvailable(getApplicationContext())) {
            loadingDialog.show();
            Map<String, String> params = new HashMap<>();
            params.put("WinRecordID", WinRecordID);
            params.put("Token", token);
            // signParams produces the signed form of the map. The reply arrives later on the main
            // thread through the callback.
            Call<ApiResult> resultCall = apiService.getShareDetail(RequestSigner.signParams(params));
            resultCall.enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    // Responses that arrive while finishing are ignored before any view is touched.
                    if (isFinishing()) {
                        return;
                    }
                    // Here the dialog is dismissed before parsing, so it closes for every status and code.
                    utilHelper.dismissDialog(loadingDialog);
                    // A non-2xx reply stops here, with the dialog already closed and the views
                    // unchanged.
                    if (!response.isSuccessful()) {
                        return;
                    }
                    String decrypt = RequestSigner.decryptResponse(response);
                    // The decrypted text is stored before parsing, whatever code it carries.
                    dataStore.save(getApplicationContext(), decrypt);
                    shareDetail = JSON.parseObject(decrypt, ShareDetailBean.class);
                    if (shareDetail.getCode() == ApiCodes.SUCCESS) {
                        // A null or empty image URL loads the bundled icon_miok. Otherwise fit()
                        // waits for imgHead's measured size, and centerCrop fills it while cutting
                        // the overflow.
                        if (TextUtils.isEmpty(shareDetail.getResult().getImgUrl())) {
                            Picasso.with(getApplicationContext())
                                    .load(R.mipmap.icon_miok)
                                    .into(imgHead);
                        } else {
                            Picasso.with(getApplicationContext())
                                    .load(shareDetail.getResult().getImgUrl())
                                    .fit()
                                    .centerCrop()
                                    .into(imgHead);
                        }

                        tvTitle.setText(shareDetail.getResult().getProductName());
                        // A prefix is prepended to each value; for example, a serial number of
                        // 1024 is shown as 期号:1024.
                        tvNo.setText("期号:" + shareDetail.getResult().getSerialNo());
                        tvCode.setText(shareDetail.getResult().getWinNo());
                        tvTime.setText("揭晓时间:" + shareDetail.getResult().getCreateDate());
                    } else if (shareDetail.getCode() == -98) {
                        utilHelper.showToast(getApplicationContext(), shareDetail.getMsg());
                        SessionUtils.handleSessionExpired(ShareDetailsActivity.this);
                    }
                }

                @Override
                public void onFailure(Call<ApiResult> call, Throwable t) {
                    // As in onResponse, a closing screen is left alone; otherwise the dialog
                    // closes and a generic network-error toast appears.
                    if (isFinishing()) {
                        return;
                    }
                    utilHelper.dismissDialog(loadingDialog);
                    utilHelper.showToast(getApplicationContext(), "网络异常，请稍后重试！");
                }
            });
        }
    }

    /**
     * 分享成功后提交领奖请求，成功则跳转到领奖页面
     */
    private void sendShare() {
        // This request shows no loading dialog, and without a network the claim is skipped
        // silently after a completed share.
        if (utilHelper.isNetworkAvailable(getApplicationContext())) {
            Map<String, String> params = new HashMap<>();
            params.put("WinRecordID", WinRecordID);
            params.put("Token", token);
            params.put("From", "0");
            Call<ApiResult> resultCall = apiService.share(RequestSigner.signParams(params));
            resultCall.enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    // A non-2xx reply or a closing screen ends the claim with no message.
                    if (!response.isSuccessful() || isFinishing()) {
                        return;
                    }
                    String decrypt = RequestSigner.decryptResponse(response);
                    dataStore.save(getApplicationContext(), decrypt);
                    MsgResponse msgResponse = JSON.parseObject(decrypt, MsgResponse.class);
                    if (msgResponse.getCode() == ApiCodes.SUCCESS) {
                        Intent intent = new Intent(ShareDetailsActivity.this, ReceivePrizesActivity.class);
                        // The ProSetID is taken from shareDetail when the reply arrives, which is
                        // the record that was shared.
                        intent.putExtra("ProSetID", shareDetail.getResult().getProSetID());
                        startActivity(intent);
                        // Closing this screen after starting the prize screen means going back
                        // from there skips it.
                        onBackPressed();
                    } else {
                        utilHelper.showToast(getApplicationContext(), msgResponse.getMsg());
                    }

                }

                // A transport failure of the claim is ignored, and the screen stays open.
                @Override
                public void onFailure(Call<ApiResult> call, Throwable t) {

                }
            });
        }
    }


    @OnClick({R.id.tv_ok, R.id.mRelativeLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                // shareToWeixinCircle starts the share. Any exception it throws is printed instead of
                // crashing the click.
                try {
                    shareToWeixinCircle();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.mRelativeLayout:
                // Until a detail reply with a result has been parsed, the tap is ignored.
                if (shareDetail == null || shareDetail.getResult() == null) {
                    break;
                }
                Intent intent = new Intent(this, LotteryResultActivity.class);
                intent.putExtra("ProSetID", shareDetail.getResult().getProSetID());
                startActivity(intent);
                break;
        }
    }

    /**
     * 分享到微信朋友圈
     */
    private void shareToWeixinCircle() {
        // The check looks for the WeChat app itself, while the share goes to its Moments target;
        // without the app only a toast is shown.
        boolean installWEIXIN = UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN);
        if (installWEIXIN) {
            // The thumbnail is loaded from the record's image URL, and the link, title and
            // description come from the same record.
            UMImage image = new UMImage(ShareDetailsActivity.this, shareDetail.getResult().getImgUrl());
            UMWeb web = new UMWeb(shareDetail.getResult().getUrl());
            web.setTitle(shareDetail.getResult().getTitle());
            web.setDescription(shareDetail.getResult().getDesc());
            web.setThumb(image);
            new ShareAction(this)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withMedia(web)
                    .setCallback(new UMShareListener() {
                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            sendShare();
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                            utilHelper.showToast(getApplicationContext(), throwable.getMessage());
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {

                            utilHelper.showToast(getApplicationContext(), "您取消了分享！");
                        }

                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }
                    })
                    .share();

        } else {
            // Shown instead of sharing when the install check fails.
            utilHelper.showToast(getApplicationContext(), "请先安装微信，然后再进行分享！");
        }
    }
}
