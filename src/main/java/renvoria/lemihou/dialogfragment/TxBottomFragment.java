/*
 * Runs a six-digit payment password entry and a withdraw request in a bottom sheet. initViews
 * reads amount, token and bank id from the arguments and builds the box array. onViewClicked turns
 * key taps into appendDigit calls or deletions, which move pswIndex and grow or trim password in
 * step. When the sixth box receives its mask character, a watcher waits 500 ms and calls
 * submitPayment, which enqueues the request. The server's message and failures are shown through
 * showMessage, whose OK dismisses the sheet.
 */
package renvoria.lemihou.dialogfragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.HashMap;
import java.util.Map;

import renvoria.lemihou.R;
import renvoria.lemihou.base.BaseBottomSheetFragment;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.MsgResponse;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.util2.AppConstants;
import renvoria.lemihou.widgt.PayProgress;

public class TxBottomFragment extends BaseBottomSheetFragment
{
    @Bind(R.id.tv_x)
    TextView tvX;
    @Bind(R.id.mPayProgress)
    PayProgress mPayProgress;
    @Bind(R.id.tvPsw1)
    TextView tvPsw1;
    @Bind(R.id.tvPsw2)
    TextView tvPsw2;
    @Bind(R.id.tvPsw3)
    TextView tvPsw3;
    @Bind(R.id.tvPsw4)
    TextView tvPsw4;
    @Bind(R.id.tvPsw5)
    TextView tvPsw5;
    @Bind(R.id.tvPsw6)
    TextView tvPsw6;
    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.tv2)
    TextView tv2;
    @Bind(R.id.tv3)
    TextView tv3;
    @Bind(R.id.tv4)
    TextView tv4;
    @Bind(R.id.tv5)
    TextView tv5;
    @Bind(R.id.tv6)
    TextView tv6;
    @Bind(R.id.tv7)
    TextView tv7;
    @Bind(R.id.tv8)
    TextView tv8;
    @Bind(R.id.tv9)
    TextView tv9;
    @Bind(R.id.tv0)
    TextView tv0;
    @Bind(R.id.lvDelete)
    LinearLayout lvDelete;
    @Bind(R.id.tvMoney)
    TextView tvMoney;
    @Bind(R.id.lv_pay)
    LinearLayout lvPay;
    // 支付密码
    private String payPassword;
    /**
     * Holds the digits entered so far. appendDigit and the delete case keep its length at pswIndex
     * + 1 when each digit is one character.
     */
    private String password = "";
    /**
     * Index of the last filled box: -1 when empty, 5 when all six are filled.
     */
    private int pswIndex = -1;
    private TextView[] pswViews; // 密码六个框数组
    private TextView[] numberViews;// 数字键盘数组
    /**
     * Filled from the fragment arguments in initViews and put as-is into the request map.
     */
    private String amount,token,bankId;
    private String orderId;

    private String bankName;

    @Override
    public int getLayoutId()
    {
        return R.layout.dialog_payment_bottom;
    }

    @Override
    public void initViews()
    {
        // If getArguments() is null, amount, token and bankId stay null, and tvMoney shows "￥ null".
        if (getArguments()!=null){
            amount = getArguments().getString("Amount");
            token = getArguments().getString("Token");
            bankId = getArguments().getString("BankID");

        }
        tvMoney.setText("￥ "+amount);
        // Index i is box i+1, so pswViews[5] is the sixth box, the one the watcher below listens
        // on.
        pswViews = new TextView[]{
                tvPsw1, tvPsw2, tvPsw3, tvPsw4, tvPsw5, tvPsw6
        };
        // Ordered so that numberViews[d] is the key for digit d.
        numberViews = new TextView[]{
                tv0, tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9
        };
        mPayProgress.setColor(getResources().getColor(R.color.redlogin));
        mPayProgress.setWidth(10);
        // Only the last box is watched, so submission starts when the sixth digit is entered.
        pswViews[5].addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // A length of 1 means the mask was set. The delete case clears the box to length
                // 0, which does not submit.
                if (s.toString().length() == 1)
                {
                    lvPay.setVisibility(View.GONE);
                    mPayProgress.setVisibility(View.VISIBLE);
                    mPayProgress.setColor(getResources().getColor(R.color.redlogin));

                    // The Handler uses the calling thread's looper, the main thread for a text
                    // watcher, so the runnable runs there after 500 ms.
                    new Handler().postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            // Delete is disabled before password is copied, so the entry cannot be
                            // trimmed after it has been taken for the request.
                            lvDelete.setClickable(false);
                            payPassword = password;
                            submitPayment();
                        }
                    }, 500);
                }
            }
        });
    }

    /**
     * 添加六位数字密码
     */
    public void appendDigit(String content)
    {
        // Accepts a digit only while fewer than six are entered: pswIndex -1 to 4 becomes 0 to 5
        // after the pre-increment. At 5, a seventh tap is ignored.
        if (pswIndex >= -1 && pswIndex < 5)
        {
            // The box shows AppConstants.maskChar rather than the digit; the real digit goes only
            // into password.
            pswViews[++pswIndex].setText(AppConstants.maskChar);
            password += content;
        }
    }

    /**
     * Sends only when the network is available; otherwise nothing is sent and a message appears.
     * The map is signed by RequestSigner first.
     */
    private void submitPayment(){
        if (utilHelper.isNetworkAvailable((Context) getActivity())){
            // The keys match the argument names read in initViews, plus PayPass for the entered
            // password.
            Map<String,String> map = new HashMap<String, String>();
            map.put("Amount",amount);
            map.put("Token",token);
            map.put("PayPass",payPassword);
            map.put("BankID",bankId);
            Call<ApiResult> call = apiService.withdraw(RequestSigner.signParams(map));
            // enqueue runs the request asynchronously; Retrofit on Android delivers these
            // callbacks on the main thread, so they can touch views directly.
            call.enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    // A non-2xx response shows no message, and the sheet stays open with the
                    // progress view showing.
                    if (response.isSuccessful()){
                        // Result handling is skipped when getActivity() returns null.
                        if (getActivity()!=null) {
                            // The body is decrypted to a JSON string, saved through dataStore,
                            // then parsed into MsgResponse; msg.getCode() decides the branch.
                            String result = RequestSigner.decryptResponse(response);
                            dataStore.save(getActivity(), result);
                            MsgResponse msg = JSON.parseObject(result,MsgResponse.class);
                            if (msg.getCode()==ApiCodes.SUCCESS){
                                showMessage(msg.getMsg());
                                lvPay.setVisibility(View.GONE);
                                mPayProgress.setVisibility(View.VISIBLE);
                                // On success the progress view is switched to its finished success
                                // state; the dialog's OK then hides it and dismisses the sheet.
                                mPayProgress.setSucces(true);
                                mPayProgress.setFish(true);
                            }else {
                                showMessage(msg.getMsg());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ApiResult> call, Throwable t) {
                    // A failure prints to stderr and shows the error, whose OK restores lvPay and
                    // hides the progress view.
                    System.err.print(call);
                    if (getActivity()!=null) {
                        showMessage(t.toString());
                    }
                }
            });
        } else if (getActivity()!=null) {
            showMessage("网络不可用，请重试");
        }
    }

    /**
     * Builds a dialog for msg that back and outside touches cannot cancel, so OK is the only way
     * out. OK shows lvPay again, hides the progress view and calls dismiss().
     */
    private void showMessage(String msg) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.Prompt)
                .setMessage(msg)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        lvPay.setVisibility(View.VISIBLE);
                        mPayProgress.setVisibility(View.GONE);
                        dialogInterface.dismiss();
                        dismiss();
                    }
                })
                .show();
        // These are applied after show() returns, to the dialog that is already visible.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }
    /**
     * One handler serves the close label, ten digit keys and delete; the view id chooses the
     * action.
     */
    @OnClick({R.id.tv_x, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8, R.id.tv9, R.id.tv0, R.id.lvDelete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Closing dismisses the sheet without sending anything, whatever has been typed.
            case R.id.tv_x:
                dismiss();
                break;
            case R.id.tv1:
                appendDigit("1");
                break;
            case R.id.tv2:
                appendDigit("2");
                break;
            case R.id.tv3:
                appendDigit("3");
                break;
            case R.id.tv4:
                appendDigit("4");
                break;
            case R.id.tv5:
                appendDigit("5");
                break;
            case R.id.tv6:
                appendDigit("6");
                break;
            case R.id.tv7:
                appendDigit("7");
                break;
            case R.id.tv8:
                appendDigit("8");
                break;
            case R.id.tv9:
                appendDigit("9");
                break;
            case R.id.tv0:
                appendDigit("0");
                break;
            case R.id.lvDelete:
                // Deletes only when at least one digit exists (pswIndex >= 0). Example: with "123"
                // and pswIndex 2, box 2 is cleared, pswIndex becomes 1 and password becomes
                // substring(0, 2), "12".
                if (pswIndex - 1 >= -1)
                {
                    pswViews[pswIndex--].setText("");
                    password = "" + password.substring(0, pswIndex+1);
                }
                break;
        }
    }
}
