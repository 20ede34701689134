/*
 * Wires HomePageActivity's fourteen view fields to the views with matching ids in the inflated
 * layout, and clears them again. bind looks up each id through the Finder, which fails when a
 * required view is absent, and casts the view to the field's type. For the four tab containers it
 * also attaches a click listener that forwards to onViewClicked, where the view id picks the tab.
 * unbind nulls the same fields so the activity no longer holds its views.
 */
package renvoria.lemihou.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;

public class HomePageActivity$$ViewBinder<T extends HomePageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener is attached right after its lookup,
    // while view still holds that container.
    View view;
    view = finder.findRequiredView(source, R.id.fragment, "field 'fragment'");
    target.fragment = finder.castView(view, R.id.fragment, "field 'fragment'");
    view = finder.findRequiredView(source, R.id.home_page_img, "field 'homePageImg'");
    target.homePageImg = finder.castView(view, R.id.home_page_img, "field 'homePageImg'");
    view = finder.findRequiredView(source, R.id.tv_home_page, "field 'tvHomePage'");
    target.tvHomePage = finder.castView(view, R.id.tv_home_page, "field 'tvHomePage'");
    // The description string goes into the error raised when the id is missing, so it names both
    // the field and the handler that depend on this view.
    view = finder.findRequiredView(source, R.id.lv_home_page, "field 'lvHomePage' and method 'onViewClicked'");
    target.lvHomePage = finder.castView(view, R.id.lv_home_page, "field 'lvHomePage'");
    // DebouncingOnClickListener ignores a further click that arrives before the first has been
    // handled, so a fast double tap selects the tab once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All four containers share this one handler, and onViewClicked tells them apart by
        // clickedView's id.
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.storekeeper_img, "field 'storekeeperImg'");
    target.storekeeperImg = finder.castView(view, R.id.storekeeper_img, "field 'storekeeperImg'");
    view = finder.findRequiredView(source, R.id.tv_storekeeper, "field 'tvStorekeeper'");
    target.tvStorekeeper = finder.castView(view, R.id.tv_storekeeper, "field 'tvStorekeeper'");
    view = finder.findRequiredView(source, R.id.lv_storekeeper, "field 'lvStorekeeper' and method 'onViewClicked'");
    target.lvStorekeeper = finder.castView(view, R.id.lv_storekeeper, "field 'lvStorekeeper'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.join_img, "field 'joinImg'");
    target.joinImg = finder.castView(view, R.id.join_img, "field 'joinImg'");
    view = finder.findRequiredView(source, R.id.tv_join, "field 'tvJoin'");
    target.tvJoin = finder.castView(view, R.id.tv_join, "field 'tvJoin'");
    view = finder.findRequiredView(source, R.id.lv_join, "field 'lvJoin' and method 'onViewClicked'");
    target.lvJoin = finder.castView(view, R.id.lv_join, "field 'lvJoin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_img, "field 'mineImg'");
    target.mineImg = finder.castView(view, R.id.mine_img, "field 'mineImg'");
    view = finder.findRequiredView(source, R.id.tv_mine, "field 'tvMine'");
    target.tvMine = finder.castView(view, R.id.tv_mine, "field 'tvMine'");
    view = finder.findRequiredView(source, R.id.lv_mine, "field 'lvMine' and method 'onViewClicked'");
    target.lvMine = finder.castView(view, R.id.lv_mine, "field 'lvMine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tvHd is found but gets no listener; HomePageActivity only toggles its visibility from the
    // message count.
    view = finder.findRequiredView(source, R.id.tvHd, "field 'tvHd'");
    target.tvHd = finder.castView(view, R.id.tvHd, "field 'tvHd'");
  }

  @Override
  public void unbind(T target) {
    // Fields are cleared in the same set that bind fills, so a field added to bind must also be
    // nulled here.
    target.fragment = null;
    target.homePageImg = null;
    target.tvHomePage = null;
    target.lvHomePage = null;
    target.storekeeperImg = null;
    target.tvStorekeeper = null;
    target.lvStorekeeper = null;
    target.joinImg = null;
    target.tvJoin = null;
    target.lvJoin = null;
    target.mineImg = null;
    target.tvMine = null;
    target.lvMine = null;
    target.tvHd = null;
  }
}
