/*
 * Shows one company's detail page: it loads the image, ratings, contact data, opening hours and
 * reviews from the signed company-detail API, and lets the user pay, browse the album, read
 * reviews, toggle a favourite, call, share, or navigate there in one of three map apps. onResume
 * sends users without a token to login, and otherwise calls loadCompanyDetail on every resume. A
 * successful load fills the views and the shared fields (lat, lng, companyName, companyPhone,
 * isCollect, evalList), then chains loadBaiduLocation to fill baiduX and baiduY. Click handlers
 * and the navigation helpers read those fields, so until the loads finish they work with nulls;
 * responses that arrive once the activity is finishing are dropped.
 */
package renvoria.lemihou.activity;

import android.Manifest;
import android.app.ActivityOptions;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.transition.ChangeClipBounds;
import android.transition.Transition;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import renvoria.lemihou.R;
import renvoria.lemihou.adapter.RecyleviewAdapterComments;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.BaiduMap;
import renvoria.lemihou.bean.GoodsDetailBean;
import renvoria.lemihou.bean.MsgResponse;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.util2.CommonUtils;
import renvoria.lemihou.util2.SessionUtils;
import renvoria.lemihou.widgt.MyRecyleView;
import renvoria.lemihou.widgt.StarBar;
import renvoria.lemihou.widgt.LoadingProgressDialog;
import renvoria.lemihou.widgt.dialog.ActionSheetDialog;
import renvoria.lemihou.widgt.dialog.OnDialogItemClickListener;

public class GoodsDetailsActivity extends BaseActivity {

    @Bind(R.id.img_bg)
    ImageView imgBg;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.starBar)
    StarBar starBar;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tvParise)
    TextView tvParise;
    @Bind(R.id.mStarBar)
    StarBar mStarBar;
    @Bind(R.id.tvBarMark)
    TextView tvBarMark;
    @Bind(R.id.lv_parise)
    LinearLayout lvParise;
    @Bind(R.id.mRecyclerView)
    MyRecyleView mRecyclerView;
    @Bind(R.id.tvViewComments)
    TextView tvViewComments;
    @Bind(R.id.tvMerchantInformation)
    TextView tvMerchantInformation;
    @Bind(R.id.tvInformation)
    TextView tvInformation;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.btnPay)
    AppCompatButton btnPay;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tvCollect)
    TextView tvCollect;
    @Bind(R.id.tvShare)
    TextView tvShare;
    private String geoconvUrl;
    /**
     * Converted coordinates stored by loadBaiduLocation; they stay null until that call succeeds,
     * and navigateBaiduMap writes baiduY before baiduX in its destination.
     */
    private String baiduX;
    private String baiduY;
    /**
     * Kept as a field so the item listener can dismiss it; each address tap builds a new dialog
     * and replaces it.
     */
    private ActionSheetDialog mapChooserDialog;
    private String companyName;
    private RecyleviewAdapterComments commentsAdapter;
    /**
     * Shared by the pay, reviews and comments clicks and by navigateBaiduMap; each one assigns a
     * fresh intent before starting it, so no extras carry over between them.
     */
    private Intent mIntent;
    /**
     * This same list instance is handed to the adapter in initViews, and loadCompanyDetail clears
     * and refills it in place; assigning a new list here would leave the adapter showing the old
     * one.
     */
    private List<GoodsDetailBean.ResultBean.LstEvalBean> evalList = new ArrayList<>();

    private String companyId;
    private String companyImgUrl;
    private LoadingProgressDialog progressDialog;
    /**
     * 0 shows the empty favourite icon, and any other value shows the filled one; collectCompany
     * flips it between 0 and 1 after the server confirms.
     */
    private int isCollect = 0;
    /**
     * Read by showCallDialog both for its message text and for the dial URI.
     */
    private String companyPhone;
    @Bind(R.id.fl_top)
    FrameLayout flTop;
    @Bind(R.id.tvPicCnt)
    AppCompatTextView tvPicCnt;

    /**
     * These are the raw coordinates returned with the company, kept as strings and concatenated
     * into the map URIs. They are null until loadCompanyDetail succeeds.
     */
    private String lat;
    private String lng;

    /**
     * Works on the bound views, so it relies on binding having already run. companyId comes from
     * the "CompanyID" extra and is null if the caller did not pass one.
     */
    @Override
    public void initViews() {
        // Created but not shown here; only the success branch of loadCompanyDetail dismisses it.
        progressDialog = new LoadingProgressDialog(this, "");
        companyId = getIntent().getStringExtra("CompanyID");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        commentsAdapter = new RecyleviewAdapterComments(this, evalList);
        mRecyclerView.setAdapter(commentsAdapter);

        // Both star bars only display the average rating, so taps on them must not change the
        // value.
        starBar.setOnClickable(false);
        mStarBar.setOnClickable(false);
    }

    @Override
    public void initData() {

    }

    /**
     * Runs on every return to the foreground, so details, favourite state and reviews reload after
     * coming back from payment, login or the reviews screen. With no token it opens login and
     * leaves this screen through onBackPressed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (TextUtils.isEmpty(token)) {

            startActivity(new Intent(this, LoginActivity.class));
            onBackPressed();
        } else {
            loadCompanyDetail();
        }

    }

    /**
     * Does nothing, and shows nothing, when the network is unavailable. CompanyID and Token are
     * signed before sending; the body is decrypted, saved to dataStore, then parsed as
     * GoodsDetailBean.
     */
    private void loadCompanyDetail() {
        if (utilHelper.isNetworkAvailable(getApplicationContext())) {
            Map<String, String> param = new HashMap<>();
            param.put("CompanyID", companyId);
            param.put("Token", token);
            apiService.getCompanyDetail(RequestSigner.signParams(param)).enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    if (response.isSuccessful()) {
                        // Skips every view update once the activity is finishing, since it may
                        // already be leaving the screen.
                        if (isFinishing()) {
                            return;
                        }
                        String responseData = RequestSigner.decryptResponse(response);
                        dataStore.save(GoodsDetailsActivity.this.getApplicationContext(), responseData);
                        GoodsDetailBean bean = JSON.parseObject(responseData, GoodsDetailBean.class);
                        // SUCCESS fills the page, -98 clears the stored user and opens login, and
                        // any other code changes nothing on screen.
                        if (bean.getCode() == ApiCodes.SUCCESS) {
                            GoodsDetailBean.ResultBean.CompanyBean company = bean.getResult().getCompany();
                            // An empty image URL loads the bundled icon and leaves companyImgUrl
                            // at its earlier value; otherwise the same icon is the placeholder
                            // while the remote image loads.
                            if (TextUtils.isEmpty(company.getImgUrl())) {
                                Picasso.with(GoodsDetailsActivity.this.getApplicationContext()).load(R.mipmap.icon_miok).into(imgBg);
                            } else {
                                companyImgUrl = company.getImgUrl();
                                Picasso.with(GoodsDetailsActivity.this.getApplicationContext()).load(company.getImgUrl()).placeholder(R.mipmap.icon_miok).into(imgBg);
                            }
                            lat = company.getLat();
                            lng = company.getLng();
                            geoconvUrl = "http://api.map.baidu.com/geoconv/v1/?coords=" + lng + "," + lat + "&from=3&to=5&ak=YOUR_BAIDU_AK";
                            tvName.setText(company.getCompanyName());

                            tvPicCnt.setText(company.getPicCnt() + "");
                            // The average is kept as text and parsed here; "4.5" gives 4.5f on
                            // both star bars, while tvBarMark shows the original text.
                            starBar.setStarMark(Float.parseFloat(company.getAvgEvalPoint()));
                            companyName = company.getCompanyName();
                            tvAddress.setText(company.getAddress());
                            companyPhone = company.getPhone();
                            tvPhone.setText(companyPhone);
                            mStarBar.setStarMark(Float.parseFloat(company.getAvgEvalPoint()));
                            tvBarMark.setText(company.getAvgEvalPoint() + "");

                            // Clearing before copying keeps only the latest response, so repeated
                            // resumes do not stack duplicate reviews.
                            evalList.clear();
                            for (GoodsDetailBean.ResultBean.LstEvalBean evalBean : bean.getResult().getLstEval()) {
                                evalList.add(evalBean);
                            }
                            // The icon follows the server's favourite flag on each load,
                            // overriding any earlier local toggle.
                            isCollect = bean.getResult().getCompany().getIsCollect();
                            if (isCollect == 0) {
                                tvCollect.setBackgroundResource(R.mipmap.icon_saix);
                            } else {
                                tvCollect.setBackgroundResource(R.mipmap.icon_saix_fll);
                            }
                            commentsAdapter.notifyDataSetChanged();
                            // The review heading embeds the count, so an evalNum of 12 gives
                            // "评价(12)".
                            tvParise.setText("评价(" + company.getEvalNum() + ")");
                            tvInformation.setText(company.getCompanyDesc());
                            tvTime.setText("营业时间:" + company.getOpenHour());
                            utilHelper.dismissDialog(progressDialog);
                            // Called only here, after lat and lng are set, because
                            // loadBaiduLocation sends them as its request parameters.
                            loadBaiduLocation();

                        } else if (bean.getCode() == -98) {
                            prefHelper.put(GoodsDetailsActivity.this.getApplicationContext(), "user", null);
                            startActivity(new Intent(GoodsDetailsActivity.this, LoginActivity.class));
                            onBackPressed();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ApiResult> call, Throwable throwable) {

                }
            });
        }


    }


    // Fetches the company's position in Baidu Map coordinates for navigation
    private void loadBaiduLocation() {
        // On SUCCESS it stores the returned x and y strings; an offline device, a failed call or
        // any other code leaves baiduX and baiduY unchanged.
        if (utilHelper.isNetworkAvailable(getApplicationContext())) {
            Map<String, String> param = new HashMap<>();
            param.put("GPSLng", lng);
            param.put("GPSLat", lat);
            param.put("Token", token);
            apiService.convertGdToBaidu(RequestSigner.signParams(param)).enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    if (response.isSuccessful()) {
                        if (isFinishing()) {
                            return;
                        }
                        String responseData = RequestSigner.decryptResponse(response);
                        dataStore.save(GoodsDetailsActivity.this, responseData);
                        BaiduMap baiduMap = JSON.parseObject(responseData, BaiduMap.class);
                        if (baiduMap.getCode() == ApiCodes.SUCCESS) {
                            baiduX = baiduMap.getResult().getX();
                            baiduY = baiduMap.getResult().getY();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ApiResult> call, Throwable throwable) {

                }
            });
        }

    }

    /**
     * Without a token it only opens login. The request sends just CompanyID and Token, and the
     * server message is toasted whatever the code.
     */
    private void collectCompany() {
        if (TextUtils.isEmpty(token)) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            if (utilHelper.isNetworkAvailable(getApplicationContext())) {

                Map<String, String> param = new HashMap<>();
                param.put("CompanyID", companyId);
                param.put("Token", token);
                apiService.collectCompany(RequestSigner.signParams(param)).enqueue(new Callback<ApiResult>() {
                    @Override
                    public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {

                        if (response.isSuccessful()) {
                            if (isFinishing()) {
                                return;
                            }
                            String responseData = RequestSigner.decryptResponse(response);
                            dataStore.save(GoodsDetailsActivity.this.getApplicationContext(), responseData);
                            MsgResponse msgResponse = JSON.parseObject(responseData, MsgResponse.class);
                            utilHelper.showToast(getApplicationContext(), msgResponse.getMsg());
                            // On SUCCESS the local flag and icon flip from their current value: 0
                            // becomes 1 with the filled icon, and anything else becomes 0 with the
                            // empty one.
                            if (msgResponse.getCode() == ApiCodes.SUCCESS) {
                                if (isCollect == 0) {

                                    tvCollect.setBackgroundResource(R.mipmap.icon_saix_fll);
                                    isCollect = 1;
                                } else {
                                    isCollect = 0;
                                    tvCollect.setBackgroundResource(R.mipmap.icon_saix);

                                }
                            } else if (msgResponse.getCode() == -98) {
                                utilHelper.showToast(getApplicationContext(), msgResponse.getMsg());
                                SessionUtils.handleSessionExpired(GoodsDetailsActivity.this);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResult> call, Throwable throwable) {

                    }
                });

            }

        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_details;
    }

    /**
     * Request code 1 is the CALL_PHONE request made by the phone click, so the call dialog opens
     * only after that permission is granted.
     */
    @Override
    public void onPermissionGranted(int requestCode) {
        super.onPermissionGranted(requestCode);
        if (requestCode == 1) {
            showCallDialog();
        }
    }

    /**
     * Every case branches on the clicked view's id; an id that has no case is ignored.
     */
    @OnClick({R.id.btnPay, R.id.img_bg, R.id.lv_parise, R.id.tvCollect, R.id.tv_phone, R.id.tv_back, R.id.tv_address, R.id.tvShare, R.id.tvViewComments})
    public void onViewClicked(View view) {
        ActivityOptions options;
        Bundle bundle;
        switch (view.getId()) {
            case R.id.btnPay:
                mIntent = new Intent(this, Pay2MerchantActivity.class);
                mIntent.putExtra("CompanyID", companyId);
                // From Lollipop on, a 3000 ms clip-bounds enter transition is set on this window,
                // and btnPay is shared under the name "btnPay"; older versions start the screen
                // without animation.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Transition changeBounce = new ChangeClipBounds();
                    changeBounce.setDuration(3000);
                    getWindow().setEnterTransition(changeBounce);
                    options = ActivityOptions.makeSceneTransitionAnimation(GoodsDetailsActivity.this, Pair.create((View) btnPay, "btnPay"));
                    bundle = options.toBundle();
                    startActivity(mIntent, bundle);
                } else
                    startActivity(mIntent);
                break;
            case R.id.img_bg:
                // The album opens only when a company id came with the intent.
                if (!TextUtils.isEmpty(companyId)) {
                    Intent intent = new Intent(this, MerchantAlbumActivity.class);
                    intent.putExtra("CompanyID", companyId);
                    startActivity(intent);
                }
                break;
            case R.id.lv_parise:
                mIntent = new Intent(this, UserCommentsActivity.class);
                mIntent.putExtra("CompanyID", companyId);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Transition changeBounce = new ChangeClipBounds();
                    changeBounce.setDuration(3000);
                    getWindow().setEnterTransition(changeBounce);
                    // The review row shares mStarBar under the name "starBar" rather than the row
                    // itself.
                    options = ActivityOptions.makeSceneTransitionAnimation(GoodsDetailsActivity.this, Pair.create((View) mStarBar, "starBar"));
                    bundle = options.toBundle();
                    startActivity(mIntent, bundle);
                } else
                    startActivity(mIntent);
                break;
            case R.id.tvCollect:
                collectCompany();
                break;
            case R.id.tv_phone:
                // The dialog is not shown here; it appears through onPermissionGranted with code
                // 1.
                requestPermission(new String[]{Manifest.permission.CALL_PHONE}, 1);

                break;
            case R.id.tvShare:
                // Opens a share panel with fixed text for five platforms; each callback only
                // toasts the event name and the platform.
                new ShareAction(this).withText("hello")//分享内容
                        //分享面板上显示的项目
                        .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ,
                                SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE)
                        .setCallback(new UMShareListener() {//回调监听器
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                                utilHelper.showToast(getApplicationContext(), "onStart:" + share_media.toString());
                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                utilHelper.showToast(getApplicationContext(), "onResult:" + share_media.toString());
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                utilHelper.showToast(getApplicationContext(), "onError:" + share_media.toString());
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {
                                utilHelper.showToast(getApplicationContext(), "onCancel:" + share_media.toString());
                            }
                        })
                        .open();
                break;
            case R.id.tv_back:

                onBackPressed();
                break;
            case R.id.tvViewComments:
                mIntent = new Intent(this, UserCommentsActivity.class);
                mIntent.putExtra("CompanyID", companyId);
                startActivity(mIntent);
                break;
            case R.id.tv_address:
                // The item order must match the checks below: position 0 goes to navigateBaiduMap,
                // 1 to navigateAmap and 2 to navigateQQMap.
                String items[] = {"百度地图", "高德地图", "腾讯地图"};
                mapChooserDialog = new ActionSheetDialog(this, items, null);
                mapChooserDialog.show();
                mapChooserDialog.setOnItemClickListener(new OnDialogItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        mapChooserDialog.dismiss();
                        if (position == 0) {
                            navigateBaiduMap();
                        } else if (position == 1) {
                            navigateAmap();
                        } else if (position == 2) {
                            navigateQQMap();
                        }
                    }
                });
                break;
        }
    }

    /**
     * OK dials only when companyPhone is non-empty, building "tel:" plus the number; otherwise it
     * toasts an invalid-number message.
     */
    private void showCallDialog() {
        new android.support.v7.app.AlertDialog.Builder(this)
                .setTitle("联系商家")
                .setMessage("拨打商家电话：" + companyPhone)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (!TextUtils.isEmpty(companyPhone)) {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + companyPhone));
                            // The dialer is started in its own task.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } else {

                            utilHelper.showToast(getApplicationContext(), "无效的手机号码");
                        }
                    }
                })
                .setNegativeButton(R.string.cancle, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Opens the route only when the package checked by isAvilible is installed, passing the raw
     * lat and lng and companyName as the destination. A URISyntaxException is only printed, so the
     * user sees nothing.
     */
    private void navigateAmap() {
        boolean flag = cn.finalteam.toolsfinal.ApkUtils.isAvilible(getApplicationContext(), "com.autonavi.minimap");
        if (flag) {
            try {
                Intent intent = Intent.getIntent("amapuri://route/plan?" +
                        "sourceApplication=ExampleApp&sname=我的位置&dlat=" + lat + "&dlon=" + lng + "&dname=" + companyName + "&dev=0");
                startActivity(intent);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        } else {
            new CommonUtils().showToast(getApplicationContext(), "您尚未安装高德地图或地图版本过低");
        }

    }

    /**
     * With the app installed, the destination uses the converted baiduY and baiduX, which stay
     * null until loadBaiduLocation succeeds. A parse failure is only saved to dataStore.
     */
    private void navigateBaiduMap() {
        boolean flag = cn.finalteam.toolsfinal.ApkUtils.isAvilible(getApplicationContext(), "com.baidu.BaiduMap");
        if (flag) {
            try {
                mIntent = Intent.getIntent("intent://map/direction?destination=latlng:" + baiduY
                        + "," + baiduX + "|name:" + companyName + "&" +
                        "mode=driving&region=北京&src=天安门#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                startActivity(mIntent);
            } catch (URISyntaxException e) {
                dataStore.save(getApplicationContext(), e.getMessage());
            }
        } else {
            // The browser fallback uses the raw lat and lng. The title drops everything up to the
            // first 市, so "AB市CD店" gives "CD店". With no 市, indexOf returns -1 and the whole name
            // remains. Nothing opens until companyName has loaded.
            if (companyName == null) {
                return;
            }
            Uri mUri = Uri.parse("http://api.map.baidu.com/marker?location=" + lat + "," + lng + "&title=" + companyName.substring(companyName.indexOf("市") + 1, companyName.length()) + "&content=" + companyName + "&output=html&src=ExampleCorp|ExampleApp");
            Intent intent = new Intent(Intent.ACTION_VIEW, mUri);
            startActivity(intent);
        }

    }

    /**
     * No install check is made here; resolveActivity decides, and without a matching handler it
     * shows a long toast instead. The raw lat and lng are sent in the tocoord parameter.
     */
    private void navigateQQMap() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse("qqmap://map/routeplan?type=drive&to=" + companyName +
                "&tocoord=" + lat + "," + lng));
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            Toast.makeText(this, "您尚未安装腾讯地图", Toast.LENGTH_LONG).show();
        }
    }

}
