/*
 * Shows the user's bound bank card. Each time the screen resumes it sends a signed token request,
 * then decrypts and caches the reply and parses it into a bank record. The title, card type,
 * masked number and logo are filled from that record. The card id from the reply is kept in
 * bankId, and the top bar's second right button opens the unbind screen only once that id is set.
 */
package renvoria.lemihou.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.HashMap;
import java.util.Map;

import renvoria.lemihou.R;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.BankBean;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.util2.CircleTransform;
import renvoria.lemihou.util2.SessionUtils;
import renvoria.lemihou.widgt.LoadingProgressDialog;
import renvoria.lemihou.widgt.TopBarView;

public class BankIdActivity extends BaseActivity {


    @Bind(R.id.imgHead)
    ImageView imgHead;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_No)
    TextView tvNo;
    @Bind(R.id.rlMine)
    RelativeLayout rlMine;
    @Bind(R.id.mTopBarView)
    TopBarView mTopBarView;
    private String bankNum;
    private int bankNumLength;
    private LoadingProgressDialog loadingDialog;
    /**
     * Starts empty, so the unbind button does nothing until a successful load stores the card id.
     */
    private String bankId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_id;
    }

    @Override
    public void initViews() {

        // loadBankCard shows this dialog on every reload, so it is created once here and reused.
        loadingDialog = new LoadingProgressDialog(this, "");

    }

    @Override
    public void initData() {

        mTopBarView.getRightTwo().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Guards against tapping before the first load has returned, or after a load that
                // ended in an error.
                if (!TextUtils.isEmpty(bankId)) {

                    Intent intent = new Intent(BankIdActivity.this, UnbandIdActivity.class);
                    intent.putExtra("BankID", bankId);
                    startActivity(intent);
                }

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume means the card is fetched again after coming back from another
        // screen, such as the unbind screen.
        loadBankCard();

    }

    private void loadBankCard() {
        // When offline, no request is sent and the fields keep whatever they last showed.
        if (utilHelper.isNetworkAvailable(getApplicationContext())) {
            loadingDialog.show();
            Map<String, String> params = new HashMap<>();
            params.put("Token", token);

            // The token is the only parameter, and RequestSigner signs the map before it is sent.
            apiService.getBankInfo(RequestSigner.signParams(params)).enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    if (response.isSuccessful()) {
                        // The decrypted text is cached through dataStore before it is parsed,
                        // whatever reply code it holds.
                        String result = RequestSigner.decryptResponse(response);
                        dataStore.save(getApplicationContext(), result);
                        // The dialog is dismissed before the code is checked, so it closes for
                        // success, session expiry and error replies alike.
                        utilHelper.dismissDialog(loadingDialog);
                        BankBean bankBean = JSON.parseObject(result, BankBean.class);
                        if (bankBean.getCode() == ApiCodes.SUCCESS) {

                            tvTitle.setText(bankBean.getResult().getBankName());
                            tvName.setText(bankBean.getResult().getBankCardType());
                            bankNum = bankBean.getResult().getBankNum();
                            // The number must have at least four characters, or substring gets a
                            // negative end. For example, with "6222020200112233" (length 16), the
                            // first 12 characters are replaced, and tvNo reads "****  ****  ****
                            // 2233".
                            bankNumLength = bankNum.length();
                            bankId = bankBean.getResult().getID();
                            // mask everything but the last four digits
                            tvNo.setText(bankNum.replace(bankNum.substring(0, bankNumLength - 4), "****  ****  ****  "));


                            // With no logo URL, the default head icon is loaded without the circle
                            // transform.
                            if (!TextUtils.isEmpty(bankBean.getResult().getLogoUrl())) {
                                Picasso.with(getApplicationContext())
                                        .load(bankBean.getResult().getLogoUrl())
                                        .transform(new CircleTransform())
                                        .into(imgHead);
                            } else {
                                Picasso.with(getApplicationContext())
                                        .load(R.mipmap.icon_head)
                                        .into(imgHead);
                            }

                        } else if (bankBean.getCode() == -98) {
                            // Reply code -98 is passed to the session-expiry handler, and no card
                            // fields are touched.
                            SessionUtils.handleSessionExpired(BankIdActivity.this);
                        } else {
                            // Any other code shows the server's message as a toast and leaves the
                            // previous card data on screen.
                            utilHelper.showToast(getApplicationContext(), bankBean.getMsg());
                        }

                    } else {
                        // An unsuccessful HTTP status only closes the dialog and shows no message.
                        utilHelper.dismissDialog(loadingDialog);
                    }
                }

                @Override
                public void onFailure(Call<ApiResult> call, Throwable t) {

                    utilHelper.dismissDialog(loadingDialog);
                }
            });
        }
    }


    /**
     * The binder routes taps on the card row here.
     */
    @OnClick(R.id.rlMine)
    public void onViewClicked() {
    }
}
