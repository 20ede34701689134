/*
 * Shows the stored user's nickname, avatar and three balances, then refreshes them from the server
 * each time the fragment resumes or is shown again. Each entry view opens its own screen. refresh
 * draws the stored user at once, then sends two independent requests: one for the user profile and
 * one for the unread-message count. The profile answer updates the stored user and the screen. A
 * -98 answer clears the stored user and opens login. The count answer is posted on EventBus as a
 * MsgCount.
 */
package renvoria.lemihou.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import renvoria.lemihou.R;
import renvoria.lemihou.activity.AboutUsActivity;
import renvoria.lemihou.activity.ConsumpRecordsActivity;
import renvoria.lemihou.activity.DeliveryAddressActivity;
import renvoria.lemihou.activity.FeedbackActivity;
import renvoria.lemihou.activity.FinShareActivity;
import renvoria.lemihou.activity.IntegralActivity;
import renvoria.lemihou.activity.JoinUsActivity;
import renvoria.lemihou.activity.LoginActivity;
import renvoria.lemihou.activity.MessageCenterActivity;
import renvoria.lemihou.activity.MineAssessmentActivity;
import renvoria.lemihou.activity.MineCollectActivity;
import renvoria.lemihou.activity.MyFinActivity;
import renvoria.lemihou.activity.MyOrderShareActivity;
import renvoria.lemihou.activity.MyParticipantRecordActivity;
import renvoria.lemihou.activity.MyWalletActivity;
import renvoria.lemihou.activity.OrderManageActivity;
import renvoria.lemihou.activity.PersonInformationActivity;
import renvoria.lemihou.activity.SettingActivity;
import renvoria.lemihou.activity.WedParkActivity;
import renvoria.lemihou.activity.WinningRecordActivity;
import renvoria.lemihou.base.BaseFragment;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.MsgResponse;
import renvoria.lemihou.bean.UserBean;
import renvoria.lemihou.eventbus.MsgCount;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.util2.CircleTransform;
import renvoria.lemihou.util2.MoneyFormatter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的: the logged-in user's avatar, nickname and balances, the unread-message count for the tab
 * badge, and the entries to the user's own screens.
 */
public class MineFragment extends BaseFragment {

    /** Each entry view and the screen it opens, in the same order. */
    private static final int[] ENTRY_IDS = {R.id.img_head, R.id.img_setting, R.id.img_msg, R.id.tv_tupaibi, R.id.tv_tubi,
            R.id.tv_tran, R.id.tv_wallet, R.id.tv_order, R.id.tv_participant, R.id.tv_winning, R.id.tv_share,
            R.id.tv_collect, R.id.tv_assessment, R.id.tv_fin, R.id.tv_coupon, R.id.tv_integral, R.id.tv_consump,
            R.id.tv_address, R.id.tv_fin_share, R.id.tv_feedback, R.id.tv_join, R.id.tv_about};
    /**
     * Must match ENTRY_IDS in length and order, since both are read with the same index. The three
     * balance views and the wallet entry all open MyWalletActivity.
     */
    private static final Class<?>[] ENTRY_SCREENS = {PersonInformationActivity.class, SettingActivity.class,
            MessageCenterActivity.class, MyWalletActivity.class, MyWalletActivity.class, MyWalletActivity.class,
            MyWalletActivity.class, OrderManageActivity.class, MyParticipantRecordActivity.class,
            WinningRecordActivity.class, MyOrderShareActivity.class, MineCollectActivity.class,
            MineAssessmentActivity.class, MyFinActivity.class, WedParkActivity.class, IntegralActivity.class,
            ConsumpRecordsActivity.class, DeliveryAddressActivity.class, FinShareActivity.class,
            FeedbackActivity.class, JoinUsActivity.class, AboutUsActivity.class};

    private ImageView imgHead;
    private TextView tvNickname;
    private TextView tvTupaibi;
    private TextView tvTubi;
    private TextView tvTran;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initViews() {
        // getView() is only non-null once the layout exists, so this has to run after the view is
        // created.
        View root = getView();
        imgHead = (ImageView) root.findViewById(R.id.img_head);
        tvNickname = (TextView) root.findViewById(R.id.tv_nickname);
        tvTupaibi = (TextView) root.findViewById(R.id.tv_tupaibi);
        tvTubi = (TextView) root.findViewById(R.id.tv_tubi);
        tvTran = (TextView) root.findViewById(R.id.tv_tran);
        for (int i = 0; i < ENTRY_IDS.length; i++) {
            // Copied to a final local so each listener keeps its own screen rather than the loop's
            // last one.
            final Class<?> screen = ENTRY_SCREENS[i];
            root.findViewById(ENTRY_IDS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), screen));
                }
            });
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Being shown again after being hidden reloads the data, the same as onResume.
        if (!hidden) {
            refresh();
        }
    }

    /** Shows the stored user at once, then asks the server for the current one and the unread count. */
    private void refresh() {
        showUser();
        // token, utilHelper, apiService and the other helpers are inherited fields. With no token
        // or no network, only the stored user is shown.
        if (TextUtils.isEmpty(token) || !utilHelper.isNetworkAvailable(getActivity())) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        apiService.getUserInfo(RequestSigner.signParams(params)).enqueue(new Callback<ApiResult>() {
            @Override
            public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                // The answer can arrive after the fragment has left its activity. isAdded stops
                // the use of getActivity() in that case.
                if (response.isSuccessful() && isAdded()) {
                    String json = RequestSigner.decryptResponse(response);
                    dataStore.save(getActivity(), json);
                    MsgResponse msgResponse = JSON.parseObject(json, MsgResponse.class);
                    if (msgResponse.getCode() == ApiCodes.SUCCESS) {
                        prefHelper.put(getActivity(), "user", JSON.toJSONString(msgResponse.getResult()));
                        // The result is written to JSON and parsed back as a UserBean. This keeps
                        // currentUser equal to what was just stored under "user".
                        currentUser = JSON.parseObject(JSON.toJSONString(msgResponse.getResult()), UserBean.class);
                        showUser();
                    } else if (msgResponse.getCode() == -98) {
                        utilHelper.showToast(getActivity(), msgResponse.getMsg());
                        prefHelper.put(getActivity(), "user", null);
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }
                }
            }

            // A failed request leaves the stored user on screen.
            @Override
            public void onFailure(Call<ApiResult> call, Throwable t) {
            }
        });
        // Sent without waiting for the profile request, so the two answers may arrive in either
        // order.
        Map<String, String> countParams = new HashMap<>();
        countParams.put("Token", token);
        apiService.getMessageCount(RequestSigner.signParams(countParams)).enqueue(new Callback<ApiResult>() {
            @Override
            public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                if (response.isSuccessful() && isAdded()) {
                    String json = RequestSigner.decryptResponse(response);
                    dataStore.save(getActivity(), json);
                    MsgResponse msgResponse = JSON.parseObject(json, MsgResponse.class);
                    // The result is read as text and parsed as a whole number of unread messages.
                    if (msgResponse.getCode() == ApiCodes.SUCCESS && msgResponse.getResult() != null) {
                        // HomePageActivity shows its tab badge from this event.
                        EventBus.getDefault().post(new MsgCount(Integer.parseInt(msgResponse.getResult().toString())));
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiResult> call, Throwable t) {
            }
        });
    }

    private void showUser() {
        // tvNickname is null before initViews, and currentUser is null when no user is stored;
        // either case leaves the views as they are.
        if (currentUser == null || tvNickname == null) {
            return;
        }
        tvNickname.setText(currentUser.getNickName());
        tvTupaibi.setText(MoneyFormatter.format(currentUser.getRenvoRiaAmount()));
        tvTubi.setText(MoneyFormatter.format(currentUser.getTuBiAmount()));
        tvTran.setText(MoneyFormatter.format(currentUser.getZhAmount()));
        if (!TextUtils.isEmpty(currentUser.getImgUrl())) {
            Picasso.with(getActivity()).load(currentUser.getImgUrl()).transform(new CircleTransform())
                    .placeholder(R.mipmap.icon_head).into(imgHead);
        } else {
            // A user with no image URL gets the default icon, which also replaces an avatar shown
            // earlier.
            imgHead.setImageResource(R.mipmap.icon_head);
        }
    }
}
