/*
 * Hosts the four bottom tabs of the home screen and the startup checks that run with it. initViews
 * builds the tab fragments and arrays, registers for EventBus events, starts the update check and
 * verifies the signing certificate. initData then runs the city confirmation, which writes the
 * fixed default location to preferences when the stored city differs and hands the city to the
 * FragmentInteraction callback. onResume reloads the stored user JSON, moves to the home tab when
 * the mine tab is open without a login, and resends the push registration ID until the server
 * accepts it. Tab clicks go through onViewClicked to selectTab, which swaps fragments and icons by
 * index.
 */
package renvoria.lemihou.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocationClientOption;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import renvoria.lemihou.R;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.MsgResponse;
import renvoria.lemihou.eventbus.MessageEvent;
import renvoria.lemihou.eventbus.MsgCount;
import renvoria.lemihou.fragment.GoShopFragment;
import renvoria.lemihou.fragment.HomePageFragment01;
import renvoria.lemihou.fragment.MineFragment;
import renvoria.lemihou.fragment.StoreFrament02;
import renvoria.lemihou.onclickback.FragmentInteraction;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.util2.DataCache;
import renvoria.lemihou.util2.UpdateManager;
import renvoria.lemihou.widgt.LuckDrawDialog;
import renvoria.lemihou.widgt.TwoButtonDialog;

public class HomePageActivity extends BaseActivity {
    @Bind(R.id.fragment)
    FrameLayout fragment;
    @Bind(R.id.home_page_img)
    TextView homePageImg;
    @Bind(R.id.tv_home_page)
    TextView tvHomePage;
    @Bind(R.id.lv_home_page)
    LinearLayout lvHomePage;
    @Bind(R.id.storekeeper_img)
    TextView storekeeperImg;
    @Bind(R.id.tv_storekeeper)
    TextView tvStorekeeper;
    @Bind(R.id.lv_storekeeper)
    LinearLayout lvStorekeeper;
    @Bind(R.id.join_img)
    TextView joinImg;
    @Bind(R.id.tv_join)
    TextView tvJoin;
    @Bind(R.id.lv_join)
    LinearLayout lvJoin;
    @Bind(R.id.mine_img)
    TextView mineImg;
    @Bind(R.id.tv_mine)
    TextView tvMine;
    @Bind(R.id.lv_mine)
    LinearLayout lvMine;
    @Bind(R.id.tvHd)
    TextView tvHd;

    private HomePageFragment01 homeFragment;
    private StoreFrament02 storeFragment;
    private GoShopFragment goShopFragment;
    private MineFragment mineFragment;
    /**
     * Index 0 holds homeFragment and index 3 mineFragment; tabImages, tabTexts, normalIcons and
     * selectedIcons are read with the same indices, so all five must keep four entries in the same
     * order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private TextView[] tabImages;
    private TextView[] tabTexts;
    private int[] normalIcons = {R.mipmap.icon_home, R.mipmap.icon_sai, R.mipmap.icon_zhas,
            R.mipmap.icon_bwd};

    private int[] selectedIcons = {R.mipmap.icon_home_fill, R.mipmap.icon_sai_fill, R.mipmap.icon_zhas_fill,
            R.mipmap.icon_bwd_fill};

    /**
     * Empty until the push SDK has issued an ID. While it is empty, registerPushId sends
     * nothing.
     */
    private String registrationId;
    public AMapLocationClientOption locationOption;
    /**
     * Set only after the server answers with ApiCodes.SUCCESS for the push ID, so onResume keeps
     * sending until then.
     */
    private boolean registered = false;
    private FragmentTransaction fragmentTransaction;
    /**
     * Index of the last tab chosen through selectTab; it starts at 0 because initFragments shows
     * the home fragment first.
     */
    private int currentTab = 0;
    private com.amap.api.location.AMapLocationClient locationClient;
    /**
     * Fixed coordinates and city that confirmCity writes to preferences when the stored City is
     * not cityName.
     */
    private String gpsLng = "111.469231";
    private String gpsLat = "27.237843";
    private String cityName = "邵阳市";
    private boolean exiting = true;
    private boolean pendingRefresh = true;
    private String pendingCity;
    /**
     * Set from outside through setInteraction; confirmCity skips its callback while this is null.
     */
    private FragmentInteraction interaction;
    private String userJson;

    public void setInteraction(FragmentInteraction interaction) {
        this.interaction = interaction;
    }
    @Override
    public void initViews() {

        initFragments();
        //获取极光id
        registrationId = JPushInterface.getRegistrationID(getApplicationContext());
        EventBus.getDefault().register(this);

        UpdateManager versonUpdateManger = new UpdateManager(this);
        versonUpdateManger.checkUpdate();

        // Compares the hash of the first signing certificate with a fixed value and ends the
        // process on any mismatch, including the 0 that getSignatureHash returns when the package
        // is not found.
        int hash = getSignatureHash(getPackageName());
        if(hash != 1988681598){
            System.exit(0);
        }
    }

    @Override
    public void initData() {
        checkCity();
    }

    private int firstFlag = 0;
    private String firstImage = "";

    @Override
    protected void onNewIntent(Intent newintent) {
        super.onNewIntent(newintent);
        // A missing "first" extra defaults to 0, so only an intent carrying first=1 shows the draw
        // dialog; firstImage is null when its extra is absent.
        firstFlag = newintent.getIntExtra("first", 0);
        firstImage = newintent.getStringExtra("firstimg");
        if (firstFlag == 1) {
            // Both buttons call checkCity. The first button also opens the auction room stored
            // under "生活区", but only when that preference is not null.
            LuckDrawDialog.showLuckDrawDialog(HomePageActivity.this,new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //跳抢他拍
                    checkCity();
                    final String roomid = prefHelper.getString(getApplicationContext(), "生活区");
                    if(roomid!=null){
                        Intent intent=new Intent(HomePageActivity.this,AuctionAreaActivity.class);
                        intent.putExtra("title","生活区");
                        intent.putExtra("roomid",prefHelper.getString(getApplicationContext(), "生活区"));
                        startActivity(intent);
                    }
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //不在参加
                    checkCity();
                }
            },firstImage);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so a login or logout done on another screen is seen by the tab
        // checks here and in onViewClicked.
        userJson = prefHelper.getString(getApplicationContext(), "user");

        // Example: after a logout while tab 3 is open, userJson or token is empty, so the home tab
        // is shown instead of leaving the mine tab visible.
        if ((TextUtils.isEmpty(userJson) || TextUtils.isEmpty(token)) && currentTab == 3) {
            selectTab(0);
        }

        // Each resume retries until registered becomes true, because a failed or rejected call
        // leaves it false.
        if (!registered) {
            registerPushId();
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventMainThread(MsgCount event) {

        // A positive count shows the tvHd badge; zero or less hides it with INVISIBLE, which keeps
        // its layout space.
        if (event.getCount() > 0) {
            tvHd.setVisibility(View.VISIBLE);
        } else {
            tvHd.setVisibility(View.INVISIBLE);
        }
    }

    private void checkCity() {
        confirmCity();
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        super.onPermissionDenied(requestCode);
        startActivity(new Intent());
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventMainThread(MessageEvent event) {
        // Only the title "exit" has an effect here and other titles are ignored; getTitle is
        // assumed to be non-null.
        if (event.getTitle().equals("exit")) {
            exiting = true;
        }
    }

    private void registerPushId() {
        // Nothing is sent while offline or while registrationId is empty, and registered stays
        // false so a later resume tries again.
        if (utilHelper.isNetworkAvailable(getApplicationContext())) {
            if (!TextUtils.isEmpty(registrationId)) {
                Map<String, String> params = new HashMap<>();
                params.put("RegID", registrationId);
                params.put("token", token);
                // RequestSigner.signParams turns the two raw parameters, the push ID and the
                // token, into the map that setJPushRegId is called with.
                Map<String, String> map = RequestSigner.signParams(params);
                Call<ApiResult> call = apiService.setJPushRegId(map);
                call.enqueue(new Callback<ApiResult>() {
                    @Override
                    public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                        if (response.isSuccessful()) {
                            // The response is dropped once the activity is finishing, since the
                            // callback can arrive after the user has left.
                            if (!HomePageActivity.this.isFinishing()) {
                                // The decrypted body is saved through dataStore before parsing;
                                // registered flips only when the parsed code equals
                                // ApiCodes.SUCCESS.
                                String json = RequestSigner.decryptResponse(response);
                                dataStore.save(getApplicationContext(), json);

                                MsgResponse res = JSON.parseObject(json, MsgResponse.class);
                                if (res.getCode() == ApiCodes.SUCCESS) {
                                    registered = true;
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResult> call, Throwable t) {
                    }
                });
            }
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        super.onPermissionGranted(requestCode);
    }

    /**
     * Returns the hashCode of the first signature of pkgName, or 0 when the package manager cannot
     * find that package.
     */
    private int getSignatureHash(String pkgName) {
        PackageManager pm = getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
            int hash = packageInfo.signatures[0].hashCode();
            return hash;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }

    private void confirmCity() {
        // On either path interaction receives the same city name once. Only the path where the
        // stored City differs also overwrites GPSLat, GPSLng, Province and City.
        if (!prefHelper.getString(getApplicationContext(),
                "City").equals(cityName)) {
            // 城市未开放时，两个按钮都切换到邵阳市
            TwoButtonDialog.showTwoButtonDialog(this,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Storing City as cityName makes the next confirmCity take the else
                            // branch without showing the dialog.
                            prefHelper.put(getApplicationContext(),
                                    "GPSLat", gpsLat);
                            prefHelper.put(getApplicationContext(),
                                    "GPSLng", gpsLng);
                            prefHelper.put(getApplicationContext(),
                                    "Province", "湖南省");
                            prefHelper.put(getApplicationContext(),
                                    "City", cityName);

                            if (interaction != null) {
                                interaction.process("邵阳市");
                            }
                        }
                    }, new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            prefHelper.put(getApplicationContext(),
                                    "GPSLat", gpsLat);
                            prefHelper.put(getApplicationContext(),
                                    "GPSLng", gpsLng);
                            prefHelper.put(getApplicationContext(),
                                    "Province", "湖南省");
                            prefHelper.put(getApplicationContext(),
                                    "City", cityName);

                            if (interaction != null) {
                                interaction.process("邵阳市");
                            }
                        }
                    },
                    getResources().getString(R.string.cancle),
                    getResources()
                            .getString(R.string.switchs),
                    "你所在的城市暂未开放\n目前只运营湖南省邵阳市");
        } else {
            if (interaction != null) {
                interaction.process("邵阳市");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initViews so the bus stops delivering events to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    private void initFragments() {
        dataManager = DataCache.getInstance(this);
        // Both arrays copy the bound view fields, so they must be built after binding; their order
        // matches fragments.
        tabImages = new TextView[]{homePageImg, storekeeperImg, joinImg,
                mineImg};
        tabTexts = new TextView[]{tvHomePage, tvStorekeeper, tvJoin,
                tvMine};
        homeFragment = new HomePageFragment01();
        storeFragment = new StoreFrament02();
        goShopFragment = new GoShopFragment();
        mineFragment = new MineFragment();

        fragments.add(homeFragment);
        fragments.add(storeFragment);
        fragments.add(goShopFragment);
        fragments.add(mineFragment);

        // Only the home and mine fragments are added at start; the other two are added by
        // showFragment the first time they are selected.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragment, homeFragment)
                .add(R.id.fragment, mineFragment)
                .hide(mineFragment)
                .show(homeFragment)
                .commit();
    }

    private void showFragment(int position) {
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Hides every fragment except the chosen one, then adds the chosen one if it is not yet
        // added and shows it, all in one commit.
        for (int i = 0; i < fragments.size(); i++) {
            int fragment1 = i;
            if (position != fragment1) {
                fragmentTransaction.hide(fragments.get(fragment1));
            }
        }
        if (!fragments.get(position).isAdded()) {
            fragmentTransaction.add(R.id.fragment, fragments.get(position));
        }
        // Without a token, choosing tab 3 still shows the mine fragment but also opens
        // LoginActivity on top.
        if (TextUtils.isEmpty(token) && position == 3) {
            startActivity(new Intent(HomePageActivity.this, LoginActivity.class));
        }
        fragmentTransaction.show(fragments.get(position)).commit();
    }

    // 切换到指定标签，选中的图标高亮，其余设为正常状态
    private void selectTab(int position) {
        currentTab = position;
        showFragment(position);
        // Example: selectTab(2) gives index 2 selectedIcons[2] and the redlogin colour, and gives
        // indices 0, 1 and 3 their normal icons and gray text.
        for (int i = 0; i < fragments.size(); i++) {
            int fragment = i;

            if (position != fragment) {

                tabImages[fragment].setBackgroundResource(normalIcons[fragment]);
                tabTexts[fragment].setTextColor(getResources().getColor(R.color.gray));
            } else {
                tabImages[position]
                        .setBackgroundResource(selectedIcons[position]);
                tabTexts[position].setTextColor(getResources()
                        .getColor(R.color.redlogin));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_page;
    }

    @OnClick({R.id.lv_home_page, R.id.lv_storekeeper, R.id.lv_join, R.id.lv_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lv_home_page:
                selectTab(0);
                break;
            case R.id.lv_storekeeper:
                selectTab(1);
                break;
            case R.id.lv_join:
                selectTab(2);
                break;
            case R.id.lv_mine:
                // Without both userJson and token the current tab is left unchanged and
                // LoginActivity opens instead.
                if (!TextUtils.isEmpty(userJson) && !TextUtils.isEmpty(token))
                    selectTab(3);
                else startActivity(new Intent(HomePageActivity.this, LoginActivity.class));
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key builds and shows this confirm dialog, and only its confirm button calls
        // onBackPressed. Other keys keep their usual handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        android.support.v7.app.AlertDialog.Builder aDialog = new android.support.v7.app.AlertDialog.Builder(this).setTitle("提示").setMessage("您确定要退出吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is dismissed before onBackPressed, so it is not left showing
                        // over a finishing activity.
                        dialog.dismiss();
                        onBackPressed();
                    }
                });
        aDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
        // Returning true marks the back key as handled, so the default back action does not run on
        // the key press itself.
        return true;
    }
}
