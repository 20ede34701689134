/*
 * Shows one auction room as two tabs, an auction list and the latest announcements, and gives both
 * the room ID from the "roomid" extra. An app-bar offset listener enables pull-to-refresh in the
 * visible tab only while the bar is fully expanded. The fab opens AreaDialogFragment. The
 * PasswordInterface callback starts a fresh copy of this screen with the new title and room ID,
 * then closes the current one.
 */
package renvoria.lemihou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import renvoria.lemihou.R;
import renvoria.lemihou.adapter.FragmentAdapter;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.dialogfragment.AreaDialogFragment;
import renvoria.lemihou.fragment.AuctionFragment;
import renvoria.lemihou.fragment.LatestAnnouncementFragment;
import renvoria.lemihou.onclickback.PasswordInterface;

/**
 * 功能描述：换专场界面
 */

public class ChangeRoomActivity extends BaseActivity implements PasswordInterface {

    @Bind(R.id.viewPagerAuctionArea)
    ViewPager viewPagerAuctionArea;
    @Bind(R.id.leftButton)
    LinearLayout leftButton;
    @Bind(R.id.Title)
    TextView Title;
    @Bind(R.id.rightTwo)
    TextView rightTwo;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.appbar)
    AppBarLayout appbar;
    @Bind(R.id.fab)
    AppCompatButton fab;
    private AreaDialogFragment areaDialog;
    private FragmentAdapter adapter;

    private AuctionFragment auctionFragment;

    /**
     * Starts as "" but is overwritten in initViews by the extra, which may be null if the caller
     * did not set it.
     */
    private String roomId="";

    //=================================== 生命周期 ===================================//

    @Override
    public int getLayoutId() {
        return R.layout.activity_auction_area;
    }

    @Override
    public void initViews() {
        areaDialog=new AreaDialogFragment();
        Title.setText(getIntent().getStringExtra("title"));
        roomId=getIntent().getStringExtra("roomid");

        auctionFragment=new AuctionFragment();
        announcementFragment=new LatestAnnouncementFragment();

        // A single Bundle is shared by both fragments, and each reads the room ID under the key
        // "param1".
        Bundle args = new Bundle();
        args.putString("param1", roomId);
        auctionFragment.setArguments(args);

        announcementFragment.setArguments(args);

        // A limit of 2 covers both pages, so neither fragment is destroyed when the user swipes
        // away and the offset listener always calls into live fragments.
        viewPagerAuctionArea.setOffscreenPageLimit(2);//设置缓存条数
        setupViewPager(viewPagerAuctionArea);
        tabLayout.setupWithViewPager(viewPagerAuctionArea);

        // Registered only after both fragments exist, because the listener calls straight into
        // them.
        appbar.addOnOffsetChangedListener(offsetListener);

    }

    @Override
    public void initData() {

    }

    /**
     * verticalOffset is 0 when the bar is fully expanded and negative as it collapses. The test >=
     * 0 therefore enables refresh only at the top; for example, an offset of -40 disables it for
     * the current tab.
     */
    private AppBarLayout.OnOffsetChangedListener offsetListener=new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            if (Title.getText().equals("体验区")){
                // Item 0 is the auction fragment and item 1 the announcements, matching the order
                // used in setupViewPager.
                if(viewPagerAuctionArea.getCurrentItem()==0){
                    auctionFragment.setRefreshEnabled(verticalOffset >= 0);
                }else if(viewPagerAuctionArea.getCurrentItem()==1){
                    announcementFragment.setPullRefreshEnabled(verticalOffset >= 0);
                }
            }else {
                if(viewPagerAuctionArea.getCurrentItem()==0){
                    auctionFragment.setRefreshEnabled(verticalOffset >= 0);
                }else if(viewPagerAuctionArea.getCurrentItem()==1){

                    announcementFragment.setPullRefreshEnabled(verticalOffset >= 0);

                }
            }
        }
    };
    //=================================== 方法 ===================================//

    private void setupViewPager(ViewPager viewPager) {
        // The order of the addFragment calls fixes tab indices 0 and 1, which the offset listener
        // relies on; the string resources become the tab titles through setupWithViewPager.
        adapter = new FragmentAdapter(getSupportFragmentManager());
        adapter.addFragment(auctionFragment, getString(R.string.enter));
        adapter.addFragment(announcementFragment, getString(R.string.latest_announcement));
        viewPager.setAdapter(adapter);
    }
    /**
     * Declared here, but assigned in initViews before setupViewPager or the offset listener reads
     * it.
     */
    private LatestAnnouncementFragment announcementFragment;

    @OnClick({R.id.leftButton,R.id.rightTwo, R.id.fab})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.leftButton:
                onBackPressed();
                break;
            case R.id.rightTwo:
                startActivity(new Intent(this,PlayNotesActivity.class));
                break;
            case R.id.fab:
                areaDialog.show(getSupportFragmentManager(),"");
                // With cancelable set to false, back presses and outside touches no longer dismiss
                // the dialog, so it has to close itself.
                areaDialog.setCancelable(false);
                break;

            default:
                break;

        }
    }


    @Override
    public void passwordInterface(String position,String roomId) {
        // The chosen position becomes the new screen's title, which the offset listener compares
        // with "体验区". Calling onBackPressed after startActivity leaves only the new room screen in
        // place of this one.
        Intent intent=new Intent(this,ChangeRoomActivity.class);
        intent.putExtra("title",position);
        intent.putExtra("roomid",roomId);
        startActivity(intent);
        onBackPressed();
    }
}
