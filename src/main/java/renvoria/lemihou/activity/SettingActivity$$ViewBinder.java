/*
 * Binds the settings screen's six views into the activity. Clicks on four of them (security row,
 * cache row, store link and exit) go to the single onViewClicked(View), which receives the clicked
 * view so the activity can switch on its id. The top bar and the cache text view get no listener,
 * and unbind nulls all six fields.
 */
package renvoria.lemihou.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;
import renvoria.lemihou.widgt.TopBarView;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar_view, "field 'mTopBarView'");
    target.mTopBarView = finder.castView(view, R.id.top_bar_view, "field 'mTopBarView'");
    view = finder.findRequiredView(source, R.id.lv_security, "field 'lvSecurity' and method 'onViewClicked'");
    target.lvSecurity = finder.castView(view, R.id.lv_security, "field 'lvSecurity'");
    // Each listener forwards the clicked view itself, which is what lets one handler tell the four
    // sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cache size text is bound as a field only; the activity updates it from code and it takes
    // no clicks.
    view = finder.findRequiredView(source, R.id.tv_cache, "field 'tvCache'");
    target.tvCache = finder.castView(view, R.id.tv_cache, "field 'tvCache'");
    view = finder.findRequiredView(source, R.id.lv_cache, "field 'lvCache' and method 'onViewClicked'");
    target.lvCache = finder.castView(view, R.id.lv_cache, "field 'lvCache'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_appstrore, "field 'tvAppstrore' and method 'onViewClicked'");
    target.tvAppstrore = finder.castView(view, R.id.tv_appstrore, "field 'tvAppstrore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup is independent, but every id must exist, or binding stops with an error at that
    // lookup.
    view = finder.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onViewClicked'");
    target.tvExit = finder.castView(view, R.id.tv_exit, "field 'tvExit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTopBarView = null;
    target.lvSecurity = null;
    target.tvCache = null;
    target.lvCache = null;
    target.tvAppstrore = null;
    target.tvExit = null;
  }
}
