/*
 * Shows the user's wallet balances and links to transaction details, recharge and an instructions
 * page. initViews shows a loading dialog, and each onResume refetches user info through a signed
 * request. A successful reply is decrypted, saved, stored in preferences as the 'user' entry and
 * parsed into currentUser, whose three amounts fill the balance views. The top bar's second right
 * button fetches an article URL and opens it in WebviewActivity. Both requests are sent only when
 * the network is available, and their callbacks skip UI work once the activity is finishing.
 */
package renvoria.lemihou.activity;

import android.content.Intent;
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
import renvoria.lemihou.bean.UserBean;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.util2.MoneyFormatter;
import renvoria.lemihou.util2.SessionUtils;
import renvoria.lemihou.widgt.LoadingProgressDialog;
import renvoria.lemihou.widgt.TopBarView;

public class MyWalletActivity extends BaseActivity {

    @Bind(R.id.mTopBarView)
    TopBarView mTopBarView;
    @Bind(R.id.tv_ye)
    TextView tvYe;
    @Bind(R.id.tv_tupaibi)
    TextView tvTupaibi;
    @Bind(R.id.tv_tubi)
    TextView tvTubi;
    @Bind(R.id.tvRecharge)
    TextView tvRecharge;
    @Bind(R.id.tvDetailed)
    TextView tvDetailed;
    @Bind(R.id.tvTran)
    TextView tvTran;

    /**
     * Holds the user JSON from the last successful user-info reply, which is also written to
     * preferences under 'user'.
     */
    private String userJson2;

    private LoadingProgressDialog loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    public void initViews() {
        mTopBarView.getRightTwo().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                openArticle();
            }
        });

        // The dialog is shown only here, so later reloads from onResume run without one of their
        // own.
        loadingDialog = new LoadingProgressDialog(MyWalletActivity.this, "");
        loadingDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading in onResume refreshes the balances each time the user returns, for example
        // after coming back from AccountRechargeActivity.
        loadUserInfo();
    }

    @Override
    public void initData() {

    }

    /**
     * Both ids are bound through the view binder. Any other id falls through the switch and does
     * nothing.
     */
    @OnClick({R.id.tvDetailed, R.id.tvRecharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvDetailed://交易明细
                Intent intent = new Intent(MyWalletActivity.this, DetailedActivity.class);
                startActivity(intent);
                break;
            case R.id.tvRecharge://充值提现
                Intent intent2 = new Intent(MyWalletActivity.this, AccountRechargeActivity.class);
                startActivity(intent2);
                break;
        }
    }

    /**
     * 加载用户数据
     * */
    private void loadUserInfo() {
        // When offline, no request is made and the balance views keep their current text.
        if (utilHelper.isNetworkAvailable(getApplicationContext())) {
            Map<String, String> params = new HashMap<>();
            params.put("token", token);

            // RequestSigner.signParams turns the token-only map into the map the API is called
            // with.
            Map<String, String> map = RequestSigner.signParams(params);

            apiService.getUserInfo(map).enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    // Dismissing before the success check closes the dialog even for an error
                    // status.
                    utilHelper.dismissDialog(loadingDialog);
                    if (response.isSuccessful() && !isFinishing()) {
                        // The body is decrypted to JSON before parsing, and that JSON is also
                        // handed to dataStore.
                        String json = RequestSigner.decryptResponse(response);

                        dataStore.save(getApplicationContext(), json);

                        MsgResponse msgResponse = JSON.parseObject(json, MsgResponse.class);

                        if (msgResponse.getCode() == ApiCodes.SUCCESS) {
                            // The result is serialized back to a string so it can be stored as
                            // text and also parsed into UserBean.
                            userJson2 = JSON.toJSONString(msgResponse.getResult());//返回内容转换字符串
                            prefHelper.put(getApplicationContext(), "user", userJson2);

                            if (userJson2 != null) {
                                currentUser = JSON.parseObject(userJson2, UserBean.class);//字符串转换对象
                                // Only three balances are written, and each passes through
                                // MoneyFormatter.format before it is displayed.
                                tvTupaibi.setText(MoneyFormatter.format(currentUser.getRenvoRiaAmount()));
                                tvTubi.setText(MoneyFormatter.format(currentUser.getTuBiAmount()));
                                tvTran.setText(MoneyFormatter.format(currentUser.getZhAmount()));
                            }
                        } else if (msgResponse.getCode() == -98) {
                            utilHelper.showToast(getApplicationContext(), msgResponse.getMsg());
                            SessionUtils.handleSessionExpired(MyWalletActivity.this);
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

    private void openArticle() {
        //获取数据
        if (utilHelper.isNetworkAvailable(getApplicationContext())) {

            Map<String, String> params = new HashMap<>();
            // fromType "0" is the only parameter sent for the article lookup.
            params.put("fromType", "0");

            Map<String, String> map = RequestSigner.signParams(params);

            apiService.getArtUrl(map).enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    if (response.isSuccessful() && !isFinishing()) {

                        utilHelper.dismissDialog(loadingDialog);

                        String json = RequestSigner.decryptResponse(response);

                        dataStore.save(getApplicationContext(), json);

                        MsgResponse msgResponse = JSON.parseObject(json, MsgResponse.class);

                        if (msgResponse.getCode() == ApiCodes.SUCCESS) {
                            // The result's toString() becomes the URL extra, and the Instructions
                            // string is used as the page title.
                            if (msgResponse.getResult() != null) {
                                Intent intent = new Intent(MyWalletActivity.this, WebviewActivity.class);
                                intent.putExtra("url", msgResponse.getResult().toString());
                                intent.putExtra("title", getString(R.string.Instructions));
                                startActivity(intent);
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
}
