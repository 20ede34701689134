/*
 * Shows one lottery round, identified by the ProSetID extra, and reacts when that round is drawn.
 * onResume either sends a user without a token to LoginActivity or calls loadRound, which fetches
 * the round and fills the views, the number grid and the progress bar; once every place is taken
 * it calls loadWinningNumber. loadWinningNumber fetches the drawn number and, after a delay, opens
 * a winning or a failed dialog by comparing it with myNo from the last loadRound. Pull-to-refresh
 * reruns loadRound, and an EventOpen event reruns loadWinningNumber. The top bar's second right
 * item and tvShare call shareRound, and the other taps open related screens with ids kept from
 * loadRound.
 */
package renvoria.lemihou.activity;

import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.media.UMWeb;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import renvoria.lemihou.R;
import renvoria.lemihou.adapter.RecyleviewAdapterMyNums;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.AucShareBean;
import renvoria.lemihou.bean.LotteryBean;
import renvoria.lemihou.bean.WinNumBean;
import renvoria.lemihou.cptr.PtrClassicFrameLayout;
import renvoria.lemihou.cptr.PtrFrameLayout;
import renvoria.lemihou.cptr.PtrHandler;
import renvoria.lemihou.cptr.PtrHandler2;
import renvoria.lemihou.dialogfragment.FailedDialogFragment;
import renvoria.lemihou.dialogfragment.PaymentFragment;
import renvoria.lemihou.dialogfragment.WinningDialogFragment;
import renvoria.lemihou.eventbus.EventOpen;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.widgt.LoadingProgressDialog;
import renvoria.lemihou.widgt.ObservableScrollView;
import renvoria.lemihou.widgt.TopBarView;

/**
 * 项目详情
 */
public class LotteryDetailsActivity extends BaseActivity {
    @Bind(R.id.LotteryDetail)
    TopBarView LotteryDetail;
    @Bind(R.id.mBanner)
    ImageView mBanner;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.img_share)
    ImageView imgShare;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_buy_online)
    TextView tvBuyOnline;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @Bind(R.id.tvIntegral)
    TextView tvIntegral;
    @Bind(R.id.tvSm)
    TextView tvSm;
    @Bind(R.id.tv_No)
    TextView tvNo;
    @Bind(R.id.lv_integral)
    LinearLayout lvIntegral;
    @Bind(R.id.mProgressBar)
    ProgressBar mProgressBar;
    @Bind(R.id.tv_current_number)
    TextView tvCurrentNumber;
    @Bind(R.id.tvJd)
    TextView tvJd;
    @Bind(R.id.tvShare)
    TextView tvShare;
    @Bind(R.id.tvMyNum)
    TextView tvMyNum;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.tvRecentlyAnnounced)
    TextView tvRecentlyAnnounced;
    @Bind(R.id.tvCommodityDetails)
    TextView tvCommodityDetails;
    @Bind(R.id.tvParticipantRecord)
    TextView tvParticipantRecord;
    @Bind(R.id.tvAwardsNotes)
    TextView tvAwardsNotes;
    @Bind(R.id.mScrollView)
    ObservableScrollView mScrollView;
    @Bind(R.id.mPtrClassicFrameLayout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    @Bind(R.id.btnAutomaticSelection)
    AppCompatButton btnAutomaticSelection;
    private PaymentFragment paymentFragment;
    /**
     * Last parsed reply of loadRound; onViewClicked and the delayed winning dialog read its result
     * (ID, BeginDate) from here, so both rely on a loadRound reply having arrived.
     */
    private LotteryBean lotteryBean;
    private WinningDialogFragment winningDialog;
    private FailedDialogFragment failedDialog;
    // 开奖结果
    private WinNumBean winNumBean;

    private Intent intent;

    private RecyleviewAdapterMyNums numsAdapter;
    private LoadingProgressDialog loadingDialog;

    private List<String> numList = new ArrayList<>();

    // 商品的id
    private String productId;
    // 项目id
    private String proSetId;
    // 项目期号
    private String serialNo;
    // 图片
    private String bannerUrl;
    // 商品名称
    private String productName;
    // 我的参与号码
    private String myNo = "";
    /**
     * Count of places taken, kept as text. loadRound writes InNum into it as a string and parses
     * it back to compute remainingNum, and the winning dialog receives it as the CurrentNumber
     * argument.
     */
    private String currentNumber = "0";
    /**
     * Price text from the last loadRound, shown in tvPrice and passed to the winning dialog as
     * Price; it stays null until the first reply.
     */
    private String tpPrice;

    String countText = "0";
    String sumText = "0";
    String totalText = "0";
    private String productDesc = "";
    private String productParams = "";
    private String detailUrl = "";
    private String spareTextZ = "";
    private String spareTextAa = "";
    private String spareTextO;
    private String spareTextP;
    private String spareTextQ;
    private boolean openFlag = false;
    /**
     * Places still free, computed as TopNum minus InNum from the last reply; for example, TopNum
     * 100 with InNum 37 gives 63. It holds 1 until a reply arrives.
     */
    private int remainingNum = 1;
    /**
     * The adapter gets this list once in initViews, and loadRound refills it in place before
     * calling notifyDataSetChanged. Keep the same list instance.
     */
    private List<String> myNums = new ArrayList<>();
    /**
     * Mirrors the visibility that onViewClicked last set on mRecyclerView; it starts true, so the
     * first tvMyNum tap hides the grid.
     */
    private boolean numsVisible = true;

    @Override
    public int getLayoutId() {
        // The layout returned here must contain every id bound in
        // LotteryDetailsActivity$$ViewBinder, because each lookup there is required and fails when
        // an id is absent.
        return R.layout.activity_lottery_details01;
    }

    @Override
    public void initViews() {
        // The top bar's second right item shares the round the same way tvShare does, through
        // shareRound.
        LotteryDetail.getRightTwo().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareRound();
            }

        });

        // This registration pairs with the unregister in onDestroy; without it, EventOpen events
        // would never reach onEventMainThread.
        EventBus.getDefault().register(this);

        numsAdapter = new RecyleviewAdapterMyNums(this, myNums);
        // Four columns: ten numbers fill two full rows and two cells of a third.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
        mRecyclerView.setAdapter(numsAdapter);

        loadingDialog = new LoadingProgressDialog(this, "");

        // proSetId is read once and becomes the key of every request here and of the extras passed
        // to other screens; a missing ProSetID extra leaves it null, and that null goes into each
        // params map.
        proSetId = getIntent().getStringExtra("ProSetID");
        openFlag = getIntent().getBooleanExtra("Open", false);


        mPtrClassicFrameLayout.setPtrHandler(new PtrHandler2() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // The pull decision uses mScrollView in place of the content view handed in, so
                // the check applies to the scroll view's position.
                return PtrHandler.checkContentCanBePulledDown(frame, mScrollView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull reruns loadRound, whose successful reply calls refreshComplete to release
                // the pulled header.
                loadRound();
            }
        });

        // Tapping the banner opens the same CommodityDetailsActivity as tvCommodityDetails, with
        // productDesc and productParams from the last reply; before the first reply both are empty
        // strings.
        mBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(LotteryDetailsActivity.this, CommodityDetailsActivity.class);
                intent.putExtra("ProductDesc", productDesc);
                intent.putExtra("ProductParams", productParams);
                startActivity(intent);
            }

        });
    }

    /**
     * 接收EventBus发来的消息
     */
    @Subscribe (threadMode = ThreadMode.POSTING)
    public void onEventMainThread(EventOpen event) {
        // Each EventOpen event triggers a fresh prize-number request for this round.
        // ThreadMode.POSTING runs the handler on the thread that posted the event.
        loadWinningNumber();
    }

    @Override
    public void initData() {
    }

    @Override
    public void onEnterAnimationComplete() {
        super.onEnterAnimationComplete();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The token is checked on each resume. An empty one clears the stored user, opens
        // LoginActivity and leaves this screen, the same steps taken for reply code -98 below.
        if (TextUtils.isEmpty(token)) {
            prefHelper.put(getApplicationContext(), "user", null);
            startActivity(new Intent(LotteryDetailsActivity.this, LoginActivity.class));
            onBackPressed();
        } else {
            // Reloading on every resume means that returning from any started screen, such as
            // OrderDetailsActivity, shows fresh counts and numbers.
            loadRound();
        }
    }

    /**
     * 加载项目详情
     */
    private void loadRound() {
        // With no network nothing is sent and no view changes.
        if (utilHelper.isNetworkAvailable(getApplicationContext())) {
            Map<String, String> params = new HashMap<>();

            params.put("ProSetID", proSetId);
            params.put("Token", token);
            // The request carries ProSetID and Token through RequestSigner.signParams. enqueue
            // sends it asynchronously and calls back later, possibly after the user has left.
            retrofit2.Call<ApiResult> callback = apiService.getAuctionProductDetail(RequestSigner.signParams(params));
            callback.enqueue(new retrofit2.Callback<ApiResult>() {
                @Override
                public void onResponse(retrofit2.Call<ApiResult> call, Response<ApiResult> response) {
                    if (!response.isSuccessful()) {
                    } else {
                        // isFinishing guards every view update, because the reply can arrive after
                        // the activity has begun to finish.
                        if (!isFinishing()) {
                            mPtrClassicFrameLayout.refreshComplete();
                            utilHelper.dismissDialog(loadingDialog);
                            // The body is turned into JSON text by RequestSigner.decryptResponse,
                            // stored through dataStore.save and then parsed into LotteryBean.
                            String content = RequestSigner.decryptResponse(response);
                            dataStore.save(getApplicationContext(), content);
                            lotteryBean = JSON.parseObject(content, LotteryBean.class);
                            if (lotteryBean.getCode() == ApiCodes.SUCCESS) {

                                LotteryBean.ResultBean resultBean = lotteryBean.getResult();
                                productId = resultBean.getID();

                                bannerUrl = resultBean.getImgYGUrl();
                                Picasso.with(getApplicationContext()).load(bannerUrl)
                                  .placeholder(R.mipmap.icon_miok)
                                  .into(mBanner);

                                productName = resultBean.getProductName();
                                tvName.setText(productName);
                                serialNo = resultBean.getSerialNo();
                                tvNo.setText("期号：" + serialNo);


                                // The price is turned into text so that it can also go into the
                                // winning dialog's Bundle; Html.fromHtml renders it enlarged and
                                // coloured after the label.
                                tpPrice = resultBean.getTpPrice() + "";
                                tvPrice.setText(Html.fromHtml("需乐币：<big><font color='#ff6248'>￥" + tpPrice + "</big></font>"));

                                tvOriginalPrice.setText("￥" + resultBean.getScPrice() + "元");

                                // InNum is stored as text and parsed straight back; with TopNum
                                // 100 and InNum 37, remainingNum becomes 63.
                                currentNumber = resultBean.getInNum() + "";
                                remainingNum = resultBean.getTopNum() - Integer.parseInt(currentNumber);
                                // Both tvCurrentNumber and tvJd show the JD value, not InNum.
                                tvCurrentNumber.setText(resultBean.getJD().toString());
                                tvJd.setText(resultBean.getJD().toString());

                                // A Point of 0 hides both the points line and tvSm. Any other
                                // value shrinks tvNo to size 9 and shows the points line, while
                                // tvSm keeps whatever visibility it already had.
                                if (resultBean.getPoint() == 0) {
                                    tvIntegral.setVisibility(View.GONE);
                                    tvSm.setVisibility(View.GONE);
                                } else {
                                    tvNo.setTextSize(9);
                                    tvIntegral.setVisibility(View.VISIBLE);
                                }

                                // Clearing first makes a refresh replace the numbers instead of
                                // appending to them; each MyNos entry is stored via toString.
                                myNums.clear();
                                for (int i = 0, len = resultBean.getMyNos().size(); i < len; i++) {
                                    myNums.add(resultBean.getMyNos().get(i).toString());
                                }
                                numsAdapter.notifyDataSetChanged();


                                // The points text is set even when the line is hidden, so it is
                                // already current if a later reply shows it.
                                tvIntegral.setText(getString(R.string.integral2) + resultBean.getPoint());

                                productDesc = lotteryBean.getResult().getProductDesc();
                                productParams = lotteryBean.getResult().getProductParams();
                                detailUrl = lotteryBean.getResult().getDetailUrl();

                                // Only an IsSell of 1 shows the buy-online entry; any other value
                                // hides it.
                                if (lotteryBean.getResult().getIsSell() == 1) {
                                    tvBuyOnline.setVisibility(View.VISIBLE);
                                } else {
                                    tvBuyOnline.setVisibility(View.GONE);
                                }

                                // 我的参与号码
                                myNo = resultBean.getMyNo();
                                // When TopNum equals InNum the round is full: the join button is
                                // greyed, relabelled and made unclickable, and the draw result is
                                // requested. Every later loadRound of a full round repeats this,
                                // so each refresh or resume asks for the winning number again.
                                if (resultBean.getTopNum() == resultBean.getInNum()) {
                                    btnAutomaticSelection.setClickable(false);
                                    btnAutomaticSelection.setBackgroundResource(R.drawable.radius3_gray_login_button);
                                    btnAutomaticSelection.setText("人数已满");
                                    loadWinningNumber();
                                }
                                // 进度条
                                mProgressBar.setMax(resultBean.getTopNum());
                                mProgressBar.setProgress(resultBean.getInNum());
                            } else if (lotteryBean.getCode() == -98) {
                                prefHelper.put(getApplicationContext(), "user", null);
                                startActivity(new Intent(LotteryDetailsActivity.this, LoginActivity.class));
                                onBackPressed();
                            } else {
                                utilHelper.showToast(getApplicationContext(), lotteryBean.getMsg());
                            }

                        }

                    }
                }

                @Override
                public void onFailure(retrofit2.Call<ApiResult> call, Throwable t) {
                    // A transport failure only dismisses the loading dialog and leaves the views
                    // as they were.
                    utilHelper.dismissDialog(loadingDialog);
                }
            });
        }
    }

    // 进度条
    private void animateProgress(final ProgressBar progressBar, int targetValue) {
        // Runs the bar from 0 up to targetValue over 100 ms with a bounce at the end; each frame
        // writes the current int into the bar.
        ValueAnimator progressAnimator = ValueAnimator.ofInt(0, targetValue).setDuration(100);
        progressAnimator.setInterpolator(new BounceInterpolator());

        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int animatedValue = (int) valueAnimator.getAnimatedValue();
                progressBar.setProgress(animatedValue);
            }
        });
        progressAnimator.start();
    }

    /**
     * Fetches the drawn number for this round. It is started by a full round in loadRound and by
     * each EventOpen event. Its outcome depends on myNo, tpPrice, productId and lotteryBean being
     * left by an earlier loadRound reply.
     */
    private void loadWinningNumber() {
        if (utilHelper.isNetworkAvailable(getApplicationContext())) {
            Map<String, String> params = new HashMap<>();
            params.put("ProSetID", proSetId);
            params.put("Token", token);
            retrofit2.Call<ApiResult> callback = apiService.getAuctionPrizeNo(RequestSigner.signParams(params));
            callback.enqueue(new retrofit2.Callback<ApiResult>() {
                @Override
                public void onResponse(retrofit2.Call<ApiResult> call, Response<ApiResult> response) {
                    if (!response.isSuccessful()) {
                    } else {
                        if (!isFinishing()) {
                            String content = RequestSigner.decryptResponse(response);
                            dataStore.save(getApplicationContext(), content);
                            winNumBean = JSON.parseObject(content, WinNumBean.class);
                            // Reads the code of the prize-number reply itself.
                            if (winNumBean.getCode() == ApiCodes.SUCCESS) {

                                // 号码为-1：人数不足，未能开奖
                                if (winNumBean.getResult().getNo().equals("-1")) {
                                    // The not-enough dialog closes the screen once OK is tapped.
                                    // An empty number in the following branch shows nothing at
                                    // all.
                                    showNotEnoughDialog();
                                } else if (TextUtils.isEmpty(winNumBean.getResult().getNo().toString())) {

                                } else {
                                    // The result dialog waits 3500 ms. The activity may finish
                                    // or stop during that wait, so the runnable checks both again
                                    // before touching any dialog; a resume asks for the number anew.
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            if (!isFinishing() && winNumBean != null && !getSupportFragmentManager().isStateSaved()) {
                                                // There are three outcomes. If the drawn number
                                                // equals myNo, the winning dialog opens. If myNo is
                                                // non-empty and differs, the failed dialog opens. If
                                                // myNo is empty, no dialog opens. For example, a
                                                // drawn 10000021 with myNo 10000021 shows the
                                                // winning dialog, and with myNo 10000005 it shows
                                                // the failed one.
                                                if (winNumBean.getResult().getNo().equals(myNo)) {
                                                    Bundle args = new Bundle();
                                                    // The name is the nickname followed by the address
                                                    // in parentheses. An empty address is replaced by
                                                    // the stored Province and City preferences joined by
                                                    // two spaces, giving "nick (Province  City) ".
                                                    args.putString("name", winNumBean.getResult().getNickName() + " ("
                                                      + (winNumBean.getResult().getAddr().equals("")
                                                      ? prefHelper.getString(getApplicationContext(), "Province") + "  "
                                                      + prefHelper.getString(getApplicationContext(), "City")
                                                      : winNumBean.getResult().getAddr()) + ") ");
                                                    args.putString("no", winNumBean.getResult().getNo());
                                                    args.putString("Price", tpPrice);
                                                    args.putString("ProSetID", proSetId);
                                                    args.putString("ProductID", productId);
                                                    args.putString("SerialNo", serialNo);
                                                    args.putString("ProName", tvName.getText().toString());
                                                    args.putString("CurrentNumber", currentNumber);
                                                    // BeginDate is read from lotteryBean, so this branch
                                                    // relies on loadRound having stored a reply first.
                                                    args.putString("time", lotteryBean.getResult().getBeginDate());

                                                    winningDialog = null;
                                                    // Each result builds a new dialog instance shown
                                                    // under an empty tag, so no earlier instance is
                                                    // looked up or replaced.
                                                    winningDialog = WinningDialogFragment.newInstance(WinningDialogFragment.class, args);

                                                    winningDialog.show(getSupportFragmentManager(), "");
                                                } else if (!myNo.equals("") && !winNumBean.getResult().getNo().equals(myNo)) {
                                                    Bundle args = new Bundle();

                                                    args.putString("ProSetID", proSetId);
                                                    args.putString("ProductID", productId);

                                                    failedDialog = null;
                                                    failedDialog = FailedDialogFragment.newInstance(FailedDialogFragment.class, args);

                                                    failedDialog.show(getSupportFragmentManager(), "");
                                                }
                                            }
                                        }
                                    }, 3500);
                                }

                            } else if (winNumBean.getCode() == -98) {
                                // Code -98 triggers the same logout-and-leave steps as in
                                // loadRound.
                                prefHelper.put(getApplicationContext(), "user", null);
                                startActivity(new Intent(LotteryDetailsActivity.this, LoginActivity.class));
                                onBackPressed();
                            } else {
                                utilHelper.showToast(getApplicationContext(), winNumBean.getMsg());
                            }

                        }
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<ApiResult> call, Throwable t) {
                    utilHelper.dismissDialog(loadingDialog);
                }
            });
        }
    }

    /**
     * Requests share content for this round and, on a success code, opens the share panel with the
     * web link returned by the server; other codes show nothing.
     */
    private void shareRound() {
        if (utilHelper.isNetworkAvailable(getApplicationContext())) {
            Map<String, String> params = new HashMap<>();
            params.put("ProSetID", proSetId);
            params.put("Token", token);

            retrofit2.Call<ApiResult> callback = apiService.shareAuction(RequestSigner.signParams(params));
            callback.enqueue(new retrofit2.Callback<ApiResult>() {
                @Override
                public void onResponse(retrofit2.Call<ApiResult> call, Response<ApiResult> response) {
                    if (!response.isSuccessful()) {
                    } else {
                        if (!isFinishing()) {
                            String content = RequestSigner.decryptResponse(response);
                            dataStore.save(LotteryDetailsActivity.this, content);
                            AucShareBean bean = JSON.parseObject(content,
                              AucShareBean.class);
                            if (bean.getCode() == ApiCodes.SUCCESS) {
                                // The panel is offered only when WEIXIN is installed and lists
                                // just WEIXIN and WEIXIN_CIRCLE; otherwise a toast asks the user
                                // to install it first.
                                if (UMShareAPI.get(LotteryDetailsActivity.this).isInstall(LotteryDetailsActivity.this, com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN)) {
                                    // The reply supplies the thumbnail URL, the link, the title
                                    // and the description of the shared web card.
                                    com.umeng.socialize.media.UMImage image = new com.umeng.socialize.media.UMImage(LotteryDetailsActivity.this, bean.getResult().getImgUrl());
                                    UMWeb web = new UMWeb(bean.getResult().getUrl());
                                    web.setTitle(bean.getResult().getTitle());
                                    web.setDescription(bean.getResult().getDesc());
                                    web.setThumb(image);
                                    new ShareAction(LotteryDetailsActivity.this)
                                      .setDisplayList(com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN, com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN_CIRCLE)
                                      .withMedia(web)
                                      .setCallback(new UMShareListener() {
                                          @Override
                                          public void onStart(com.umeng.socialize.bean.SHARE_MEDIA share_media) {
                                          }

                                          @Override
                                          public void onResult(com.umeng.socialize.bean.SHARE_MEDIA platform) {
                                          }

                                          @Override
                                          public void onError(com.umeng.socialize.bean.SHARE_MEDIA platform, Throwable t) {
                                          }

                                          @Override
                                          public void onCancel(com.umeng.socialize.bean.SHARE_MEDIA platform) {
                                              // Only a cancelled share gives the user feedback;
                                              // start, result and error pass silently.
                                              utilHelper.showToast(getApplicationContext(), "您取消了分享！");
                                          }
                                      }).open();
                                } else {
                                    utilHelper.showToast(getApplicationContext(), "请先安装微信再分享！");
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<ApiResult> call, Throwable t) {
                    utilHelper.dismissDialog(loadingDialog);
                }
            });
        }
    }


    /**
     * 未满员时提示
     */
    private void showNotEnoughDialog() {
        // Shown when the drawn number is -1; OK dismisses the dialog and then leaves this screen
        // through onBackPressed.
        new android.support.v7.app.AlertDialog.Builder(this)
          .setTitle(R.string.Prompt)
          .setMessage("人数不足，未能开奖!")
          .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                  dialog.dismiss();
                  onBackPressed();
              }
          }).show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registration in initViews, so the bus drops its reference
        // to this activity once it is destroyed.
        EventBus.getDefault().unregister(this);

        // Clearing the dialog fields releases the last dialogs that the delayed runnable created.
        winningDialog = null;
        failedDialog = null;
    }

    @OnClick(
      {R.id.tvMyNum, R.id.tvShare, R.id.img_share, R.id.tvRecentlyAnnounced, R.id.tvParticipantRecord,
        R.id.tvCommodityDetails, R.id.btnAutomaticSelection, R.id.tvAwardsNotes, R.id.tv_buy_online}
    )
    public void onViewClicked(View v) {
        // All nine ids with listeners in the ViewBinder arrive here, and the clicked view's id
        // picks the branch.
        switch (v.getId()) {
            case R.id.tv_buy_online:
                // ID comes from the last loadRound reply; the product page opens only when the
                // server supplied one.
                if (lotteryBean.getResult().getID() != null) {
                    intent = new Intent(this, GoodsParticularsActivity.class);
                    intent.putExtra("ProductID", lotteryBean.getResult().getID());
                    startActivity(intent);
                }
                break;
            case R.id.btnAutomaticSelection:
                intent = new Intent(this, OrderDetailsActivity.class);
                intent.putExtra("ProSetID", proSetId);
                // The button becomes the shared element under the name btnPay, so the order
                // screen's transition can start from it.
                Bundle options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, btnAutomaticSelection, "btnPay").toBundle();
                startActivity(intent, options);
                break;
            case R.id.tvShare:
                shareRound();
                break;
            case R.id.tvMyNum:
                // Each tap flips the flag and the grid together, so they stay in step: hide, show,
                // hide and so on.
                if (numsVisible) {
                    numsVisible = false;
                    mRecyclerView.setVisibility(View.GONE);
                } else {
                    numsVisible = true;
                    mRecyclerView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tvRecentlyAnnounced:
                intent = new Intent(this, RecentlyAnnouncedActivity.class);
                // productId is set by loadRound and is null until the first reply arrives.
                intent.putExtra("ProductID", productId);
                startActivity(intent);
                break;
            case R.id.tvCommodityDetails:
                intent = new Intent(this, CommodityDetailsActivity.class);
                intent.putExtra("ProductDesc", productDesc);
                intent.putExtra("ProductParams", productParams);
                startActivity(intent);
                break;
            case R.id.tvParticipantRecord:
                intent = new Intent(this, ParticipantRecordActivity.class);
                intent.putExtra("ProSetID", proSetId);
                startActivity(intent);
                break;
            case R.id.tvAwardsNotes:
                intent = new Intent(this, WebviewActivity.class);
                // The page address comes from apiConfig.awardsNoticeUrl, and the title string goes
                // along for WebviewActivity.
                intent.putExtra("url", apiConfig.awardsNoticeUrl);
                intent.putExtra("title", "领奖须知");
                startActivity(intent);
                break;
            case R.id.img_share:
                // Unlike shareRound, this panel shares a fixed text to SINA, QQ and WEIXIN and
                // reports every callback as a toast that carries the platform name.
                new ShareAction(this).withText("hello")
                  .setDisplayList(com.umeng.socialize.bean.SHARE_MEDIA.SINA, com.umeng.socialize.bean.SHARE_MEDIA.QQ, com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN)
                  .setCallback(new UMShareListener() {
                      @Override
                      public void onStart(com.umeng.socialize.bean.SHARE_MEDIA share_media) {
                          utilHelper.showToast(getApplicationContext(), "onStart:" + share_media.toString());
                      }

                      @Override
                      public void onResult(com.umeng.socialize.bean.SHARE_MEDIA platform) {
                          utilHelper.showToast(getApplicationContext(), "onResult:" + platform.toString());
                      }

                      @Override
                      public void onError(com.umeng.socialize.bean.SHARE_MEDIA platform, Throwable t) {
                          utilHelper.showToast(getApplicationContext(), "onError:" + platform.toString());
                      }

                      @Override
                      public void onCancel(com.umeng.socialize.bean.SHARE_MEDIA platform) {
                          utilHelper.showToast(getApplicationContext(), "onCancel:" + platform.toString());
                      }
                  }).open();
        }
    }

}
