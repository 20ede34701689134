/*
 * Shows a full-screen start image taken from the intent, and counts its display seconds down on a
 * skip label. When the count ends, it opens the home page and closes. If the intent carries no
 * bean or no image URL, it goes to the home page at once. Tapping the label skips straight to the
 * home page. Tapping the image opens the bean's link in the web screen when a link exists. The
 * countdown timer is cancelled before that jump and in onDestroy, so its finish cannot launch the
 * home page a second time.
 */
package renvoria.lemihou.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import renvoria.lemihou.R;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.bean.BeginImgBean;

public class BeginImgActivity extends BaseActivity {

    @Bind(R.id.imageView)
    ImageView imageView;
    @Bind(R.id.join_img)
    TextView joinImg;
    private JumpCountDownTimer countdownTimer;
    private int countdownMillis;
    private BeginImgBean bean;
    private String imgUrl;
    private String jumpUrl;

    @Override
    public int getLayoutId() {
        // Android only accepts requestWindowFeature before the content view is set, so the
        // no-title and full-screen flags are applied here, where the layout id is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_begin_img;
    }

    @Override
    public void initViews() {

        bean = (BeginImgBean) getIntent().getSerializableExtra(getString(R.string.BeginImg));
        // A missing bean gives a null imgUrl, and the check below then routes straight to the home
        // page; a bean is assumed to always carry a result.
        imgUrl = bean != null ? bean.getResult().getImgUrl() : null;

        if (bean != null && imgUrl != null && imgUrl.length() > 0) {

            jumpUrl = bean.getResult().getUrl();

            Picasso.with(this)
                    .load(imgUrl.toString())
                    .into(imageView);

            // The bean's seconds become milliseconds; for example, 3 gives 3000 ms, ticking once
            // every 1000 ms.
            countdownMillis = bean.getResult().getSec() * 1000;

            // The constructor writes the starting count at once, for example "3   " followed by
            // the jump text, before the first tick arrives.
            countdownTimer = new JumpCountDownTimer(countdownMillis, 1000, joinImg);
            countdownTimer.start();

        } else {
            startActivity(new Intent(BeginImgActivity.this, HomePageActivity.class));
            onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null when initViews took the direct home-page path.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    @Override
    public void initData() {


    }

    // all keys are swallowed while the start image is shown
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }


    @OnClick({R.id.imageView, R.id.join_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.join_img:
                startActivity(new Intent(BeginImgActivity.this, HomePageActivity.class));
                onBackPressed();
                break;
            case R.id.imageView:

                // With no link, a tap on the image is ignored and the countdown keeps running.
                if (jumpUrl != null && jumpUrl.length() > 0) {
                    // Cancelling first keeps onFinish from also opening the home page after the
                    // web screen has started.
                    countdownTimer.cancel();

                    Intent intent = new Intent(BeginImgActivity.this, BeginImgWebActivity.class);
                    intent.putExtra("title", "说明");
                    intent.putExtra("url", jumpUrl);
                    startActivity(intent);
                    onBackPressed();
                }
                break;
        }
    }

    private class JumpCountDownTimer extends CountDownTimer {

        private TextView countdownView;

        public JumpCountDownTimer(long millisInFuture, long countDownInterval, TextView countdownView) {
            super(millisInFuture, countDownInterval);
            this.countdownView = countdownView;
            if (this.countdownView != null)
                this.countdownView.setText((millisInFuture / 1000) + "   " + getString(R.string.jump));
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Integer division truncates; for example, 2980 ms remaining shows as 2.
            if (countdownView != null)
                countdownView.setText((millisUntilFinished / 1000) + "   " + getString(R.string.jump));
        }

        @Override
        public void onFinish() {

            // The label is forced to 0 because the last tick may have shown 1.
            if (countdownView != null)
                countdownView.setText("0   " + getString(R.string.jump));
            startActivity(new Intent(BeginImgActivity.this, HomePageActivity.class));
            onBackPressed();
        }
    }

}
