package renvoria.lemihou.dialogfragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import renvoria.lemihou.R;
import renvoria.lemihou.activity.LotteryResultActivity;
import renvoria.lemihou.base.BaseDialogFragment;

public class FailedDialogFragment extends BaseDialogFragment {


    @Bind(R.id.img_x)
    ImageView imgX;

    private String proSetId;
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_failed;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void bindViews(View view) {
        setWidthRatio(0.7f);
        // If getArguments() yields null for "ProSetID", toString() throws. The id must be supplied before the
        // dialog is shown.
        proSetId = getArguments().get("ProSetID").toString();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCancel() {

    }

    /**
     * Passes the same ProSetID on to LotteryResultActivity, then calls dismiss() and sends back to the
     * host activity.
     */
    @OnClick(R.id.img_x)
    public void onViewClicked() {
        Intent i = new Intent(getActivity(), LotteryResultActivity.class);
        i.putExtra("ProSetID", proSetId);
        startActivity(i);
        dismiss();
        getActivity().onBackPressed();
    }
}
