/*
 * Shows the user's paged list of records filtered by the "IsShare" argument, with pull-to-refresh
 * and load-more on the frame_layout list. initViews hides the layout's other list view, sets up a
 * linear adapter over the shared shares list, and attaches the refresh handler field and a
 * load-more listener. Refresh, load-more and onResume each set pageIndex and then call loadShares.
 * loadShares sends a signed request, clears the list on page 1, appends the results and decides
 * whether more pages remain. Item taps first require an ID card number of at least 18 characters,
 * then route by each record's IsShare value.
 */
package renvoria.lemihou.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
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
import renvoria.lemihou.activity.ChangeIDActivity;
import renvoria.lemihou.activity.LoginActivity;
import renvoria.lemihou.activity.LotteryResultActivity;
import renvoria.lemihou.activity.PublicationEvaluationActivity;
import renvoria.lemihou.activity.ShareDetailsActivity;
import renvoria.lemihou.adapter.RecyleviewAdapterMyOrderShare;
import renvoria.lemihou.base.BaseFragment;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.MyShareBean;
import renvoria.lemihou.cptr.PtrClassicFrameLayout;
import renvoria.lemihou.cptr.PtrFrameLayout;
import renvoria.lemihou.cptr.PtrHandler;
import renvoria.lemihou.cptr.loadmore.OnLoadMoreListener;
import renvoria.lemihou.cptr.recyclerview.WrapperAdapter;
import renvoria.lemihou.onclickback.OnRecyclerViewItemClickListener;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;

public class OrderShareFragment extends BaseFragment {

    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerView;
    private WrapperAdapter wrapperAdapter;
    private RecyleviewAdapterMyOrderShare adapter;
    @Bind(R.id.frame_layout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    /**
     * This list is handed to the adapter and to loadMoreComplete; loadShares clears it and appends
     * to it in place.
     */
    private List<MyShareBean.ResultBean> shares = new ArrayList<>();
    /**
     * The 1-based page for the next request; finishFailedLoad lowers it again when a later page
     * fails.
     */
    private int pageIndex = 1;
    /**
     * Only a default; initViews overwrites it from the arguments, and a missing key leaves it
     * null.
     */
    private String isShare = "0";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detaile;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViews() {
        // This line requires an arguments bundle; if getArguments() returns null, it throws.
        isShare = getArguments().getString("IsShare");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RecyleviewAdapterMyOrderShare(getActivity(), shares);
        wrapperAdapter = new WrapperAdapter(adapter);
        mRecyclerView.setAdapter(wrapperAdapter);
        // This page shows the layout's second list, in place of the first.
        getView().findViewById(R.id.mPtrClassicFrameLayout).setVisibility(View.GONE);
        mPtrClassicFrameLayout.setVisibility(View.VISIBLE);
        // ptrHandler is a field initializer, which runs when the fragment is constructed, so it is
        // already set here.
        mPtrClassicFrameLayout.setPtrHandler(ptrHandler);
        mPtrClassicFrameLayout.setLoadMoreEnable(true);
        mPtrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                pageIndex++;
                loadShares();
            }
        });
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {

            @Override
            public void onItemClick(View view, final int position) {
                // An ID card shorter than 18 characters blocks every item action and offers
                // ChangeIDActivity instead; a null ID card would throw here.
                if (currentUser.getIDCard().length() < 18) {
                    new AlertDialog.Builder(getActivity()).setTitle("提示")
                            .setMessage("为了确保您的领奖权益，请填写您正确的身份证号码，领奖时必备！")
                            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    startActivity(new Intent(getActivity(), ChangeIDActivity.class));
                                }
                            }).show();
                } else {
                    // IsShare "0" opens PublicationEvaluationActivity, "1" opens
                    // ShareDetailsActivity, and "2" opens LotteryResultActivity with the ProSetID;
                    // any other value does nothing.
                    if (shares.get(position).getIsShare().equals("0")) {//未晒单
                        Intent intent = new Intent(getActivity(), PublicationEvaluationActivity.class);
                        intent.putExtra("Title", shares.get(position).getProductName());
                        intent.putExtra("ProWinRecordID", shares.get(position).getID());
                        startActivity(intent);
                    } else if (shares.get(position).getIsShare().equals("1")) {//已晒单
                        Intent intent = new Intent(getActivity(), ShareDetailsActivity.class);
                        intent.putExtra("WinRecordID", shares.get(position).getID());
                        startActivity(intent);
                    } else if (shares.get(position).getIsShare().equals("2")) {
                        Intent intent = new Intent(getActivity(), LotteryResultActivity.class);
                        intent.putExtra("ProSetID", shares.get(position).getProSetID());
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Pull-to-refresh restarts at page 1 and turns load-more back on before reloading.
     */
    private PtrHandler ptrHandler = new PtrHandler() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            pageIndex = 1;
            mPtrClassicFrameLayout.setLoadMoreEnable(true);
            loadShares();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment reloads from page 1, which replaces the list.
        pageIndex = 1;
        mPtrClassicFrameLayout.setLoadMoreEnable(true);
        loadShares();
    }

    private void loadShares() {
        // When offline, no request is sent; only the failure handling for the current page runs.
        if (!utilHelper.isNetworkAvailable(getActivity())) {
            finishFailedLoad();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("PageSize", "20");
        map.put("IsShare", isShare);
        map.put("PageIndex", pageIndex + "");
        map.put("Token", token);
        apiService.getMyShareList(RequestSigner.signParams(map)).enqueue(new Callback<ApiResult>() {
            @Override
            public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                // A detached fragment receives no updates, while an HTTP error on an attached
                // fragment goes to finishFailedLoad.
                if (response.isSuccessful() && getActivity() != null) {
                    mPtrClassicFrameLayout.refreshComplete();
                    String str = RequestSigner.decryptResponse(response);
                    dataStore.save(getActivity(), str);
                    MyShareBean bean = JSON.parseObject(str, MyShareBean.class);
                    if (bean.getCode() == ApiCodes.SUCCESS) {
                        mPtrClassicFrameLayout.refreshComplete();
                        if (pageIndex == 1) {
                            shares.clear();
                        }
                        for (MyShareBean.ResultBean p : bean.getResult()) {
                            shares.add(p);
                        }
                        // 已加载条数不足整页时没有更多数据
                        if (pageIndex * 20 > shares.size()) {
                            // With 20 per page: on page 3 with 45 records, 60 > 45, so load-more
                            // stops; with 60 records it stays on.
                            mPtrClassicFrameLayout.loadMoreComplete(shares, false);
                        } else {
                            mPtrClassicFrameLayout.loadMoreComplete(shares, true);
                        }
                        adapter.notifyDataSetChanged();
                    } else if (bean.getCode() == -98) {
                        prefHelper.put(getActivity(), "user", null);
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().onBackPressed();
                    }
                } else if (getActivity() != null) {
                    finishFailedLoad();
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
     * Only a failed page 1 calls refreshComplete; a failed later page steps pageIndex back and
     * keeps load-more on so the same page can be retried.
     */
    private void finishFailedLoad() {
        if (pageIndex > 1) {
            pageIndex--;
            mPtrClassicFrameLayout.loadMoreComplete(shares, true);
        } else {
            mPtrClassicFrameLayout.refreshComplete();
        }
    }

    public void setPullRefreshEnabled(boolean enabled) {
        // The check covers calls made while the view is not bound, before binding or after unbind
        // has cleared the field.
        if (mPtrClassicFrameLayout != null) {
            mPtrClassicFrameLayout.setPullRefresh(enabled);
        }
    }

}
