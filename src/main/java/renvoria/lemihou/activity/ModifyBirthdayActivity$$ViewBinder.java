/*
 * Attaches the birthday screen's views to a ModifyBirthdayActivity. bind looks up each required
 * view in the source, casts it into the target's field, and sends clicks on the birthday field to
 * the activity's onViewClicked. unbind clears both fields.
 */
package renvoria.lemihou.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;

public class ModifyBirthdayActivity$$ViewBinder<T extends ModifyBirthdayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mTopBarView, "field 'mTopBarView'");
    target.mTopBarView = finder.castView(view, R.id.mTopBarView, "field 'mTopBarView'");
    view = finder.findRequiredView(source, R.id.edt_birthday, "field 'edtBirthday' and method 'onViewClicked'");
    target.edtBirthday = finder.castView(view, R.id.edt_birthday, "field 'edtBirthday'");
    // The view variable still holds the birthday field here, so taps on that field open the date
    // picker through the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Clearing the fields releases the activity's hold on the views once binding ends.
   */
  @Override public void unbind(T target) {
    target.mTopBarView = null;
    target.edtBirthday = null;
  }
}
