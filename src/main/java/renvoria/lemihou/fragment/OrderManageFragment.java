/*
 * Shows a paged list of goods orders filtered by the "State" argument, with pull-to-refresh and
 * load-more. initViews places a vlayout adapter over the shared orders list inside a
 * WrapperAdapter. Refresh, load-more and onResume each set pageIndex and then call loadOrders.
 * loadOrders sends a signed request, decrypts and parses the reply, clears orders only on page 1
 * and then appends the results; finishFailedLoad rolls pageIndex back when a later page fails.
 * Item taps route by order state to evaluation, to receipt confirmation or to the order screens,
 * and confirmReceipt posts the confirmation after a dialog.
 */
package renvoria.lemihou.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.fastjson.JSON;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import renvoria.lemihou.R;
import renvoria.lemihou.activity.CommodityEvaluationActivity;
import renvoria.lemihou.activity.GoodsOrderActivity;
import renvoria.lemihou.activity.GoodsOrderDetailsActivity;
import renvoria.lemihou.activity.LoginActivity;
import renvoria.lemihou.adapter.VLayoutOrderManage;
import renvoria.lemihou.base.BaseFragment;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.MsgResponse;
import renvoria.lemihou.bean.OrderGoodsBean;
import renvoria.lemihou.cptr.PtrClassicFrameLayout;
import renvoria.lemihou.cptr.PtrFrameLayout;
import renvoria.lemihou.cptr.PtrHandler;
import renvoria.lemihou.cptr.loadmore.OnLoadMoreListener;
import renvoria.lemihou.cptr.recyclerview.WrapperAdapter;
import renvoria.lemihou.onclickback.OnRecyclerViewItemClickListener;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.widgt.LoadingProgressDialog;

public class OrderManageFragment extends BaseFragment {

    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerView;
    private WrapperAdapter wrapperAdapter;
    private VLayoutOrderManage adapter;
    @Bind(R.id.frame_layout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    /**
     * This list is passed to the adapter and to loadMoreComplete; loadOrders clears it and appends
     * to it in place rather than replacing it.
     */
    private List<OrderGoodsBean.ResultBean> orders = new ArrayList<>();

    /**
     * The order-state filter, sent as the request's State value; it stays null when the fragment
     * has no arguments.
     */
    private String state;
    /**
     * The 1-based page for the next request: reset to 1 by refresh and onResume, raised by
     * load-more, and lowered again by finishFailedLoad when a later page fails.
     */
    private int pageIndex = 1;
    private LoadingProgressDialog loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_myorder;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        // Arguments are optional here; without them state stays null and is sent that way.
        if (getArguments() != null) {
            state = getArguments().getString("State");
        }
        loadingDialog = new LoadingProgressDialog(getActivity(), "");
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(viewPool);
        // The pool set just above keeps at most 6 recycled views of view type 0.
        viewPool.setMaxRecycledViews(0, 6);
        final DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);

        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        adapter = new VLayoutOrderManage(getActivity(), linearLayoutHelper, orders);
        delegateAdapter.addAdapter(adapter);
        wrapperAdapter = new WrapperAdapter(delegateAdapter);
        mRecyclerView.setAdapter(wrapperAdapter);
        // Pull-to-refresh restarts at page 1 and turns load-more back on, because loadMoreComplete
        // may have switched it off after a short page.
        mPtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pageIndex = 1;
                mPtrClassicFrameLayout.setLoadMoreEnable(true);
                loadOrders();
            }
        });
        mPtrClassicFrameLayout.setLoadMoreEnable(true);
        mPtrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request is sent; if the request fails,
                // finishFailedLoad undoes this so the same page is requested on the next
                // load-more.
                pageIndex++;
                loadOrders();
            }
        });
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // States "3" and "6" open the evaluation screen with the order ID; state "2" asks
                // to confirm receipt; any other state ignores this tap.
                if (!orders.get(position).getState().equals("3") && !orders.get(position).getState().equals("6")) {
                    if (orders.get(position).getState().equals("2")) {
                        confirmReceipt(position);
                    }
                } else {
                    //跳转到评价页面
                    Intent intent = new Intent(getActivity(), CommodityEvaluationActivity.class);
                    intent.putExtra("ID", orders.get(position).getID());
                    startActivity(intent);
                }
            }
        });
        adapter.setOnRecyclerViewItemClickListener2(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // This second click target opens GoodsOrderActivity for state "0" and
                // GoodsOrderDetailsActivity for every other state, both keyed by "orderid".
                if (orders.get(position).getState().equals("0")) {
                    Intent intent = new Intent(getActivity(), GoodsOrderActivity.class);
                    intent.putExtra("orderid", orders.get(position).getID());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), GoodsOrderDetailsActivity.class);
                    intent.putExtra("orderid", orders.get(position).getID());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onResume() {
        // After the base call, reloads the list from page 1.
        super.onResume();
        pageIndex = 1;
        mPtrClassicFrameLayout.setLoadMoreEnable(true);
        loadOrders();
    }

    private void loadOrders() {
        // When offline, nothing is sent; the spinner stops and a load-more page is rolled back.
        if (!utilHelper.isNetworkAvailable(getActivity())) {
            finishFailedLoad();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("State", state);
        map.put("PageIndex", pageIndex + "");
        // The page size of 20 sent here matches the 20 used in the no-more-data check below.
        map.put("Pagesize", "20");
        map.put("Token", token);
        // The parameters go through RequestSigner.signParams before the call is queued; the reply
        // arrives on the Retrofit callback.
        apiService.getOrderList(RequestSigner.signParams(map)).enqueue(new Callback<ApiResult>() {
            @Override
            public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                try {
                    // The fragment may have been detached while the call was running; if so,
                    // nothing is touched.
                    if (getActivity() == null) {
                        return;
                    }
                    // An HTTP error status is handled like any other failed load, which rolls back
                    // pageIndex.
                    if (!response.isSuccessful()) {
                        finishFailedLoad();
                        return;
                    }
                    // The spinner stops before decryption and parsing, so a parse exception caught
                    // below still leaves the refresh finished.
                    mPtrClassicFrameLayout.refreshComplete();
                    String responseStr = RequestSigner.decryptResponse(response);
                    dataStore.save(getActivity(), responseStr);
                    OrderGoodsBean bean = JSON.parseObject(responseStr, OrderGoodsBean.class);
                    if (bean.getCode() == ApiCodes.SUCCESS) {
                        // Page 1 replaces the whole list; later pages append to it.
                        if (pageIndex == 1) {
                            orders.clear();
                        }
                        for (OrderGoodsBean.ResultBean p : bean.getResult()) {
                            orders.add(p);
                        }
                        adapter.notifyDataSetChanged();
                        // 已加载条数不足整页时没有更多数据
                        if (pageIndex * 20 > orders.size()) {
                            // Example: on page 2 with 35 orders, 40 > 35, so load-more is switched
                            // off; with exactly 40 orders, 40 > 40 is false and load-more stays
                            // on.
                            mPtrClassicFrameLayout.loadMoreComplete(orders, false);
                        } else {
                            mPtrClassicFrameLayout.loadMoreComplete(orders, true);
                        }
                    } else if (bean.getCode() == -98) {
                        utilHelper.showToast(getActivity(), bean.getMsg());
                        prefHelper.put(getActivity(), "user", null);
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().onBackPressed();
                    } else {
                        utilHelper.showToast(getActivity(), bean.getMsg());
                    }
                } catch (Exception e) {
                    // Any exception, such as a failed parse or a null result list, is only
                    // printed, and the list keeps what it held before.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ApiResult> call, Throwable t) {
                if (getActivity() != null) {
                    finishFailedLoad();
                }
            }
        });

    }

    /**
     * The shared failure path always stops the refresh spinner. For a load-more page it also steps
     * pageIndex back and reports that more data remains, so pulling up retries the same page; on
     * page 1 pageIndex stays 1.
     */
    private void finishFailedLoad() {
        mPtrClassicFrameLayout.refreshComplete();
        if (pageIndex > 1) {
            pageIndex--;
            mPtrClassicFrameLayout.loadMoreComplete(orders, true);
        }
    }

    /**
     * 确认收货
     *
     * @param position 订单在列表中的位置
     */
    private void confirmReceipt(final int position) {
        // Nothing is sent until the user presses the positive button, and then only while the
        // network is available.
        new AlertDialog.Builder(getActivity()).setTitle(R.string.Prompt)
                .setMessage("已经收到商品，同意确认收货！")
                .setNegativeButton(R.string.cancle, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                if (utilHelper.isNetworkAvailable(getActivity())) {
                    Map<String, String> map = new HashMap<>();
                    // position is read when OK is pressed, so it indexes the orders list as it
                    // stands at that moment.
                    map.put("orderid", orders.get(position).getID());
                    map.put("Token", token);
                    loadingDialog.show();
                    apiService.confirmReceipt(RequestSigner.signParams(map)).enqueue(new Callback<ApiResult>() {
                        @Override
                        public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                            // Both the progress dialog and the confirmation dialog close before
                            // the detached check, so neither stays open after the fragment is
                            // gone.
                            loadingDialog.cancel();
                            dialog.dismiss();
                            if (getActivity() == null) {
                                return;
                            }
                            String res = RequestSigner.decryptResponse(response);
                            dataStore.save(getActivity(), res);
                            MsgResponse msg = JSON.parseObject(res, MsgResponse.class);
                            // On success only the server message is shown; this callback does not
                            // reload the list.
                            if (msg.getCode() == ApiCodes.SUCCESS) {
                                utilHelper.showToast(getActivity(), msg.getMsg());
                            } else if (msg.getCode() == -98) {
                                utilHelper.showToast(getActivity(), msg.getMsg());
                                prefHelper.put(getActivity(), "user", null);
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                                getActivity().onBackPressed();
                            } else {
                                utilHelper.showToast(getActivity(), msg.getMsg());
                            }
                        }

                        @Override
                        public void onFailure(Call<ApiResult> call, Throwable t) {
                            loadingDialog.cancel();
                            dialog.dismiss();
                        }
                    });
                }
            }
        }).show();
    }

    public void setPullRefreshEnabled(boolean enabled) {
        // The check covers calls made while the view is not bound, before binding or after unbind
        // has cleared the field.
        if (mPtrClassicFrameLayout != null) {
            mPtrClassicFrameLayout.setPullRefresh(enabled);
        }
    }
}
