/*
 * Company search screen. Pressing the keyboard action, tapping a history entry, or tapping a hot
 * tag each opens BusinessActivity with the chosen text as "CompanyName"; on API 21 and up a
 * shared-element transition on the search bar is used, and then this screen closes. History comes
 * from prefHelper under "BusiName" into businessNames, which the RecyclerView adapter receives.
 * Hot tags come from a signed network request; the decrypted reply is cached under "Hot" and its
 * keywords are inflated into the FlowLayout. Tapping a hot tag also adds it to the stored history,
 * and the clear action removes that history after the user confirms.
 */
package renvoria.lemihou.activity;

import android.app.ActivityOptions;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.transition.ChangeImageTransform;
import android.transition.Transition;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import renvoria.lemihou.R;
import renvoria.lemihou.adapter.RecyleviewAdapterHotSearch;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.HotSearchBean;
import renvoria.lemihou.onclickback.OnRecyclerViewItemClickListener;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.widgt.ClearEditText;
import renvoria.lemihou.widgt.FlowLayout;

/**
 * @ClassName: SearchBusinessActivity
 * @Description: 搜索公司
 */
public class SearchBusinessActivity extends BaseActivity {

    @Bind(R.id.edt_search_bar)
    ClearEditText edtSearchBar;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.tv_clear)
    TextView tvClear;
    @Bind(R.id.mFlowLayout)
    FlowLayout mFlowLayout;
    @Bind(R.id.mRecyclerViewSearch)
    RecyclerView mRecyclerViewSearch;
    @Bind(R.id.lv_search)
    LinearLayout lvSearch;
    private LayoutInflater inflater;
    private RecyleviewAdapterHotSearch hotSearchAdapter;
    /**
     * This list is handed to the adapter in initViews; every change to it here is followed by
     * notifyDataSetChanged.
     */
    private List<String> businessNames = new ArrayList<>();

    /**
     * dataManager key under which the raw decrypted hot-search reply is cached.
     */
    private static final String HOT_CACHE_KEY = "Hot";
    /**
     * prefHelper list key for the saved search history; it is read, appended to and removed under
     * this name.
     */
    private static final String BUSI_NAME_KEY = "BusiName";

    /**
     * Set only from the search bar text when the keyboard action fires.
     */
    private String companyName = "";//公司名称
    /**
     * Number of hot keywords in the last successful reply; it sets how many tag views are
     * inflated.
     */
    private int hotCount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initData() {
        // loadSearchHistory uses the adapter and lvSearch set up in initViews, so those must
        // exist first. History fills at once, while the hot tags arrive later from the network
        // callback.
        refreshHotSearch();
        loadSearchHistory();
    }

    @Override
    public void initViews() {
        inflater = LayoutInflater.from(this);
        mRecyclerViewSearch.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        hotSearchAdapter = new RecyleviewAdapterHotSearch(getApplicationContext(), businessNames);
        mRecyclerViewSearch.setAdapter(hotSearchAdapter);

        // Every action id triggers the search, even with an empty bar; in that case "CompanyName"
        // is sent as "".
        edtSearchBar.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                companyName = edtSearchBar.getText().toString();

                Intent intent_shangche = new Intent(SearchBusinessActivity.this, BusinessActivity.class);
                intent_shangche.putExtra("CompanyName", companyName);
                // Scene transitions and ActivityOptions.makeSceneTransitionAnimation need API 21,
                // so older devices start the activity without the animation.
                if (Build.VERSION.SDK_INT >= 21) {
                    Transition explode = new ChangeImageTransform();
                    // The image transform runs for 3000 ms.
                    explode.setDuration(3000);
                    getWindow().setEnterTransition(explode);
                    // Pairs the search bar with the transition name "search" as the shared
                    // element.
                    ActivityOptions optionsCompat = ActivityOptions.makeSceneTransitionAnimation(
                            SearchBusinessActivity.this, Pair.create(edtSearchBar, "search"));
                    Bundle bundle = optionsCompat.toBundle();
                    startActivity(intent_shangche, bundle);
                } else {
                    startActivity(intent_shangche);
                }
                // Going back right after starting BusinessActivity closes this screen, so Back
                // from the results does not return here.
                onBackPressed();
                return false;
            }
        });

    }

    /**
     * @Title: refreshHotSearch
     * @Description: 热门搜索
     */
    private void refreshHotSearch() {
        // Passes true, so the reply is both cached and drawn as tags.
        fetchHotSearch(true);
    }

    /**
     * @Title: loadSearchHistory
     * @Description: 搜索历史记录
     */
    private void loadSearchHistory() {

        // Entries are appended to whatever businessNames already holds; the stored list is read
        // once more for each index.
        int size = prefHelper.getList(getApplicationContext(), BUSI_NAME_KEY).size();
        for (int i = 0; i < size; i++) {
            businessNames.add(prefHelper.getList(getApplicationContext(), BUSI_NAME_KEY).get(i).toString());
        }
        // The history container is shown only when at least one entry exists.
        if (businessNames.size() > 0) {
            lvSearch.setVisibility(View.VISIBLE);
        } else {
            lvSearch.setVisibility(View.GONE);
        }
        hotSearchAdapter.notifyDataSetChanged();
        // The click position indexes businessNames directly, so it relies on the adapter showing
        // that list in the same order.
        hotSearchAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent_shangche = new Intent(SearchBusinessActivity.this, BusinessActivity.class);
                intent_shangche.putExtra("CompanyName", businessNames.get(position).toString());
                if (Build.VERSION.SDK_INT >= 21) {
                    Transition explode = new ChangeImageTransform();
                    explode.setDuration(3000);
                    getWindow().setEnterTransition(explode);
                    ActivityOptions optionsCompat = ActivityOptions.makeSceneTransitionAnimation(
                            SearchBusinessActivity.this, Pair.create(edtSearchBar, "search"));
                    Bundle bundle = optionsCompat.toBundle();
                    startActivity(intent_shangche, bundle);
                } else {
                    startActivity(intent_shangche);
                }
                onBackPressed();
            }
        });
    }


    /**
     * @param showTags 是否展示热门标签
     * @Title: fetchHotSearch
     * @Description: 热门搜索
     */
    private void fetchHotSearch(final boolean showTags) {
        // Without a network connection no request is made and the tag area stays empty.
        if (utilHelper.isNetworkAvailable(getApplicationContext())) {

            // No parameters are needed, but the empty map still goes through signParams like every
            // other request.
            HashMap<String, String> map = new HashMap<>();
            apiService.getHotAndHistory(RequestSigner.signParams(map))
                    .enqueue(new Callback<ApiResult>() {
                        @Override
                        public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                            if (response.isSuccessful()) {
                                String result = RequestSigner.decryptResponse(response);
                                dataStore.save(getApplicationContext(), result);
                                // The reply is cached before the tags are drawn, so the cache is
                                // filled even when showTags is false.
                                dataManager.put(HOT_CACHE_KEY, result);
                                if (showTags) {
                                    showHotTags(result);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ApiResult> call, Throwable t) {
                        }
                    });
        }
    }

    /**
     * <p>展示热门搜索</p><br>
     *
     * @param result 服务器返回数据
     */
    private void showHotTags(String result) {
        // Only a reply whose code is ApiCodes.SUCCESS produces tags; any other code leaves the
        // FlowLayout unchanged.
        final HotSearchBean hotSearchBean = JSON.parseObject(result, HotSearchBean.class);
        if (hotSearchBean.getCode() == ApiCodes.SUCCESS) {
            hotCount = hotSearchBean.getResult().getHot().size();

            for (int i = 0; i < hotCount; i++) {
                // Inflating with the parent but without attaching gives the tag the FlowLayout's
                // layout params; it is added explicitly below.
                final TextView tagView = (TextView) inflater.inflate(R.layout.flowlayout_label, mFlowLayout, false);
                tagView.setText(hotSearchBean.getResult().getHot().get(i).getKeyword());//热门搜索关键词
                tagView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Saves the tapped keyword to the stored history, passing the in-memory
                        // list as well, before leaving the screen.
                        prefHelper.addToList(getApplicationContext(), BUSI_NAME_KEY, businessNames, tagView.getText().toString());

                        Intent intent_shangche = new Intent(SearchBusinessActivity.this, BusinessActivity.class);
                        intent_shangche.putExtra("CompanyName", tagView.getText().toString());
                        if (Build.VERSION.SDK_INT >= 21) {
                            Transition explode = new ChangeImageTransform();
                            explode.setDuration(3000);
                            getWindow().setEnterTransition(explode);
                            ActivityOptions optionsCompat = ActivityOptions.makeSceneTransitionAnimation(
                                    SearchBusinessActivity.this, Pair.create(edtSearchBar, "search"));
                            Bundle bundle = optionsCompat.toBundle();
                            startActivity(intent_shangche, bundle);
                        } else {
                            startActivity(intent_shangche);
                        }
                        onBackPressed();
                    }
                });

                // A tag is added only when both the container and the inflated view exist.
                if (mFlowLayout != null && tagView != null) {
                    mFlowLayout.addView(tagView);
                }
            }
        }

    }


    @OnClick({R.id.tv_cancel, R.id.tv_clear})
    public void onViewClicked(View view) {
        // Both bound texts share this handler: cancel closes the screen, and clear asks for
        // confirmation first.
        switch (view.getId()) {
            case R.id.tv_cancel:
                onBackPressed();
                break;
            case R.id.tv_clear:
                clearSearchHistory();
                break;
        }
    }

    /**
     * @Title: clearSearchHistory
     * @Description: 清除搜索记录
     */
    private void clearSearchHistory() {
        // Nothing is removed until the user confirms; choosing cancel only closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle(R.string.Prompt)
                .setMessage("确定清空历史搜索吗？")
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        // After confirmation the container is hidden, the stored list is removed,
                        // the in-memory list is emptied and the adapter is refreshed, so the
                        // screen matches the empty storage.
                        lvSearch.setVisibility(View.GONE);
                        prefHelper.removeList(getApplicationContext(), BUSI_NAME_KEY);
                        businessNames.clear();
                        hotSearchAdapter.notifyDataSetChanged();
                    }
                })
                .setNegativeButton(R.string.cancle, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
