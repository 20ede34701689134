/*
 * Connects GoodsParticularsActivity's view fields to the layout and routes clicks on four of them
 * to target.onViewClicked. bind looks up each id and casts it to the field's type. For tvCancel,
 * tvShare, btnCollect and btnWeibo it also installs a debouncing click listener. unbind nulls all
 * six fields.
 */
package renvoria.lemihou.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;

public class GoodsParticularsActivity$$ViewBinder<T extends GoodsParticularsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The failure message names both the field and onViewClicked, because a missing view
        // breaks the field binding and the click routing together.
        view = (View) finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
        // DebouncingOnClickListener ignores further clicks until the main thread has finished the
        // current pass, so a rapid double tap reaches onViewClicked once. doClick passes the
        // clicked view, so onViewClicked can switch on its id.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View clicked
                    ) {
                        target.onViewClicked(clicked);
                    }
                });
        // mSegmentTabLayout and mViewPager get no listener here, because the activity wires their
        // paging itself in initTabs.
        view = (View) finder.findRequiredView(source, R.id.mSegmentTabLayout, "field 'mSegmentTabLayout'");
        target.mSegmentTabLayout = finder.castView(view, R.id.mSegmentTabLayout, "field 'mSegmentTabLayout'");
        view = (View) finder.findRequiredView(source, R.id.tvShare, "field 'tvShare' and method 'onViewClicked'");
        target.tvShare = finder.castView(view, R.id.tvShare, "field 'tvShare'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View clicked
                    ) {
                        target.onViewClicked(clicked);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.mViewPager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.mViewPager, "field 'mViewPager'");
        view = (View) finder.findRequiredView(source, R.id.btnCollect, "field 'btnCollect' and method 'onViewClicked'");
        target.btnCollect = finder.castView(view, R.id.btnCollect, "field 'btnCollect'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View clicked
                    ) {
                        target.onViewClicked(clicked);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.btn_weibo, "field 'btnWeibo' and method 'onViewClicked'");
        target.btnWeibo = finder.castView(view, R.id.btn_weibo, "field 'btnWeibo'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View clicked
                    ) {
                        target.onViewClicked(clicked);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        target.tvCancel = null;
        target.mSegmentTabLayout = null;
        target.tvShare = null;
        target.mViewPager = null;
        target.btnCollect = null;
        target.btnWeibo = null;
    }
}
