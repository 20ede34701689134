/*
 * Shows one auction area as tabbed pages. It reads "title" and "roomid" from the launching intent
 * and gives the room id to each page's fragment as "param1". The ViewPager holds an auction page,
 * then an opening-soon page unless the title is "体验区", then an announcements page. A play-notes
 * dialog opens at start: tv_ok closes it and tv_x leaves the area. An app-bar offset listener lets
 * only the visible page pull to refresh, and only while the bar is fully expanded. As a
 * PasswordInterface it receives a chosen room, opens ChangeRoomActivity and closes this screen.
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
import renvoria.lemihou.dialogfragment.PlayNotesDialog;
import renvoria.lemihou.fragment.AuctionFragment;
import renvoria.lemihou.fragment.LatestAnnouncementFragment;
import renvoria.lemihou.fragment.OpenSoonFragment;
import renvoria.lemihou.onclickback.MyOnClickListener;
import renvoria.lemihou.onclickback.PasswordInterface;

public class AuctionAreaActivity extends BaseActivity implements PasswordInterface {

    /**
     * Created in initViews and shown by the fab button as a non-cancelable dialog.
     */
    private AreaDialogFragment areaDialog;
    private String roomId = "";
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    private AuctionFragment auctionFragment;
    private FragmentAdapter pagerAdapter;
    /**
     * Stays null when the title is "体验区"; setupViewPager and the two-page branch of the offset
     * listener both avoid using it then.
     */
    private OpenSoonFragment openSoonFragment;
    private LatestAnnouncementFragment announcementFragment;
    private PlayNotesDialog playNotesDialog;

    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.appbar)
    AppBarLayout appbar;
    @Bind(R.id.leftButton)
    LinearLayout leftButton;
    @Bind(R.id.Title)
    TextView Title;
    @Bind(R.id.rightTwo)
    TextView rightTwo;
    @Bind(R.id.fab)
    AppCompatButton fab;
    @Bind(R.id.viewPagerAuctionArea)
    ViewPager viewPagerAuctionArea;

    @Override
    public int getLayoutId() {
        return R.layout.activity_auction_area;
    }

    @Override
    public void initViews() {
        areaDialog = new AreaDialogFragment();
        // Shown on every start of this screen, before the views are filled in.
        playNotesDialog = PlayNotesDialog.newInstance(PlayNotesDialog.class, new Bundle());
        playNotesDialog.show(getSupportFragmentManager(), "");
        playNotesDialog.setMyOnClickListener(new MyOnClickListener() {
            @Override
            public void OnClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_ok:
                        playNotesDialog.dismiss();
                        break;
                    case R.id.tv_x:
                        onBackPressed();
                        break;
                }
            }
        });
        Title.setText(getIntent().getStringExtra("title"));
        roomId = getIntent().getStringExtra("roomid");
        auctionFragment = new AuctionFragment();
        announcementFragment = new LatestAnnouncementFragment();
        // One Bundle is shared by every page's fragment, so each sees the same "param1" room id.
        Bundle args = new Bundle();
        args.putString("param1", roomId);
        auctionFragment.setArguments(args);
        announcementFragment.setArguments(args);

        if (Title.getText().equals("体验区")) {
            // With two pages, a limit of 2 keeps both pages loaded; the other branch uses 3 for
            // its three pages.
            viewPagerAuctionArea.setOffscreenPageLimit(2);
        } else {
            openSoonFragment = new OpenSoonFragment();
            openSoonFragment.setArguments(args);
            viewPagerAuctionArea.setOffscreenPageLimit(3);
        }
        setupViewPager(viewPagerAuctionArea);
        tabLayout.setupWithViewPager(viewPagerAuctionArea);
        appbar.addOnOffsetChangedListener(offsetChangedListener);
    }

    @Override
    public void initData() {


    }

    /**
     * The offset i is 0 when the bar is fully expanded and negative while it collapses. Example:
     * collapsed by 120 px gives i = -120, which turns refresh off. Page index 1 is announcements
     * with two pages but opening-soon with three, hence the two branches.
     */
    private AppBarLayout.OnOffsetChangedListener offsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            if (Title.getText().equals("体验区")) {
                if (viewPagerAuctionArea.getCurrentItem() == 0) {
                    auctionFragment.setRefreshEnabled(i >= 0);
                } else if (viewPagerAuctionArea.getCurrentItem() == 1) {
                    announcementFragment.setPullRefreshEnabled(i >= 0);
                }
            } else {
                if (viewPagerAuctionArea.getCurrentItem() == 0) {
                    auctionFragment.setRefreshEnabled(i >= 0);
                } else if (viewPagerAuctionArea.getCurrentItem() == 1) {
                    openSoonFragment.setRefreshEnabled(i >= 0);
                } else if (viewPagerAuctionArea.getCurrentItem() == 2) {
                    announcementFragment.setPullRefreshEnabled(i >= 0);
                }
            }
        }
    };

    /**
     * Must run after the fragments and openSoonFragment are decided in initViews, since it only
     * adds the ones that exist.
     */
    private void setupViewPager(ViewPager viewPager) {
        pagerAdapter = new FragmentAdapter(getSupportFragmentManager());
        // The order added here fixes the page indexes read by offsetChangedListener: 0 is auction,
        // then opening soon where this room has it, then announcements.
        pagerAdapter.addFragment(auctionFragment, getString(R.string.enter));
        if (openSoonFragment != null) {
            pagerAdapter.addFragment(openSoonFragment, getString(R.string.open_soon));
        }
        pagerAdapter.addFragment(announcementFragment, getString(R.string.latest_announcement));
        viewPager.setAdapter(pagerAdapter);

    }

    /**
     * leftButton leaves, rightTwo opens the play-notes screen, and fab shows the area dialog.
     */
    @OnClick({R.id.leftButton, R.id.rightTwo, R.id.fab})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.leftButton:
                onBackPressed();
                break;
            case R.id.rightTwo:
                startActivity(new Intent(this, PlayNotesActivity.class));
                break;
            case R.id.fab:
                areaDialog.show(getSupportFragmentManager(), "");
                // A non-cancelable dialog cannot be closed with back or by tapping outside it.
                areaDialog.setCancelable(false);
                break;
        }
    }


    /**
     * The first argument is sent as "title" and RoomGroup_Id as "roomid", the same keys this
     * activity reads from its own intent; onBackPressed then closes this screen.
     */
    @Override
    public void passwordInterface(String password, String RoomGroup_Id) {
        Intent intent = new Intent(this, ChangeRoomActivity.class);
        intent.putExtra("title", password);
        intent.putExtra("roomid", RoomGroup_Id);
        startActivity(intent);
        onBackPressed();

    }
}
