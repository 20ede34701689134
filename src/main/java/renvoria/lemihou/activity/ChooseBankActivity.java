/*
 * Shows a vertical list of banks fetched from the server and hands the tapped bank back to the
 * calling activity. initViews builds the loading dialog, the adapter over the shared bankList and
 * the tap handler; initData then calls loadBanks. loadBanks sends a signed, token-only request
 * and, on success, appends the parsed banks to bankList before notifying the adapter. Tapping row
 * N reads bankList at N, so the list and adapter must stay the same object.
 */
package renvoria.lemihou.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import renvoria.lemihou.R;
import renvoria.lemihou.adapter.RecyleviewAdapterChooseBank;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.BankIdBean;
import renvoria.lemihou.onclickback.OnRecyclerViewItemClickListener;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.util2.SessionUtils;
import renvoria.lemihou.widgt.LoadingProgressDialog;

/**
 * 功能：选择银行卡
 */

public class ChooseBankActivity extends BaseActivity {
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private RecyleviewAdapterChooseBank adapter;
    private LoadingProgressDialog loadingDialog;
    /**
     * Owned here but shown by the adapter, so it is filled in place and never reassigned.
     */
    private List<BankIdBean.ResultBean> bankList = new ArrayList<>();


    @Override
    public void initViews() {
        // loadBanks uses both loadingDialog and adapter, so initViews has to run before initData.
        loadingDialog = new LoadingProgressDialog(this, "");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new RecyleviewAdapterChooseBank(getApplicationContext(), bankList);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("BankNo", bankList.get(position).getBankNo());
                intent.putExtra("BankName", bankList.get(position).getBankName());
                // Returns the bank number and name under result code 2, then closes the screen.
                setResult(2, intent);
                onBackPressed();
            }
        });
    }

    @Override
    public void initData() {
        loadBanks();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_bank;

    }
    private void loadBanks() {

        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        // The token is the only parameter and is signed by RequestSigner.signParams before the
        // request is queued.
        map.put("Token", token);
        apiService.getBankList(RequestSigner.signParams(map)).enqueue(new Callback<ApiResult>() {
            @Override
            public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                if (response.isSuccessful()) {
                    // If the screen is already closing, the response is dropped before it touches
                    // views or the list.
                    if (isFinishing()) return;
                    utilHelper.dismissDialog(loadingDialog);
                    String resultString = RequestSigner.decryptResponse(response);
                    dataStore.save(getApplicationContext(), resultString);
                    BankIdBean bankIdBean = JSON.parseObject(resultString, BankIdBean.class);
                    // SUCCESS appends results to whatever bankList already holds; -98 goes to
                    // session-expiry handling; any other code leaves the list unchanged, with the
                    // dialog already dismissed.
                    if (bankIdBean.getCode() == ApiCodes.SUCCESS) {
                        for (BankIdBean.ResultBean ww : bankIdBean.getResult()) {
                            bankList.add(ww);
                        }
                        adapter.notifyDataSetChanged();
                    } else if (bankIdBean.getCode() == -98) {
                        SessionUtils.handleSessionExpired(ChooseBankActivity.this);
                    }
                } else {
                    // A non-2xx response only dismisses the dialog, so the list stays as it was.
                    utilHelper.dismissDialog(loadingDialog);
                }
            }

            @Override
            public void onFailure(Call<ApiResult> call, Throwable t) {
                // Network or parse failures likewise just close the dialog with no message shown.
                utilHelper.dismissDialog(loadingDialog);
            }
        });

    }


}
