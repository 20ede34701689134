/*
 * Lists the signed-in user's own wins in pages of 20, with pull-to-refresh and load-more. Page 1
 * is reloaded in every onResume rather than in initData. loadWinRecords sends pageIndex and the
 * token, and onLoadFailed stops the indicators and rolls the page back. A reply code of -98 clears
 * the stored user and opens the login screen. A row tap through the wrapper adapter opens the
 * lottery result for ProSetID, and the inner adapter's item callback opens express details for
 * WuLiuNo.
 */
package renvoria.lemihou.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import renvoria.lemihou.R;
import renvoria.lemihou.adapter.RecyleviewAdapterMyWinRecord;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.MyWinBean;
import renvoria.lemihou.cptr.PtrClassicFrameLayout;
import renvoria.lemihou.cptr.PtrDefaultHandler;
import renvoria.lemihou.cptr.PtrFrameLayout;
import renvoria.lemihou.cptr.loadmore.OnLoadMoreListener;
import renvoria.lemihou.cptr.recyclerview.RecyclerAdapterWithHF;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.onclickback.OnRecyclerViewItemClickListener;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.widgt.TopBarView;

/**
 * 我的中奖记录
 */
public class       WinningRecordActivity extends BaseActivity {

    @Bind(R.id.mTopBarView)
    TopBarView mTopBarView;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.mPtrClassicFrameLayout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;

    private RecyleviewAdapterMyWinRecord myWinAdapter;
    private RecyclerAdapterWithHF        loadMoreAdapter;
    /**
     * Passed to myWinAdapter. It is cleared when page 1 arrives and extended for later pages.
     */
    private List<MyWinBean.ResultBean> results = new ArrayList<>();
    /**
     * 1-based page number. It is reset by onResume and refresh, incremented by load-more, and
     * decremented by onLoadFailed.
     */
    private int pageIndex = 1;


    @Override
    public int getLayoutId() {
        return R.layout.activity_winning_record;
    }

    @Override
    public void initViews() {

        mTopBarView.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        myWinAdapter = new RecyleviewAdapterMyWinRecord(getApplicationContext(), results);
        loadMoreAdapter = new RecyclerAdapterWithHF(myWinAdapter);
        mRecyclerView.setAdapter(loadMoreAdapter);

        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pageIndex = 1;
                mPtrClassicFrameLayout.setLoadMoreEnable(true);
                loadWinRecords();
            }
        });
        mPtrClassicFrameLayout.setLoadMoreEnable(true);
        mPtrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                pageIndex++;
                loadWinRecords();
            }
        });

        loadMoreAdapter.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerAdapterWithHF parent, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(WinningRecordActivity.this, LotteryResultActivity.class);
                intent.putExtra("ProSetID", results.get(position).getProSetID());
                startActivity(intent);
            }
        });

        myWinAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(WinningRecordActivity.this, ExpressDetailsActivity.class);
                intent.putExtra("WulNo", results.get(position).getWuLiuNo());
                startActivity(intent);
            }
        });
    }

    @Override  protected void onResume() {
        super.onResume();
        // Resetting to page 1 makes each resume replace the list instead of appending a duplicate
        // first page.
        pageIndex = 1;
        loadWinRecords();
    }

    @Override
    public void initData() {

    }


    //加载获奖记录
    private void loadWinRecords() {
        Map map = null;

        if (!utilHelper.isNetworkAvailable(getApplicationContext())) {
            onLoadFailed();
            return;
        }
        map = new HashMap();
        map.put("PageSize", "20");
        map.put("PageIndex", pageIndex + "");
        // The token identifies the user. A -98 reply below is handled as a signed-out user.
        map.put("Token", token);
        map = RequestSigner.signParams(map);
        Call<ApiResult> getGoodsBeanCall = apiService.getMyWinList(map);
        getGoodsBeanCall.enqueue(new Callback<ApiResult>() {
            @Override
            public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                if (!response.isSuccessful()) {
                    onLoadFailed();
                    return;
                }
                if (WinningRecordActivity.this.isFinishing()) {
                    return;
                }

                String decodeData = RequestSigner.decryptResponse(response);
                dataStore.save(getApplicationContext(), decodeData);
                // Refresh is ended here only for an HTTP success on a live screen; the other paths
                // end it in onLoadFailed.
                mPtrClassicFrameLayout.refreshComplete();
                MyWinBean myWinBean = JSON.parseObject(decodeData, MyWinBean.class);
                if (myWinBean.getCode() == ApiCodes.SUCCESS) {
                    if (pageIndex == 1) {
                        results.clear();
                    }
                    for (MyWinBean.ResultBean resultBean : myWinBean.getResult()) {
                        results.add(resultBean);
                    }

                    // For example, page 1 returning 15 items gives 20>15, so no more pages; 20
                    // items keeps load-more on.
                    if (pageIndex*20 > results.size()) {
                        mPtrClassicFrameLayout.loadMoreComplete(results, false);
                    } else {
                        mPtrClassicFrameLayout.loadMoreComplete(results, true);
                    }
                    myWinAdapter.notifyDataSetChanged();
                } else if (myWinBean.getCode() ==-98){
                    prefHelper.put(getApplicationContext(),"user",null);
                    startActivity(new Intent(WinningRecordActivity.this, LoginActivity.class));
                    onBackPressed();
                }
            }

            @Override
            public void onFailure(Call<ApiResult> call, Throwable t) {
                onLoadFailed();
            }
        });
    }

    /**
     * On page 1 it only stops the refresh. On a later page it steps pageIndex back, for example
     * from 3 to 2, so the next load-more retries the same page.
     */
    private void onLoadFailed() {
        mPtrClassicFrameLayout.refreshComplete();
        if (pageIndex > 1) {
            pageIndex--;
            mPtrClassicFrameLayout.loadMoreComplete(results, true);
        }
    }
}
