/*
 * Attaches the nickname screen's top bar and nickname field to a ModifyNicknameActivity. Unlike
 * the birthday binder, it wires no click listener. unbind clears both fields.
 */
package renvoria.lemihou.activity;

import android.view.View;

import butterknife.ButterKnife;

import renvoria.lemihou.R;

public class ModifyNicknameActivity$$ViewBinder<T extends ModifyNicknameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mTopBarView, "field 'mTopBarView'");
    target.mTopBarView = finder.castView(view, R.id.mTopBarView, "field 'mTopBarView'");
    view = finder.findRequiredView(source, R.id.edt_nick, "field 'edtNick'");
    target.edtNick = finder.castView(view, R.id.edt_nick, "field 'edtNick'");
  }

  @Override public void unbind(T target) {
    target.mTopBarView = null;
    target.edtNick = null;
  }
}
