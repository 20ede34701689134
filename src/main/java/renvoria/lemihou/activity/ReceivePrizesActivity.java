/*
 * Shows the winning details for one prize draw and leads the winner to claim it. Each resume
 * reloads the record from the server by the ProSetID extra. The callback fills the texts and
 * stores the record id, share state and ID-card state, which then decide what the OK button does.
 * OK first asks for an ID-card number, then opens either the comment editor or the share details
 * for the record; the back text simply leaves.
 */
package renvoria.lemihou.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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

public class ReceivePrizesActivity extends BaseActivity {


    @Bind(R.id.leftButton)
    TextView leftButton;
    @Bind(R.id.Title)
    TextView Title;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.lv_winners)
    LinearLayout lvWinners;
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
     * Read from the ProSetID extra; the request sends it together with the token and a fixed from
     * value of "1".
     */
    private String proSetId;
    /**
     * Set from the loaded record, then passed on as ProWinRecordID to the editor or as WinRecordID
     * to the share details.
     */
    private String proWinRecordId;

    private AwardBean awardBean;
    private LoadingProgressDialog loadingDialog;
    /**
     * IsShare of the loaded record: "0" leads to the comment editor, "1" to the share details, and
     * "2" hides the OK button.
     */
    private String shareState;
    private String awardStatus;
    private String awardTitle;
    private String awardCode;
    private String awardDetail;
    private String awardTime;
    private String awardFlag;
    /**
     * Starts at "0", so a tap on OK before the first load finishes shows the ID-card prompt; each
     * successful load replaces it with IsIDCard.
     */
    private String idCardState="0";

    @Override
    public int getLayoutId() {
        return R.layout.activity_receive_prizes;
    }

    @Override
    public void initViews() {
        loadingDialog = new LoadingProgressDialog(this, "");
        proSetId = getIntent().getStringExtra("ProSetID");

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.btn_ok,R.id.leftButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.leftButton:
                onBackPressed();
                break;
            case R.id.btn_ok:
                // The ID-card check comes first, so while it is "0" no share screen opens. After
                // ChangeIDActivity returns, onResume reloads the record and reads the new state.
                if (idCardState.equals("0")){
                    new android.support.v7.app.AlertDialog.Builder(this).setTitle("提示")
                            .setMessage("为了确保您的领奖权益，请填写您正确的身份证号码，领奖时必备！")
                            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    startActivity(new Intent(ReceivePrizesActivity.this, ChangeIDActivity.class));
                                }
                            })
                            .show();
                }else if (shareState.equals("0")) {
                    Intent intent = new Intent(this, PublicationEvaluationActivity.class);
                    intent.putExtra("Title", awardBean.getResult().getProductName());
                    intent.putExtra("ProWinRecordID", proWinRecordId);
                    startActivity(intent);
                    onBackPressed();
                } else if (shareState.equals("1")) {
                    Intent intent = new Intent(this, ShareDetailsActivity.class);
                    intent.putExtra("Title", awardBean.getResult().getProductName());
                    intent.putExtra("WinRecordID", proWinRecordId);
                    startActivity(intent);
                    onBackPressed();
                }
                // For any other share state the tap does nothing; with "2" the button is hidden
                // anyway.
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume keeps the ID-card and share states current after returning
        // from another screen.
        loadWinInfo();
    }

    private void loadWinInfo() {

        // Without a network no request is sent, and the fields and button keep their previous
        // values.
        if (utilHelper.isNetworkAvailable(getApplicationContext())) {
            loadingDialog.show();
            Map<String, String> params = new HashMap<>();
            params.put("ProSetID", proSetId);
            params.put("Token", token);
            params.put("from", "1");
            // The parameters are signed by RequestSigner.signParams before sending, and the
            // response body is decrypted before parsing.
            apiService.getWinInfo(RequestSigner.signParams(params)).enqueue(new Callback<ApiResult>() {

                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> retrofitResponse) {
                    if (retrofitResponse.isSuccessful() && !isFinishing()) {
                        String response = RequestSigner.decryptResponse(retrofitResponse);
                        dataStore.save(getApplicationContext(), response);
                        awardBean = JSON.parseObject(response, AwardBean.class);
                        if (awardBean.getCode() == ApiCodes.SUCCESS) {
                            proWinRecordId = awardBean.getResult().getProWinRecordID();
                            shareState = awardBean.getResult().getIsShare();
                            // The two tabs indent the first line of the message.
                            tvContent.setText("\t\t" + awardBean.getResult().getMsg());
                            tvNo.setText(awardBean.getResult().getWinNo());
                            tvPrice.setText(awardBean.getResult().getSerialNo());
                            tvName.setText(awardBean.getResult().getProductName());
                            // The labels are wrapped in grey font tags, while the nickname and the
                            // participant count keep the default color; the count is followed by
                            // 人.
                            tvUser.setText(Html.fromHtml("<font color='#999999'>获奖用户 </font>"+awardBean.getResult().getNickName()+" <font  color='#999999'>"
                                    +"\t\t\t\t"+"参与人数 </font>"+awardBean.getResult().getInNum()+"人"));
                            // The share state picks the layout: "0" and "1" hide the winners list
                            // and show the OK button with different labels, while "2" shows the
                            // list and hides the button.
                            if (awardBean.getResult().getIsShare().equals("0")) {
                                lvWinners.setVisibility(View.GONE);
                                btnOk.setText("分享确认领奖");
                                btnOk.setVisibility(View.VISIBLE);
                            } else if (awardBean.getResult().getIsShare().equals("1")) {
                                lvWinners.setVisibility(View.GONE);
                                btnOk.setText("去分享");
                                btnOk.setVisibility(View.VISIBLE);
                            } else if (awardBean.getResult().getIsShare().equals("2")) {
                                lvWinners.setVisibility(View.VISIBLE);
                                btnOk.setVisibility(View.GONE);
                            }
                            idCardState=awardBean.getResult().getIsIDCard();
                        } else if (awardBean.getCode() == -98) {
                            utilHelper.showToast(getApplicationContext(), awardBean.getMsg());
                            SessionUtils.handleSessionExpired(ReceivePrizesActivity.this);
                        } else {
                            utilHelper.showToast(getApplicationContext(), awardBean.getMsg());
                        }
                    }
                    // Closes the dialog for every response, including unsuccessful ones and ones
                    // that arrive after the screen has started finishing.
                    utilHelper.dismissDialog(loadingDialog);
                }

                @Override
                public void onFailure(Call<ApiResult> call, Throwable t) {
                    utilHelper.dismissDialog(loadingDialog);
                }
            });
        }
    }
}
