/*
 * Binds each view of the goods-details layout to its field on a GoodsDetailsActivity and routes
 * clicks back to that activity. bind looks up every id through the finder, casts the view to the
 * field's declared type and stores it on the target. For nine of the views it also attaches a
 * debouncing listener that forwards to target.onViewClicked, which then branches on the view id.
 * unbind sets all twenty fields back to null, so the activity may only read them between bind and
 * unbind.
 */
package renvoria.lemihou.activity;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;
import renvoria.lemihou.widgt.MyRecyleView;
import renvoria.lemihou.widgt.StarBar;

public class GoodsDetailsActivity$$ViewBinder<T extends GoodsDetailsActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws when source has no view with the id instead of returning null, so a
     * layout missing any one of these ids stops binding at that lookup. The quoted description
     * strings only name the field and method in that failure message.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup; each listener captures target rather than
        // view, so overwriting it afterwards does not change which method a click reaches.
        View view;
        view = (View) finder.findRequiredView(source, R.id.img_bg, "field 'imgBg' and method 'onViewClicked'");
        target.imgBg = (ImageView) finder.castView(view, R.id.img_bg, "field 'imgBg'");
        // DebouncingOnClickListener ignores further clicks until it re-enables itself through a
        // runnable posted to the view, so a quick double tap on this image reaches onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The name text is display-only: it is bound without a listener, as are starBar, tvParise,
        // mStarBar, tvBarMark, mRecyclerView, the information and time texts, flTop and tvPicCnt.
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = (View) finder.findRequiredView(source, R.id.starBar, "field 'starBar'");
        target.starBar = (StarBar) finder.castView(view, R.id.starBar, "field 'starBar'");
        // Address and phone share the one onViewClicked handler with the other clickable views;
        // the activity tells them apart only by the id of the view passed in.
        view = (View) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
        target.tvAddress = (TextView) finder.castView(view, R.id.tv_address, "field 'tvAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
        target.tvPhone = (TextView) finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvParise, "field 'tvParise'");
        target.tvParise = (TextView) finder.castView(view, R.id.tvParise, "field 'tvParise'");
        view = (View) finder.findRequiredView(source, R.id.mStarBar, "field 'mStarBar'");
        target.mStarBar = (StarBar) finder.castView(view, R.id.mStarBar, "field 'mStarBar'");
        view = (View) finder.findRequiredView(source, R.id.tvBarMark, "field 'tvBarMark'");
        target.tvBarMark = (TextView) finder.castView(view, R.id.tvBarMark, "field 'tvBarMark'");
        // The whole review row container is the click target here, not just its text or stars, so
        // a tap anywhere inside it opens the reviews.
        view = (View) finder.findRequiredView(source, R.id.lv_parise, "field 'lvParise' and method 'onViewClicked'");
        target.lvParise = (LinearLayout) finder.castView(view, R.id.lv_parise, "field 'lvParise'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // castView fails if the view with this id is not a MyRecyleView, so the layout must
        // declare that exact widget class.
        view = (View) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = (MyRecyleView) finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
        view = (View) finder.findRequiredView(source, R.id.tvViewComments, "field 'tvViewComments' and method 'onViewClicked'");
        target.tvViewComments = (TextView) finder.castView(view, R.id.tvViewComments, "field 'tvViewComments'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvMerchantInformation, "field 'tvMerchantInformation'");
        target.tvMerchantInformation = (TextView) finder.castView(view, R.id.tvMerchantInformation, "field 'tvMerchantInformation'");
        view = (View) finder.findRequiredView(source, R.id.tvInformation, "field 'tvInformation'");
        target.tvInformation = (TextView) finder.castView(view, R.id.tvInformation, "field 'tvInformation'");
        view = (View) finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
        target.tvTime = (TextView) finder.castView(view, R.id.tvTime, "field 'tvTime'");
        // Besides taking clicks, btnPay is read by the activity as the shared element for the
        // payment screen transition, so it has to be bound before it is tapped.
        view = (View) finder.findRequiredView(source, R.id.btnPay, "field 'btnPay' and method 'onViewClicked'");
        target.btnPay = (AppCompatButton) finder.castView(view, R.id.btnPay, "field 'btnPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = (TextView) finder.castView(view, R.id.tv_back, "field 'tvBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvCollect, "field 'tvCollect' and method 'onViewClicked'");
        target.tvCollect = (TextView) finder.castView(view, R.id.tvCollect, "field 'tvCollect'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvShare, "field 'tvShare' and method 'onViewClicked'");
        target.tvShare = (TextView) finder.castView(view, R.id.tvShare, "field 'tvShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // flTop is bound only as a field; no click is routed for it.
        view = (View) finder.findRequiredView(source, R.id.fl_top, "field 'flTop'");
        target.flTop = (FrameLayout) finder.castView(view, R.id.fl_top, "field 'flTop'");
        // The picture-count text is cast to AppCompatTextView rather than TextView, matching the
        // field's declared type on the activity.
        view = (View) finder.findRequiredView(source, R.id.tvPicCnt, "field 'tvPicCnt'");
        target.tvPicCnt = (AppCompatTextView) finder.castView(view, R.id.tvPicCnt, "field 'tvPicCnt'");
    }

    /**
     * unbind only clears the fields; the listeners set in bind stay on their views, and any
     * activity code that reads these fields afterwards sees null.
     */
    @Override
    public void unbind(
            T target) {
        target.imgBg = null;
        target.tvName = null;
        target.starBar = null;
        target.tvAddress = null;
        target.tvPhone = null;
        target.tvParise = null;
        target.mStarBar = null;
        target.tvBarMark = null;
        target.lvParise = null;
        target.mRecyclerView = null;
        target.tvViewComments = null;
        target.tvMerchantInformation = null;
        target.tvInformation = null;
        target.tvTime = null;
        target.btnPay = null;
        target.tvBack = null;
        target.tvCollect = null;
        target.tvShare = null;
        target.flTop = null;
        target.tvPicCnt = null;

    }
}
