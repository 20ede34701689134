/*
 * Binds PlayNotesDialog's fields to its layout by resource id with ButterKnife. Only the close
 * view and the OK text get a debounced listener, and both forward to target.onViewClicked; the
 * five note texts, the line view and the image are bound for display only. unbind nulls the same
 * nine fields.
 */
package renvoria.lemihou.dialogfragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;

public class PlayNotesDialog$$ViewBinder<T extends PlayNotesDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with the quoted description if the id is missing from the layout,
    // so the layout must keep all nine ids.
    view = finder.findRequiredView(source, R.id.tv_x, "field 'tvX' and method 'onViewClicked'");
    target.tvX = finder.castView(view, R.id.tv_x, "field 'tvX'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv1 = finder.castView(finder.findRequiredView(source, R.id.tv1, "field 'tv1'"), R.id.tv1, "field 'tv1'");
    target.tv2 = finder.castView(finder.findRequiredView(source, R.id.tv2, "field 'tv2'"), R.id.tv2, "field 'tv2'");
    target.tv3 = finder.castView(finder.findRequiredView(source, R.id.tv3, "field 'tv3'"), R.id.tv3, "field 'tv3'");
    target.tv4 = finder.castView(finder.findRequiredView(source, R.id.tv4, "field 'tv4'"), R.id.tv4, "field 'tv4'");
    target.tv5 = finder.castView(finder.findRequiredView(source, R.id.tv5, "field 'tv5'"), R.id.tv5, "field 'tv5'");
    // line is stored as a plain View, so no cast step is needed.
    target.line = finder.findRequiredView(source, R.id.line, "field 'line'");
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgJb = finder.castView(finder.findRequiredView(source, R.id.img_jb, "field 'imgJb'"), R.id.img_jb, "field 'imgJb'");
  }

  @Override public void unbind(T target) {
    target.tvX = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.line = null;
    target.tvOk = null;
    target.imgJb = null;
  }
}
