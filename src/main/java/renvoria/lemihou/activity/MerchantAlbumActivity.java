/*
 * Shows a merchant's photo categories as tabs. initData asks the server for the categories of the
 * company id taken from the intent, and showCategories turns each one into a MerchantAlbumFragment
 * page in a ViewPager linked to the TabLayout. Each page posts an EventAlbum with its position,
 * title and count through EventBus, and onEventMainThread rewrites that tab's text. The app bar
 * listener turns pull-to-refresh on the visible page on or off. The EventBus registration in
 * initViews and the unregistration in onDestroy must stay paired.
 */
package renvoria.lemihou.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import renvoria.lemihou.R;
import renvoria.lemihou.adapter.FragmentAdapter;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.eventbus.EventAlbum;
import renvoria.lemihou.fragment.MerchantAlbumFragment;
import renvoria.lemihou.util.RequestSigner;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A merchant's photo album: one tab per image category (extra "CompanyID"), each tab titled with
 * its photo count once the page has loaded.
 */
public class MerchantAlbumActivity extends BaseActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Same order as the adapter's tabs, so an index here is a tab position, the page's "Position"
     * argument and viewPager.getCurrentItem().
     */
    private final List<MerchantAlbumFragment> pages = new ArrayList<>();
    private String companyId;

    @Override
    public int getLayoutId() {
        // The layout must hold the toolbar, tabLayout, viewPagerAuctionArea and appbar ids that
        // initViews looks up.
        return R.layout.activity_mine_collect;
    }

    @Override
    public void initViews() {
        ((Toolbar) findViewById(R.id.toolbar)).setTitle("商家相册");
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPagerAuctionArea);
        companyId = getIntent().getStringExtra("CompanyID");
        // Pull-to-refresh only while the bar is fully expanded, as in the other tabbed lists.
        ((AppBarLayout) findViewById(R.id.appbar)).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Before the categories arrive the list is empty and get would throw; a page
                // without a view yet is skipped. The offset is 0 only when the bar is fully
                // expanded and negative while it collapses.
                if (!pages.isEmpty() && pages.get(viewPager.getCurrentItem()).getView() != null) {
                    pages.get(viewPager.getCurrentItem()).setPullRefresh(verticalOffset >= 0);
                }
            }
        });
        // Without the unregister in onDestroy, the bus would keep delivering to a destroyed
        // activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        // When offline the method returns quietly, so no tabs are built and nothing here retries.
        if (!utilHelper.isNetworkAvailable(getApplicationContext())) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("CompanyID", companyId);
        // The parameters are signed before sending, and the reply body is decrypted with the same
        // helper.
        apiService.getCompanyImageCategories(RequestSigner.signParams(params)).enqueue(new Callback<ApiResult>() {
            @Override
            public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                // The isFinishing check keeps a late reply from building fragments on a closing
                // screen.
                if (response.isSuccessful() && !isFinishing()) {
                    String json = RequestSigner.decryptResponse(response);
                    dataStore.save(getApplicationContext(), json);
                    JSONObject result = JSON.parseObject(json);
                    // A code of 1 means success; any other code shows the server's "msg" as a
                    // toast.
                    if (result.getIntValue("code") == 1) {
                        showCategories(result.getJSONArray("result"));
                    } else {
                        utilHelper.showToast(getApplicationContext(), result.getString("msg"));
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiResult> call, Throwable t) {
            }
        });
    }

    /** Each category {ID, CategoryName} becomes a page of MerchantAlbumFragment. */
    private void showCategories(JSONArray categories) {
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        // A null array ends the loop at once, which leaves an adapter with no pages.
        for (int i = 0; categories != null && i < categories.size(); i++) {
            JSONObject category = categories.getJSONObject(i);
            Bundle args = new Bundle();
            args.putString("CompanyID", companyId);
            args.putString("CategoryID", category.getString("ID"));
            args.putString("Title", category.getString("CategoryName"));
            // The page sends this back in its EventAlbum so that the right tab gets retitled.
            args.putInt("Position", i);
            MerchantAlbumFragment page = new MerchantAlbumFragment();
            page.setArguments(args);
            pages.add(page);
            adapter.addFragment(page, category.getString("CategoryName"));
        }
        viewPager.setAdapter(adapter);
        // Keeps every page alive so each one loads and reports its count, e.g. 4 categories give a
        // limit of 4. The minimum of 1 avoids passing 0 when there are no categories.
        viewPager.setOffscreenPageLimit(Math.max(1, pages.size()));
        // Tabs are built from the adapter's page titles, so this must come after setAdapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventAlbum event) {
        // An event whose position has no tab is ignored.
        TabLayout.Tab tab = tabLayout.getTabAt(event.getPosition());
        if (tab != null) {
            // For example, title "Shop" with count 12 becomes "Shop(12)".
            tab.setText(event.getTitle() + "(" + event.getCount() + ")");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
