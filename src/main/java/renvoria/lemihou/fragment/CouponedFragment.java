/*
 * Shows the user's coupons, 20 per page with state 1, in a RecyclerView inside a pull-to-refresh
 * frame that also offers load-more. initViews builds the adapter over the shared coupons list,
 * then registers refresh, which resets to page 1, and load-more, which advances the page. initData
 * makes the first request. Each successful response replaces the list for page 1 or appends for
 * later pages, then tells the frame whether another page may exist. Code -98 clears the stored
 * user and opens login, and a failed load steps the page back so the next load-more asks for the
 * same page again.
 */
package renvoria.lemihou.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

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
import renvoria.lemihou.activity.LoginActivity;
import renvoria.lemihou.adapter.RecyleviewAdapterCouponed;
import renvoria.lemihou.base.BaseFragment;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.CouponBean;
import renvoria.lemihou.cptr.PtrClassicFrameLayout;
import renvoria.lemihou.cptr.PtrFrameLayout;
import renvoria.lemihou.cptr.PtrHandler;
import renvoria.lemihou.cptr.loadmore.OnLoadMoreListener;
import renvoria.lemihou.cptr.recyclerview.WrapperAdapter;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.widgt.LoadingProgressDialog;

public class CouponedFragment extends BaseFragment {
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.ptr_frame)
    PtrClassicFrameLayout mPtrClassicFrameLayout;

    /**
     * The 1-based page sent as PageIndex; load-more raises it, refresh resets it to 1 and
     * onLoadFailed lowers it again.
     */
    private int pageIndex = 1;
    private WrapperAdapter outerAdapter;
    private RecyleviewAdapterCouponed couponAdapter;
    /**
     * The same list is displayed by couponAdapter and passed to loadMoreComplete; it is changed in
     * place and the adapter is then notified.
     */
    private List<CouponBean.ResultBean> coupons = new ArrayList<>();
    private LoadingProgressDialog loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_coupon;
    }

    @Override
    public void initViews() {
        loadingDialog = new LoadingProgressDialog(getActivity(), "");
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        couponAdapter = new RecyleviewAdapterCouponed(getActivity(), coupons);
        outerAdapter = new WrapperAdapter(couponAdapter);
        mRecyclerView.setAdapter(outerAdapter);

        mPtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh restarts at page 1 and turns load-more back on, in case an earlier short
                // page made the frame stop offering it.
                pageIndex = 1;
                mPtrClassicFrameLayout.setLoadMoreEnable(true);
                loadCoupons();
            }
        });
        mPtrClassicFrameLayout.setLoadMoreEnable(true);
        mPtrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                pageIndex++;
                loadCoupons();
            }
        });
    }

    @Override
    public void initData() {
        loadCoupons();
    }

    private void loadCoupons() {
        if (!utilHelper.isNetworkAvailable(getActivity())) {
            // Without a network connection the request is skipped and the frame is reset as though
            // the load had failed.
            onLoadFailed();
            return;
        }
        Map<String, String> fields = new HashMap<>();
        // The page size of 20 must match the 20 used in the more-data check below.
        fields.put("PageSize", "20");
        fields.put("PageIndex", pageIndex + "");
        fields.put("state", "1");
        fields.put("Token", token);
        apiService.getMyCouponList(RequestSigner.signParams(fields)).enqueue(new Callback<ApiResult>() {
            @Override
            public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                if (response.isSuccessful()) {
                    if (getActivity() == null){
                        return;
                    }
                    mPtrClassicFrameLayout.refreshComplete();

                    String result = RequestSigner.decryptResponse(response);
                    dataStore.save(getActivity(), result);
                    CouponBean couponBean = JSON.parseObject(result, CouponBean.class);
                    if (couponBean.getCode() == ApiCodes.SUCCESS) {
                        // Page 1 replaces the whole list; any later page is appended to what is
                        // already shown.
                        if (pageIndex == 1) {
                            coupons.clear();
                        }
                        for (CouponBean.ResultBean coupon : couponBean.getResult()) {
                            coupons.add(coupon);
                        }
                        couponAdapter.notifyDataSetChanged();

                        // 返回数量不足一页，说明没有更多数据
                        if (pageIndex * 20 > coupons.size()) {
                            mPtrClassicFrameLayout.loadMoreComplete(coupons, false);
                        } else {
                            mPtrClassicFrameLayout.loadMoreComplete(coupons, true);
                        }
                    } else if (couponBean.getCode() == -98) {
                        utilHelper.showToast(getActivity(), couponBean.getMsg());
                        prefHelper.put(getActivity(), "user", null);
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                        getActivity().onBackPressed();
                    } else {
                        utilHelper.showToast(getActivity(), couponBean.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiResult> call, Throwable t) {
                // Failures are handled only while the fragment is still attached; a non-successful
                // HTTP response leaves the frame as it was.
                if (getActivity() != null) {
                    onLoadFailed();
                }
            }
        });
    }

    /**
     * Ends both indicators and keeps load-more open. The page advance is undone, so if loading
     * page 3 fails, pageIndex returns to 2 and the next load-more requests page 3 again; page 1 is
     * never lowered.
     */
    private void onLoadFailed() {
        mPtrClassicFrameLayout.refreshComplete();
        mPtrClassicFrameLayout.loadMoreComplete(coupons, true);
        if (pageIndex > 1) {
            pageIndex--;
        }
    }

    public void setPullRefresh(boolean pullRefresh) {
        // The frame is null until the views are bound, so calls made before that are ignored.
        if (mPtrClassicFrameLayout != null) {
            mPtrClassicFrameLayout.setPullRefresh(pullRefresh);
        }
    }
}
