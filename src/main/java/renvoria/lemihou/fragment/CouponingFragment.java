/*
 * Shows the user's coupon list in a pull-to-refresh recycler view, fetched 20 at a time from the
 * coupon list endpoint with state "0". initViews wires the adapter and the refresh and load-more
 * listeners, and initData starts the first fetch. Each listener adjusts the shared pageIndex and
 * then calls loadCoupons. A successful reply replaces the shared coupons list on page 1, or
 * extends it on later pages, and then posts the total count through EventBus. No network or a
 * failed call goes to onLoadFailed, which steps the page back.
 */
package renvoria.lemihou.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import renvoria.lemihou.R;
import renvoria.lemihou.activity.HomePageActivity;
import renvoria.lemihou.activity.LoginActivity;
import renvoria.lemihou.adapter.RecyleviewAdapterCoupon;
import renvoria.lemihou.base.BaseFragment;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.CouponBean;
import renvoria.lemihou.cptr.PtrClassicFrameLayout;
import renvoria.lemihou.cptr.PtrFrameLayout;
import renvoria.lemihou.cptr.PtrHandler;
import renvoria.lemihou.cptr.loadmore.OnLoadMoreListener;
import renvoria.lemihou.cptr.recyclerview.WrapperAdapter;
import renvoria.lemihou.eventbus.MessageEvent;
import renvoria.lemihou.onclickback.OnRecyclerViewItemClickListener;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.widgt.LoadingProgressDialog;

public class CouponingFragment extends BaseFragment {
    @Bind(R.id.mPtrClassicFrameLayout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * The recycler shows wrapperAdapter, which wraps this adapter; data changes are announced on
     * this inner adapter.
     */
    private RecyleviewAdapterCoupon adapter;
    private WrapperAdapter wrapperAdapter;
    /**
     * The adapter holds this same instance, so the list is changed in place and never replaced.
     */
    private List<CouponBean.ResultBean> coupons = new ArrayList<>();
    /**
     * Page number sent as PageIndex, starting at 1. Refresh resets it to 1, load-more raises it,
     * and onLoadFailed lowers it.
     */
    private int pageIndex = 1;
    private LoadingProgressDialog loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_coupon;
    }

    @Override
    public void initViews() {
        loadingDialog = new LoadingProgressDialog(getActivity(), "");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RecyleviewAdapterCoupon(getActivity(), coupons);
        wrapperAdapter = new WrapperAdapter(adapter);
        mRecyclerView.setAdapter(wrapperAdapter);
        mPtrClassicFrameLayout.setPtrHandler(
                new PtrHandler() {
                    @Override
                    public void onRefreshBegin(PtrFrameLayout frame) {
                        // A refresh restarts from page 1 and turns load-more back on before
                        // reloading.
                        pageIndex = 1;
                        mPtrClassicFrameLayout.setLoadMoreEnable(true);
                        loadCoupons();
                    }
                }
        );
        mPtrClassicFrameLayout.setLoadMoreEnable(true);
        mPtrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request, so loadCoupons asks for the next page;
                // onLoadFailed undoes this if the load fails.
                pageIndex ++;
                loadCoupons();
            }
        });
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
               // Every tapped item opens HomePageActivity; position is not used.
               Intent intent = new Intent(getActivity(), HomePageActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        loadCoupons();
    }

    /**
     * Builds the page parameters, signs them with RequestSigner and enqueues the call. The
     * callback runs later, so it checks getActivity() to skip UI work once the fragment is
     * detached.
     */
    private void loadCoupons(){
        if (utilHelper.isNetworkAvailable((Context) getActivity())) {
            Map<String, String> params = new HashMap<>();
            params.put("PageSize", "20");
            params.put("PageIndex", pageIndex + "");
            params.put("state", "0");
            params.put("Token", token);
            Call<ApiResult> c = apiService.getMyCouponList(RequestSigner.signParams(params));
            c.enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    // Only a 2xx reply that arrives while the fragment is attached is processed;
                    // nothing is done otherwise.
                    if(response.isSuccessful()&&getActivity()!=null){
                        mPtrClassicFrameLayout.refreshComplete();
                        // The body is decrypted to JSON text, saved through dataStore, and then
                        // parsed into CouponBean.
                        String result = RequestSigner.decryptResponse(response);
                        dataStore.save(getActivity(), result);
                        CouponBean bean = JSON.parseObject(result, CouponBean.class);
                        if(bean.getCode()== ApiCodes.SUCCESS) {
                            // Page 1 clears the list, so a refresh does not duplicate entries;
                            // later pages append.
                            if (pageIndex == 1) {
                                coupons.clear();
                            }
                            for (CouponBean.ResultBean be : bean.getResult()) {
                                coupons.add(be);
                            }
                            adapter.notifyDataSetChanged();
                            // Example: on page 2 with 35 coupons in total, 40 > 35, so load-more
                            // completes with false; with 40 coupons it completes with true.
                            if (pageIndex * 20 > coupons.size()) {
                                mPtrClassicFrameLayout.loadMoreComplete(coupons, false);
                            } else {
                                mPtrClassicFrameLayout.loadMoreComplete(coupons, true);
                            }
                            // Posts the total coupon count as text, tagged "couponing".
                            EventBus.getDefault().post(new MessageEvent(coupons.size() + "", "couponing"));
                        }
                        else if(bean.getCode()==-98){
                            utilHelper.showToast(getActivity(), bean.getMsg());
                            prefHelper.put(getActivity(), "user", null);
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            getActivity().onBackPressed();
                        }else {
                            utilHelper.showToast(getActivity(),bean.getMsg());
                        }

                    }
                }

                @Override
                public void onFailure(Call<ApiResult> call, Throwable t) {
                    if (getActivity() != null) {
                        onLoadFailed();
                    }
                }
            });

        } else {
            // With no network no request is sent, and the failure path runs at once.
            onLoadFailed();
        }
    }

    /**
     * Shared by the no-network path and the call-failure path. A failed page-1 load only stops the
     * refresh indicator and leaves the list and the load-more state as they are.
     */
    private void onLoadFailed() {
        mPtrClassicFrameLayout.refreshComplete();
        if (pageIndex > 1) {
            // The requested page did not arrive, so ask for it again next time.
            pageIndex--;
            mPtrClassicFrameLayout.loadMoreComplete(coupons, true);
        }
    }

    /**
     * Lets the host turn pull-to-refresh on or off. The null check covers calls made before the
     * views are bound or after unbind has cleared them.
     */
    public void setRefreshEnabled(boolean enabled){
        if (mPtrClassicFrameLayout != null) {
            mPtrClassicFrameLayout.setPullRefresh(enabled);
        }
    }
}
