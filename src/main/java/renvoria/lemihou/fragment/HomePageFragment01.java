/*
 * Drives a home screen built as a pull-to-refresh list. Its header holds a banner carousel, a grid
 * of rooms, a horizontal strip of activities and a flipper of winner notices, and a paged goods
 * list follows below. initView builds the views and adapters once and requests the index data.
 * onResume and each pull-to-refresh reload page one of the goods, and load-more fetches the next
 * page. Index responses refill the header lists and rebuild their adapters. Goods responses fill
 * goodsList, which sits behind a wrapper adapter that puts the header first.
 */
package renvoria.lemihou.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import renvoria.lemihou.R;
import renvoria.lemihou.activity.HomePageActivity;
import renvoria.lemihou.activity.LotteryDetailsActivity;
import renvoria.lemihou.activity.LotteryResultActivity;
import renvoria.lemihou.activity.QRCodeActivity;
import renvoria.lemihou.activity.SearchBusinessActivity;
import renvoria.lemihou.activity.ShareOrderActivity;
import renvoria.lemihou.activity.WebviewActivity;
import renvoria.lemihou.activity.WinnersActivity;
import renvoria.lemihou.adapter.RecyleviewAdapterArea;
import renvoria.lemihou.adapter.RecyleviewAdapterAuctionGoods01;
import renvoria.lemihou.adapter.RecyleviewAdapterImgs;
import renvoria.lemihou.base.BaseFragment;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.AreaGoodsBean;
import renvoria.lemihou.bean.HomeIndexBean;
import renvoria.lemihou.bean.MsgResponse;
import renvoria.lemihou.cptr.PtrClassicFrameLayout;
import renvoria.lemihou.cptr.PtrFrameLayout;
import renvoria.lemihou.cptr.PtrHandler;
import renvoria.lemihou.cptr.adapter.WrapperAdapter;
import renvoria.lemihou.cptr.loadmore.OnLoadMoreListener;
import renvoria.lemihou.loader.BannerImageLoader2;
import renvoria.lemihou.onclickback.FragmentInteraction;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.util2.DataCache;
import renvoria.lemihou.widgt.LoadingProgressDialog;
import renvoria.lemihou.widgt.MyRecyleView;
import renvoria.lemihou.widgt.MyViewFlipper;

/**
 * Implements View.OnClickListener so that a single onClick handles the header icons, the search
 * bar, the scan icon and the top image, told apart by view id.
 */
public class HomePageFragment01 extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.tv_positioning_city)
    TextView tvPositioningCity;
    @Bind(R.id.lv_location)
    LinearLayout lvLocation;
    @Bind(R.id.edt_search_bar)
    AppCompatTextView edtSearchBar;
    @Bind(R.id.img_code)
    AppCompatImageView imgCode;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;//头部轮播+活动栏，下面为商品列表
    @Bind(R.id.ptr_classic_frame_layout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    @Bind(R.id.img_top)
    ImageView imgTop;

    /**
     * One-based page of the goods list. Refresh and onResume reset it to 1, load-more raises it,
     * and a failed request lowers it again.
     */
    private int pageIndex = 1;//页数
    private int pageSize = 10;
    /**
     * Image URLs for the banner, in the same order as bannerBeans, so a click position in the
     * banner indexes the matching bean.
     */
    private List<String> bannerUrls = new ArrayList<>();
    private List<HomeIndexBean.ResultBean.ListbananerBean> bannerBeans = new ArrayList<>();
    private String defaultArea = "兰因";
    private String defaultTimeText = "15分钟之前";
    private List<HomeIndexBean.ResultBean.ListRoomBean> roomList = new ArrayList<>();
    private RecyleviewAdapterArea areaAdapter;
    /**
     * Header views are found in initPage, so they are set only after initView has run.
     */
    MyRecyleView areaRecycler;
    private int roomIndex = 0;
    private List<HomeIndexBean.ResultBean.ListRecordBean> recordList = new ArrayList<>();
    MyViewFlipper winningFlipper;
    ImageView winnersIcon, prizeIcon;
    private int scrollPosition = 0;
    private DataCache dataCache;
    private List<AreaGoodsBean.ResultBean> goodsList = new ArrayList<>();//首页+生活区商品列表
    private RecyleviewAdapterAuctionGoods01 auctionAdapter;//首页+生活区商品列表适配器
    /**
     * Wraps auctionAdapter and places the inflated header before the goods rows.
     */
    private WrapperAdapter headerAdapter;
    private HomeIndexBean homeIndex;
    MyRecyleView secondRecycler;
    private List<HomeIndexBean.ResultBean.ListhdBean> activityList = new ArrayList<>();
    private String jumpUrl;//新手引导页地址，获取后缓存
    private LoadingProgressDialog networkMonitor;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_home01;
    }

    @Override
    public void initView() {
        initPage();
    }

    /**
     * Builds the whole screen: header views, adapters, refresh and load-more handlers, then the
     * first index request. The cast requires getActivity() to be a HomePageActivity.
     */
    private void initPage() {
        // The city text is read from preferences here, and again each time the host activity calls
        // process on the registered interaction.
        tvPositioningCity.setText(prefHelper.getString(getActivity(), "City"));
        ((HomePageActivity) getActivity()).setInteraction(new FragmentInteraction() {
            @Override
            public void process(String info) {
                tvPositioningCity.setText(prefHelper.getString(getActivity(), "City"));
            }
        });
        dataCache = DataCache.getInstance(getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        auctionAdapter = new RecyleviewAdapterAuctionGoods01(getActivity(), goodsList);
        headerAdapter = new WrapperAdapter(auctionAdapter);//添加头部
        // The header is inflated without a parent and joins the list only through
        // headerAdapter.addHeader below.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home_header, null);
        banner = header.findViewById(R.id.mBanner);

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // If the server sent no banners, the banner still shows one fallback image while
                // bannerBeans stays empty, so this guard makes that click do nothing.
                if (bannerBeans.size() > 0) {
                    if (!TextUtils.isEmpty(bannerBeans.get(position).getProductSetID())) {
                        Intent intent = new Intent(getActivity(), LotteryDetailsActivity.class);
                        intent.putExtra("ProSetID", bannerBeans.get(position).getProductSetID());
                        // The banner is the shared element of the scene transition, under the
                        // transition name imgtx.
                        Bundle options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), banner, "imgtx").toBundle();
                        startActivity(intent,options);
                    }
                }

            }

        });
        //轮播跳转
        areaRecycler = header.findViewById(R.id.mRecyclerViewArea);
        winningFlipper = header.findViewById(R.id.vf_winning_bulletin_board);//中奖信息
        winnersIcon = header.findViewById(R.id.img_winners);
        prizeIcon = header.findViewById(R.id.img_prize);
        prizeIcon.setOnClickListener(this);
        winnersIcon.setOnClickListener(this);
        edtSearchBar.setOnClickListener(this);
        imgCode.setOnClickListener(this);
        imgTop.setOnClickListener(this);
        secondRecycler = header.findViewById(R.id.mRecyclerView2);
        headerAdapter.addHeader(header);
        mRecyclerView.setAdapter(headerAdapter);
        mPtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh starts over at page one and turns load-more back on.
                pageIndex = 1;
                mPtrClassicFrameLayout.setLoadMoreEnable(true);
                // When offline, refreshComplete ends the pull indicator at once, since no response
                // will arrive to end it.
                if (!utilHelper.isNetworkAvailable(getActivity())) {
                    mPtrClassicFrameLayout.refreshComplete();
                    return;
                }
                // Reloads the header data and page one of the goods; each success callback calls
                // refreshComplete.
                requestIndexData();
                requestAreaGoods();
            }
        });
        mPtrClassicFrameLayout.setLoadMoreEnable(true);
        mPtrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // When offline, the current list is reported back with true, so load-more ends
                // without a request and pageIndex is not advanced.
                if (!utilHelper.isNetworkAvailable(getActivity())) {
                    mPtrClassicFrameLayout.loadMoreComplete(goodsList, true);
                    return;
                }
                // The page is raised before the request so that requestAreaGoods sends the next
                // page; its onFailure lowers it again.
                pageIndex++;
                requestAreaGoods();
            }
        });
        // Rooms are laid out five per row: 12 rooms fill three rows of 5, 5 and 2.
        areaRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        areaAdapter = new RecyleviewAdapterArea(getActivity(), roomList);
        areaRecycler.setAdapter(areaAdapter);
        secondRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        imgsAdapter = new RecyleviewAdapterImgs(getActivity(), activityList);
        secondRecycler.setAdapter(imgsAdapter);
        requestIndexData();//首页数据请求
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the fragment reloads page one, which clears goodsList when the response
        // arrives. Goods already loaded by paging are therefore replaced by the first page.
        pageIndex = 1;
        mPtrClassicFrameLayout.setLoadMoreEnable(true);
        requestAreaGoods();

    }

    private void showWinnerFlipper() {
        //中奖信息轮播
        winningFlipper.removeAllViews();
        // One item is built per record, after removeAllViews, so repeated index responses do not
        // stack notices.
        for (int i = 0; i < recordList.size(); i++) {
            // The Html markup gives the nick name, draw date and product name their own colours.
            View item = View.inflate(getActivity(), R.layout.viewflipper_textview, null);
            TextView tvItem = item.findViewById(R.id.tv_winning_bulletin_board);
            tvItem.setText(Html.fromHtml("<font color='#333333'>恭喜</font>" + "  <font color='#2ab9fb'>"
                    + recordList.get(i).getNickName() + "</font>" + "   <font color='#999999'>" +
                    recordList.get(i).getKjDate() + "</font>" + "  <font color='#333333'>"
                    + recordList.get(i).getProductName() + "</font>"));
            // The loop index is copied into a final local so that each click handler keeps its own
            // record position.
            final int finalI = i;
            tvItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View atom) {
                    // recordList is read at click time, not when the item was built. The try keeps
                    // a failure to start the screen from ending the click with an exception.
                    if (recordList.size() > 0) {
                        try {
                            Intent intent = new Intent(getActivity(), LotteryResultActivity.class);
                            intent.putExtra("ProSetID", recordList.get(finalI).getProSetID());
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            });
            winningFlipper.addView(item);
        }
        // An empty record list hides the flipper instead of leaving a blank area.
        if (recordList.size() == 0) {
            winningFlipper.setVisibility(View.GONE);
        } else {
            winningFlipper.setVisibility(View.VISIBLE);
        }
    }

    //生活区的首页(首页下标)
    Banner banner;

    /**
     * Requests the home index with empty signed params. On success it caches the decrypted text
     * and passes it to parseIndexData. When offline, no call is made.
     */
    private void requestIndexData() {
        if (utilHelper.isNetworkAvailable(getActivity())) {
            Call<ApiResult> call = apiService.getAuctionIndex(RequestSigner.buildEmptyParams());
            call.enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    // Responses are dropped when getActivity() is null, because every step below passes getActivity()
                    // on.
                    if (response.isSuccessful() && getActivity() != null) {
                        mPtrClassicFrameLayout.refreshComplete();//下拉刷新控件取消展示
                        String str = RequestSigner.decryptResponse(response);
                        dataCache.put("GetindexUrl", str, 86400);
                        dataStore.save(getActivity(), str);
                        // An empty decrypted string skips parsing and leaves the header as it was.
                        if (!TextUtils.isEmpty(str)) {
                            parseIndexData(str);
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
     * Parses the index JSON. Nothing on screen changes unless the code equals ApiCodes.SUCCESS.
     */
    private void parseIndexData(String str) {
        dataStore.save(getActivity(), str);
        homeIndex = JSON.parseObject(str, HomeIndexBean.class);
        HomeIndexBean.ResultBean result = homeIndex.getResult();
        if (homeIndex.getCode() == ApiCodes.SUCCESS) {
            // count drives the banner images. With count 0 a single fallback image is added, so
            // the banner is never started with an empty list.
            int count = result.getListbananer().size();
            bannerUrls.clear();
            roomList.clear();
            bannerBeans.clear();
            activityList.clear();
            for (int i = 0; i < count; i++) {
                bannerUrls.add(homeIndex.getResult().getListbananer().get(i).getImgUrl());
            }
            if (count == 0) {
                bannerUrls.add("http://www.fuhaodq.com/d/file/201705/01/llczpr4ksr3ud2706.jpg");
            }
            if (bannerUrls.size() > 0) {
                // The banner is restarted with the new image list on each successful index
                // response, with a delay setting of 3000.
                banner.setImageLoader(new BannerImageLoader2()).setImages(bannerUrls).setDelayTime(3000).start();
            }
            //活动栏
            for (HomeIndexBean.ResultBean.ListhdBean bean : result.getListHd()) {
                    activityList.add(bean);
            }
            //轮播
            for (HomeIndexBean.ResultBean.ListbananerBean bean : result.getListbananer()) {
                bannerBeans.add(bean);
            }
           //分类
            roomList = result.getListRoom();
            if (roomList.size() > 0) {
                prefHelper.put(getActivity(), "生活区", roomList.get(0).getID());
            }
           //中奖
            recordList = result.getListRecord();
            activityList = result.getListHd();
            // roomList and activityList were just pointed at the response's own lists, not at the
            // ones cleared and filled above. The adapters are therefore created anew on them
            // instead of being notified.
            areaAdapter = new RecyleviewAdapterArea(getActivity(), roomList);
            areaRecycler.setAdapter(areaAdapter);
            imgsAdapter = new RecyleviewAdapterImgs(getActivity(), activityList);
            secondRecycler.setAdapter(imgsAdapter);
            // Runs after recordList has been replaced, so the flipper shows this response's
            // records.
            showWinnerFlipper();
        }
    }

    private void requestAreaGoods() {//商品列表+分页
        // When offline, nothing is sent.
        if (utilHelper.isNetworkAvailable(getActivity())) {
            Map<String, String> params = new HashMap<>();
            params.put("PageIndex", "" + pageIndex);
            params.put("pagesize", "" + pageSize);
            // A missing token is sent as an empty string, so the signed map never holds null for
            // it.
            params.put("Token", token == null ? "" : token);
            Call<ApiResult> call = apiService.getIndexAuctionList(RequestSigner.signParams(params));
            call.enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    if (response.isSuccessful() && getActivity() != null) {
                        mPtrClassicFrameLayout.refreshComplete();
                        String str = RequestSigner.decryptResponse(response);
                        dataStore.save(getActivity(), str);
                        // Page one replaces the list; later pages append to it.
                        if (pageIndex == 1) {
                            goodsList.clear();
                        }
                        AreaGoodsBean mAreaGoodsBean = JSON.parseObject(str, AreaGoodsBean.class);
                        // A null parse adds nothing, but still updates the load-more state and the
                        // adapter.
                        if (mAreaGoodsBean != null) {
                            for (AreaGoodsBean.ResultBean bean : mAreaGoodsBean.getResult()) {
                                goodsList.add(bean);
                            }
                        }
                        // Fewer items than pageIndex * pageSize means the last page came back
                        // short. With page 2 and size 10, 17 items gives 17 < 20 and false is
                        // passed; exactly 20 items gives true.
                        if (goodsList.size() < pageIndex * pageSize) {
                            mPtrClassicFrameLayout.loadMoreComplete(goodsList, false);
                        } else {
                            mPtrClassicFrameLayout.loadMoreComplete(goodsList, true);
                        }
                        auctionAdapter.notifyDataSetChanged();
                    } else if (getActivity() != null) {
                        mPtrClassicFrameLayout.refreshComplete();
                    }
                }

                @Override
                public void onFailure(Call<ApiResult> call, Throwable t) {
                    // Undoes the increment from onLoadMore so that the next load-more asks for the
                    // same page. A failed page 3 leaves pageIndex at 2, and the next onLoadMore
                    // raises it back to 3. Page 1 is never lowered.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    // getActivity() returns null once the fragment is detached, and then the views
                    // are not touched.
                    if (getActivity() != null) {
                        mPtrClassicFrameLayout.refreshComplete();
                        mPtrClassicFrameLayout.loadMoreComplete(goodsList, true);
                    }
                }
            });
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        super.onPermissionGranted(requestCode);
        startActivity(new Intent(getActivity(), QRCodeActivity.class));//扫二维码入口
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        super.onPermissionDenied(requestCode);
        utilHelper.showToast(getActivity(), "获取相机权限失败，请打开相机权限！");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 is the camera request made from onClick.
        if (1 == requestCode) {
            Toast.makeText(getActivity(), "授权成功", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Adapter of the activity strip, replaced on every successful index parse.
     */
    private RecyleviewAdapterImgs imgsAdapter;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_winners://中奖
                startActivity(new Intent(getActivity(), WinnersActivity.class));
                break;
            case R.id.img_prize://晒单
                startActivity(new Intent(getActivity(), ShareOrderActivity.class));
                break;
            case R.id.edt_search_bar://搜索框点击
                Intent search = new Intent(getActivity(), SearchBusinessActivity.class);
                // The search bar is the shared element of the transition, named search.
                View v1 = edtSearchBar;
                Bundle options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), v1, "search").toBundle();
                startActivity(search,options);
                break;
            case R.id.img_code:
                // Camera access is asked for first; the scanner opens from onPermissionGranted.
                requestPermissions(new String[]{"android.permission.CAMERA"}, 1);
                break;
            case R.id.img_top:
                openNewLead();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the guide page in WebviewActivity. A stored jumpUrl longer than four characters is
     * used directly. Otherwise the address is fetched with fromType 3, kept in jumpUrl and opened,
     * so later taps skip the request. When offline, nothing happens.
     */
    private void openNewLead() {
        if (utilHelper.isNetworkAvailable(getActivity())) {
            if(jumpUrl!=null&&jumpUrl.length()>4){
                Intent intent = new Intent(getActivity(), WebviewActivity.class);
                intent.putExtra("url", jumpUrl);
                intent.putExtra("title", getString(R.string.newlead));
                startActivity(intent);
            }else{
                Map<String,String> hashMap = new HashMap<>();
                hashMap.put("fromType","3");
                Call<ApiResult> call = apiService.getArtUrl(RequestSigner.signParams(hashMap));
                call.enqueue(new Callback<ApiResult>() {
                    @Override
                    public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                        if (response.isSuccessful() && getActivity() != null) {
                            utilHelper.dismissDialog(networkMonitor);
                            String result = RequestSigner.decryptResponse(response);
                            dataStore.save(getActivity(), result);
                            MsgResponse mResponse = JSON.parseObject(result, MsgResponse.class);
                            // Only a success code with a non-null result sets jumpUrl. Otherwise
                            // the tap ends silently, and the next tap asks the server again.
                            if (mResponse.getCode() == ApiCodes.SUCCESS && mResponse.getResult() != null) {
                                jumpUrl = mResponse.getResult().toString();
                                Intent intent = new Intent(getActivity(), WebviewActivity.class);
                                intent.putExtra("url", jumpUrl);
                                intent.putExtra("title", getString(R.string.newlead));
                                HomePageFragment01.this.startActivity(intent);
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResult> call, Throwable t) {
                        utilHelper.dismissDialog(networkMonitor);
                    }
                });
            }
        }
    }
}
