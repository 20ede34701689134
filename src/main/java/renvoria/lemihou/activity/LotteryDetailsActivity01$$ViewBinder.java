/*
 * Connects the views of the lottery detail screen to the activity's fields and sends their clicks
 * to one handler. bind looks up each view by resource id in the given source, casts it to the
 * field's declared type and stores it on the target. For the eight tappable views it also installs
 * a debouncing listener that passes the clicked view to onViewClicked, which then tells them apart
 * by id. unbind clears the same fields, so bind has to run before the activity touches any of
 * them, and they read as null after unbind.
 */
package renvoria.lemihou.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;

/**
 * The binder assigns the target's fields directly, so those fields cannot be private in the
 * activity; the type parameter lets the same binder fill a subclass of it.
 */
public class LotteryDetailsActivity01$$ViewBinder<T extends LotteryDetailsActivity01> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from the layout, with the quoted field
        // named in the message, so a layout missing any of these ids fails at bind time rather
        // than later through a null field.
        view = finder.findRequiredView(source, R.id.LotteryDetail, "field 'LotteryDetail'");
        // castView converts the found view to the field's type; a view of another class under this
        // id fails here with the same field description.
        target.LotteryDetail = finder.castView(view, R.id.LotteryDetail, "field 'LotteryDetail'");
        view = finder.findRequiredView(source, R.id.mBanner, "field 'mBanner'");
        target.mBanner = finder.castView(view, R.id.mBanner, "field 'mBanner'");
        view = finder.findRequiredView(source, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'");
        target.mPtrClassicFrameLayout = finder.castView(view, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        // The description names both the field and the click method, so a missing img_share is
        // reported as breaking the click handler as well.
        view = finder.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
        target.imgShare = finder.castView(view, R.id.img_share, "field 'imgShare'");
        // DebouncingOnClickListener suppresses rapid repeat taps; the listener forwards the view
        // itself, and onViewClicked picks the action by view.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.tv_buy_online, "field 'tvBuyOnline' and method 'onViewClicked'");
        target.tvBuyOnline = finder.castView(view, R.id.tv_buy_online, "field 'tvBuyOnline'");
        // Wired to the same handler as the share icon; for this id the handler only shows a
        // not-open toast.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.price, "field 'price'");
        target.price = finder.castView(view, R.id.price, "field 'price'");
        view = finder.findRequiredView(source, R.id.tv_original_price, "field 'tvOriginalPrice'");
        target.tvOriginalPrice = finder.castView(view, R.id.tv_original_price, "field 'tvOriginalPrice'");
        view = finder.findRequiredView(source, R.id.tv_No, "field 'tvNo'");
        target.tvNo = finder.castView(view, R.id.tv_No, "field 'tvNo'");
        view = finder.findRequiredView(source, R.id.tv_total_number, "field 'tvTotalNumber'");
        target.tvTotalNumber = finder.castView(view, R.id.tv_total_number, "field 'tvTotalNumber'");
        view = finder.findRequiredView(source, R.id.tv_current_number, "field 'tvCurrentNumber'");
        target.tvCurrentNumber = finder.castView(view, R.id.tv_current_number, "field 'tvCurrentNumber'");
        view = finder.findRequiredView(source, R.id.btn_count_down, "field 'btnCountDown'");
        target.btnCountDown = finder.castView(view, R.id.btn_count_down, "field 'btnCountDown'");
        view = finder.findRequiredView(source, R.id.tvCommodityDetails, "field 'tvCommodityDetails' and method 'onViewClicked'");
        target.tvCommodityDetails = finder.castView(view, R.id.tvCommodityDetails, "field 'tvCommodityDetails'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvParticipantRecord, "field 'tvParticipantRecord' and method 'onViewClicked'");
        target.tvParticipantRecord = finder.castView(view, R.id.tvParticipantRecord, "field 'tvParticipantRecord'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvAwardsNotes, "field 'tvAwardsNotes' and method 'onViewClicked'");
        target.tvAwardsNotes = finder.castView(view, R.id.tvAwardsNotes, "field 'tvAwardsNotes'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btnAutomaticSelection, "field 'btnAutomaticSelection' and method 'onViewClicked'");
        target.btnAutomaticSelection = finder.castView(view, R.id.btnAutomaticSelection, "field 'btnAutomaticSelection'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The pull-to-refresh handler checks this scroll view to decide whether a pull may start,
        // so refresh depends on it being bound.
        view = finder.findRequiredView(source, R.id.mScrollView, "field 'mScrollView'");
        target.mScrollView = finder.castView(view, R.id.mScrollView, "field 'mScrollView'");
        // The three digit widgets hold the hundreds, tens and units digit of the drawn number, in
        // that order.
        view = finder.findRequiredView(source, R.id.mMultiScrollNumber1, "field 'mMultiScrollNumber1'");
        target.mMultiScrollNumber1 = finder.castView(view, R.id.mMultiScrollNumber1, "field 'mMultiScrollNumber1'");
        view = finder.findRequiredView(source, R.id.mMultiScrollNumber2, "field 'mMultiScrollNumber2'");
        target.mMultiScrollNumber2 = finder.castView(view, R.id.mMultiScrollNumber2, "field 'mMultiScrollNumber2'");
        view = finder.findRequiredView(source, R.id.mMultiScrollNumber3, "field 'mMultiScrollNumber3'");
        target.mMultiScrollNumber3 = finder.castView(view, R.id.mMultiScrollNumber3, "field 'mMultiScrollNumber3'");
        view = finder.findRequiredView(source, R.id.mProgressBar, "field 'mProgressBar'");
        target.mProgressBar = finder.castView(view, R.id.mProgressBar, "field 'mProgressBar'");
        view = finder.findRequiredView(source, R.id.tvRecentlyAnnounced, "field 'tvRecentlyAnnounced' and method 'onViewClicked'");
        target.tvRecentlyAnnounced = finder.castView(view, R.id.tvRecentlyAnnounced, "field 'tvRecentlyAnnounced'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // lv_rule is a LinearLayout rather than a text view, but it goes to the same click
        // handler.
        view = finder.findRequiredView(source, R.id.lv_rule, "field 'lvRule' and method 'onViewClicked'");
        target.lvRule = finder.castView(view, R.id.lv_rule, "field 'lvRule'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls every field that bind set. The countdown's onFinish checks btnCountDown for null, so a
     * timer that finishes after unbind skips both the text update and the draw request.
     */
    @Override public void unbind(T target) {
        target.LotteryDetail = null;
        target.mBanner = null;
        target.mPtrClassicFrameLayout = null;
        target.tvName = null;
        target.imgShare = null;
        target.tvPrice = null;
        target.tvBuyOnline = null;
        target.price = null;
        target.tvOriginalPrice = null;
        target.tvNo = null;
        target.tvTotalNumber = null;
        target.tvCurrentNumber = null;
        target.btnCountDown = null;
        target.tvCommodityDetails = null;
        target.tvParticipantRecord = null;
        target.tvAwardsNotes = null;
        target.btnAutomaticSelection = null;
        target.mScrollView = null;
        target.mMultiScrollNumber1 = null;
        target.mMultiScrollNumber2 = null;
        target.mMultiScrollNumber3 = null;
        target.mProgressBar = null;
        target.tvRecentlyAnnounced = null;
        target.lvRule = null;
    }
}
