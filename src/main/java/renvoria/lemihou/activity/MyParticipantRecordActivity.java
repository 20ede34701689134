/*
 * Lists the user's participation records twenty at a time, with pull-to-refresh and load-more, and
 * opens a result or details screen for a tapped row. pageIndex is the shared state: onResume and
 * refresh reset it to 1, load-more raises it before the request, and a failed call rolls it back.
 * loadRecords replaces the list on page 1 and appends on later pages, then uses the list size to
 * decide whether more pages may exist. participantList is the same instance the adapter was built
 * with, so it is changed in place and the wrapper adapter is notified.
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
import renvoria.lemihou.adapter.RecyleviewAdapterMyRecord;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.ParticipantBean;
import renvoria.lemihou.cptr.PtrClassicFrameLayout;
import renvoria.lemihou.cptr.PtrFrameLayout;
import renvoria.lemihou.cptr.PtrHandler;
import renvoria.lemihou.cptr.loadmore.OnLoadMoreListener;
import renvoria.lemihou.cptr.recyclerview.WrapperAdapter;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.widgt.TopBarView;

public class MyParticipantRecordActivity extends BaseActivity {

    @Bind(R.id.mTopBarView)
    TopBarView mTopBarView;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.mPtrClassicFrameLayout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    private RecyleviewAdapterMyRecord recordAdapter;
    private WrapperAdapter wrapperAdapter;
    /**
     * Shared with recordAdapter, so it must be changed in place and never reassigned, or the
     * adapter would keep showing the old list.
     */
    private List<ParticipantBean.ResultBean> participantList = new ArrayList<>();
    /**
     * One-based page number, sent as PageIndex.
     */
    private int pageIndex = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_participant_record;
    }

    @Override
    public void initViews() {
        mTopBarView.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // 给RecyclerView添加适配器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recordAdapter = new RecyleviewAdapterMyRecord(getApplicationContext(),participantList);
        wrapperAdapter = new WrapperAdapter(recordAdapter);
        mRecyclerView.setAdapter(wrapperAdapter);
        mPtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // A refresh restarts from page 1 and turns load-more back on, since an earlier
                // short page may have switched it off.
                pageIndex = 1;
                mPtrClassicFrameLayout.setLoadMoreEnable(true);
                loadRecords();
            }
        });

        mPtrClassicFrameLayout.setLoadMoreEnable(true);
        mPtrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number is raised before the request; onFailure lowers it again so the
                // same page is requested next time.
                pageIndex = pageIndex + 1;
                loadRecords();
            }
        });

        wrapperAdapter.setOnItemClickListener(new WrapperAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(WrapperAdapter adapter, RecyclerView.ViewHolder holder, final int position) {
                // State "1" opens LotteryResultActivity and state "0" opens
                // LotteryDetailsActivity, both with the row's ProductSetID; any other state
                // ignores the tap.
                if (participantList.get(position).getState().equals("1")) {
//                    中奖
                    Intent mIntent = new Intent(MyParticipantRecordActivity.this, LotteryResultActivity.class);
                    mIntent.putExtra("ProSetID",
                            participantList.get(position).getProductSetID());
                    startActivity(mIntent);
                } else if (participantList.get(position).getState().equals("0")) {
                    //is not win
                    Intent lIntent = new Intent(MyParticipantRecordActivity.this, LotteryDetailsActivity.class);
                    lIntent.putExtra("ProSetID", participantList.get(position).getProductSetID());
                    startActivity(lIntent);
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen reloads from page 1, so records loaded on later pages are
        // replaced by the first page.
        pageIndex = 1;
        loadRecords();
    }

    private void loadRecords() {
        if (utilHelper.isNetworkAvailable(getApplicationContext())) {
            Map<String, String> params = new HashMap<>();
            params.put("Token", token);
            params.put("PageIndex", pageIndex + "");
            // This page size must match the 20 used in the has-more check in onResponse.
            params.put("PageSize", "20");
            apiService.getMyProRecordList(RequestSigner.signParams(params))
                    .enqueue(new Callback<ApiResult>() {
                        @Override
                        public void onResponse(Call<ApiResult> call,
                                      Response<ApiResult> response) {
                            if (response.isSuccessful() && !isFinishing()) {
                                // The refresh spinner is stopped before parsing, whatever code the
                                // server returns.
                                mPtrClassicFrameLayout.refreshComplete();
                                String result = RequestSigner.decryptResponse(response);
                                dataStore.save(getApplicationContext(), result);
                                ParticipantBean mParticipantBean = JSON.parseObject(result, ParticipantBean.class);

                                if (mParticipantBean.getCode() == ApiCodes.SUCCESS) {
                                    // Page 1 replaces the list; later pages append to it.
                                    if (pageIndex == 1) {
                                        participantList.clear();
                                    }
                                    for (ParticipantBean.ResultBean resultBean
                                            : mParticipantBean.getResult()) {
                                        participantList.add(resultBean);
                                    }

                                    // More pages are assumed only when the list fills every
                                    // requested page. For example, page 2 with 35 rows gives 40 >
                                    // 35, so load-more ends; with 40 rows it stays on, and the
                                    // next call may bring back an empty page.
                                    if (pageIndex * 20 > participantList.size()) {
                                        mPtrClassicFrameLayout.loadMoreComplete(participantList, false);
                                    } else {
                                        mPtrClassicFrameLayout.loadMoreComplete(participantList, true);
                                    }
                                    wrapperAdapter.notifyDataSetChanged();
                                } else if (mParticipantBean.getCode() == -98) {
                                    // Session code -98 clears the stored user, opens login and
                                    // leaves this screen.
                                    prefHelper.put(getApplicationContext(), "user", null);
                                    startActivity(new Intent(MyParticipantRecordActivity.this, LoginActivity.class));
                                    MyParticipantRecordActivity.this.onBackPressed();
                                }else {
                                    utilHelper.showToast(getApplicationContext(),mParticipantBean.getMsg());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ApiResult> call, Throwable t) {
                            // Skipped when the screen is closing, so the frame is not touched.
                            if (!isFinishing()) {
                                mPtrClassicFrameLayout.refreshComplete();
                                // For example, a failed load of page 3 sets pageIndex back to 2
                                // and keeps load-more on, so the next pull retries page 3; a
                                // failed page-1 load changes nothing.
                                if (pageIndex > 1) {
                                    pageIndex = pageIndex - 1;
                                    mPtrClassicFrameLayout.loadMoreComplete(participantList, true);
                                }
                            }
                        }
                    });
        }
    }


}
