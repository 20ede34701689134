/*
 * Binds eight views of ChangeRoomActivity by ID. leftButton, rightTwo and fab also get debounced
 * listeners that all call onViewClicked, which tells them apart by view ID. unbind nulls the eight
 * fields but leaves the listeners on the views.
 */
package renvoria.lemihou.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;

public class ChangeRoomActivity$$ViewBinder<T extends renvoria.lemihou.activity.ChangeRoomActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The pager is cast to the field's ViewPager type, so the view with this ID in
    // activity_auction_area must be a ViewPager.
    view = finder.findRequiredView(source, R.id.viewPagerAuctionArea, "field 'viewPagerAuctionArea'");
    target.viewPagerAuctionArea = finder.castView(view, R.id.viewPagerAuctionArea, "field 'viewPagerAuctionArea'");
    view = finder.findRequiredView(source, R.id.leftButton, "field 'leftButton' and method 'onViewClicked'");
    target.leftButton = finder.castView(view, R.id.leftButton, "field 'leftButton'");
    // Back control; a rapid second tap is dropped by debouncing, so onBackPressed runs once for
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.Title, "field 'Title'");
    target.Title = finder.castView(view, R.id.Title, "field 'Title'");
    view = finder.findRequiredView(source, R.id.rightTwo, "field 'rightTwo' and method 'onViewClicked'");
    target.rightTwo = finder.castView(view, R.id.rightTwo, "field 'rightTwo'");
    // rightTwo opens PlayNotesActivity in onViewClicked; debouncing keeps a fast double tap from
    // starting it twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // tabLayout and appbar are bound by IDs, which must match views in
    // activity_auction_area or binding throws.
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'appbar'");
    target.appbar = finder.castView(view, R.id.appbar, "field 'appbar'");
    view = finder.findRequiredView(source, R.id.fab, "field 'fab' and method 'onViewClicked'");
    target.fab = finder.castView(view, R.id.fab, "field 'fab'");
    // fab shows the area dialog in onViewClicked; a second tap right after the first is dropped
    // before it reaches that call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.viewPagerAuctionArea = null;
    target.leftButton = null;
    target.Title = null;
    target.rightTwo = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.appbar = null;
    target.fab = null;
  }
}
