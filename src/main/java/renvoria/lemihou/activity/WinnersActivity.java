/*
 * Shows winners for a chosen date as a paged list with pull-to-refresh and load-more, plus a popup
 * of selectable dates. initViews builds the popup, the adapters and the listeners. initData then
 * fetches the date list and page 1 of records for today's date. loadWinRecords reads the shared
 * selectedDate and pageIndex fields, sends them as a signed request, and either replaces or
 * extends records. onPageFailed rolls pageIndex back when a load fails, and picking a date resets
 * pageIndex to 1 and reloads through myHandler.
 */
package renvoria.lemihou.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import renvoria.lemihou.R;
import renvoria.lemihou.adapter.RecyleviewAdapterDate;
import renvoria.lemihou.adapter.RecyleviewAdapterWinRecord;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.WinDateBean;
import renvoria.lemihou.bean.WinRecordBean;
import renvoria.lemihou.cptr.PtrClassicFrameLayout;
import renvoria.lemihou.cptr.PtrDefaultHandler;
import renvoria.lemihou.cptr.PtrFrameLayout;
import renvoria.lemihou.cptr.loadmore.OnLoadMoreListener;
import renvoria.lemihou.cptr.recyclerview.RecyclerAdapterWithHF;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.PopupHelper;
import renvoria.lemihou.onclickback.OnRecyclerViewItemClickListener;
import renvoria.lemihou.widgt.TopBarView;

/**
 * 获奖用户
 */
public class WinnersActivity extends BaseActivity {

    @Bind(R.id.mTopBarView)
    TopBarView mTopBarView;
    @Bind(R.id.tvTime)
    TextView   tvTime;
    @Bind(R.id.lv_time)
    LinearLayout lvTime;
    @Bind(R.id.mRecyclerView2)
    RecyclerView      mRecyclerView2;
    @Bind(R.id.mPtrClassicFrameLayout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    private RecyleviewAdapterWinRecord winRecordAdapter;
    private RecyclerAdapterWithHF    loadMoreAdapter;
    /**
     * Passed to winRecordAdapter and to loadMoreComplete. It is cleared when page 1 arrives and
     * extended for later pages.
     */
    private List<WinRecordBean.ResultBean.ListbottomBean> records     = new ArrayList<>();
    /**
     * Filled by loadWinDates. The click flags mark the one entry shown as chosen in
     * dateRecyclerView.
     */
    private List<WinDateBean>                             dates       = new ArrayList<>();

    private RecyclerView          dateRecyclerView;
    private RecyleviewAdapterDate dateAdapter;

    private PopupWindow datePopupWindow;
    private TextView tvOther;
    private View popupView;
    /**
     * Sent as DateContailsYear. It starts as today in yyyy-MM-dd form and is replaced by the
     * tapped entry's getDateContailsYear.
     */
    private String  selectedDate;

    private Intent intent;
    /**
     * 1-based page number. It is incremented before a load-more, reset to 1 on refresh or date
     * change, and decremented by onPageFailed.
     */
    private int pageIndex = 1;


    @Override
    public int getLayoutId() {
        return R.layout.activity_winners;
    }

    @Override
    public void initViews() {

        //日期时间选择弹窗
        popupView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popwindow_date, null);

        dateRecyclerView = (RecyclerView) popupView.findViewById(R.id.mRecyclerView);
        tvOther = (TextView) popupView.findViewById(R.id.tv_other);
        tvOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                datePopupWindow.dismiss();
            }
        });

        // Set before initData runs, so the first loadWinRecords asks for today's winners.
        selectedDate = new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis());

        mTopBarView.getLeftButton().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mRecyclerView2.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        winRecordAdapter = new RecyleviewAdapterWinRecord(WinnersActivity.this, records);
        // The RecyclerView is given the wrapper, not winRecordAdapter itself, so data changes are
        // still notified on winRecordAdapter.
        loadMoreAdapter = new RecyclerAdapterWithHF(winRecordAdapter);
        mRecyclerView2.setAdapter(loadMoreAdapter);

        mPtrClassicFrameLayout.setHorizontalScrollBarEnabled(false);
        //显示加载更多
        mPtrClassicFrameLayout.setLoadMoreEnable(true);

        //下拉刷新和上拉加载
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Restarts at page 1 and turns load-more back on, so paging resumes after an
                // earlier short page passed false to loadMoreComplete.
                pageIndex = 1;
                mPtrClassicFrameLayout.setLoadMoreEnable(true);
                loadWinRecords();
            }

        });
        mPtrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Increment before the request so that loadWinRecords sends the new page
                // number.
                pageIndex++;
                loadWinRecords();
            }
        });

        //设置日期适配器
        dateRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        dateAdapter = new RecyleviewAdapterDate(getApplicationContext(), dates);
        dateRecyclerView.setAdapter(dateAdapter);
        dateAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //选择时间点击
                tvTime.setText(dates.get(position).getDateNoYear()+ "    "+dates.get(position).getDesc());
                // Leaves exactly one entry flagged: the tapped one. For example, tapping position
                // 2 of 5 sets only dates.get(2) to true.
                for (int i = 0; i < dates.size(); i++) {
                    if (i == position){
                        dates.get(i).setClick(true);
                    }else {
                        dates.get(i).setClick(false);
                    }
                }
                dateAdapter.notifyDataSetChanged();

                selectedDate = dates.get(position).getDateContailsYear();
                // With page 1, loadWinRecords replaces the current records instead of appending
                // the new date's winners to them.
                pageIndex = 1;
                // Message 1 makes myHandler call loadWinRecords with the new selectedDate on
                // the main thread.
                myHandler.sendEmptyMessage(1);   //刷新数据
                datePopupWindow.dismiss();
            }
        });

        // The popup fills the screen. tvOther and a date tap are the two shown ways to dismiss it.
        datePopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        PopupHelper.initPopupWindow(datePopupWindow);
    }

    @Override
    public void initData() {
        loadWinDates();
        loadWinRecords();
    }


    //加载日期列表
    private void loadWinDates() {
        // When offline it returns without any callback, so dates stays empty and the popup shows
        // no entries.
        if (!utilHelper.isNetworkAvailable(getApplicationContext())) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        Call<ApiResult> getGoodsBeanCall = apiService.getWinDate(RequestSigner.signParams(map));
        getGoodsBeanCall.enqueue(new Callback<ApiResult>() {
            @Override
            public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                if (!response.isSuccessful()) {
                    return;
                }
                // Skips the work once the screen is finishing, so no views or adapters of a
                // closing activity are touched.
                if (WinnersActivity.this.isFinishing()) {
                    return;
                }

                // Every decoded reply goes through dataStore.save before its code is
                // checked.
                String decodeData = RequestSigner.decryptResponse(response);
                dataStore.save(getApplicationContext(), decodeData);
                try {
                    JSONObject json = new JSONObject(decodeData);
                    int code = json.getInt("code");
                    if (code == 1) {
                        JSONArray array = json.getJSONArray("result");
                        // Each array element is re-serialised and parsed by fastjson into a
                        // WinDateBean, then appended. dates is not cleared here.
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = (JSONObject) array.opt(i);
                            WinDateBean dateBean = JSON.parseObject(obj.toString(), WinDateBean.class);
                            dates.add(dateBean);
                        }
                        dateAdapter.notifyDataSetChanged();
                        // Preselects the first date in the label and the flags. selectedDate keeps
                        // today's value until the user taps an entry.
                        if (dates.size()>0){
                            tvTime.setText(dates.get(0).getDateNoYear() + "    " + dates.get(0).getDesc());
                            dates.get(0).setClick(true);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ApiResult> call, Throwable t) {
            }
        });
    }

    /**
     * Requests one page of winners for selectedDate and pageIndex. When offline it closes the
     * refresh and load-more before building a request.
     */
    private void loadWinRecords() {
        Map map = null;
        if (!utilHelper.isNetworkAvailable(getApplicationContext())) {
            onPageFailed();
            return;
        }
        // For example, pageIndex 2 sends PageIndex "2" and PageSize "30" with the chosen date. The
        // signed map returned by signParams is what gets sent.
        map = new HashMap();
        map.put("DateContailsYear", selectedDate);
        map.put("PageIndex", pageIndex + "");
        map.put("PageSize", "30");
        map = RequestSigner.signParams(map);
        Call<ApiResult> getGoodsBeanCall = apiService.getIndexWinRecord(map);
        getGoodsBeanCall.enqueue(new Callback<ApiResult>() {
            @Override
            public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                if (!response.isSuccessful()) {
                    // An HTTP error ends the refresh and undoes the page step only while the
                    // screen is still alive.
                    if (!WinnersActivity.this.isFinishing()) {
                        onPageFailed();
                    }
                    return;
                }
                if (WinnersActivity.this.isFinishing()) {
                    return;
                }
                // Stops the refresh indicator for a successful HTTP reply to a live screen;
                // other outcomes stop it in onPageFailed.
                mPtrClassicFrameLayout.refreshComplete();
                String decodeData = RequestSigner.decryptResponse(response);
                dataStore.save(getApplicationContext(), decodeData);
                WinRecordBean recordBean = JSON.parseObject(decodeData, WinRecordBean.class);
                // The code is compared as the string "1". Any other code goes to onPageFailed,
                // which also undoes the load-more increment.
                if (recordBean.getCode().equals("1")) {
                    if (pageIndex == 1) {
                        records.clear();
                    }

                    for (WinRecordBean.ResultBean.ListbottomBean recordResult : recordBean.getResult().getListbottom()) {
                        records.add(recordResult);
                    }
                    // A page shorter than 30 means there are no more records. For example, page 2
                    // with 30+12=42 records gives 42<60, so it passes false. With exactly 60 it
                    // passes true, and the next page, if empty, leaves 60<90 and passes false.
                    if (records.size() < pageIndex*30) {
                        mPtrClassicFrameLayout.loadMoreComplete(records, false);
                    } else {
                        mPtrClassicFrameLayout.loadMoreComplete(records, true);
                    }
                    winRecordAdapter.notifyDataSetChanged();
                } else {
                    onPageFailed();
                }
            }

            @Override
            public void onFailure(Call<ApiResult> call, Throwable t) {
                if (!WinnersActivity.this.isFinishing()) {
                    onPageFailed();
                }
            }
        });
    }

    /**
     * Rolls pageIndex back so the next load-more asks for the same page again. For example, a
     * failed page 3 returns pageIndex to 2, and the next onLoadMore sends 3 again; page 1 stays at
     * 1. It passes true so load-more stays available.
     */
    private void onPageFailed() {
        if (pageIndex > 1) {
            pageIndex--;
        }
        mPtrClassicFrameLayout.refreshComplete();
        mPtrClassicFrameLayout.loadMoreComplete(records, true);
    }


    //选择日期
    @OnClick(R.id.lv_time)
    public void onViewClicked() {
        // Opens the date popup right below the lvTime row, with no offset.
        PopupHelper.showBelow(datePopupWindow, lvTime, 0, 0);
    }

    /**
     * The no-argument Handler uses the Looper of the thread that builds the activity, so
     * loadWinRecords runs there. Only what==1 is acted on; other messages are ignored.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    loadWinRecords();
                    break;
            }
        }
    };
}
