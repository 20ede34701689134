/*
 * Lists the user's delivery addresses and lets them delete one, edit one or add one, or, when
 * opened with from set to goods, pick one to return to the caller. The whole list comes back in
 * one request, so loadAddresses replaces addressList on success and load-more is answered at once
 * with no more data. onResume reloads on each return unless the token is empty, in which case it
 * clears the stored user and goes to login. Deletion goes through a confirm dialog, then a signed
 * request, and removes the row locally only when the server reports success.
 */
package renvoria.lemihou.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import renvoria.lemihou.R;
import renvoria.lemihou.adapter.RecyleviewAdapterAddress;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.bean.AddressBean;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.MsgResponse;
import renvoria.lemihou.cptr.PtrClassicFrameLayout;
import renvoria.lemihou.cptr.PtrFrameLayout;
import renvoria.lemihou.cptr.PtrHandler;
import renvoria.lemihou.cptr.loadmore.OnLoadMoreListener;
import renvoria.lemihou.cptr.recyclerview.WrapperAdapter;
import renvoria.lemihou.onclickback.OnRecyclerViewItemClickListener;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.widgt.LoadingProgressDialog;
import renvoria.lemihou.widgt.TopBarView;

public class DeliveryAddressActivity extends BaseActivity {
    @Bind(R.id.topBarView)
    TopBarView mTopBarView;
    @Bind(R.id.ptrClassicFrameLayout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.tv_area)
    AppCompatButton tvArea;


    /**
     * Shown while a delete request runs and dismissed in both of its callbacks.
     */
    private LoadingProgressDialog loadingDialog;
    private RecyleviewAdapterAddress adapter;
    private WrapperAdapter wrapperAdapter;
    /**
     * Positions from the adapter's click callbacks index this list directly, so it must stay in
     * step with the rows shown.
     */
    private List<AddressBean.ResultBean> addressList = new ArrayList<>();
    private String from = "";
    /**
     * Reused by both item-click branches; holds the last intent built.
     */
    private Intent intent;


    @Override
    public int getLayoutId() {
        return R.layout.activity_delivery_address;
    }

    @Override
    public void initViews() {
        // A missing extra concatenates to the text "null", so from is never null and from.equals
        // below cannot throw.
        from = getIntent().getStringExtra("from")+"";
        loadingDialog = new LoadingProgressDialog(this, "");
        mTopBarView.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter = new RecyleviewAdapterAddress(getApplicationContext(), addressList);
        wrapperAdapter = new WrapperAdapter(adapter);
        mRecyclerView.setAdapter(wrapperAdapter);
        mPtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                loadAddresses();
            }
        });
        mPtrClassicFrameLayout.setLoadMoreEnable(true);
        mPtrClassicFrameLayout.setHorizontalScrollBarEnabled(false);
        mPtrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // No page is requested for this list, so any load-more ends at once reporting no
                // more data.
                mPtrClassicFrameLayout.loadMoreComplete(addressList, false);
            }
        });
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                //删除
                showDeleteDialog(position);
            }
        });
        // Second click callback: picks or edits the tapped address depending on from.
        adapter.setOnRecyclerViewItemClickListener2(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opened from the goods screen, the tap returns the address as a result with code
                // 8 and closes this screen instead of opening the editor.
                if(from.equals("goods")){
                    intent = new Intent(DeliveryAddressActivity.this, GoodsParticularsActivity.class);
                    // AddressBean.ResultBean must implement Serializable for this cast to succeed.
                    intent.putExtra("address", (Serializable) addressList.get(position));
                    setResult(8, intent);
                    onBackPressed();
                }else {
                    //修改地址
                    intent = new Intent(DeliveryAddressActivity.this, ModifyAddressActivity.class);
                    intent.putExtra("address", (Serializable) addressList.get(position));
                    // The clip reveal starts at the centre of the tapped row, with a starting clip
                    // of the row width in both directions.
                    ActivityOptionsCompat option = ActivityOptionsCompat.makeClipRevealAnimation(view, view.getWidth() / 2, view.getHeight() / 2, view.getWidth(), view.getWidth());
                    startActivity(intent, option.toBundle());
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An empty token also clears the stored user and closes this screen after starting login.
        if (TextUtils.isEmpty(token)) {
            prefHelper.put(getApplicationContext(),
                    "user", null);
            startActivity(new Intent(this, LoginActivity.class));
            onBackPressed();
        } else {
            loadAddresses();
        }
    }

    private void loadAddresses() {

        if (utilHelper.isNetworkAvailable(getApplicationContext())) {
            Map<String, String> map = new HashMap<>();
            map.put("Token", token);
            apiService.getShList(RequestSigner.signParams(map)).enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    if (response.isSuccessful() && !isFinishing()) {
                        mPtrClassicFrameLayout.refreshComplete();
                        String string = RequestSigner.decryptResponse(response);
                        dataStore.save(getApplicationContext(), string);
                        AddressBean addressBean = JSON.parseObject(string, AddressBean.class);
                        if (addressBean.getCode() == ApiCodes.SUCCESS) {

                            // The full list replaces the old one, and load-more is closed because
                            // there are no further pages.
                            addressList.clear();
                            for (AddressBean.ResultBean resultBean : addressBean.getResult()) {
                                addressList.add(resultBean);
                            }
                            mPtrClassicFrameLayout.loadMoreComplete(addressList, false);
                            adapter.notifyDataSetChanged();

                        } else if (addressBean.getCode() == -98) {
                            // Code -98 shows the message, clears the stored user, opens login and
                            // leaves this screen.
                            utilHelper.
                                    showToast(getApplicationContext(), addressBean.getMsg());
                            prefHelper.put(getApplicationContext(),
                                    "user", null);
                            startActivity(new Intent(DeliveryAddressActivity.this, LoginActivity.class));
                            onBackPressed();
                        } else {
                            utilHelper.
                                    showToast(getApplicationContext(), addressBean.getMsg());
                        }
                    } else {
                        // A failed HTTP response or a finishing activity only stops the refresh
                        // indicator; the list keeps its old contents.
                        mPtrClassicFrameLayout.refreshComplete();
                    }
                }

                @Override
                public void onFailure(Call<ApiResult> call, Throwable t) {
                    // Network errors end the refresh without changing the list.
                    mPtrClassicFrameLayout.refreshComplete();
                }
            });
        } else {
            mPtrClassicFrameLayout.refreshComplete();
        }
    }

    /**
     * Asks for confirmation before deleting; position is captured at tap time and used again when
     * the request returns.
     */
    private void showDeleteDialog(final int position) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.Prompt)
                .setMessage("你确定要删除该条收货地址吗，确定之后将从收货地址列表移除？")
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dia, int w) {
                        deleteAddress(position);
                    }
                })
                .setNegativeButton(R.string.cancle, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dia, int w) {
                        // Cancelling only redraws the list; nothing is deleted.
                        adapter.notifyDataSetChanged();
                    }
                }).show();
    }

    private void deleteAddress(final int position) {
        // Without a network, no loading indicator is shown and no request is sent.
        if (utilHelper.isNetworkAvailable(getApplicationContext())) {
            loadingDialog.show();
            Map<String, String> map = new HashMap<>();
            // The server is told which address to delete by the ID read from the list at the
            // tapped position.
            map.put("AddressID", addressList.get(position).getID());
            map.put("Token", token);
            apiService.deleteAddress(RequestSigner.signParams(map)).enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    // Dismissed first, even when the response is unsuccessful or the activity is
                    // finishing.
                    loadingDialog.dismiss();
                    if (response.isSuccessful() && !isFinishing()) {
                        String string = RequestSigner.decryptResponse(response);
                        dataStore.save(getApplicationContext(), string);
                        MsgResponse msgResponse = JSON.parseObject(string, MsgResponse.class);
                        // The server message is shown for every parsed response, success or not.
                        utilHelper.
                                showToast(getApplicationContext(), msgResponse.getMsg());
                        if (msgResponse.getCode() == ApiCodes.SUCCESS) {
                            // notifyItemRangeChanged rebinds the rows after the removed one so the
                            // positions passed to the click callbacks stay current; removing index
                            // 1 of 4 leaves 3 rows and rebinds from index 1 over 3 items.
                            addressList.remove(position);
                            adapter.notifyItemRemoved(position);
                            adapter.notifyItemRangeChanged(position, addressList.size());
                        } else if (msgResponse.getCode() == -98) {
                            prefHelper.put(getApplicationContext(),
                                    "user", null);
                            startActivity(new Intent(DeliveryAddressActivity.this, LoginActivity.class));
                            onBackPressed();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ApiResult> call, Throwable t) {
                    loadingDialog.dismiss();
                }
            });
        }
    }


    @Override
    public void initData() {

    }


    @OnClick(R.id.tv_area)
    public void onViewClicked() {
        // The add screen is opened without expecting a result; a new address appears because
        // onResume reloads the list on return.
        startActivity(new Intent(DeliveryAddressActivity.this, AddAddressActivity.class));
    }
}
