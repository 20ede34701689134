/*
 * Shows a paged list of room products in a RecyclerView inside a pull-to-refresh frame. Resume and
 * pull-down reset pageIndex to 1 and call loadRounds, while load-more first increments it.
 * loadRounds sends a signed request for 20 items and decrypts and saves the reply. It then clears
 * the list on page 1 and appends the page's items. A short page switches load-more off. No
 * network, an unsuccessful HTTP reply or a transport failure all go through finishFailedLoad,
 * which rolls the page number back and ends both spinners.
 */
package renvoria.lemihou.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import renvoria.lemihou.adapter.RecyleviewAdapterAnnouncement;
import renvoria.lemihou.base.BaseFragment;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.RecentlyBean;
import renvoria.lemihou.cptr.PtrClassicFrameLayout;
import renvoria.lemihou.cptr.PtrDefaultHandler;
import renvoria.lemihou.cptr.PtrFrameLayout;
import renvoria.lemihou.cptr.loadmore.OnLoadMoreListener;
import renvoria.lemihou.cptr.recyclerview.RecyclerAdapterWithHF;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;

/**
 * 最新项目
 *
 */
public class LatestAnnouncementFragment extends BaseFragment {

    /**
     * The generated binder assigns both views, so they are null before binding and after unbind.
     */
    @Bind(R.id.recycleview) RecyclerView mRecyclerView;
    @Bind(R.id.pulltorefresh)
    PtrClassicFrameLayout mPtrClassicFrameLayout;

    private RecyleviewAdapterAnnouncement announcementAdapter;
    /**
     * The adapter receives this instance and it is changed in place, so the adapter always reads
     * the current contents.
     */
    private List<RecentlyBean.ResultBean> announcements = new ArrayList<>();
    private String roomId = "";
    /**
     * 1-based page number sent as PageIndex; it also sets how many items a run of full pages
     * should hold.
     */
    private int pageIndex = 1; // 分页请求

    private RecyclerAdapterWithHF loadMoreAdapter;

    @Override
    public void initViews() {
        // The room id from param1 is sent as roomid on every request.
        roomId = param1;

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false));
        announcementAdapter =  new RecyleviewAdapterAnnouncement(getActivity(), announcements);

        // The load-more adapter wraps the list adapter, and data changes are reported on
        // announcementAdapter.
        loadMoreAdapter = new RecyclerAdapterWithHF(announcementAdapter);
        mRecyclerView.setAdapter(loadMoreAdapter);

        mPtrClassicFrameLayout.setPtrHandler(refreshListener);
        mPtrClassicFrameLayout.setLoadMoreEnable(true);
        mPtrClassicFrameLayout.setOnLoadMoreListener(loadMoreListener);
    }

    @Override
    public void initData() {}

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from page 1, so the list is replaced with fresh first-page data.
        pageIndex = 1;
        loadRounds();
    }

    private PtrDefaultHandler refreshListener = new PtrDefaultHandler() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            pageIndex = 1;
            // Turns load-more back on in case an earlier short page switched it off.
            mPtrClassicFrameLayout.setLoadMoreEnable(true);
            loadRounds();
        }
    };

    private OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // The page number is raised before the request, and finishFailedLoad lowers it again
            // if the page can't be fetched.
            pageIndex += 1;
            loadRounds();
        }
    };

    private void loadRounds() {
        // Without a network no request is made, and the spinners are stopped through
        // finishFailedLoad.
        boolean isAllow = utilHelper.isNetworkAvailable((Context) getActivity());

        if (isAllow) {
            Map params = new HashMap();

            params.put("roomid", roomId);
            params.put("rtype", "2");
            params.put("PageIndex", pageIndex+"");
            params.put("pagesize", "20");

            apiService.getRoomProductList(RequestSigner.signParams(params)).enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    // Skips the reply when getActivity() is null, so nothing touches views once the fragment
                    // is detached.
                    if (response.isSuccessful() && getActivity() != null) {
                        String data = RequestSigner.decryptResponse(response);
                        dataStore.save(getActivity(), data);
                        RecentlyBean recentlyBean = JSON.parseObject(data, RecentlyBean.class);
                        // For any other code the list is kept unchanged, but the adapter is still
                        // notified and refreshComplete() still runs.
                        if (recentlyBean.getCode() == ApiCodes.SUCCESS) {
                            if (pageIndex == 1) {
                                // Page 1 replaces the contents, and later pages are appended.
                                announcements.clear();
                            }
                            for (RecentlyBean.ResultBean resultBean : recentlyBean.getResult()) {
                                announcements.add(resultBean);
                            }

                            // 数据不足整页时表示没有更多数据
                            if (pageIndex * 20 > announcements.size()) {
                                // Example: on page 2 holding 20 + 13 = 33 items, 2 * 20 = 40 > 33,
                                // so load-more is switched off. With 40 items it stays on, and an
                                // empty next page then turns it off.
                                mPtrClassicFrameLayout.loadMoreComplete(announcements, false);
                            } else {
                                mPtrClassicFrameLayout.loadMoreComplete(announcements, true);
                            }
                        }
                        announcementAdapter.notifyDataSetChanged();
                        mPtrClassicFrameLayout.refreshComplete();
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
        } else {
            finishFailedLoad();
        }
    }

    private void finishFailedLoad() {
        // Only pages above 1 are rolled back, so a failed refresh stays on page 1 and a failed
        // load-more asks for the same page next time.
        if (pageIndex > 1) {
            pageIndex -= 1;
        }
        // Load-more is left enabled after a failure so the user can try again.
        mPtrClassicFrameLayout.loadMoreComplete(announcements, true);
        mPtrClassicFrameLayout.refreshComplete();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_auction;
    }

    /**
     * 设置下拉刷新功能是否开启
     */
    public void setPullRefreshEnabled(boolean pullRefreshEnabled) {
        // The null check keeps this method usable before binding and after unbind.
        if (mPtrClassicFrameLayout != null) {
            mPtrClassicFrameLayout.setPullRefresh(pullRefreshEnabled);
        }
    }
}
