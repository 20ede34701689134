/*
 * Connects AuctionAreaActivity to its layout: bind looks up eight required views by id, casts each
 * to its field's type and stores it on the target. The back button (leftButton), the rightTwo text
 * and the floating button fab also get debouncing click listeners, and all three call the target's
 * single onViewClicked, which switches on the view id. unbind nulls each of the eight fields again
 * so that the views can be released once the activity goes away.
 */
package renvoria.lemihou.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;

public class AuctionAreaActivity$$ViewBinder<T extends AuctionAreaActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPagerAuctionArea, "field 'viewPagerAuctionArea'");
    target.viewPagerAuctionArea = finder.castView(view, R.id.viewPagerAuctionArea, "field 'viewPagerAuctionArea'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'appbar'");
    target.appbar = finder.castView(view, R.id.appbar, "field 'appbar'");
    // findRequiredView fails at bind time if the layout lacks this id, instead of leaving the
    // field null for later code.
    view = finder.findRequiredView(source, R.id.leftButton, "field 'leftButton' and method 'onViewClicked'");
    target.leftButton = finder.castView(view, R.id.leftButton, "field 'leftButton'");
    // A debouncing listener drops a rapid repeat click, so one tap cannot open a screen or dialog
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field keeps its capitalised name Title, so the id and the message text match it exactly.
    view = finder.findRequiredView(source, R.id.Title, "field 'Title'");
    target.Title = finder.castView(view, R.id.Title, "field 'Title'");
    view = finder.findRequiredView(source, R.id.rightTwo, "field 'rightTwo' and method 'onViewClicked'");
    target.rightTwo = finder.castView(view, R.id.rightTwo, "field 'rightTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fab, "field 'fab' and method 'onViewClicked'");
    target.fab = finder.castView(view, R.id.fab, "field 'fab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears exactly the fields set in bind; the click listeners stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.viewPagerAuctionArea = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.appbar = null;
    target.leftButton = null;
    target.Title = null;
    target.rightTwo = null;
    target.fab = null;
  }
}
