/*
 * Shows a note screen with a top bar and a name text view. initViews makes the bar's left button
 * go back, and tvName is bound but left with its layout text.
 */
package renvoria.lemihou.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import renvoria.lemihou.R;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.widgt.TopBarView;

public class AwardNoteActivity extends BaseActivity {

    @Bind(R.id.mTopBarView)
    TopBarView mTopBarView;
    @Bind(R.id.tv_name)
    TextView tvName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_award_note;
    }

    @Override
    public void initViews() {
        mTopBarView.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void initData() {

    }
}
