/*
 * A payment-password settings screen with two rows: one opens ModifyPayPasswordActivity and the
 * other opens FindPasswordActivity. The top bar's back button leaves the screen.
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

public class PaymentSettingsActivity extends BaseActivity {
    @Bind(R.id.mTopBarView)
    TopBarView mTopBarView;
    /**
     * Holds the most recently started intent; it is reassigned on each click and only used inside
     * onViewClicked.
     */
    private Intent intent;
    @Bind(R.id.tv_modify_password)
    TextView tvModifyPassword;
    @Bind(R.id.tv_find_password)
    TextView tvFindPassword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment_settings;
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

    @OnClick({R.id.tv_modify_password, R.id.tv_find_password})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; an id outside the two cases does nothing. Unlike
        // PaySettingsActivity, this screen stays open after starting the next one, so back returns
        // here.
        switch (view.getId()) {
            case R.id.tv_modify_password:
                intent = new Intent(PaymentSettingsActivity.this, ModifyPayPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_find_password:
                intent = new Intent(PaymentSettingsActivity.this, FindPasswordActivity.class);
                startActivity(intent);
                break;
        }
    }
}
