/*
 * Connects FeedbackActivity to its layout. bind looks up the two image views by id, stores them in
 * the activity's fields and routes both clicks to onViewClicked, which tells them apart by view
 * id. unbind clears both fields.
 */
package renvoria.lemihou.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the layout has no such id, so a renamed id
    // shows up at bind time rather than at the first click.
    view = finder.findRequiredView(source, R.id.img_kefu, "field 'imgKefu' and method 'onViewClicked'");
    target.imgKefu = finder.castView(view, R.id.img_kefu, "field 'imgKefu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_feedback, "field 'imgFeedback' and method 'onViewClicked'");
    target.imgFeedback = finder.castView(view, R.id.img_feedback, "field 'imgFeedback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.imgKefu = null;
    target.imgFeedback = null;
  }
}
