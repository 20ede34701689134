/*
 * Finds the start image and the skip label by id and casts them into the activity's fields. Both
 * get debounced listeners that pass the tapped view to the activity's single onViewClicked, which
 * tells them apart by id. unbind sets both fields to null.
 */
package renvoria.lemihou.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;

public class BeginImgActivity$$ViewBinder<T extends BeginImgActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView' and method 'onViewClicked'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view itself, so the handler's switch on getId picks the image branch
        // here.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.join_img, "field 'joinImg' and method 'onViewClicked'");
    target.joinImg = finder.castView(view, R.id.join_img, "field 'joinImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same handler receives the label, and its join_img branch skips straight to the home
        // page.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.imageView = null;
    target.joinImg = null;
  }
}
