/*
 * Binds MineCollectActivity's toolbar, tab layout, app bar and view pager from the layout and
 * clears them on unbind. Each required view is looked up by id, cast to its field's type and
 * assigned; the quoted name labels the view in the error raised if the id is absent.
 */
package renvoria.lemihou.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import renvoria.lemihou.R;

public class MineCollectActivity$$ViewBinder<T extends MineCollectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'appbar'");
    target.appbar = finder.castView(view, R.id.appbar, "field 'appbar'");
    view = finder.findRequiredView(source, R.id.viewPagerAuctionArea, "field 'viewPagerAuctionArea'");
    target.viewPagerAuctionArea = finder.castView(view, R.id.viewPagerAuctionArea, "field 'viewPagerAuctionArea'");
  }

  /**
   * Nulls the four bound fields so the activity no longer holds the views.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.tabLayout = null;
    target.appbar = null;
    target.viewPagerAuctionArea = null;
  }
}
