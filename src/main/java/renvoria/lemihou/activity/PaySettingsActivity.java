/*
 * A payment settings screen with a single entry for setting a pay password; both that entry and
 * the top bar's back button leave this screen.
 */
package renvoria.lemihou.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import renvoria.lemihou.R;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.widgt.TopBarView;

public class PaySettingsActivity extends BaseActivity {

    @Bind(R.id.mTopBarView)
    TopBarView mTopBarView;
    @Bind(R.id.tv_set_pay_password)
    TextView tvSetPayPassword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_settings;
    }

    @Override
    public void initViews() {
        mTopBarView.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * Starts NewPasswordActivity first and then calls onBackPressed, which by default finishes
     * this screen, so back from the new screen does not return here.
     */
    @OnClick(R.id.tv_set_pay_password)
    public void onViewClicked() {
        startActivity(new Intent(this,NewPasswordActivity.class));
        this.onBackPressed();
    }
}
