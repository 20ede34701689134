/*
 * Shows one product in two swipeable pages and handles the bar actions around them. initViews
 * takes the product id from the intent, and initTabs builds the pages, with two listeners keeping
 * the tab strip and the pager on the same index. Product data does not come from initData. It
 * arrives as an EventGoods event while the screen is resumed, and that event sets productBean, the
 * collect state and the address id. onViewClicked routes clicks to going back, sharing to the
 * WeChat timeline, toggling collection on the server, or opening the goods chooser dialog.
 */
package renvoria.lemihou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import renvoria.lemihou.R;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.MsgResponse;
import renvoria.lemihou.bean.ProductBean;
import renvoria.lemihou.dialogfragment.ChooseGoodsFragment;
import renvoria.lemihou.eventbus.EventGoods;
import renvoria.lemihou.fragment.CommodityIntFragment;
import renvoria.lemihou.fragment.CommodityIntroductFragment;
import renvoria.lemihou.onclickback.AddressInterface;
import renvoria.lemihou.tablayout.SegmentTabLayout;
import renvoria.lemihou.tablayout.listener.OnTabSelectListener;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.widgt.LoadingProgressDialog;
import renvoria.lemihou.widgt.MyTabButton;

public class GoodsParticularsActivity extends BaseActivity implements AddressInterface {
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.mSegmentTabLayout)
    SegmentTabLayout mSegmentTabLayout;
    @Bind(R.id.tvShare)
    TextView tvShare;
    @Bind(R.id.mViewPager)
    ViewPager mViewPager;
    @Bind(R.id.btnCollect)
    MyTabButton btnCollect;
    @Bind(R.id.btn_weibo)
    AppCompatButton btnWeibo;
    /**
     * Title index i labels page i, so this order must match the order in which initTabs adds
     * fragments.
     */
    private String[] tabTitles = {"商品", "详情"};
    /**
     * Pages in pager order, filled once by initTabs. TabPagerAdapter reads its count and its items
     * from this list.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private LoadingProgressDialog loadingDialog;
    private CommodityIntroductFragment introductFragment;
    private CommodityIntFragment detailFragment;
    /**
     * Address passed to the chooser dialog. Both onEvent and onAddress overwrite it, so whichever
     * ran last wins.
     */
    private String addressId;
    private ChooseGoodsFragment chooseGoodsFragment;
    private String productId;
    /**
     * "0" means not collected and any other value means collected, in both onEvent and
     * collectProduct. It stays null until an event arrives or a collect call succeeds.
     */
    private String collectState;
    /**
     * Null until the first EventGoods arrives, and the chooser dialog opens only after that.
     */
    private ProductBean productBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_particulars;
    }

    @Override
    public void initViews() {
        // A missing extra becomes the text "null" here, not a null reference.
        productId = "" + getIntent().getStringExtra("ProductID");
        loadingDialog = new LoadingProgressDialog(this, "");
        initTabs();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Because registration happens here and unregistration in onPause, EventGoods posts reach
        // this screen only while it is in the foreground. Posts made while it is paused are not
        // delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Makes no request; product data reaches this screen only through onEvent.
     */
    @Override
    public void initData() {

    }

    private void initTabs() {
        introductFragment = new CommodityIntroductFragment();
        detailFragment = new CommodityIntFragment();
        // Page 0 receives productId and page 1 receives apiConfig.detailPage.
        fragments.add(introductFragment.newInstance(productId));
        fragments.add(detailFragment.newInstance(apiConfig.detailPage));
        mViewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        mSegmentTabLayout.setTabData(tabTitles);
        //TAB点击监听
        mSegmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        //VP滑动监听
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mSegmentTabLayout.setCurrentTab(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mViewPager.setCurrentItem(0);//设置当前页码

    }

    /**
     * FragmentPagerAdapter calls getItem only when its manager holds no fragment for that
     * position, so getItem just hands back pages already built in fragments. position runs from 0
     * to fragments.size() - 1 and also indexes tabTitles, so position 1 yields the second title.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    @Subscribe
    public void onEvent(EventGoods eventGoods) {
        productBean = eventGoods.getProductBean();
        collectState = productBean.getResult().getIsCollect();
        addressId = productBean.getResult().getAddress().getAddressID();
        if (collectState.equals("0")) {
            btnCollect.setImgBackground(getResources().getDrawable(R.mipmap.icon_saix));
        } else {
            btnCollect.setImgBackground(getResources().getDrawable(R.mipmap.icon_saix_fll));
        }
    }

    @Override
    public void onAddress(String shopAddress, String addressId, String area) {
        this.addressId = addressId;
    }

    @OnClick({R.id.tv_cancel, R.id.tvShare, R.id.btnCollect, R.id.btn_weibo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                onBackPressed();
                break;
            case R.id.tvShare:
                shareToWeixinCircle();
                break;
            case R.id.btnCollect:
                collectProduct(productId);
                break;
            case R.id.btn_weibo:
                // The dialog is built anew on every tap, and only when productBean is set, so a
                // tap before the first EventGoods does nothing. The dialog receives the product
                // and the current addressId as arguments.
                chooseGoodsFragment = null;
                if (chooseGoodsFragment == null && productBean != null) {
                    chooseGoodsFragment = new ChooseGoodsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("productBean", productBean);
                    bundle.putString("AddressID", addressId);
                    chooseGoodsFragment.setArguments(bundle);
                    chooseGoodsFragment.show(getSupportFragmentManager(), "");
                }
                break;
        }
    }

    //收藏
    private void collectProduct(String productId) {
        // With no network the call is skipped with no message.
        if (utilHelper.isNetworkAvailable(getApplicationContext())) {
            Map<String, String> params = new HashMap();
            params.put("ProductID", productId);
            params.put("Token", token);
            apiService.collectShop(RequestSigner.signParams(params)).enqueue(new retrofit2.Callback<ApiResult>() {
                @Override
                public void onResponse(retrofit2.Call<ApiResult> call, Response<ApiResult> response) {
                    if (response.isSuccessful()) {
                        if (!isFinishing()) {
                            String jsonData = RequestSigner.decryptResponse(response);
                            dataStore.save(getApplicationContext(), jsonData);
                            MsgResponse msgResponse = JSON.parseObject(jsonData, MsgResponse.class);
                            // The server message is shown as a toast for every parsed reply,
                            // whatever its code.
                            utilHelper.showToast(getApplicationContext(), msgResponse.getMsg());
                            if (msgResponse.getCode() == ApiCodes.SUCCESS) {
                                // On success the local flag flips without a refetch. null or "0"
                                // becomes "1" with icon_saix_fll, and any other value becomes "0"
                                // with icon_saix. For example, after an event carrying "1", a
                                // successful call sets "0".
                                if (collectState == null || collectState.equals("0")) {
                                    collectState = "1";
                                    btnCollect.setImgBackground(getResources().getDrawable(R.mipmap.icon_saix_fll));
                                } else {
                                    btnCollect.setImgBackground(getResources().getDrawable(R.mipmap.icon_saix));
                                    collectState = "0";
                                }
                            } else if (msgResponse.getCode() == -98) {
                                // Same handling of -98 as elsewhere: the stored user is cleared,
                                // LoginActivity opens, and this screen backs out.
                                prefHelper.put(getApplicationContext(), "user", null);
                                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                                onBackPressed();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<ApiResult> call, Throwable t) {

                }
            });
        }
    }

    //分享
    private void shareToWeixinCircle() {
        // The check is for the WeChat app, while the share itself targets WEIXIN_CIRCLE. If the
        // app is absent, no share starts and a toast is shown instead.
        boolean isInstall = UMShareAPI.get(this).isInstall(this, com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN);
        if (isInstall) {
            // The dialog shown here is closed in the share callback's onStart. onError and
            // onCancel only show a toast.
            loadingDialog.show();
            // The shared media is a single image loaded from a fixed remote address. No product
            // text is attached.
            com.umeng.socialize.media.UMImage img = new com.umeng.socialize.media.UMImage(this, "http://d.hiphotos.baidu.com/image/pic/item/f31fbe096b63f62460bf3fc98e44ebf81b4ca31d.jpg");
            new ShareAction(this).setPlatform(com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withMedia(img)
                    .setCallback(new UMShareListener() {
                        @Override
                        public void onStart(com.umeng.socialize.bean.SHARE_MEDIA share_media) {
                            utilHelper.dismissDialog(loadingDialog);
                        }

                        @Override
                        public void onResult(com.umeng.socialize.bean.SHARE_MEDIA share_media) {
                        }

                        @Override
                        public void onError(com.umeng.socialize.bean.SHARE_MEDIA share_media, Throwable throwable) {
                            utilHelper.showToast(getApplicationContext(), throwable.getMessage());
                        }

                        @Override
                        public void onCancel(com.umeng.socialize.bean.SHARE_MEDIA share_media) {
                            utilHelper.showToast(getApplicationContext(), "您取消了分享！");
                        }
                    }).share();
        } else {
            utilHelper.showToast(getApplicationContext(), "请先安装微信，然后再进行分享！");
        }
    }
}
