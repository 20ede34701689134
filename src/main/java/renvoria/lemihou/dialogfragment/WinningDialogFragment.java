/*
 * Shows a win dialog. bindViews sizes the head image and the claim image from the display width,
 * then copies the argument values into the text views and fields. Either clickable image calls
 * setupDialogWindow, which passes those fields on to ShareAwardsActivity.
 */
package renvoria.lemihou.dialogfragment;

import android.content.Intent;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import renvoria.lemihou.R;
import renvoria.lemihou.activity.ShareAwardsActivity;
import renvoria.lemihou.base.BaseDialogFragment;

/**
 * Win dialog: reads its details from getArguments() and forwards them to ShareAwardsActivity.
 */
public class WinningDialogFragment extends BaseDialogFragment {
    @Bind(R.id.img_head)
    ImageView imgHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_No)
    TextView tvNo;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.tvReciveWin)
    ImageView tvReciveWin;
    @Bind(R.id.img_x)
    ImageView imgX;

    private String name, no, time;
    /**
     * Read from the arguments in bindViews; all but productId are forwarded as extras in
     * setupDialogWindow.
     */
    private String serialNo,price,proName,currentNumber,productId,proSetId;
    @Override
    protected int getLayoutId()
    {
        return R.layout.dialog_winning;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void bindViews(View view)
    {
        //消息显示框比例设定
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        // On a 1080-pixel-wide display the head image becomes 864 wide and 1123 tall (864 × 1.30,
        // truncated by the int cast).
        ViewGroup.LayoutParams layoutParams = imgHead.getLayoutParams();
        layoutParams.width = (int) (display.getWidth() * 0.8);
        layoutParams.height = (int) (layoutParams.width * 1.30);

        // The claim image gets 40% of the width at a 0.262 ratio: a width of 1080 gives 432 by
        // 113.
        ViewGroup.LayoutParams layoutParams2 = tvReciveWin.getLayoutParams();
        layoutParams2.width = (int) (display.getWidth() * 0.4);
        layoutParams2.height = (int) (layoutParams2.width * 0.262);

        if (getArguments() != null)
        {
            // Each key must be present: get() returns null for a missing key, and toString() then
            // throws.
            name = getArguments().get("name").toString();
            tvName.setText(name);
            no = getArguments().get("no").toString();
            tvNo.setText("幸运号码：" + no);
            time = getArguments().get("time").toString();
            tvTime.setText("揭晓时间：" + time);
            serialNo = getArguments().get("SerialNo").toString();
            price = getArguments().get("Price").toString();
            proName = getArguments().get("ProName").toString();
            currentNumber = getArguments().get("CurrentNumber").toString();
            productId = getArguments().get("ProductID").toString();
            proSetId = getArguments().get("ProSetID").toString();
        }



    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCancel() {

    }

    /**
     * Closing and claiming take the same path, so closing also opens the share screen.
     */
    @OnClick({R.id.tvReciveWin, R.id.img_x})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.img_x:
                setupDialogWindow();
                break;
            case R.id.tvReciveWin:
                setupDialogWindow();
                break;
        }
    }

    /**
     * 领取大奖界面
     */
    private void setupDialogWindow() {
        // Forwards the fields read in bindViews; all are null if getArguments() was null. After starting the
        // activity it calls dismiss() and then getActivity().onBackPressed().
        Intent intent = new Intent(getActivity(), ShareAwardsActivity.class);
        intent.putExtra("Price", price);
        intent.putExtra("SerialNo", serialNo);
        intent.putExtra("ProName", proName);
        intent.putExtra("CurrentNumber",currentNumber);
        intent.putExtra("name",name);
        intent.putExtra("no",no);
        intent.putExtra("time", time);
        intent.putExtra("ProSetID",proSetId);
        startActivity(intent);
        dismiss();
        // getActivity() is called after dismiss(), so this step needs the fragment to still be
        // attached at that point.
        getActivity().onBackPressed();
    }
}
