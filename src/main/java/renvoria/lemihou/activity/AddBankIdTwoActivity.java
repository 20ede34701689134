/*
 * Lets the user bind a bank card by entering the holder's name and card number and naming the
 * bank. On start it fetches the supported banks into bankList. Typing a card number of 16 or more
 * characters asks the server which bank issued it, and a match in bankList fills bankNo and the
 * tvFour label. Picking a bank in ChooseBankActivity sets the same two values through
 * onActivityResult. Confirming checks the three inputs, sends a signed bind request, and on
 * success reloads the user record, stores it under "user" and leaves the screen.
 */
package renvoria.lemihou.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import renvoria.lemihou.R;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.BankIdBean;
import renvoria.lemihou.bean.MsgResponse;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.util2.SessionUtils;
import renvoria.lemihou.widgt.ClearEditText;
import renvoria.lemihou.widgt.LoadingProgressDialog;

public class AddBankIdTwoActivity extends BaseActivity {

    private LoadingProgressDialog loadingDialog;
    /**
     * Card digits with spaces removed; rewritten by the text watcher on every edit and again by
     * bindCard.
     */
    private String bankCardNum = "";
    private String accountName = "";
    private String bankName = "";
    /**
     * Set only by a bank-name match in loadBankAddress or by the chooser's result, and sent as
     * BankNo by bindCard; it stays "" until one of those runs.
     */
    private String bankNo = "";
    /**
     * Filled once by loadBankList; loadBankAddress can only resolve a bank that is already in
     * here, so a lookup that finishes before the list arrives ends in the unsupported-bank toast.
     */
    private List<BankIdBean.ResultBean> bankList = new ArrayList<>();

    @Bind(R.id.tvOne)
    TextView tvOne;
    @Bind(R.id.edt_name)
    ClearEditText edtName;
    @Bind(R.id.tvTwo)
    TextView tvTwo;
    @Bind(R.id.edt_code)
    ClearEditText edtCode;
    @Bind(R.id.tvThree)
    TextView tvThree;
    @Bind(R.id.tvFour)
    TextView tvFour;
    @Bind(R.id.tvOk)
    TextView tvOk;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_bank_id_two;
    }

    @Override
    public void initViews() {
        // Created before loadBankList runs, because that request's onFailure dismisses it.
        loadingDialog = new LoadingProgressDialog(this, "");
        loadBankList();
    }

    @Override
    public void initData() {

        utilHelper.showKeyboard(this, edtCode);
        edtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A whole card number names its bank; see loadBankAddress.
                bankCardNum = s.toString().trim().replace(" ", "");
                // Example: "6222 0212 3456 7890" becomes 16 characters once spaces are removed and
                // triggers a lookup; each later edit that keeps the length at 16 or more sends
                // another request.
                if (bankCardNum.length() >= 16) {
                    loadBankAddress();
                }
            }
        });

    }

    private void bindCard() {
        // Re-read from the field here rather than trusting the watcher's last value.
        bankCardNum = edtCode.getText().toString().trim().replace(" ","");
        accountName = edtName.getText().toString();
        // The bank name comes from the label, so it is whichever name was shown last, from the
        // lookup or from the chooser.
        bankName = tvFour.getText().toString();

        // Checks run in the order name, number, bank; the first empty one shows its toast and no
        // request is sent.
        if (TextUtils.isEmpty(accountName)) {
            utilHelper.showToast(getApplicationContext(), "请先填写持卡人姓名");
        } else if (TextUtils.isEmpty(bankCardNum)) {
            utilHelper.showToast(getApplicationContext(), "请先填写银行卡号");
        } else if (TextUtils.isEmpty(bankName)) {
            utilHelper.showToast(getApplicationContext(), "请先选择银行");
        } else {
            // Dismissed as soon as onResponse or onFailure runs; refreshUserInfo dismisses it
            // again, which is harmless.
            loadingDialog.show();
            Map<String, String> map = new HashMap<>();
            map.put("Token", token);
            map.put("BankCardNum", bankCardNum);
            map.put("Name", accountName);
            map.put("BankNo", bankNo);
            map.put("BankName", bankName);

            // Parameters are signed by RequestSigner, and the reply is decrypted with
            // RequestSigner.decryptResponse before parsing.
            apiService.bindCard(RequestSigner.signParams(map)).enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    utilHelper.dismissDialog(loadingDialog);
                    if (response.isSuccessful() && !isFinishing()) {
                        String result = RequestSigner.decryptResponse(response);
                        MsgResponse msgResponse = JSON.parseObject(result, MsgResponse.class);
                        utilHelper.showToast(getApplicationContext(), msgResponse.getMsg());
                        // The server message is shown in every case; SUCCESS goes on to reload the
                        // user record, and code -98 is passed to
                        // SessionUtils.handleSessionExpired.
                        if (msgResponse.getCode() == ApiCodes.SUCCESS) {
                            refreshUserInfo();
                        } else if (msgResponse.getCode() == -98) {
                            SessionUtils.handleSessionExpired(AddBankIdTwoActivity.this);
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

    /**
     * tvOk submits the form; tvFour opens the bank chooser with request code 1, whose answer
     * arrives in onActivityResult.
     */
    @OnClick({R.id.tvOk, R.id.tvFour})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvOk:
                bindCard();
                break;
            case R.id.tvFour:
                startActivityForResult(new Intent(this, ChooseBankActivity.class), 1);
                break;
        }
    }

    /**
     * Runs only when the network is available; otherwise nothing further happens and the screen
     * stays open after a successful bind.
     */
    private void refreshUserInfo() {
        if (utilHelper.isNetworkAvailable(getApplicationContext())) {
            Map<String, String> map = new HashMap<>();
            map.put("token", token);

            apiService.getUserInfo(RequestSigner.signParams(map)).enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    if (response.isSuccessful() && !isFinishing()) {
                        utilHelper.dismissDialog(loadingDialog);
                        String result = RequestSigner.decryptResponse(response);
                        // The raw decrypted reply is saved before its code is checked, so it is
                        // stored even when the code is not SUCCESS.
                        dataStore.save(getApplicationContext(), result);
                        MsgResponse msgResponse = JSON.parseObject(result, MsgResponse.class);
                        if (msgResponse.getCode() == ApiCodes.SUCCESS) {
                            // The user object is stored as JSON under "user", and then
                            // onBackPressed closes this screen.
                            prefHelper.put(getApplicationContext(), "user", JSON.toJSONString(msgResponse.getResult()));
                            onBackPressed();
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

    /**
     * Sends the current bankCardNum as "banknum"; if there is no network it does nothing and the
     * label keeps its current text.
     */
    private void loadBankAddress() {
        if (utilHelper.isNetworkAvailable(getApplicationContext())) {
            Map<String, String> map = new HashMap<>();
            map.put("token", token);
            map.put("banknum", bankCardNum);
            apiService.getBankAddress(RequestSigner.signParams(map)).enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    if (response.isSuccessful() && !isFinishing()) {
                        utilHelper.dismissDialog(loadingDialog);
                        String result = RequestSigner.decryptResponse(response);
                        dataStore.save(getApplicationContext(), result);
                        MsgResponse msgResponse = JSON.parseObject(result, MsgResponse.class);
                        if (msgResponse.getCode() == ApiCodes.SUCCESS) {
                            // The result's text is compared with each bank name, and the first
                            // equal name supplies bankNo and the label before returning. Example:
                            // a result equal to the third entry's name sets bankNo to that entry's
                            // number; a name found in no entry falls through to the toast.
                            for (int i = 0; i < bankList.size(); i++) {
                                if (msgResponse.getResult().toString().equals(bankList.get(i).getBankName())) {
                                    bankNo = bankList.get(i).getBankNo();
                                    tvFour.setText(msgResponse.getResult().toString());
                                    return;
                                }
                            }
                            utilHelper.showToast(getApplicationContext(), "暂不支持该银行");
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

    /**
     * Called once from initViews with no network check; each SUCCESS reply appends its entries, so
     * calling it twice would list every bank twice.
     */
    private void loadBankList() {
        Map<String, String> map = new HashMap<>();
        map.put("Token", token);

        apiService.getBankList(RequestSigner.signParams(map)).enqueue(new Callback<ApiResult>() {
            @Override
            public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                if (response.isSuccessful() && !isFinishing()) {
                    String result = RequestSigner.decryptResponse(response);
                    dataStore.save(getApplicationContext(), result);
                    BankIdBean bankIdBean = JSON.parseObject(result, BankIdBean.class);
                    if (bankIdBean.getCode() == ApiCodes.SUCCESS) {
                        for (BankIdBean.ResultBean items : bankIdBean.getResult()) {
                            bankList.add(items);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any requestCode is accepted; only resultCode 2 with data is used, and it sets the same
        // bankNo, bankName and label that the automatic lookup sets.
        if (resultCode == 2 && data != null) {
            bankNo = data.getStringExtra("BankNo");
            bankName = data.getStringExtra("BankName");
            tvFour.setText(bankName);
        }
    }
}
