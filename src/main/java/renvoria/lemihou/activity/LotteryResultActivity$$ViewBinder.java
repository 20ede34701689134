/*
 * Binds the result screen's views to the fields of LotteryResultActivity and wires its clickable
 * views to the activity's single onViewClicked handler. bind must run after the activity's layout
 * is inflated, because every lookup is for a required view. unbind reverses the field assignments,
 * so the activity's view fields are null from then on.
 */
package renvoria.lemihou.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;

public class LotteryResultActivity$$ViewBinder<T extends LotteryResultActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found by id, cast to its field's declared type and stored on the target, one view
   * at a time. The quoted description is used only in the error raised when a required view is
   * missing from the layout or has the wrong type, so the whole bind stops at the first failing
   * id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.LotteryDetail, "field 'LotteryDetail'");
    target.LotteryDetail = finder.castView(view, R.id.LotteryDetail, "field 'LotteryDetail'");
    view = finder.findRequiredView(source, R.id.mBanner, "field 'mBanner'");
    target.mBanner = finder.castView(view, R.id.mBanner, "field 'mBanner'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = finder.castView(view, R.id.img_share, "field 'imgShare'");
    // Clicks are forwarded to onViewClicked with the clicked view, which lets the activity tell
    // the sources apart by id. The debouncing listener drops a click that arrives too soon after
    // another one, so a fast double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // From here on the same pattern repeats: plain fields are only assigned, while the ids that
    // also name onViewClicked get the same forwarding listener as img_share.
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_buy_online, "field 'tvBuyOnline' and method 'onViewClicked'");
    target.tvBuyOnline = finder.castView(view, R.id.tv_buy_online, "field 'tvBuyOnline'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.tv_original_price, "field 'tvOriginalPrice'");
    target.tvOriginalPrice = finder.castView(view, R.id.tv_original_price, "field 'tvOriginalPrice'");
    view = finder.findRequiredView(source, R.id.tv_No, "field 'tvNo'");
    target.tvNo = finder.castView(view, R.id.tv_No, "field 'tvNo'");
    view = finder.findRequiredView(source, R.id.tvJd, "field 'tvJd'");
    target.tvJd = finder.castView(view, R.id.tvJd, "field 'tvJd'");
    view = finder.findRequiredView(source, R.id.imgHead, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.imgHead, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.tvNick, "field 'tvNick'");
    target.tvNick = finder.castView(view, R.id.tvNick, "field 'tvNick'");
    // tv_detail, tvMyNum, tvRecentlyAnnounced, tvCommodityDetails, tvParticipantRecord,
    // tvAwardsNotes and btnAutomaticSelection below, together with img_share and tv_buy_online
    // above, make up the nine ids that the activity's switch handles.
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'tv_detail' and method 'onViewClicked'");
    target.tv_detail = finder.castView(view, R.id.tv_detail, "field 'tv_detail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvMyNum, "field 'tvMyNum' and method 'onViewClicked'");
    target.tvMyNum = finder.castView(view, R.id.tvMyNum, "field 'tvMyNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tvRecentlyAnnounced, "field 'tvRecentlyAnnounced' and method 'onViewClicked'");
    target.tvRecentlyAnnounced = finder.castView(view, R.id.tvRecentlyAnnounced, "field 'tvRecentlyAnnounced'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCommodityDetails, "field 'tvCommodityDetails' and method 'onViewClicked'");
    target.tvCommodityDetails = finder.castView(view, R.id.tvCommodityDetails, "field 'tvCommodityDetails'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvParticipantRecord, "field 'tvParticipantRecord' and method 'onViewClicked'");
    target.tvParticipantRecord = finder.castView(view, R.id.tvParticipantRecord, "field 'tvParticipantRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvAwardsNotes, "field 'tvAwardsNotes' and method 'onViewClicked'");
    target.tvAwardsNotes = finder.castView(view, R.id.tvAwardsNotes, "field 'tvAwardsNotes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnAutomaticSelection, "field 'btnAutomaticSelection' and method 'onViewClicked'");
    target.btnAutomaticSelection = finder.castView(view, R.id.btnAutomaticSelection, "field 'btnAutomaticSelection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // lvMyNum has no listener; the activity only shows or hides it, depending on whether any
    // numbers came back.
    view = finder.findRequiredView(source, R.id.lvMyNum, "field 'lvMyNum'");
    target.lvMyNum = finder.castView(view, R.id.lvMyNum, "field 'lvMyNum'");
  }

  /**
   * Only the fields are cleared, all 21 of them, and the click listeners stay attached to the
   * views. After this call, code that reads a view field on the activity gets null.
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
    target.tvNo = null;
    target.tvJd = null;
    target.imgHead = null;
    target.tvNick = null;
    target.tv_detail = null;
    target.tvMyNum = null;
    target.mRecyclerView = null;
    target.tvRecentlyAnnounced = null;
    target.tvCommodityDetails = null;
    target.tvParticipantRecord = null;
    target.tvAwardsNotes = null;
    target.btnAutomaticSelection = null;
    target.lvMyNum = null;
  }
}
