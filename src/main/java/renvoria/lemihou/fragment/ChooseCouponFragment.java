/*
 * Lists the user's coupons a page at a time for the price and product-set id passed in the
 * arguments, keeping only coupons whose amount is at least that price. A tap on a coupon marks it
 * as checked, posts it on EventBus and goes back. initViews reads the arguments and wires the
 * adapter, pull-to-refresh (which restarts at page 1) and load-more (which moves to the next
 * page); initData then starts the first load. loadCoupons sends a signed request whose callback
 * fills the list. onLoadFailed stops the indicators and steps the page back. pageIndex and coupons
 * are shared by all of these paths.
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

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import renvoria.lemihou.R;
import renvoria.lemihou.activity.LoginActivity;
import renvoria.lemihou.adapter.RecyleviewAdapterChooseCoupon;
import renvoria.lemihou.base.BaseFragment;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.CouponBean;
import renvoria.lemihou.cptr.PtrClassicFrameLayout;
import renvoria.lemihou.cptr.PtrFrameLayout;
import renvoria.lemihou.cptr.PtrHandler;
import renvoria.lemihou.cptr.loadmore.OnLoadMoreListener;
import renvoria.lemihou.cptr.recyclerview.WrapperAdapter;
import renvoria.lemihou.eventbus.MessageEvent;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.widgt.LoadingProgressDialog;

/**
 * 优惠券的碎片
 */
public class ChooseCouponFragment extends BaseFragment {

    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.mPtrClassicFrameLayout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;

    private RecyleviewAdapterChooseCoupon couponAdapter;
    /**
     * The same list object goes to the adapter and to loadMoreComplete, and loadCoupons clears and
     * appends to it in place rather than replacing it.
     */
    private List<CouponBean.ResultBean> coupons=new ArrayList<CouponBean.ResultBean>();
    private LoadingProgressDialog loadingDialog;
    /**
     * One-based. Refresh resets it to 1, load-more adds one before loading, and onLoadFailed takes
     * one off when it is above 1.
     */
    private int pageIndex = 1;
    /**
     * Kept as text and parsed with Float.parseFloat at each comparison, so it must hold a number
     * once the arguments are read; otherwise parsing throws.
     */
    private String price="0";
    private String proSetId="";
    private WrapperAdapter wrapAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_coupon;
    }

    @Override
    public void initViews() {
        // Both values overwrite the defaults above, which needs getArguments() to be non-null
        // here.
        price=getArguments().getString("Price");
        proSetId=getArguments().getString("ProSetID");
        loadingDialog = new LoadingProgressDialog(getActivity(), "");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));//设置样式
        couponAdapter = new RecyleviewAdapterChooseCoupon(getActivity(), coupons);
        wrapAdapter = new WrapperAdapter(couponAdapter);
        mRecyclerView.setAdapter(wrapAdapter);
        mPtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout mPtrFrameLayout) {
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

        // Clicks are registered on the wrapper, and position indexes straight into coupons.
        wrapAdapter.setOnItemClickListener(new WrapperAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(WrapperAdapter adapter, RecyclerView.ViewHolder holder, int position) {
                // With price "50", a coupon of 30 gets the toast and stays unselected, while a
                // coupon of exactly 50 is selected.
                if (Float.parseFloat(price)>coupons.get(position).getAmount()){
                    utilHelper.showToast(getActivity(),"抽奖券金额不能小于拍品金额");
                }else {
                    // All flags are cleared first, so at most one coupon is checked at a time.
                    for (int i=0;i<coupons.size();i++){
                        coupons.get(i).setCheck(false);
                    }
                    coupons.get(position).setCheck(true);
                    couponAdapter.notifyDataSetChanged();
                    // The coupon bean itself is posted, so subscribers receive it by its type.
                    EventBus.getDefault().post(coupons.get(position));
                    getActivity().onBackPressed();
                }
            }

        });
    }

    @Override
    public void initData() {
        loadCoupons();
    }

    private void loadCoupons() {
        if (utilHelper.isNetworkAvailable(getActivity())) {
            Map<String, String> map = new HashMap<>();
            // The page size of 20 must match the short-page check in the callback.
            map.put("PageSize", 20 + "");
            map.put("PageIndex", pageIndex + "");
            map.put("state", "0");
            map.put("ProSetID",proSetId);
            map.put("Token", token);
            // The map, including the token and state "0", is passed through
            // RequestSigner.signParams before the call is made.
            Call<ApiResult> call = apiService.getMyCouponList(RequestSigner.signParams(map));
            call.enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    // The reply is ignored when getActivity() returns null. An unsuccessful reply ends the load.
                    if (response.isSuccessful() && getActivity() != null) {
                        // The spinner stops once any successful reply arrives, even when the body
                        // code turns out to be an error.
                        mPtrClassicFrameLayout.refreshComplete();
                        String json = RequestSigner.decryptResponse(response);
                        dataStore.save(getActivity(), json);
                        final CouponBean bean = JSON.parseObject(json, CouponBean.class);
                        if (bean.getCode() == ApiCodes.SUCCESS) {
                            // On page 1 the list is emptied first, so a refresh replaces the list
                            // instead of adding to it.
                            if (pageIndex == 1) {
                                coupons.clear();
                            }
                            for (CouponBean.ResultBean item:bean.getResult()){
                                // Keeps amounts at or above the price. With price 50, amounts
                                // 49.5, 50 and 80 keep only 50 and 80.
                                if (item.getAmount()>Float.parseFloat(price)||item.getAmount()==Float.parseFloat(price)) {
                                    coupons.add(item);
                                }
                            }
                            couponAdapter.notifyDataSetChanged();
                            // The check uses coupons received, not coupons kept. A page shorter
                            // than 20 marks load-more as finished.
                            if (bean.getResult().size() < 20) {
                                // For example, 15 received coupons gives 15 < 20 here, even if
                                // only 3 of them were kept.
                                mPtrClassicFrameLayout.loadMoreComplete(coupons, false);
                            } else {
                                mPtrClassicFrameLayout.loadMoreComplete(coupons, true);
                            }
                            // The number of kept coupons is posted as text together with the tag
                            // "couponing". Every MessageEvent subscriber gets it.
                            EventBus.getDefault().post(new MessageEvent(coupons.size() + "", "couponing"));
                        } else if (bean.getCode() == -98) {
                            // Code -98 shows the server message, clears the stored "user", opens
                            // LoginActivity and leaves this screen.
                            utilHelper.showToast(getActivity(), bean.getMsg());
                            //退出登录
                            prefHelper.put(getActivity(), "user", null);
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            getActivity().onBackPressed();
                        } else {
                            utilHelper.showToast(getActivity(), bean.getMsg());
                        }
                    } else if (getActivity() != null) {
                        onLoadFailed();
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
            // With no network, no request is sent and the failure path runs at once, so a pending
            // page step is undone.
            onLoadFailed();
        }
    }

    /**
     * Stops both indicators and passes true so load-more stays available to retry. The page step
     * back makes a failed page 3 become 2, so the next load-more asks for page 3 again.
     */
    private void onLoadFailed() {
        mPtrClassicFrameLayout.refreshComplete();
        mPtrClassicFrameLayout.loadMoreComplete(coupons, true);
        if (pageIndex > 1) {
            pageIndex--;
        }
    }

    public void setRefreshEnabled(boolean enabled) {
        // The field is null before binding and after the view binder's unbind, so calls made at
        // those times are ignored.
        if (mPtrClassicFrameLayout != null) {
            mPtrClassicFrameLayout.setPullRefresh(enabled);
        }
    }

}
