/*
 * Binds ChangeIDActivity's top bar and ID-number field from the inflated layout by resource ID,
 * and nulls both on unbind. The activity reads these fields directly, so they stay null until bind
 * has run.
 */
package renvoria.lemihou.activity;

import android.view.View;

import butterknife.ButterKnife;

import renvoria.lemihou.R;

public class ChangeIDActivity$$ViewBinder<T extends renvoria.lemihou.activity.ChangeIDActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if no view carries this ID, naming the field in the message.
    view = finder.findRequiredView(source, R.id.mTopBarView, "field 'mTopBarView'");
    target.mTopBarView = finder.castView(view, R.id.mTopBarView, "field 'mTopBarView'");
    view = finder.findRequiredView(source, R.id.edt_id, "field 'edtId'");
    target.edtId = finder.castView(view, R.id.edt_id, "field 'edtId'");
  }

  @Override
  public void unbind(T target) {
    target.mTopBarView = null;
    target.edtId = null;
  }
}
