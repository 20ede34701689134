/*
 * Shows the user's withdrawable income and routes to the bank-card, withdrawal, fans and detail
 * screens. initData loads the amount through a signed request; the body is decrypted, stored with
 * dataStore and parsed with fastjson, and checkBankCard and openArticle follow the same decrypt,
 * store and parse path. The btn_ok and tvBank taps both refresh the user record from the server
 * first and then pick a screen from the bank-card and pay-password flags; they differ only in the
 * state flag. loadingDialog is built in initViews and shown by loadWithdrawAmount, so initViews
 * must run before initData.
 */
package renvoria.lemihou.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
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
import renvoria.lemihou.bean.MsgResponse;
import renvoria.lemihou.bean.TxAmountBean;
import renvoria.lemihou.bean.UserBean;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.util2.SessionUtils;
import renvoria.lemihou.widgt.LoadingProgressDialog;
import renvoria.lemihou.widgt.TopBarView;

public class MyFinActivity extends BaseActivity {
    @Bind(R.id.tvMoney)
    TextView tvMoney;
    @Bind(R.id.btn_ok)
    TextView btnOk;
    @Bind(R.id.tvBank)
    TextView tvBank;
    /**
     * Shown only by loadWithdrawAmount, but every callback in the class dismisses it.
     */
    private LoadingProgressDialog loadingDialog;
    @Bind(R.id.tvMyFin)
    TextView tvMyFin;
    @Bind(R.id.tvOne)
    TextView tvOne;
    @Bind(R.id.tvDetailed)
    TextView tvDetailed;
    @Bind(R.id.mTopBarView)
    TopBarView mTopBarView;
    /**
     * Copied from currentUser in checkBankCard: 0 means no card is bound and 1 means one is; other
     * values lead nowhere.
     */
    private int bindStatus;
    /**
     * Holds the server's desc text after a successful amount load and stays empty until then.
     */
    private String description = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_fin;
    }

    @Override
    public void initViews() {
        loadingDialog = new LoadingProgressDialog(this, "");
        // The second right-hand button of the top bar opens the explanation page fetched by
        // openArticle.
        mTopBarView.getRightTwo().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openArticle();
            }
        });
    }

    @Override
    public void initData() {
        loadWithdrawAmount();
    }

    private void loadWithdrawAmount() {
        // Needs both a network connection and a non-empty token; if either is missing, no request
        // is sent and tvMoney keeps its layout text.
        if (utilHelper.isNetworkAvailable(getApplicationContext()) && !TextUtils.isEmpty(token)) {
            loadingDialog.show();
            Map<String, String> params = new HashMap<>();
            params.put("Token", token);
            apiService.getWithdrawAmount(RequestSigner.signParams(params))
                    .enqueue(new Callback<ApiResult>() {
                        @Override
                        public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                            // The dialog is dismissed before the success check, so it also closes
                            // on HTTP errors.
                            utilHelper.dismissDialog(loadingDialog);
                            // Only runs when response.isSuccessful() holds and the activity is not finishing,
                            // so views are never set on a closing screen.
                            if (response.isSuccessful() && !isFinishing()) {
                                // The raw body is decrypted first, and the plain text is saved
                                // through dataStore before fastjson parses it.
                                String result = RequestSigner.decryptResponse(response);
                                dataStore.save(getApplicationContext(), result);
                                TxAmountBean mBean = JSON.parseObject(result, TxAmountBean.class);

                                // Code 1 fills the screen, -98 goes to handleSessionExpired, and any
                                // other code shows the server message as a toast.
                                if (mBean.getCode() == ApiCodes.SUCCESS) {
                                    tvMoney.setText(mBean.getResult().getInComeAmount());
                                    description = mBean.getResult().getDesc();
                                    // An empty desc leaves tvOne untouched, so it keeps the
                                    // visibility set in the layout.
                                    if (!TextUtils.isEmpty(description)) {
                                        tvOne.setText(description);
                                        tvOne.setVisibility(View.VISIBLE);
                                    }
                                } else if (mBean.getCode() == -98) {
                                    SessionUtils.handleSessionExpired(MyFinActivity.this);

                                } else {
                                    utilHelper.showToast(getApplicationContext(), mBean.getMsg());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ApiResult> call, Throwable t) {
                            // A failed call only closes the dialog; the user sees no message and
                            // the amount stays unset.
                            utilHelper.dismissDialog(loadingDialog);
                        }
                    });
        }
    }

    // 获取说明页地址并在网页中打开
    private void openArticle() {
        // Sends only fromType 1, with no token, and sends nothing when offline.
        if (utilHelper.isNetworkAvailable(getApplicationContext())) {
            Map<String, String> params = new HashMap<>();
            params.put("fromType", "1");
            apiService.getArtUrl(RequestSigner.signParams(params))
                    .enqueue(new Callback<ApiResult>() {
                        @Override
                        public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                            if (response.isSuccessful() && !isFinishing()) {
                                utilHelper.dismissDialog(loadingDialog);

                                String result = RequestSigner.decryptResponse(response);
                                dataStore.save(getApplicationContext(), result);
                                MsgResponse mMsgResponse = JSON.parseObject(result, MsgResponse.class);

                                // Any code other than success, or a null result, ends the call
                                // with nothing shown to the user.
                                if (mMsgResponse.getCode() == ApiCodes.SUCCESS) {
                                    if (mMsgResponse.getResult() != null) {
                                        Intent i = new Intent(MyFinActivity.this, WebviewActivity.class);
                                        // The string form of the result object is passed on as the
                                        // page URL, together with the localized Instructions
                                        // title.
                                        i.putExtra("url", mMsgResponse.getResult().toString());
                                        i.putExtra("title", getString(R.string.Instructions));//说明
                                        startActivity(i);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ApiResult> call, Throwable t) {
                            utilHelper.dismissDialog(loadingDialog);
                        }
                    });
        }
    }

    // 提示未设置支付密码，确认后进入支付设置
    private void showNoPayPasswordDialog() {
        // 1、创建AlertDialog.Builder
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // 2、设置对话框见面标题
        builder.setTitle(R.string.Prompt);
        // 3、设置显示内容
        builder.setMessage(R.string.nopaypsw);
        // 4、设置确定按钮的点击事件
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Only the OK button is set; closing the dialog any other way opens nothing.
                dialog.dismiss();

                startActivity(new Intent(MyFinActivity.this, PaySettingsActivity.class));
            }
        });
        builder.show();
    }


    /**
     * Receives taps from the four views wired in the ViewBinder. tvBank and btn_ok both go through
     * checkBankCard, with false and true respectively; tvMyFin and tvDetailed open their screens
     * directly.
     */
    @OnClick({R.id.tvBank, R.id.tvMyFin, R.id.btn_ok, R.id.tvDetailed})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBank:
                checkBankCard(false);
                break;
            case R.id.tvMyFin:
                startActivity(new Intent(this, MyFansActivity.class));
                break;
            case R.id.btn_ok:
                checkBankCard(true);
                break;
            case R.id.tvDetailed:
                startActivity(new Intent(this, FinDetailedActivity.class));
                break;
        }
    }

    /**
     * state is true for the withdrawal button and false for the bank-card entry, and it matters
     * only when a card is already bound. Nothing is sent when offline.
     */
    private void checkBankCard(final boolean state) {
        if (utilHelper.isNetworkAvailable(getApplicationContext())) {
            Map<String, String> params = new HashMap<>();
            params.put("token", token);
            apiService.getUserInfo(RequestSigner.signParams(params))
                    .enqueue(new Callback<ApiResult>() {
                        @Override
                        public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                            if (response.isSuccessful() && !isFinishing()) {
                                utilHelper.dismissDialog(loadingDialog);
                                String result = RequestSigner.decryptResponse(response);
                                dataStore.save(getApplicationContext(), result);
                                MsgResponse mResponse = JSON.parseObject(result, MsgResponse.class);
                                if (mResponse.getCode() == ApiCodes.SUCCESS) {
                                    // The fresh user object is written to prefs under "user" and
                                    // read straight back, so currentUser and the stored copy
                                    // match; if the read returns null, currentUser keeps its
                                    // earlier value.
                                    prefHelper.put(getApplicationContext(), "user", JSON.toJSONString(mResponse.getResult()));

                                    String userString = prefHelper.getString(getApplicationContext(), "user");
                                    if (userString != null) {
                                        currentUser = JSON.parseObject(userString, UserBean.class);

                                    }
                                    // 银行卡绑定状态
                                    bindStatus = currentUser.getIsBandBankCard();
                                    // With no card bound, a pay-password flag of "1" opens
                                    // AddBankIdOneActivity and "0" shows the prompt dialog; any
                                    // other flag does nothing. For example, bindStatus 1 with
                                    // state true opens WithdrawalsActivity, and with state false
                                    // it opens BankIdActivity.
                                    if (bindStatus == 0) {
                                        // 判断是否设置支付密码
                                        if (currentUser.getIsSetPayPass().equals("1")) {// 已经设置过
                                            startActivity(new Intent(MyFinActivity.this,
                                                    AddBankIdOneActivity.class));
                                        } else if (currentUser.getIsSetPayPass().equals("0")) {
                                            showNoPayPasswordDialog();
                                        }

                                    } else if (bindStatus == 1) {
                                        if (state) {
                                            startActivity(new Intent(MyFinActivity.this,
                                                    WithdrawalsActivity.class));
                                        } else {
                                            startActivity(new Intent(MyFinActivity.this,
                                                    BankIdActivity.class));
                                        }

                                    }
                                } else if (mResponse.getCode() == -98) {
                                    // Session code -98 clears the stored user, opens login and
                                    // leaves this screen. Other error codes are ignored here, with
                                    // no toast.
                                    prefHelper.put(getApplicationContext(), "user", null);
                                    startActivity(new Intent(MyFinActivity.this, LoginActivity.class));
                                    MyFinActivity.this.onBackPressed();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ApiResult> call, Throwable t) {
                            // A failure only dismisses the dialog, and the tap leads to no
                            // navigation.
                            utilHelper.dismissDialog(loadingDialog);
                        }
                    });
        }
    }
}
