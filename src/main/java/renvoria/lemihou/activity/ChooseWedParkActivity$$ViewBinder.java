package renvoria.lemihou.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import renvoria.lemihou.R;

/**
 * This binds five views. Each findRequiredView call fails if its view is missing from the layout.
 */
public class ChooseWedParkActivity$$ViewBinder<T extends ChooseWedParkActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, T target, Object source) {
    View view;
    // Some ids here are literals and others are R.id references. A literal must equal the id of
    // the view named in its message, because it does not follow later changes to R.
    view = finder.findRequiredView(source, 2131296585, "field 'mTopBarView'");
    target.mTopBarView = finder.castView(view, 2131296585, "field 'mTopBarView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131296698, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, 2131296698, "field 'tabLayout'");
    view = finder.findRequiredView(source, 2131296308, "field 'appbar'");
    target.appbar = finder.castView(view, 2131296308, "field 'appbar'");
    view = finder.findRequiredView(source, R.id.viewPagerAuctionArea, "field 'viewPagerAuctionArea'");
    target.viewPagerAuctionArea = finder.castView(view, R.id.viewPagerAuctionArea, "field 'viewPagerAuctionArea'");
  }

  @Override
  public void unbind(T target) {
    // All five fields are cleared, so the target keeps no views after unbinding.
    target.mTopBarView = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.appbar = null;
    target.viewPagerAuctionArea = null;
  }
}
