/*
 * Shows the outcome of one lottery round, identified by the ProSetID extra, and routes its buttons
 * to related screens. initViews sets up the listeners and a four-column grid for the user's
 * numbers. initData then calls loadResult, which sends a signed request, decrypts and parses the
 * reply, and fills the views. The same reply also fills fields such as productDesc, detailUrl and
 * roomId, which onViewClicked and the banner listener later put into intents. Clicks made before
 * the reply arrives therefore see the initial values of these fields.
 */
package renvoria.lemihou.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import renvoria.lemihou.R;
import renvoria.lemihou.adapter.RecyleviewAdapterMyNums;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.LotteryResultBean;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.util2.CircleTransform;
import renvoria.lemihou.util2.SessionUtils;
import renvoria.lemihou.dialogfragment.WinningDialogFragment;
import renvoria.lemihou.widgt.LoadingProgressDialog;
import renvoria.lemihou.widgt.TopBarView;

public class LotteryResultActivity extends BaseActivity {


    /**
     * These fields are assigned by LotteryResultActivity$$ViewBinder and are null again once it
     * unbinds.
     */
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
    @Bind(R.id.tv_No)
    TextView tvNo;
    @Bind(R.id.tvJd)
    TextView tvJd;
    @Bind(R.id.imgHead)
    ImageView imgHead;
    @Bind(R.id.tvNick)
    TextView tvNick;
    @Bind(R.id.tv_detail)
    TextView tv_detail;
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
    @Bind(R.id.btnAutomaticSelection)
    AppCompatButton btnAutomaticSelection;
    @Bind(R.id.lvMyNum)
    LinearLayout lvMyNum;

    /**
     * The adapter holds the same list object as myNums, so clearing and refilling myNums followed
     * by notifyDataSetChanged is enough to redraw the grid.
     */
    private RecyleviewAdapterMyNums myNumsAdapter;

    private Intent navIntent;

    private ArrayList<String> myNumList = new ArrayList<>();

    private WinningDialogFragment winningDialog;
    private LoadingProgressDialog loadingDialog;

    /**
     * Holds the last parsed response; it stays null until a reply has been decrypted and parsed.
     */
    private LotteryResultBean lotteryResult;

    /**
     * These four start as empty strings and take the server's values only after a successful
     * response, so intents sent earlier carry empty text.
     */
    private String productDesc = "";
    private String productParams = "";
    private String detailUrl = "";
    private String roomName = "";
    private String roomId = "";
    private String proSetId;
    /**
     * Holds the ID of the loaded result, which is sent as ProductID to RecentlyAnnouncedActivity;
     * it stays null until data loads.
     */
    private String resultId;
    private List<String> myNums = new ArrayList<>();
    /**
     * Mirrors whether the numbers grid is shown; it starts true to match a visible grid, and each
     * tvMyNum tap flips it.
     */
    private boolean myNumsVisible = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lottery_result;
    }

    @Override
    public void initViews() {

        // These are fixed texts for the winning dialog's arguments and are not taken from the
        // response.
        Bundle args = new Bundle();
        args.putString("name", "李明 （福建 莆田)");
        args.putString("no", "幸运号码：987");
        args.putString("time", "截止时间:2017-07-11 18:00");

        loadingDialog = new LoadingProgressDialog(this, "");

        winningDialog = WinningDialogFragment.newInstance(WinningDialogFragment.class, args);

        // The same id is sent in the request and passed on to ParticipantRecordActivity.
        proSetId = getIntent().getStringExtra("ProSetID");

        LotteryDetail.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navIntent = new Intent(LotteryResultActivity.this, CommodityDetailsActivity.class);
                navIntent.putExtra("ProductDesc", productDesc);
                navIntent.putExtra("ProductParams", productParams);
                startActivity(navIntent);
            }
        });

        myNumsAdapter = new RecyleviewAdapterMyNums(this, myNums);
        // Four numbers fit per row; for example, 10 numbers lay out as rows of 4, 4 and 2.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
        mRecyclerView.setAdapter(myNumsAdapter);


    }

    @Override
    public void initData() {
        loadResult();
    }

    private void loadResult() {

        // Without a network connection no request is made, and the views keep their layout
        // defaults.
        if (utilHelper.isNetworkAvailable(getApplicationContext())) {

            // The token and round id are signed together by RequestSigner.signParams before the
            // call is queued.
            Map<String, String> params = new HashMap<>();
            params.put("Token", token);
            params.put("ProSetID", proSetId);

            apiService.getAuctionProductDetail(RequestSigner.signParams(params))
                    .enqueue(new Callback<ApiResult>() {
                        @Override
                        public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                            // A non-2xx HTTP reply is dropped without any message.
                            if (!response.isSuccessful()) {
                                return;
                            }

                            // The reply can arrive after the user has left the screen; returning
                            // here keeps the code from updating a closing activity.
                            if (isFinishing()) {
                                return;
                            }

                            utilHelper.dismissDialog(loadingDialog);

                            // The body is decrypted before parsing, and the plain text is saved
                            // through dataStore before it is turned into a LotteryResultBean.
                            String result = RequestSigner.decryptResponse(response);
                            dataStore.save(getApplicationContext(), result);

                            lotteryResult = JSON.parseObject(result, LotteryResultBean.class);

                            // A SUCCESS code fills the screen. The code -98 shows the server
                            // message and hands over to SessionUtils.handleSessionExpired. Any
                            // other code opens a dialog that leaves the screen when confirmed.
                            if (lotteryResult.getCode() == ApiCodes.SUCCESS) {

                                LotteryResultBean.ResultBean tmp = lotteryResult.getResult();

                                if (!TextUtils.isEmpty(tmp.getImgYGUrl())) {

                                    Picasso.with(getApplicationContext())
                                            .load(tmp.getImgYGUrl())
                                            .placeholder(R.mipmap.icon_miok)
                                            .into(mBanner);
                                }


                                tvName.setText(tmp.getProductName());

                                // Clearing first means a repeat load replaces the numbers instead
                                // of adding to them.
                                myNums.clear();
                                int lenth = tmp.getMyNos().size();
                                for (int i = 0; i < lenth; i++) {
                                    myNums.add(tmp.getMyNos().get(i).toString());
                                }

                                myNumsAdapter.notifyDataSetChanged();

                                // When no numbers are returned, the whole block with its header is
                                // hidden, not just the grid.
                                if (myNums.size() == 0) {
                                    lvMyNum.setVisibility(View.GONE);
                                } else {
                                    lvMyNum.setVisibility(View.VISIBLE);
                                }

                                resultId = tmp.getID();

                                tvOriginalPrice.setText("￥" + lotteryResult.getResult().getScPrice());
                                // The two nested big tags make the amount larger than the label.
                                // For example, a TpPrice of 100 shows the label, then ￥100 in a
                                // larger size, then the tupaibi string.
                                tvPrice.setText(Html.fromHtml("奖品总需：<big><big>￥" + tmp.getTpPrice() + "</big></big>" + getString(R.string.tupaibi)));
                                tvNo.setText("期号：" + lotteryResult.getResult().getSerialNo());
                                // Only an IsSell value of 1 shows the buy-online link; every other
                                // value hides it.
                                if (lotteryResult.getResult().getIsSell() == 1) {
                                    tvBuyOnline.setVisibility(View.VISIBLE);
                                } else {
                                    tvBuyOnline.setVisibility(View.GONE);
                                }

                                // With no avatar URL, the default head icon is shown without
                                // cropping. Otherwise the URL is loaded with that icon as a
                                // placeholder and cut to a circle.
                                if (TextUtils.isEmpty(tmp.getWinUser().getHeadImgUrl())) {
                                    Picasso.with(getApplicationContext())
                                            .load(R.mipmap.icon_head)
                                            .into(imgHead);
                                } else {
                                    Picasso.with(getApplicationContext())
                                            .load(tmp.getWinUser().getHeadImgUrl())
                                            .placeholder(R.mipmap.icon_head)
                                            .transform(new CircleTransform())
                                            .into(imgHead);
                                }
                                tvNick.setText(Html.fromHtml(tmp.getWinUser().getNickName()));
                                // Appending an empty string hands setText a String. If WinNo is an
                                // int, passing it directly would choose the resource-id overload
                                // instead.
                                tvJd.setText(tmp.getWinUser().getWinNo() + "");


                                // These values are cached for the click handlers, which build
                                // their intents from them.
                                productDesc = lotteryResult.getResult().getProductDesc();
                                productParams = lotteryResult.getResult().getProductParams();
                                detailUrl = lotteryResult.getResult().getDetailUrl();
                                roomName = lotteryResult.getResult().getRoomName();
                                roomId = lotteryResult.getResult().getRoomID();

                            } else if (lotteryResult.getCode() == -98) {
                                utilHelper.showToast(getApplicationContext(), lotteryResult.getMsg());
                                SessionUtils.handleSessionExpired(LotteryResultActivity.this);
                            } else {
                                showDialog(lotteryResult.getMsg());
                            }

                        }

                        @Override
                        public void onFailure(Call<ApiResult> call, Throwable t) {
                        }
                    });

        }

    }

    /**
     * The dialog cannot be cancelled, so the user has to press OK, and OK leaves this screen
     * through onBackPressed.
     */
    private void showDialog(String msg) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(R.string.Prompt)
                .setMessage(msg)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onBackPressed();
                    }
                })
                .show();
    }

    /**
     * All nine ids arrive here through the binder's listeners, and the switch on the view id picks
     * the action.
     */
    @OnClick({R.id.tv_detail, R.id.tvMyNum, R.id.tvRecentlyAnnounced, R.id.tvCommodityDetails, R.id.tvParticipantRecord, R.id.tvAwardsNotes, R.id.img_share, R.id.tv_buy_online, R.id.btnAutomaticSelection})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_detail:
                navIntent = new Intent(this, WebviewActivity.class);
                navIntent.putExtra("url", detailUrl);
                navIntent.putExtra("title", getString(R.string.Calculation));
                startActivity(navIntent);
                break;
            case R.id.tvMyNum:
                // Only the grid is toggled here. lvMyNum, which the response handler controls,
                // keeps its visibility.
                if (myNumsVisible) {
                    myNumsVisible = false;
                    mRecyclerView.setVisibility(View.GONE);
                } else {
                    myNumsVisible = true;
                    mRecyclerView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tvRecentlyAnnounced://往期
                navIntent = new Intent(this, RecentlyAnnouncedActivity.class);
                navIntent.putExtra("ProductID", resultId);
                startActivity(navIntent);
                break;
            case R.id.tvCommodityDetails:
                navIntent = new Intent(this, CommodityDetailsActivity.class);
                navIntent.putExtra("ProductDesc", productDesc);
                navIntent.putExtra("ProductParams", productParams);
                startActivity(navIntent);
                break;
            case R.id.img_share:
                // Shares a fixed text and offers three platforms; each stage of the share reports
                // the platform's name in a toast.
                new ShareAction(this).withText("hello")
                        .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN)
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA platform) {
                                utilHelper.showToast(getApplicationContext(), "onStart:" + platform.toString());
                            }

                            @Override
                            public void onResult(SHARE_MEDIA platform) {
                                utilHelper.showToast(getApplicationContext(), "onResult:" + platform.toString());
                            }

                            @Override
                            public void onError(SHARE_MEDIA platform, Throwable t) {
                                utilHelper.showToast(getApplicationContext(), "onError:" + platform.toString());
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA platform) {
                                utilHelper.showToast(getApplicationContext(), "onCancel:" + platform.toString());
                            }
                        })
                        .open();
                break;
            case R.id.tvParticipantRecord:
                navIntent = new Intent(this, ParticipantRecordActivity.class);
                // Passes the round id from the starting intent, not resultId, so this works before
                // any data has loaded.
                navIntent.putExtra("ProSetID", proSetId);
                startActivity(navIntent);
                break;
            case R.id.tvAwardsNotes:
                navIntent = new Intent(this, WebviewActivity.class);
                navIntent.putExtra("url", apiConfig.awardsNotesUrl);
                navIntent.putExtra("title", "领奖须知");
                startActivity(navIntent);
                break;
            case R.id.tv_buy_online:
                // The GoodsParticularsActivity screen opens only when the loaded result has an ID.
                if (lotteryResult.getResult().getID() != null) {
                    navIntent = new Intent(this, GoodsParticularsActivity.class);
                    navIntent.putExtra("ProductID", lotteryResult.getResult().getID());
                    startActivity(navIntent);
                }
                break;
            case R.id.btnAutomaticSelection:
                // Opens the room screen with the room name and id taken from the response.
                Intent intent = new Intent(this, ChangeRoomActivity.class);

                intent.putExtra("title", roomName);
                intent.putExtra("roomid", roomId);
                startActivity(intent);

                // Calling onBackPressed right after startActivity closes this screen, so going
                // back from the room screen skips the result.
                onBackPressed();
                break;
        }
    }


}
