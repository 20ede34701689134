/*
 * Binds six view fields of the product-details screen (pager, back button, title, toolbar, tab
 * strip and app bar) by id from the source, casting each to its field type. unbind sets all six
 * back to null.
 */
package renvoria.lemihou.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import renvoria.lemihou.R;

public class CommodityDetailsActivity$$ViewBinder<T extends CommodityDetailsActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, T target, Object source) {
    View view;
    // Each lookup is required, so a missing id in the inflated layout fails during bind rather
    // than later.
    view = finder.findRequiredView(source, R.id.viewPagerAuctionArea, "field 'viewPagerAuctionArea'");
    target.viewPagerAuctionArea = finder.castView(view, R.id.viewPagerAuctionArea, "field 'viewPagerAuctionArea'");
    view = finder.findRequiredView(source, R.id.leftButton, "field 'leftButton'");
    target.leftButton = finder.castView(view, R.id.leftButton, "field 'leftButton'");
    // The id and field name keep the capital T used in the layout and activity.
    view = finder.findRequiredView(source, R.id.Title, "field 'Title'");
    target.Title = finder.castView(view, R.id.Title, "field 'Title'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The ids for tabLayout and appbar are the same values used for those fields in
    // ChooseWedParkActivity's binder. They must match the layout's actual ids.
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'appbar'");
    target.appbar = finder.castView(view, R.id.appbar, "field 'appbar'");
  }

  @Override
  public void unbind(T target) {
    // Dropping every reference after unbinding lets the views be released with the screen.
    target.viewPagerAuctionArea = null;
    target.leftButton = null;
    target.Title = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.appbar = null;
  }
}
