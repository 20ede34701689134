/*
 * Connects LotteryDetailsActivity's view fields to its inflated layout and later detaches them.
 * bind looks up each of the activity's 25 view ids under source, casts the found view to the
 * field's declared type and stores it on target. For nine of those views it also installs a click
 * listener that forwards to the single target.onViewClicked, which tells the views apart by id.
 * unbind clears the same 25 fields so the activity stops holding its views. Every id must be
 * present in the layout before bind runs, because each lookup is a required one.
 */
package renvoria.lemihou.activity;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;
import renvoria.lemihou.cptr.PtrClassicFrameLayout;
import renvoria.lemihou.widgt.ObservableScrollView;
import renvoria.lemihou.widgt.TopBarView;

/**
 * The bound T extends LotteryDetailsActivity lets bind reach the package-private view fields and
 * onViewClicked through target, for the activity and any subclass of it.
 */
public class LotteryDetailsActivity$$ViewBinder<T extends LotteryDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single view local is reused step by step: each lookup is followed by its cast and
   * assignment, so a listener set right after a cast always lands on the view just found. The
   * description strings serve only the error that findRequiredView or castView raises, naming the
   * field and any method when a view is absent or has another type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.LotteryDetail, "field 'LotteryDetail'");
    // castView checks the found view against TopBarView, the field's type, so a layout whose id
    // holds a different widget fails here at bind time rather than at first use.
    target.LotteryDetail = finder.castView(view, R.id.LotteryDetail, "field 'LotteryDetail'");
    view = finder.findRequiredView(source, R.id.mBanner, "field 'mBanner'");
    target.mBanner = finder.castView(view, R.id.mBanner, "field 'mBanner'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    // The description names both the field and onViewClicked because this one view feeds two
    // bindings, and a missing id would break both.
    view = finder.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = finder.castView(view, R.id.img_share, "field 'imgShare'");
    // DebouncingOnClickListener drops a tap that follows too soon after one it has just passed on,
    // so a quick double tap opens only one panel or screen. doClick receives the clicked view, and
    // onViewClicked switches on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    // tvBuyOnline gets its listener even while loadRound keeps it GONE; a GONE view takes no taps,
    // so this handler fires only once the reply's IsSell equals 1.
    view = finder.findRequiredView(source, R.id.tv_buy_online, "field 'tvBuyOnline' and method 'onViewClicked'");
    target.tvBuyOnline = finder.castView(view, R.id.tv_buy_online, "field 'tvBuyOnline'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.tv_original_price, "field 'tvOriginalPrice'");
    target.tvOriginalPrice = finder.castView(view, R.id.tv_original_price, "field 'tvOriginalPrice'");
    view = finder.findRequiredView(source, R.id.tvIntegral, "field 'tvIntegral'");
    target.tvIntegral = finder.castView(view, R.id.tvIntegral, "field 'tvIntegral'");
    view = finder.findRequiredView(source, R.id.tvSm, "field 'tvSm'");
    target.tvSm = finder.castView(view, R.id.tvSm, "field 'tvSm'");
    view = finder.findRequiredView(source, R.id.tv_No, "field 'tvNo'");
    target.tvNo = finder.castView(view, R.id.tv_No, "field 'tvNo'");
    view = finder.findRequiredView(source, R.id.lv_integral, "field 'lvIntegral'");
    target.lvIntegral = finder.castView(view, R.id.lv_integral, "field 'lvIntegral'");
    view = finder.findRequiredView(source, R.id.mProgressBar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.mProgressBar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.tv_current_number, "field 'tvCurrentNumber'");
    target.tvCurrentNumber = finder.castView(view, R.id.tv_current_number, "field 'tvCurrentNumber'");
    view = finder.findRequiredView(source, R.id.tvJd, "field 'tvJd'");
    target.tvJd = finder.castView(view, R.id.tvJd, "field 'tvJd'");
    view = finder.findRequiredView(source, R.id.tvShare, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = finder.castView(view, R.id.tvShare, "field 'tvShare'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    // tvMyNum is the toggle that shows or hides mRecyclerView, so the two are bound separately:
    // the toggle through this listener and the list as a plain field at the next lookup.
    view = finder.findRequiredView(source, R.id.tvMyNum, "field 'tvMyNum' and method 'onViewClicked'");
    target.tvMyNum = finder.castView(view, R.id.tvMyNum, "field 'tvMyNum'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tvRecentlyAnnounced, "field 'tvRecentlyAnnounced' and method 'onViewClicked'");
    target.tvRecentlyAnnounced = finder.castView(view, R.id.tvRecentlyAnnounced, "field 'tvRecentlyAnnounced'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tvCommodityDetails, "field 'tvCommodityDetails' and method 'onViewClicked'");
    target.tvCommodityDetails = finder.castView(view, R.id.tvCommodityDetails, "field 'tvCommodityDetails'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tvParticipantRecord, "field 'tvParticipantRecord' and method 'onViewClicked'");
    target.tvParticipantRecord = finder.castView(view, R.id.tvParticipantRecord, "field 'tvParticipantRecord'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tvAwardsNotes, "field 'tvAwardsNotes' and method 'onViewClicked'");
    target.tvAwardsNotes = finder.castView(view, R.id.tvAwardsNotes, "field 'tvAwardsNotes'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.mScrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.mScrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'");
    target.mPtrClassicFrameLayout = finder.castView(view, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'");
    // loadRound later calls setClickable(false) on this same view once the round is full, which
    // stops taps from reaching this listener.
    view = finder.findRequiredView(source, R.id.btnAutomaticSelection, "field 'btnAutomaticSelection' and method 'onViewClicked'");
    target.btnAutomaticSelection = finder.castView(view, R.id.btnAutomaticSelection, "field 'btnAutomaticSelection'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
  }

  /**
   * Sets back to null the same 25 fields that bind filled, one per lookup. A field added to bind
   * needs its matching line here.
   */
  @Override public void unbind(T target) {
    target.LotteryDetail = null;
    target.mBanner = null;
    target.tvName = null;
    target.imgShare = null;
    target.tvPrice = null;
    target.tvBuyOnline = null;
    target.price = null;
    target.tvOriginalPrice = null;
    target.tvIntegral = null;
    target.tvSm = null;
    target.tvNo = null;
    target.lvIntegral = null;
    target.mProgressBar = null;
    target.tvCurrentNumber = null;
    target.tvJd = null;
    target.tvShare = null;
    target.tvMyNum = null;
    target.mRecyclerView = null;
    target.tvRecentlyAnnounced = null;
    target.tvCommodityDetails = null;
    target.tvParticipantRecord = null;
    target.tvAwardsNotes = null;
    target.mScrollView = null;
    target.mPtrClassicFrameLayout = null;
    target.btnAutomaticSelection = null;
  }
}
