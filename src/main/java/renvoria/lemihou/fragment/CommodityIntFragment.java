/*
 * Shows one of two texts in a web view, with two tabs to switch between them. The content arrives
 * as a MessageEvent on EventBus. onEvent stores the event's data and title and loads data straight
 * away. Tapping tvOne reloads data and tapping tvTwo loads title, and each tap recolours both
 * tabs. The fragment is registered from initViews until onDestroyView.
 */
package renvoria.lemihou.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import renvoria.lemihou.R;
import renvoria.lemihou.base.BaseFragment;
import renvoria.lemihou.eventbus.MessageEvent;
import renvoria.lemihou.util2.WebViewHelper;

public class CommodityIntFragment extends BaseFragment {

    @Bind(R.id.mWebView)
    WebView mWebView;
    @Bind(R.id.tvOne)
    TextView tvOne;
    @Bind(R.id.tvTwo)
    TextView tvTwo;
    private WebViewHelper webLoader;
    /**
     * Null until the first event arrives, so a tab tap before then passes null to loadContent.
     */
    private String data;
    private String title;

    public CommodityIntFragment newInstance(String param) {
        CommodityIntFragment fragment = new CommodityIntFragment();
        Bundle args = new Bundle();
        args.putString("param1", param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        webLoader = new WebViewHelper();
        // Registers on the event bus here and unregisters in onDestroyView(). Both calls must stay paired.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_commodityin;
    }

    /**
     * Takes every MessageEvent posted while registered, including the coupon count from
     * ChooseCouponFragment. With the default thread mode it runs on the posting thread.
     */
    @Subscribe
    public void onEvent(MessageEvent event) {
        title = event.getTitle();
        data = event.getData();
        // Shows the data text without changing the tab colours.
        webLoader.loadContent(mWebView, data);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tvOne, R.id.tvTwo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvOne:
                tvOne.setTextColor(getResources().getColor(R.color.redlogin));
                tvTwo.setTextColor(getResources().getColor(R.color.f333));
                webLoader.loadContent(mWebView, data);
                break;
            case R.id.tvTwo:
                tvTwo.setTextColor(getResources().getColor(R.color.redlogin));
                tvOne.setTextColor(getResources().getColor(R.color.f333));
                webLoader.loadContent(mWebView, title);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only asks the VM for a garbage collection, and the runtime may ignore the request.
        System.gc();
    }

}
