/*
 * Shows a won prize for the ProSetID passed in the Intent and leads the winner either to an
 * identity prompt or to the review screen. Each onResume sends a signed win-info request, stores
 * the decrypted reply and, on success, fills the text views. The same reply sets the record id and
 * identity flag that the OK button reads. A tap on OK before any successful load sees the default
 * flag "0" and shows the identity prompt.
 */
package renvoria.lemihou.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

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
import renvoria.lemihou.bean.AwardBean;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.util2.SessionUtils;
import renvoria.lemihou.widgt.LoadingProgressDialog;

/**
 * 晒单领奖
 */

public class ShareAwardsActivity extends BaseActivity {

    @Bind(R.id.leftButton)
    TextView leftButton;
    @Bind(R.id.Title)
    TextView Title;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tvLuckyNumber)
    TextView tvLuckyNumber;
    @Bind(R.id.tv_No)
    TextView tvNo;
    @Bind(R.id.tvLine)
    TextView tvLine;
    @Bind(R.id.tv_goods_price_unit)
    TextView tvGoodsPriceUnit;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tvWinningCommodity)
    TextView tvWinningCommodity;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_user)
    TextView tvUser;
    @Bind(R.id.btn_ok)
    Button btnOk;
    /**
     * Per-screen state. award, ProWinRecordID and isIDCard are filled only by a code-1 response in
     * loadWinInfo; the OK button reads them.
     */
    private LoadingProgressDialog loadingDialog;
    /**
     * Read once from the Intent in initViews and sent unchanged with every win-info request.
     */
    private String ProSetID;
    private AwardBean award;
    private String ProWinRecordID;
    /**
     * Compared with equals in onViewClicked, so only the exact string "0" opens the identity
     * prompt; any other value from the server moves on to the record-id check.
     */
    private String isIDCard = "0";//默认是0为没有实名

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_awards;
    }

    @Override
    public void initViews() {
        // One dialog is created per screen and reused by every load, and each callback path
        // dismisses it.
        loadingDialog = new LoadingProgressDialog(this, "");
        ProSetID = getIntent().getStringExtra("ProSetID");
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the identity flag and record id after the user
        // returns from another screen, such as ChangeIDActivity.
        loadWinInfo();
    }

    private void loadWinInfo() {
        // With no network nothing is requested and no dialog is shown, so the views keep whatever
        // the last successful load put there.
        if (utilHelper.isNetworkAvailable(getApplicationContext())) {
            loadingDialog.show();
            Map<String, String> params = new HashMap<>();
            params.put("ProSetID", ProSetID);
            params.put("Token", token);
            params.put("from", "0");
            // signParams turns the plain map into the signed form the service takes. enqueue
            // returns at once, and Retrofit delivers the callbacks on the main thread, so they can
            // touch views directly.
            Call<ApiResult> resultCall = apiService.getWinInfo(RequestSigner.signParams(params));
            resultCall.enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    // Non-2xx responses and responses that arrive while the screen is finishing
                    // stop here, after closing the loading dialog and before any other view is touched.
                    if (!response.isSuccessful() || isFinishing()) {
                        utilHelper.dismissDialog(loadingDialog);
                        return;
                    }
                    String decrypt = RequestSigner.decryptResponse(response);
                    // The decrypted text is saved before parsing, whatever code it carries.
                    dataStore.save(getApplicationContext(), decrypt);
                    award = JSON.parseObject(decrypt, AwardBean.class);
                    if (award.getCode() == ApiCodes.SUCCESS) {
                        // The two tab characters indent the start of the message inside the text
                        // view.
                        tvContent.setText("\t\t" + award.getResult().getMsg());
                        tvNo.setText(award.getResult().getWinNo());
                        tvPrice.setText(award.getResult().getSerialNo());
                        tvName.setText(award.getResult().getProductName());
                        // Html.fromHtml turns the labels grey and leaves the nickname and count in
                        // the view's own colour, so the line reads label, nickname, label, count
                        // and then 人.
                        tvUser.setText(Html.fromHtml("<font color='#999999'>获奖用户 </font>" + award.getResult().getNickName() + " <font  color='#999999'> \t\t\t\t参与人数 </font>" + award.getResult().getInNum() + "人"));
                        ProWinRecordID = award.getResult().getProWinRecordID();
                        isIDCard = award.getResult().getIsIDCard();
                    } else if (award.getCode() == -98) {
                        utilHelper.showToast(getApplicationContext(), award.getMsg());
                        SessionUtils.handleSessionExpired(ShareAwardsActivity.this);
                    } else {
                        utilHelper.showToast(getApplicationContext(), award.getMsg());
                    }
                    // Reached after every code branch, so the dialog closes however the reply is
                    // handled.
                    utilHelper.dismissDialog(loadingDialog);
                }

                @Override
                public void onFailure(Call<ApiResult> call, Throwable t) {
                    // A transport failure only closes the dialog: no message is shown and the
                    // previous values are kept.
                    utilHelper.dismissDialog(loadingDialog);
                }
            });
        }
    }

    /**
     * The binder routes taps on both ids here, and the switch on the view id picks the action.
     */
    @OnClick({R.id.leftButton, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.leftButton:
                onBackPressed();
                break;
            case R.id.btn_ok:
                // The flag is checked before the record id, so a winner without identity info is
                // always sent to the prompt first.
                if (isIDCard.equals("0")) {
                    //未实名认证
                    new android.support.v7.app.AlertDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("为了确保您的领奖权益，请填写您正确的身份证号码，领奖时必备！")
                            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    // This screen stays open under ChangeIDActivity, so coming
                                    // back triggers onResume and refetches the flag.
                                    startActivity(new Intent(ShareAwardsActivity.this, ChangeIDActivity.class));
                                }
                            })

                            .show();
                } else if (!TextUtils.isEmpty(ProWinRecordID)) {
                    Intent intent = new Intent(this, PublicationEvaluationActivity.class);
                    // The title comes from the product name of the last parsed reply.
                    intent.putExtra("Title", award.getResult().getProductName());
                    intent.putExtra("ProWinRecordID", ProWinRecordID);
                    startActivity(intent);
                    // Closing this screen right after starting the review screen means going back
                    // from there skips it.
                    onBackPressed();
                }
                break;
        }
    }
}
