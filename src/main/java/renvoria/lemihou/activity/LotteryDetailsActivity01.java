/*
 * Shows one round of a prize draw, counts down to its reveal, and then plays and reports the drawn
 * number. On each resume, loadRound fetches the round by the ProSetID extra, fills the texts,
 * banner and progress bar, and starts a CountDownTimerTask from the server's remaining seconds.
 * onPause cancels that timer, so the next resume restarts it from fresh data. When the timer
 * finishes, loadWinningNumber fetches the result and spins the three digit widgets; 3.5 s later it
 * shows a winning or failed dialog by comparing the number with myNo, or a not-drawn prompt for
 * "-1". A result that comes due while fragment state is saved is parked in pendingResult and
 * posted again from onResume.
 */
package renvoria.lemihou.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import renvoria.lemihou.R;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.LotteryBean;
import renvoria.lemihou.bean.WinNumBean;
import renvoria.lemihou.cptr.PtrClassicFrameLayout;
import renvoria.lemihou.cptr.PtrFrameLayout;
import renvoria.lemihou.cptr.PtrHandler;
import renvoria.lemihou.cptr.PtrHandler2;
import renvoria.lemihou.dialogfragment.FailedDialogFragment;
import renvoria.lemihou.dialogfragment.PaymentFragment;
import renvoria.lemihou.dialogfragment.WinningDialogFragment;
import renvoria.lemihou.loader.BannerImageLoader;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.widgt.LoadingProgressDialog;
import renvoria.lemihou.widgt.MultiScrollNumber;
import renvoria.lemihou.widgt.TopBarView;

//奖品详情：倒计时结束后摇出幸运号码
public class LotteryDetailsActivity01 extends BaseActivity {

    /**
     * The generated binder fills these fields directly; each id must exist in
     * activity_lottery_details or binding throws.
     */
    @Bind(R.id.LotteryDetail)
    TopBarView LotteryDetail;
    @Bind(R.id.mBanner)
    Banner mBanner;//轮播图
    @Bind(R.id.mPtrClassicFrameLayout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    @Bind(R.id.tv_name)
    TextView tvName;//商品名称
    @Bind(R.id.img_share)
    ImageView imgShare;//分享
    @Bind(R.id.tv_price)
    TextView tvPrice;//价格
    @Bind(R.id.tv_buy_online)
    TextView tvBuyOnline;//线上采购
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.tv_original_price)
    TextView tvOriginalPrice;//商品原价
    @Bind(R.id.tv_No)
    TextView tvNo;//期号No
    @Bind(R.id.tv_total_number)
    TextView tvTotalNumber;//总人数
    @Bind(R.id.tv_current_number)
    TextView tvCurrentNumber;//当前人数

    /**
     * Holds the reveal-time text that loadRound sets, which the countdown then overwrites on every
     * tick.
     */
    @Bind(R.id.btn_count_down)
    TextView btnCountDown;//倒计时
    @Bind(R.id.tvCommodityDetails)
    TextView tvCommodityDetails;//商品详情
    @Bind(R.id.tvParticipantRecord)
    TextView tvParticipantRecord;//参与记录
    @Bind(R.id.tvAwardsNotes)
    TextView tvAwardsNotes;//领奖须知
    /**
     * loadRound greys this out and makes it unclickable when the round is full without the user,
     * or when the user already holds a number.
     */
    @Bind(R.id.btnAutomaticSelection)
    AppCompatButton btnAutomaticSelection;//随机挑选
    @Bind(R.id.mScrollView)
    ScrollView mScrollView;//大滑动
    @Bind(R.id.mMultiScrollNumber1)
    MultiScrollNumber mMultiScrollNumber1;//幸运号码--百位
    @Bind(R.id.mMultiScrollNumber2)
    MultiScrollNumber mMultiScrollNumber2;//十位
    @Bind(R.id.mMultiScrollNumber3)
    MultiScrollNumber mMultiScrollNumber3;//个位
    @Bind(R.id.mProgressBar)
    ProgressBar mProgressBar;//进度条
    @Bind(R.id.tvRecentlyAnnounced)
    TextView tvRecentlyAnnounced;//近期揭晓
    @Bind(R.id.lv_rule)
    LinearLayout lvRule;//竞拍规则

    /**
     * Only loadRound shows it; that method's response and both requests' failure callbacks dismiss
     * it.
     */
    private LoadingProgressDialog loadingDialog;
    /**
     * Reused for every navigation; each click or banner tap overwrites it before starting the next
     * screen.
     */
    private Intent jumpIntent;
    /**
     * Kept after loadRound so the delayed result dialog can read the round's begin date.
     */
    private LotteryBean lotteryBean;

    /**
     * The same list instance goes to the banner in initViews and in loadRound, which clears it and
     * refills it with one image.
     */
    private List<String> bannerImages = new ArrayList<>();

    private CountDownTimerTask countDownTimer;
    private PaymentFragment paymentFragment;
    private WinningDialogFragment winningDialog;
    private FailedDialogFragment failedDialog;

    /**
     * Empty means the user holds no number in this round; in that case the result runnable shows
     * neither the winning nor the failed dialog.
     */
    private String myNo = "";//自己的幸运号码
    /**
     * String form of the participant count, reused for the progress bar and the winning dialog.
     */
    private String currentNumber = "0";//当前参与人数
    /**
     * These start at "0", so the widgets show 000 until loadWinningNumber overwrites them with the
     * drawn digits.
     */
    String firstDigit = "0";//分开--百位数
    String secondDigit = "0";//十位数
    String thirdDigit = "0";//个位数
    /**
     * Set by loadRound and passed to the winning dialog as Price.
     */
    private String priceText;//淘拍币
    /**
     * Shared across ticks: a tick with under one second left shows again the padded values from
     * the previous tick.
     */
    private String hoursText;//时
    private String minutesText;//分
    private String secondsText;//秒

    private String productDesc = "";
    private String productParams = "";
    private String detailUrl = "";
    private String proSetId;
    /**
     * Null until the first successful loadRound; screens and dialogs opened before then receive
     * null.
     */
    private String productId;
    private String serialNo;//期号

    private String spareTextA = "";
    private String spareTextB = "";
    /**
     * Kept in a field because the delayed runnable reads it after the response callback has
     * returned.
     */
    private WinNumBean winNumBean;
    /**
     * Created with the activity on the main thread, so runnables posted here run there and may
     * touch views and fragments.
     */
    private Handler resultHandler = new Handler();
    /**
     * Holds a result runnable that could not show its dialog because state was already saved;
     * onResume posts it once and then clears it.
     */
    private Runnable pendingResult;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lottery_details;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        // The top bar's left button behaves like the system back.
        LotteryDetail.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        loadingDialog = new LoadingProgressDialog(this, "");

        // The round id from the launching intent; both requests and most of the screens opened
        // from here use it.
        proSetId = getIntent().getStringExtra("ProSetID");

        // checkCanDoRefresh asks whether mScrollView is at its top, so a pull starts only from
        // there; a started pull reloads the round, and loadRound's response ends it with
        // refreshComplete.
        mPtrClassicFrameLayout.setPtrHandler(new PtrHandler2() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrHandler.checkContentCanBePulledDown(frame, mScrollView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadRound();
            }
        });

        // The banner starts with an empty list; loadRound fills it with the prize image once the
        // detail arrives.
        mBanner.setImageLoader(new BannerImageLoader()).setImages(bannerImages).setDelayTime(3000).start();

        // All three digit widgets get the same size and animation mode, and they start at the
        // initial "0" digit fields.
        mMultiScrollNumber1.setTextSize(90);
        mMultiScrollNumber2.setTextSize(90);
        mMultiScrollNumber3.setTextSize(90);

        mMultiScrollNumber1.setScollAnimationMode(MultiScrollNumber.ScrollAnimationMode.START_FIRST_ARRIVAL_LAST);
        mMultiScrollNumber1.setNumber(firstDigit + "");
        mMultiScrollNumber2.setScollAnimationMode(MultiScrollNumber.ScrollAnimationMode.START_FIRST_ARRIVAL_LAST);
        mMultiScrollNumber2.setNumber(secondDigit + "");
        mMultiScrollNumber3.setScollAnimationMode(MultiScrollNumber.ScrollAnimationMode.START_FIRST_ARRIVAL_LAST);
        mMultiScrollNumber3.setNumber(thirdDigit + "");


        // Tapping any banner image opens the commodity details, as tvCommodityDetails does; the
        // tapped position is ignored.
        mBanner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                jumpIntent = new Intent(LotteryDetailsActivity01.this, CommodityDetailsActivity.class);
                jumpIntent.putExtra("ProductDesc", productDesc);
                jumpIntent.putExtra("ProductParams", productParams);
                startActivity(jumpIntent);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted before the token check, so a result that was deferred while the activity was
        // stopped still shows when it comes back.
        if (pendingResult != null) {
            resultHandler.post(pendingResult);
            pendingResult = null;
        }

        // Without a token, the screen opens login and closes itself instead of loading.
        if (TextUtils.isEmpty(token)) {
            startActivity(new Intent(LotteryDetailsActivity01.this, LoginActivity.class));
            onBackPressed();
        } else {
            // Runs on every resume, not just the first, which also rebuilds the timer that onPause
            // cancelled.
            loadRound();
        }
    }

    private void loadRound() {
        // Without a network, nothing is requested and no message is shown.
        if (utilHelper.isNetworkAvailable(getApplicationContext())) {
            loadingDialog.show();

            Map<String, String> map = new HashMap<>();
            map.put("ProSetID", proSetId);
            map.put("Token", token);

            // signParams turns the id and token into the signed parameter map for the call; the
            // response is decrypted before it is parsed.
            apiService.getAuctionProductDetail(RequestSigner.signParams(map)).enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    // Responses that arrive after finish are ignored, so no view or dialog is
                    // touched on a closing activity.
                    if (response.isSuccessful() && !isFinishing()) {
                        mPtrClassicFrameLayout.refreshComplete();
                        utilHelper.dismissDialog(loadingDialog);
                        String json = RequestSigner.decryptResponse(response);
                        dataStore.save(getApplicationContext(), json);
                        lotteryBean = JSON.parseObject(json, LotteryBean.class);
                        if (lotteryBean.getCode() == ApiCodes.SUCCESS) {
                            LotteryBean.ResultBean result = lotteryBean.getResult();

                            productId = result.getID();

                            // Clearing before adding keeps the banner at a single image across
                            // repeated loads.
                            bannerImages.clear();
                            bannerImages.add(result.getImgYGUrl());
                            mBanner.setImageLoader(new BannerImageLoader()).setImages(bannerImages).setDelayTime(3000).start();
                            tvName.setText(result.getProductName());
                            serialNo = result.getSerialNo();

                            tvNo.setText("期号：" + serialNo);
                            priceText = result.getTpPrice() + "";
                            // Html.fromHtml enlarges the price with two nested big tags; for
                            // example, TpPrice 50 renders as 奖品总需：￥50 followed by the tupaibi
                            // string.
                            tvPrice.setText(Html.fromHtml("奖品总需：<big><big>￥" + priceText + "</big></big>" + getString(R.string.tupaibi)));
                            tvOriginalPrice.setText("￥" + result.getScPrice());
                            tvTotalNumber.setText(result.getTopNum() + "人");
                            currentNumber = "" + result.getInNum();
                            tvCurrentNumber.setText(currentNumber + "人");

                            productDesc = lotteryBean.getResult().getProductDesc();

                            productParams = lotteryBean.getResult().getProductParams();

                            detailUrl = lotteryBean.getResult().getDetailUrl();

                            myNo = result.getMyNo();

                            // A full round without the user, for example TopNum 100 and InNum 100
                            // with an empty MyNo, disables the button and shows 人数已满. getMyNo must
                            // not be null here, or equals throws.
                            if (result.getTopNum() == result.getInNum() && result.getMyNo().equals("")) {
                                btnAutomaticSelection.setClickable(false);
                                btnAutomaticSelection.setBackgroundResource(R.drawable.radius3_gray_login_button);
                                btnAutomaticSelection.setText("人数已满");
                            }
                            btnCountDown.setText("揭晓时间：" + result.getBeginDate() + "系统自动摇号");

                            // Checked after the full-round case, so a participating user sees
                            // their own number instead of 人数已满.
                            if (result.getIsProAucIn() == 1) {
                                btnAutomaticSelection.setClickable(false);
                                btnAutomaticSelection.setBackgroundResource(R.drawable.radius3_gray_login_button);
                                btnAutomaticSelection.setText("您的随机选号：" + result.getMyNo());
                            }

                            // The bar's maximum is the required count and its progress is the
                            // current count; for example, TopNum 100 and InNum 37 fill 37 percent.
                            if (!TextUtils.isEmpty("" + result.getTopNum())) {
                                mProgressBar.setMax(Integer.valueOf(result.getTopNum()));
                                mProgressBar.setProgress(Integer.valueOf(currentNumber));
                            }

                            // TotalSeconds is the remaining time; for example, 90 starts a 90000
                            // ms timer that ticks each second. Any old timer is cancelled first,
                            // so a refresh does not leave two running. With 0 or less no timer
                            // starts, and loadWinningNumber is not reached from this screen.
                            if (Long.valueOf(result.getTotalSeconds()) > 0) {
                                if (countDownTimer != null) {
                                    countDownTimer.cancel();
                                }
                                countDownTimer = new CountDownTimerTask(Long.valueOf(result.getTotalSeconds()) * 1000, 1000);
                                countDownTimer.start();
                            }

                        } else if (lotteryBean.getCode() == -98) {
                            prefHelper.put(getApplicationContext(), "user", null);
                            startActivity(new Intent(LotteryDetailsActivity01.this, LoginActivity.class));
                            onBackPressed();
                        } else {
                            utilHelper.showToast(getApplicationContext(), lotteryBean.getMsg());
                        }

                    } else if (!isFinishing()) {
                        mPtrClassicFrameLayout.refreshComplete();
                        utilHelper.dismissDialog(loadingDialog);
                    }
                }

                @Override
                public void onFailure(Call<ApiResult> call, Throwable t) {
                    // A network failure only hides the dialog; no message appears.
                    utilHelper.dismissDialog(loadingDialog);

                }
            });

        }
    }

    //开奖--跳转到成功，失败弹出来的dialog
    private void loadWinningNumber() {
        // Called from the timer's onFinish; this request shows no loading dialog.
        if (utilHelper.isNetworkAvailable(getApplicationContext())) {

            Map<String, String> map = new HashMap<>();

            map.put("ProSetID", proSetId);
            map.put("Token", token);

            apiService.getAuctionPrizeNo(RequestSigner.signParams(map)).enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    if (response.isSuccessful() && !isFinishing()) {

                        String json = RequestSigner.decryptResponse(response);
                        dataStore.save(getApplicationContext(), json);
                        winNumBean = JSON.parseObject(json, WinNumBean.class);
                        if (winNumBean.getCode() == ApiCodes.SUCCESS) {

                            // A No of "-1" leads to the not-drawn prompt instead of the digit
                            // animation.
                            if (winNumBean.getResult().getNo().equals("-1")) {
                                showNotDrawnDialog();
                            } else {
                                // Splits the first three characters into the hundreds, tens and
                                // units digits; for example, No "527" gives 5, 2 and 7. A number
                                // shorter than three characters makes substring throw.
                                firstDigit = winNumBean.getResult().getNo().toString().substring(0, 1);
                                secondDigit = winNumBean.getResult().getNo().toString().substring(1, 2);
                                thirdDigit = winNumBean.getResult().getNo().toString().substring(2, 3);

                                // The loop count and target digit are set before startAnimation,
                                // so each widget spins toward its drawn digit.
                                mMultiScrollNumber1.setmAnimLoop(5);
                                mMultiScrollNumber2.setmAnimLoop(5);
                                mMultiScrollNumber3.setmAnimLoop(5);

                                mMultiScrollNumber1.setNumber(firstDigit);
                                mMultiScrollNumber2.setNumber(secondDigit);
                                mMultiScrollNumber3.setNumber(thirdDigit);
                                mMultiScrollNumber1.startAnimation();
                                mMultiScrollNumber2.startAnimation();
                                mMultiScrollNumber3.startAnimation();


                                // The dialog step runs 3500 ms after the animations start.
                                resultHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // If the activity finished during the delay, nothing is
                                        // shown.
                                        if (isFinishing()) {
                                            return;
                                        }
                                        // Showing a DialogFragment after state is saved throws, so
                                        // the runnable stores itself for onResume to post again.
                                        if (getSupportFragmentManager().isStateSaved()) {
                                            pendingResult = this;
                                            return;
                                        }
                                        // A match with myNo means this user drew the number; the
                                        // bundle carries the round, price and count for the
                                        // winning dialog.
                                        if (winNumBean.getResult().getNo().equals(myNo)) {
                                            Bundle bundle = new Bundle();
                                            // The name line is NickName followed by the address in
                                            // parentheses; when Addr is empty, it falls back to
                                            // the stored Province and City, separated by two
                                            // spaces.
                                            bundle.putString("name", winNumBean.getResult().getNickName() + " (" + (winNumBean.getResult().getAddr().equals("") ? prefHelper.getString(getApplicationContext(), "Province") + "  " + prefHelper.getString(getApplicationContext(), "City")
                                                    :
                                                    winNumBean.getResult().getAddr()) + ") ");
                                            bundle.putString("no", winNumBean.getResult().getNo());
                                            bundle.putString("Price", priceText);
                                            bundle.putString("ProSetID", proSetId);
                                            bundle.putString("ProductID", productId);
                                            bundle.putString("SerialNo", serialNo);
                                            bundle.putString("ProName", tvName.getText().toString());
                                            bundle.putString("CurrentNumber", currentNumber);
                                            bundle.putString("time", lotteryBean.getResult().getBeginDate());
                                            winningDialog = WinningDialogFragment.newInstance(WinningDialogFragment.class, bundle);
                                            winningDialog.show(getSupportFragmentManager(), "");
                                        } else {
                                            // A participant who did not match gets the failed
                                            // dialog; someone without a number in this round sees
                                            // nothing.
                                            if (!myNo.equals("")) {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("ProSetID", proSetId);
                                                bundle.putString("ProductID", productId);
                                                failedDialog = FailedDialogFragment.newInstance(FailedDialogFragment.class, bundle);
                                                failedDialog.show(getSupportFragmentManager(), "");
                                            }
                                        }
                                    }
                                }, 3500);
                            }

                        } else if (winNumBean.getCode() == -98) {
                            prefHelper.put(getApplicationContext(), "user", null);
                            startActivity(new Intent(LotteryDetailsActivity01.this, LoginActivity.class));
                            onBackPressed();
                        } else {
                            utilHelper.showToast(getApplicationContext(), winNumBean.getMsg());
                        }

                    }
                }

                @Override
                public void onFailure(Call<ApiResult> call, Throwable t) {
                    // Failure only dismisses the loading dialog; no prompt appears and the digits
                    // keep their previous values.
                    utilHelper.dismissDialog(loadingDialog);
                }
            });
        }
    }

    //人数不足未开奖：提示后返回
    private void showNotDrawnDialog() {
        // Shown straight from the response callback; tapping OK also leaves the screen through
        // onBackPressed.
        new AlertDialog.Builder(this).setTitle(R.string.Prompt).setMessage("人数不足，未能开奖!").setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                onBackPressed();
            }
        }).show();
    }

    //开奖计时器
    class CountDownTimerTask extends CountDownTimer {

        /**
         * millisInFuture is the round's remaining seconds times 1000, and ticks arrive every
         * countDownInterval ms, which loadRound sets to 1000.
         */
        public CountDownTimerTask(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Ticks that arrive after finish leave the text alone.
            if (!isFinishing()) {
                // Splits the remaining time into hours, minutes and seconds; for example, 93784 s
                // gives 26 h, (93784 − 93600) / 60 = 3 min and 184 − 180 = 4 s, and because 26 h
                // is one day the text becomes 1天 02:03:04.
                long second = millisUntilFinished / 1000;
                if (second > 0) {
                    hoursText = second / 3600 + "";
                    minutesText = (second - Integer.valueOf(hoursText) * 3600) / 60 + "";
                    secondsText = second - (3600 * Integer.valueOf(hoursText)) - (60 * Integer.valueOf(minutesText)) + "";

                    // Adding 0 in front of a string concatenates, so "5" becomes "05";
                    // Integer.valueOf still reads it back as 5 in the later steps.
                    if (Integer.valueOf(hoursText) >= 0 && Integer.valueOf(hoursText) < 10) {
                        hoursText = 0 + hoursText;
                    }
                    if (Integer.valueOf(minutesText) >= 0 && Integer.valueOf(minutesText) < 10) {
                        minutesText = 0 + minutesText;
                    }
                    if (Integer.valueOf(secondsText) >= 0 && Integer.valueOf(secondsText) < 10) {
                        secondsText = 0 + secondsText;
                    }

                    // Once the hours reach 24 they are split into whole days and the remaining
                    // hours, and the remaining hours are padded again.
                    int days = Integer.valueOf(hoursText) / 24;
                    if (days > 0) {
                        hoursText = (Integer.valueOf(hoursText) - days * 24) + "";
                        if (Integer.valueOf(hoursText) >= 0 && Integer.valueOf(hoursText) < 10) {
                            hoursText = 0 + hoursText;
                        }

                        btnCountDown.setText("揭晓倒计时：" + days + "天 " + hoursText + ":" + minutesText + ":" + secondsText);
                    } else {
                        btnCountDown.setText("揭晓倒计时：" + hoursText + ":" + minutesText + ":" + secondsText);
                    }

                } else {
                    // With under one second left, the text is rebuilt from the previous tick's
                    // fields without recomputing them.
                    btnCountDown.setText("揭晓倒计时：" + hoursText + ":" + minutesText + ":" + secondsText);
                }
            }
        }

        @Override
        public void onFinish() {
            // btnCountDown is null after unbind; in that case neither the text update nor the draw
            // request happens.
            if (btnCountDown != null) {
                btnCountDown.setText("揭晓倒计时：00:00:00");
                // The only caller of loadWinningNumber.
                loadWinningNumber();
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the callbacks drops a pending result runnable, so no dialog is attempted after
        // destroy.
        resultHandler.removeCallbacksAndMessages(null);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onPause() {
        // The timer stops while the screen is hidden; the loadRound in onResume starts a new one
        // from the server's remaining time.
        super.onPause();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * The generated binder routes all eight ids here, and the switch tells them apart by id.
     */
    @OnClick({R.id.img_share, R.id.tv_buy_online, R.id.tvCommodityDetails, R.id.tvParticipantRecord, R.id.tvRecentlyAnnounced, R.id.tvAwardsNotes, R.id.btnAutomaticSelection, R.id.lv_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_share:
                // Shares a fixed text to the listed platforms; each callback stage only shows a
                // toast with its platform name.
                new ShareAction(this).withText("hello")
                        .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN)
                        .setCallback(new UMShareListener() {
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
                        }).open();
                break;
            case R.id.tv_buy_online:
                // Online buying only shows a not-open toast.
                utilHelper.showToast(getApplicationContext(), "暂未开放");
                break;
            case R.id.tvCommodityDetails://商品详情
                jumpIntent = new Intent(LotteryDetailsActivity01.this, CommodityDetailsActivity.class);
                // Both strings come from loadRound and stay empty until it succeeds.
                jumpIntent.putExtra("ProductDesc", productDesc);
                jumpIntent.putExtra("ProductParams", productParams);
                startActivity(jumpIntent);
                break;
            case R.id.tvParticipantRecord://参与记录
                jumpIntent = new Intent(LotteryDetailsActivity01.this, ParticipantRecordActivity.class);
                jumpIntent.putExtra("ProSetID", proSetId);
                startActivity(jumpIntent);
                break;
            case R.id.tvRecentlyAnnounced://近期揭晓
                jumpIntent = new Intent(LotteryDetailsActivity01.this, RecentlyAnnouncedActivity.class);
                // Recent results are looked up by product id, not by round id.
                jumpIntent.putExtra("ProductID", productId);
                startActivity(jumpIntent);
                break;
            case R.id.tvAwardsNotes://领奖须知
                jumpIntent = new Intent(LotteryDetailsActivity01.this, WebviewActivity.class);
                // The notes page URL comes from apiConfig rather than from the round data.
                jumpIntent.putExtra("url", apiConfig.awardsNotesUrl);
                jumpIntent.putExtra("title", "领奖须知");
                startActivity(jumpIntent);
                break;
            // The button opens the order screen for this round. It stays tappable unless loadRound
            // has disabled it.
            case R.id.btnAutomaticSelection://随机挑选--支付页面
                jumpIntent = new Intent(LotteryDetailsActivity01.this, OrderDetailsActivity.class);
                // Only the round id is passed to the order screen.
                jumpIntent.putExtra("ProSetID", proSetId);
                startActivity(jumpIntent);
                break;
            case R.id.lv_rule://竞拍规则
                jumpIntent = new Intent(LotteryDetailsActivity01.this, WebviewActivity.class);
                // detailUrl comes from the last successful loadRound and is empty before it.
                jumpIntent.putExtra("url", detailUrl);
                jumpIntent.putExtra("title", getString(R.string.Calculation));
                startActivity(jumpIntent);
                break;
        }
    }
}
