/*
 * Shows two coupon fragments as tabs in a ViewPager under an app bar, with the first tab's title
 * updated from EventBus messages that carry a count. The top bar's second right button fetches an
 * article URL and opens it in WebviewActivity. The app bar offset listener lets only the fragment
 * on the current tab allow pull-to-refresh, and only while the bar is fully expanded. EventBus
 * registration happens in initViews and is undone in onDestroy.
 */
package renvoria.lemihou.activity;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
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

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import renvoria.lemihou.R;
import renvoria.lemihou.adapter.FragmentAdapter;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.MsgResponse;
import renvoria.lemihou.eventbus.MessageEvent;
import renvoria.lemihou.fragment.CouponedFragment;
import renvoria.lemihou.fragment.CouponingFragment;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.widgt.LoadingProgressDialog;
import renvoria.lemihou.widgt.TopBarView;

public class WedParkActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.appbar)
    AppBarLayout appbar;
    @Bind(R.id.mTopBarView)
    TopBarView mTopBarView;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewPagerAuctionArea)
    ViewPager viewPagerAuctionArea;
    /**
     * Index 0 is couponingFragment and index 1 couponedFragment in both lists; the event handler
     * and the offset listener rely on this order.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();
    private FragmentAdapter pagerAdapter;
    private LoadingProgressDialog loadingDialog;
    private CouponingFragment couponingFragment;
    private CouponedFragment couponedFragment;


    @Override
    public int getLayoutId() {
        return R.layout.activity_wed_park;
    }

    @Override
    public void initViews() {
        EventBus.getDefault().register(this);
        loadingDialog = new LoadingProgressDialog(this, "");
        // Both fragments must exist before setupViewPager adds them and before the offset listener
        // can call into them.
        couponingFragment = new CouponingFragment();
        couponedFragment = new CouponedFragment();
        setupViewPager(viewPagerAuctionArea);
        mTopBarView.getRightTwo().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openArticle();
            }
        });
    }

    /**
     * POSTING runs this on the thread that posted the event, whatever the method name says; since
     * it touches the tab titles and the pager adapter, such events should be posted from the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventMainThread(MessageEvent event) {
        if (event.getTitle().equals("couponing")) {
            // A count of 3 gives the first tab the title 可使用 (3).
            tabTitles.set(0, "可使用 (" + event.getData()+")");
            pagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {

    }


    private void openArticle() {
        // Offline, the tap does nothing.
        if (utilHelper.isNetworkAvailable(getApplicationContext())) {
            Map<String, String> map = new HashMap<>();
            map.put("fromType", "4");
            Map<String, String> code = RequestSigner.signParams(map);
            apiService.getArtUrl(code).enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    if (!response.isSuccessful()) {
                        return;
                    }
                    if (!isFinishing()) {
                        utilHelper.dismissDialog(loadingDialog);
                        String json = RequestSigner.decryptResponse(response);
                        dataStore.save(getApplicationContext(), json);
                        MsgResponse msgResponse = JSON.parseObject(json, MsgResponse.class);
                        // The page opens only on a success code with a non-null result, whose
                        // toString is used as the URL.
                        if (msgResponse.getCode() == ApiCodes.SUCCESS && msgResponse.getResult() != null) {
                            Intent intent = new Intent(WedParkActivity.this, WebviewActivity.class);
                            intent.putExtra("url", msgResponse.getResult().toString());
                            intent.putExtra("title", getString(R.string.Instructions));
                            startActivity(intent);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ApiResult> call, Throwable t) {
                    utilHelper.dismissDialog(loadingDialog);
                }
            });
        }
    }

    /**
     * Fragments and titles are added before the adapter is built, and the adapter is set before
     * setupWithViewPager so the tabs take its titles.
     */
    private void setupViewPager(ViewPager upViewPage) {
        fragments.add(couponingFragment);
        fragments.add(couponedFragment);
        tabTitles.add("可使用");
        tabTitles.add("已使用");
        pagerAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, tabTitles);
        upViewPage.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(upViewPage);
        appbar.addOnOffsetChangedListener(offsetChangedListener);
    }

    private AppBarLayout.OnOffsetChangedListener offsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            // The offset is 0 while the app bar is fully expanded and negative as it collapses, so
            // pull-to-refresh is allowed only when expanded. Only the fragment on the current tab
            // is updated; the other keeps its last setting.
            if(viewPagerAuctionArea.getCurrentItem()==0) {
                couponingFragment.setRefreshEnabled(i >= 0 ? true : false);
            }else if(viewPagerAuctionArea.getCurrentItem()==1){
                couponedFragment.setPullRefresh(i >= 0 ? true : false);
            }
        }
    };
}
