/*
 * Splash screen that asks for location permission, takes a fix from the AMap client, loads the
 * start-up image from the server and then opens WelcomeActivity, BeginImgActivity or
 * HomePageActivity. Coordinates and city start at fixed defaults, are overwritten by a usable fix,
 * and are saved to preferences with a fixed province. PREF_START_KEY marks whether the first-run
 * flow has completed. mHandler delays the final choice by one second, and mShouldNavigate lets
 * only the first navigating path act, since the location callback, the permission result and the
 * image request can each trigger one.
 */
package renvoria.lemihou.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.HashMap;
import java.util.Map;

import renvoria.lemihou.R;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.BeginImgBean;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;

public class StartActivity extends BaseActivity {
    public AMapLocationClientOption mLocationOption;
    private AMapLocationClient mLocationClient;
    /**
     * Default coordinates and city, saved as they are when no usable fix arrives or permission is
     * denied.
     */
    private String mLatitude = "27.237843";
    private String mLongitude = "111.469231";
    private String mCity = "邵阳市";
    private String mCachedValue;
    /**
     * The handler callback does not read msg.what, so either value schedules the same delayed
     * decision.
     */
    private int mHomeWhat = 1;
    private int mWelcomeWhat = 2;
    /**
     * The code treats an int value of 0 as a first launch; every path that writes this key writes
     * 1.
     */
    private static String PREF_START_KEY = "StartValue";
    private BeginImgBean mBeginImgBean;

    /**
     * Cleared by whichever path navigates first so later delayed runs or callbacks do not start a
     * second activity.
     */
    private boolean mShouldNavigate = true;
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // One second later: with the key at 1 and the image bean loaded, opens
            // BeginImgActivity with the bean if it has an image URL, else HomePageActivity; with
            // the key at 0 and a bean lacking an image URL, saves location and opens
            // HomePageActivity; otherwise, including a null bean, saves location and opens
            // WelcomeActivity.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mShouldNavigate) {
                        mShouldNavigate = false;
                        if (prefHelper.getInt(getApplicationContext(), PREF_START_KEY) == 1 && mBeginImgBean != null && !isFinishing()) {
                            if (mBeginImgBean.getResult().getImgUrl() == null || TextUtils.isEmpty(mBeginImgBean.getResult().getImgUrl().toString())) {
                                startActivity(new Intent(StartActivity.this, HomePageActivity.class));
                                onBackPressed();
                            } else {
                                Intent intent = new Intent(StartActivity.this, BeginImgActivity.class);
                                intent.putExtra(getString(R.string.BeginImg), mBeginImgBean);
                                startActivity(intent);
                                onBackPressed();
                            }
                        } else if (prefHelper.getInt(getApplicationContext(), PREF_START_KEY) == 0 && mBeginImgBean != null && mBeginImgBean.getResult().getImgUrl() == null) {
                            prefHelper.put(getApplicationContext(), "GPSLat", mLatitude);
                            prefHelper.put(getApplicationContext(), "GPSLng", mLongitude);
                            prefHelper.put(getApplicationContext(), "Province", "湖南省");
                            prefHelper.put(getApplicationContext(), "City", mCity);
                            prefHelper.put(getApplicationContext(), PREF_START_KEY, 1);
                            startActivity(new Intent(StartActivity.this, HomePageActivity.class));
                            onBackPressed();
                        } else {
                            prefHelper.put(getApplicationContext(), "GPSLat", mLatitude);
                            prefHelper.put(getApplicationContext(), "GPSLng", mLongitude);
                            prefHelper.put(getApplicationContext(), "Province", "湖南省");
                            prefHelper.put(getApplicationContext(), "City", mCity);
                            prefHelper.put(getApplicationContext(), PREF_START_KEY, 1);
                            startActivity(new Intent(StartActivity.this, WelcomeActivity.class));
                            onBackPressed();
                        }
                    }
                }
            }, 1000L);
            return false;
        }
    });

    @Override
    public void initViews() {
        // Request code 1 is the value onPermissionGranted checks before starting location.
        requestPermission(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
    }

    @Override
    public void initData() {
        loadBeginImage();
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        super.onPermissionGranted(requestCode);
        if (requestCode == 1) {
            // Continuous high-accuracy updates every 2000 ms with GPS first and address lookup on,
            // since the city name is read from each fix.
            mLocationOption = new AMapLocationClientOption();
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setHttpTimeOut(3000L);
            mLocationOption.setGpsFirst(true);
            mLocationOption.setInterval(2000L);
            mLocationOption.setNeedAddress(true);
            mLocationOption.setOnceLocation(false);
            mLocationOption.setOnceLocationLatest(false);
            AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
            mLocationOption.setSensorEnable(true);
            mLocationOption.setWifiScan(true);
            mLocationOption.setLocationCacheEnable(true);

            mLocationClient = new AMapLocationClient(this);
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    // Only a fix whose city name has at least two characters is used; other fixes
                    // are skipped while updates keep coming.
                    if (null != location && location.getCity().length() > 1) {
                        mLatitude = "" + location.getLatitude();
                        mLongitude = "" + location.getLongitude();
                        mCity = location.getCity();
                        dataStore.save(getApplicationContext(), mLatitude + ";lng:" + mLongitude);
                        prefHelper.put(getApplicationContext(), "GPSLat", mLatitude);
                        prefHelper.put(getApplicationContext(), "GPSLng", mLongitude);
                        prefHelper.put(getApplicationContext(), "Province", "湖南省");
                        prefHelper.put(getApplicationContext(), "City", mCity);
                        mLocationClient.stopLocation();//这时会停止定位。
                        // On a first launch the welcome screen opens at once and mShouldNavigate
                        // blocks any pending delayed decision; otherwise the start image is
                        // requested again so the decision runs after the coordinates are saved.
                        if (prefHelper.getInt(getApplicationContext(), PREF_START_KEY) == 0) {
                            prefHelper.put(getApplicationContext(), PREF_START_KEY, 1);
                            mShouldNavigate = false;
                            startActivity(new Intent(StartActivity.this, WelcomeActivity.class));
                            onBackPressed();
                        } else {
                            loadBeginImage();
                        }
                    }

                }
            });
            mLocationClient.startLocation();//启动定位
        }
    }

    /**
     * Posts a signed request with no parameters for the start-up image. A SUCCESS reply stores the
     * parsed bean and sends mWelcomeWhat or mHomeWhat depending on whether the result's string
     * form is empty; an HTTP error or network failure sends mWelcomeWhat. A successful reply with
     * another code sends nothing.
     */
    private void loadBeginImage() {
        Map<String, String> map = new HashMap<String, String>();
        apiService.getBeginImage(RequestSigner.signParams(map)).enqueue(new Callback<ApiResult>() {
            @Override
            public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                if (response.isSuccessful() && !isFinishing()) {
                    String json = RequestSigner.decryptResponse(response);
                    dataStore.save(StartActivity.this, json);
                    mBeginImgBean = JSON.parseObject(json, BeginImgBean.class);
                    if (mBeginImgBean.getCode() == ApiCodes.SUCCESS) {
                        if (TextUtils.isEmpty(mBeginImgBean.getResult().toString())) {
                            mHandler.sendEmptyMessage(mWelcomeWhat);
                        } else {
                            mHandler.sendEmptyMessage(mHomeWhat);
                        }
                    }

                } else if (!response.isSuccessful()) {
                    mHandler.sendEmptyMessage(mWelcomeWhat);
                }
            }

            @Override
            public void onFailure(Call<ApiResult> call, Throwable t) {
                mHandler.sendEmptyMessage(mWelcomeWhat);
            }
        });

    }

    /**
     * Saves the default coordinates and city as if they were a fix, then on a first launch opens
     * WelcomeActivity directly; otherwise message 1 lets the delayed decision run with whatever
     * image bean has loaded.
     */
    @Override
    public void onPermissionDenied(int requestCode) {
        super.onPermissionDenied(requestCode);
        prefHelper.put(getApplicationContext(), "GPSLat", mLatitude);
        prefHelper.put(getApplicationContext(), "GPSLng", mLongitude);
        prefHelper.put(getApplicationContext(), "Province", "湖南省");
        prefHelper.put(getApplicationContext(), "City", mCity);
        if (mLocationClient != null) {
            mLocationClient.stopLocation();//这时会停止定位。
        }
        if (prefHelper.getInt(getApplicationContext(), PREF_START_KEY) == 0) {
            prefHelper.put(getApplicationContext(), PREF_START_KEY, 1);
            mShouldNavigate = false;
            startActivity(new Intent(StartActivity.this, WelcomeActivity.class));
            onBackPressed();
        } else {
            mHandler.sendEmptyMessage(1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client exists only after permission was granted, hence the null check.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();//销毁定位客户端。
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_start;
    }
}
