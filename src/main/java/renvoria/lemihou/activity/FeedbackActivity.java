/*
 * Shows a help screen with two image buttons. One offers to dial the customer-service number held
 * by currentUser. The other asks the server for a page URL and opens it in WebviewActivity. Clicks
 * reach onViewClicked through the binder and are dispatched by view id. Both actions use fields
 * inherited from BaseActivity: currentUser, apiService, utilHelper and dataStore.
 */
package renvoria.lemihou.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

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

public class FeedbackActivity extends BaseActivity {

    @Bind(R.id.img_kefu)
    ImageView imgKefu;
    @Bind(R.id.img_feedback)
    ImageView imgFeedback;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }


    /**
     * Ids other than the two bound images fall through the switch and do nothing.
     */
    @OnClick({R.id.img_kefu, R.id.img_feedback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_kefu:
                showCallServiceDialog();
                break;
            case R.id.img_feedback:
                openArticle();
                break;
        }
    }


    /**
     * The number is read from currentUser once when the message is built and again when OK is
     * tapped, so both show the same value only if the user object is unchanged in between.
     */
    private void showCallServiceDialog() {
        new AlertDialog.Builder(FeedbackActivity.this)
                .setTitle("联系客服")
                .setMessage("拨打客服电话：" + currentUser.getServicePhone())
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_DIAL opens the dialer with the number filled in; the user still
                        // places the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL,
                                Uri.parse("tel:" + currentUser.getServicePhone()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                })
                .setNegativeButton(R.string.cancle, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();

    }


    /**
     * Does nothing without a network. The request carries fromType 2, signed by
     * RequestSigner.signParams. An unsuccessful HTTP status, a closing activity, a non-success
     * code, a null result or a transport failure in onFailure all end silently, with no message to
     * the user.
     */
    private void openArticle() {
        if (utilHelper.isNetworkAvailable(getApplicationContext())) {
            Map<String, String> requestParams = new HashMap<>();
            requestParams.put("fromType", "2");
            apiService.getArtUrl(RequestSigner.signParams(requestParams)).enqueue(
                    new Callback<ApiResult>() {
                        @Override
                        public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                            if (!response.isSuccessful()) {
                                return;
                            }
                            // Skips the rest once the activity is closing, so no new screen is
                            // started from one that is going away.
                            if (FeedbackActivity.this.isFinishing()) {
                                return;
                            }

                            // The decrypted body is saved to dataStore before parsing, whatever
                            // its code turns out to be.
                            String decryptData = RequestSigner.decryptResponse(response);
                            dataStore.save(getApplicationContext(), decryptData);
                            MsgResponse result = JSON.parseObject(decryptData, MsgResponse.class);
                            if (result.getCode() == ApiCodes.SUCCESS) {
                                if (result.getResult() !=null){
                                    Intent intent = new Intent(FeedbackActivity.this, WebviewActivity.class);
                                    intent.putExtra("url",result.getResult().toString());
                                    intent.putExtra("title",getString(R.string.feedback));
                                    startActivity(intent);
                                }

                            }

                        }

                        @Override
                        public void onFailure(Call<ApiResult> call, Throwable throwable) {
                        }
                    }
            );
        }
    }

}
