/*
 * Shows the logistics details for one tracking number passed in the intent: carrier, status,
 * phone, a goods image and a list of tracking steps. initViews reads the extras, shows a loading
 * dialog and attaches an adapter that shares trackList. Each onResume then calls loadLogistics,
 * which sends a signed request. On a success code it fills the text views, refills trackList and
 * notifies the adapter.
 */
package renvoria.lemihou.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import renvoria.lemihou.R;
import renvoria.lemihou.adapter.RecyleviewAdapterExpress;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.ExpressBean;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.util2.SessionUtils;
import renvoria.lemihou.widgt.TopBarView;
import renvoria.lemihou.widgt.LoadingProgressDialog;

/**
 * 物流详情
 */
public class ExpressDetailsActivity extends BaseActivity {

    @Bind(R.id.mTopBarView)
    TopBarView mTopBarView;
    @Bind(R.id.img_goods)
    ImageView imgGoods;
    @Bind(R.id.tv_wl)
    TextView tvWl;
    @Bind(R.id.tv_wl_state)
    TextView tvWlState;
    @Bind(R.id.tv_wl_name)
    TextView tvWlName;
    @Bind(R.id.lv_wl_no)
    TextView lvWlNo;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private LoadingProgressDialog loadingDialog;
    private String trackingNo;
    private RecyleviewAdapterExpress adapter;
    /**
     * The adapter reads this same list, so the shown code only clears and appends to it in place;
     * the adapter sees new rows only after notifyDataSetChanged.
     */
    private List<ExpressBean.ResultBean.DataBean> trackList = new ArrayList<>();
    /**
     * Defaults to "0" and is replaced only when the intent carries a non-null From extra; it is
     * sent as the From request parameter.
     */
    private String from = "0";

    @Override
    public int getLayoutId() {
        return R.layout.activity_express_details;
    }

    @Override
    public void initViews() {
        // 获取穿过来的物流单号
        trackingNo = getIntent().getStringExtra("WulNo");
        if (getIntent().getStringExtra("From") != null) {
            from = getIntent().getStringExtra("From");
        }

        // The dialog is shown only here. No network, an unsuccessful response, a failed request,
        // or a response that passes both early checks dismisses it.
        loadingDialog = new LoadingProgressDialog(this, "");
        loadingDialog.show();

        mTopBarView.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter = new RecyleviewAdapterExpress(getApplicationContext(), trackList);
        mRecyclerView.setAdapter(adapter);

    }


    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading on every resume refreshes the tracking data whenever the user returns to this
        // screen.
        loadLogistics();
    }

    private void loadLogistics() {
        // Without a network connection nothing is sent.
        if (utilHelper.isNetworkAvailable(getApplicationContext())) {
            Map<String, String> map = new HashMap<>();
            map.put("WulNo", trackingNo);
            map.put("Token", token);
            map.put("From", from);
            // The parameter map goes through RequestSigner.signParams before the call, and the
            // reply is handled asynchronously in the Callback below.
            apiService.getLogistics(RequestSigner.signParams(map)).enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    if (!response.isSuccessful()) {
                        utilHelper.dismissDialog(loadingDialog);
                        return;
                    }
                    // When the activity is finishing, the callback returns before it touches any
                    // view, and in this case the dialog is not dismissed.
                    if (isFinishing()) {
                        return;
                    }
                    utilHelper.dismissDialog(loadingDialog);
                    // The body is decrypted to a JSON string, stored through dataStore, and then
                    // parsed into an ExpressBean.
                    String json = RequestSigner.decryptResponse(response);

                    dataStore.save(getApplicationContext(), json);

                    ExpressBean expressBean = JSON.parseObject(json, ExpressBean.class);
                    // Three cases follow. A success code fills the screen, -98 shows the message
                    // and hands off to SessionUtils.handleSessionExpired, and any other code only
                    // shows the message.
                    if (expressBean.getCode() == ApiCodes.SUCCESS) {
                        tvPhone.setText("官方电话："+expressBean.getResult().getTel());
                        tvWlName.setText("承运来源："+expressBean.getResult().getExpress());
                        tvName.setText(expressBean.getResult().getExpress());
                        lvWlNo.setText("运单编号："+expressBean.getResult().getTrackingNo());
                        tvWlState.setText(expressBean.getResult().getStatus());

                        // 每次进入页面都会重新请求，先清掉旧的轨迹
                        trackList.clear();
                        // A null data list leaves trackList empty, so the screen shows no tracking
                        // steps.
                        if (expressBean.getResult().getData() != null) {
                            for (ExpressBean.ResultBean.DataBean bean : expressBean.getResult().getData()) {
                                trackList.add(bean);
                            }
                        }

                        // An empty or null image URL shows the local icon. Otherwise the remote
                        // image loads, with that icon as a placeholder until it arrives.
                        if (TextUtils.isEmpty(expressBean.getResult().getImgUrl())) {
                            Picasso.with(getApplicationContext()).load(R.mipmap.icon_miok).into(imgGoods);
                        } else {
                            Picasso.with(getApplicationContext()).load(expressBean.getResult()
                                    .getImgUrl()).placeholder(R.mipmap.icon_miok).into(imgGoods);

                        }


                        adapter.notifyDataSetChanged();
                    } else if (expressBean.getCode() == -98) {
                        utilHelper.showToast(getApplicationContext(), expressBean.getMsg());
                        SessionUtils.handleSessionExpired(ExpressDetailsActivity.this);
                    } else {
                        utilHelper.showToast(getApplicationContext(), expressBean.getMsg());
                    }
                }

                @Override
                public void onFailure(Call<ApiResult> call, Throwable throwable) {
                    utilHelper.dismissDialog(loadingDialog);
                    utilHelper.showToast(getApplicationContext(), "网络请求失败");
                }
            });
        } else {
            utilHelper.dismissDialog(loadingDialog);
        }
    }
}
