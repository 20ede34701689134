/*
 * Binds the coupon screen's five view fields: top bar, toolbar, tab strip, app bar and pager. bind
 * looks up each required view in the source by id and casts it to the field's type.
 */
package renvoria.lemihou.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import renvoria.lemihou.R;

public class ChooseWedParkActivity$$ViewBinder<T extends ChooseWedParkActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, T target, Object source) {
    View view;
    // Each field uses a required lookup, so a layout lacking any of these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.mTopBarView, "field 'mTopBarView'");
    target.mTopBarView = finder.castView(view, R.id.mTopBarView, "field 'mTopBarView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'appbar'");
    target.appbar = finder.castView(view, R.id.appbar, "field 'appbar'");
    view = finder.findRequiredView(source, R.id.viewPagerAuctionArea, "field 'viewPagerAuctionArea'");
    target.viewPagerAuctionArea = finder.castView(view, R.id.viewPagerAuctionArea, "field 'viewPagerAuctionArea'");
  }

  @Override
  public void unbind(T target) {
    // Clears every bound reference so the target no longer holds the views after unbinding.
    target.mTopBarView = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.appbar = null;
    target.viewPagerAuctionArea = null;
  }
}
