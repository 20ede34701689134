/*
 * Lets the user enter a delivery address and posts it to the server. The phone field is filled
 * from the current user on each resume. Once the location permission is granted, an AMap client
 * keeps polling until the first successful fix fills province, city, district and the detail text.
 * The CityBottomFragment picker can later overwrite the area through onAddress. The save button
 * runs checkAddress, which calls saveAddress only when every field passes, and saveAddress closes
 * the screen on a success code.
 */
package renvoria.lemihou.activity;

import android.Manifest;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.HashMap;
import java.util.Map;

import renvoria.lemihou.R;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.MsgResponse;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.util2.PhoneUtils;
import renvoria.lemihou.util2.SessionUtils;
import renvoria.lemihou.dialogfragment.CityBottomFragment;
import renvoria.lemihou.onclickback.AddressInterface;
import renvoria.lemihou.widgt.ClearEditText;
import renvoria.lemihou.widgt.TopBarView;
import renvoria.lemihou.widgt.LoadingProgressDialog;

/**
 * Screen for entering a delivery address. The area is filled either by a location fix or by
 * CityBottomFragment through onAddress. Saving is blocked until name, phone, province, city,
 * district and detail address all pass the checks in checkAddress.
 */
public class AddAddressActivity extends BaseActivity implements AddressInterface {


    @Bind(R.id.mTopBarView)
    TopBarView mTopBarView;
    @Bind(R.id.edt_name)
    ClearEditText edtName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.edt_phone)
    ClearEditText edtPhone;
    @Bind(R.id.tv_area)
    TextView tvArea;
    @Bind(R.id.tv_detail_address)
    TextView tvDetailAddress;
    @Bind(R.id.edt_detail_address)
    ClearEditText edtDetailAddress;
    @Bind(R.id.tv_check_address)
    TextView tvCheckAddress;
    @Bind(R.id.lv_default_address)
    LinearLayout lvDefaultAddress;
    @Bind(R.id.tv_save_area)
    AppCompatButton tvSaveArea;
    /**
     * These are written by either the location fix or onAddress, whichever runs last. They stay
     * null until one of them runs, and until then checkAddress refuses to save.
     */
    private String province;
    private String city;
    private String district;



    private LoadingProgressDialog loadingDialog;
    private String phone;
    private String userName;
    private String detailAddress;
    /**
     * Sent as IsDefault. Only the strings "0" and "1" are ever assigned, toggled by the
     * default-address row.
     */
    private String isDefault = "0";
    private String addressId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    public void initViews() {
        mTopBarView.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // A null extra becomes the empty string, so saveAddress never puts a null ID into the map.
        addressId = getIntent().getStringExtra("id") == null ? "" : getIntent().getStringExtra("id");
        loadingDialog = new LoadingProgressDialog(this, "");
    }


    @Override
    public void initData() {
        // Request code 1 is the one onPermissionGranted checks before it starts locating. Without
        // the grant this class never creates the location client.
        requestPermission(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
    }

    /**
     * Created only after the permission grant, so it stays null if the grant never comes.
     * onDestroy checks for null before stopping it.
     */
    private com.amap.api.location.AMapLocationClient locationClient = null;
    public com.amap.api.location.AMapLocationClientOption locationOption = null;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the client whether or not a successful fix already stopped it, then drops both
        // references.
        if (null != locationClient) {
            locationClient.stopLocation();
            locationClient = null;
            locationOption = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the phone field is reset to the account phone whenever the
        // screen comes back to the front, replacing anything typed.
        phone = currentUser.getPhone();
        edtPhone.setText(phone);
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        super.onPermissionGranted(requestCode);
        // Other request codes go only to the base class.
        if (requestCode == 1) {
            //初始化定位参数
            locationOption = new AMapLocationClientOption();
            //设置定位模式为高精度模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //其他定位选项
            locationOption.setGpsFirst(true);
            // Times are in milliseconds: a 30 s network timeout and a fix every 2 s. With
            // once-location off, the client keeps repeating until the listener stops it.
            locationOption.setHttpTimeOut(30000L);
            locationOption.setInterval(2000L);
            // Address lookup is needed because the listener reads the province, city, district,
            // street and AOI name from each fix.
            locationOption.setNeedAddress(true);
            locationOption.setOnceLocation(false);
            locationOption.setOnceLocationLatest(false);
            AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
            locationOption.setSensorEnable(true);
            locationOption.setWifiScan(true);

            locationOption.setLocationCacheEnable(true);

            //初始化定位
            locationClient = new com.amap.api.location.AMapLocationClient(this);
            //设置定位参数
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
            locationClient.setLocationListener(new com.amap.api.location.AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    if (location != null) {
                        // Error code 0 marks a usable fix. Failed fixes are ignored and polling
                        // continues, so the fields keep their old values.
                        if (location.getErrorCode() == 0) {
                            province = location.getProvince();
                            city = location.getCity();
                            district = location.getDistrict();
                            // Street and AOI name are joined with no separator and placed in the
                            // editable detail field, where the user can change them before saving.
                            detailAddress = location.getStreet() + location.getAoiName();
                            edtDetailAddress.setText(detailAddress);
                            tvArea.setText("所在区域：" + province + "  " + city + "  " + district);
                            // Stopping after the first good fix keeps later fixes from overwriting
                            // a picker choice or the user's edits to the detail field.
                            locationClient.stopLocation();
                        }
                    }
                }
            });
        }
    }


    /**
     * Checks run in order and only the first failure shows a toast. The save request in
     * saveAddress is sent only when every check passes.
     */
    private void checkAddress() {
        // Fields are reread at save time rather than reused from earlier, since the user may have
        // edited the name, phone and detail text after the fix.
        userName = edtName.getText().toString().trim();
        detailAddress = edtDetailAddress.getText().toString().trim();
        phone = edtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            utilHelper.showToast(getApplicationContext(), "请输入收货人姓名");
        } else if (!PhoneUtils.isPhoneNumber(edtPhone)) {
            utilHelper.showToast(getApplicationContext(), getString(R.string.enter_correct_phone_number));
        } else if (TextUtils.isEmpty(province)) {
            utilHelper.showToast(getApplicationContext(), "请选择所在区域");
        } else if (TextUtils.isEmpty(city)) {
            utilHelper.showToast(getApplicationContext(), "请选择所在区域");
        } else if (TextUtils.isEmpty(district)) {
            utilHelper.showToast(getApplicationContext(), "请选择所在区域");
        } else if (TextUtils.isEmpty(detailAddress)) {
            utilHelper.showToast(getApplicationContext(), "请输入收货人详细地址");
        } else {
            //提交数据
            saveAddress();
        }
    }

    CityBottomFragment cityFragment;

    @OnClick({R.id.tv_save_area, R.id.tv_area, R.id.lv_default_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_area:
                // A new picker is made on each tap. setCancelable(false) stops back presses and
                // outside touches from dismissing it.
                cityFragment = new CityBottomFragment();
                cityFragment.show(getSupportFragmentManager(), "");
                cityFragment.setCancelable(false);
                break;
            case R.id.lv_default_address:
                // Toggles the flag: "0" becomes "1" with the checked icon, and anything else
                // becomes "0" with the unchecked icon.
                if (isDefault.equals("0")) {
                    isDefault = "1";
                    tvCheckAddress.setBackgroundResource(R.mipmap.icon_check);
                } else {
                    isDefault = "0";
                    tvCheckAddress.setBackgroundResource(R.mipmap.icon_uncheck);
                }
                break;
            case R.id.tv_save_area:
                checkAddress();
                break;
        }
    }

    private void saveAddress() {
        // With no network the method returns silently, with no dialog, toast or request.
        if (utilHelper.isNetworkAvailable(getApplicationContext())) {
            loadingDialog.show();
            Map<String, String> map = new HashMap<String, String>();
            map.put("ID", addressId);
            map.put("Province", province);
            map.put("City", city);
            map.put("Area", district);
            map.put("Address", detailAddress);
            map.put("IsDefault", isDefault);
            map.put("UserName", userName);
            map.put("Phone", phone);
            // The whole map, token included, goes through RequestSigner.signParams before
            // addAddress.
            map.put("Token", token);
            Call<ApiResult> call = apiService.addAddress(RequestSigner.signParams(map));
            call.enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    if (response.isSuccessful()) {
                        // A callback that arrives after the activity has begun finishing does
                        // nothing, so no toast or dialog update reaches a closing screen.
                        if (!isFinishing()) {
                            // The body is decrypted to JSON text, saved through dataStore, then
                            // parsed. The server message is toasted before the code is checked.
                            String _data = RequestSigner.decryptResponse(response);
                            dataStore.save(getApplicationContext(), _data);
                            MsgResponse result = JSON.parseObject(_data, MsgResponse.class);
                            utilHelper.showToast(getApplicationContext(), result.getMsg());
                            // Code 1 closes the screen through finishWithAddress. Code -98 goes to
                            // SessionUtils.handleSessionExpired. Any other code only shows the
                            // server message.
                            if (result.getCode() == ApiCodes.SUCCESS) {
                                utilHelper.finishWithAddress(AddAddressActivity.this, edtDetailAddress);
                            } else if (result.getCode() == -98) {
                                SessionUtils.handleSessionExpired(AddAddressActivity.this);
                            }
                            // The dialog is dismissed after the code branch, on every parsed
                            // response, including the success path.
                            utilHelper.dismissDialog(loadingDialog);
                        }
                    } else if (!isFinishing()) {
                        // An HTTP error status gets a generic save-failed toast instead of a
                        // server message.
                        utilHelper.dismissDialog(loadingDialog);
                        utilHelper.showToast(getApplicationContext(), "保存失败，请稍后重试");
                    }
                }

                @Override
                public void onFailure(Call<ApiResult> call, Throwable error) {
                    // Network or conversion failures end here with a toast asking the user to
                    // check the network.
                    if (!isFinishing()) {
                        utilHelper.dismissDialog(loadingDialog);
                        utilHelper.showToast(getApplicationContext(), "保存失败，请检查网络后重试");
                    }
                }
            });
        }
    }

    @Override
    public void onAddress(String province, String city, String district) {
        // Called with all three area parts, which replace any values that came from the location
        // fix.
        this.province = province;
        this.city = city;
        this.district = district;
        tvArea.setText("所在区域：" + province + "  " + city + "  " + district);
        // Drops the picker reference; the next tap on the area row creates a new one.
        cityFragment = null;
    }

}
