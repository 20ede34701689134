/*
 * Lets the user search the locally stored recent-city records by name and pick one as the current
 * city. Each edit or editor action in the search bar runs searchCities, which queries the greenDAO
 * table with a substring match and refills the name list the adapter shows. Tapping a row writes
 * that record's coordinates and name to preferences, raises the two city-changed flags in
 * AppConstants and closes the screen. The tapped position indexes recentCities, so that list and
 * cityNames must keep the same length and order.
 */
package renvoria.lemihou.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import renvoria.lemihou.R;
import renvoria.lemihou.adapter.RecyleviewAdapterHotSearch;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.base.MyApplication;
import renvoria.lemihou.bean.RecentCityBean;
import renvoria.lemihou.util2.AppConstants;
import renvoria.lemihou.greendao.model.greendao.RecentCityBeanDao;
import renvoria.lemihou.onclickback.OnRecyclerViewItemClickListener;
import renvoria.lemihou.widgt.ClearEditText;

/**
 * 搜索城市，查询最近城市记录
 */

public class SearchCityActivity extends BaseActivity {
    @Bind(R.id.edt_search_bar)
    ClearEditText edtSearchBar;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.mRecyclerViewSearch)
    RecyclerView mRecyclerViewSearch;
    private RecentCityBeanDao recentCityDao;
    private RecyleviewAdapterHotSearch hotSearchAdapter;
    /**
     * Refilled in place by searchCities rather than reassigned, in the same order as recentCities.
     */
    private List<String> cityNames = new ArrayList<>();
    private String keyword = "";
    /**
     * Replaced by each search's query result and indexed by row position when a city is picked.
     */
    private List<RecentCityBean> recentCities = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_city;
    }

    @Override
    public void initViews() {
        // Taken from the application-wide DAO session; searchCities needs it, so it is set before
        // any listener below can fire.
        recentCityDao = MyApplication.getDaoSession().getRecentCityBeanDao();
        mRecyclerViewSearch.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        hotSearchAdapter = new RecyleviewAdapterHotSearch(getApplicationContext(), cityNames);
        mRecyclerViewSearch.setAdapter(hotSearchAdapter);
        hotSearchAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //保存所选城市的经纬度和名称
                prefHelper.put(getApplicationContext(), "GPSLat", recentCities.get(position).getGPSLat());
                prefHelper.put(getApplicationContext(),"GPSLng", recentCities.get(position).getGPSLng());
                prefHelper.put(getApplicationContext(),"City", recentCities.get(position).getCity());
                // Both static flags are set true here and are never cleared in this class.
                AppConstants.homeCityChanged = true;
                AppConstants.storeCityChanged = true;
                onBackPressed();
            }
        });
        edtSearchBar.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Runs the same search as typing; returning false leaves the editor's default
                // action handling in place.
                searchCities();
                return false;
            }
        });
        edtSearchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Because this runs on every edit, deleting the last character also takes the
                // empty branch and shows the prompt toast.
                searchCities();
            }
        });
    }

    @Override
    public void initData() {

    }
    private void searchCities() {
        // Example: typing "an" builds the pattern "%an%", which matches any city whose name
        // contains "an". An empty keyword shows a toast and leaves the previous results on screen.
        keyword = edtSearchBar.getText().toString();
        if (TextUtils.isEmpty(keyword))
            utilHelper.showToast(getApplicationContext(), "请先输入");
        else {
            recentCities.clear();
            cityNames.clear();
            //查询城市数据
            recentCities = recentCityDao.queryBuilder().where(RecentCityBeanDao.Properties.City.like("%" + keyword + "%")).list();
            // Copies names in query order, so row i of the adapter shows recentCities.get(i).
            for (int i = 0; i < recentCities.size(); i++) {
                cityNames.add(recentCities.get(i).getCity());
            }
            // Without this notify, the list keeps showing the old rows even though cityNames has
            // changed.
            hotSearchAdapter.notifyDataSetChanged();
        }
    }
    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        // Cancel returns to the previous screen without touching the stored city.
        onBackPressed();
    }
}
