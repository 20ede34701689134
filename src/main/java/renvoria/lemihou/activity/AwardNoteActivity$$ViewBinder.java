/*
 * Connects AwardNoteActivity to its layout: bind finds the top bar and the tv_name text view by
 * id, casts each to its field's type and stores it, and unbind nulls both fields.
 */
package renvoria.lemihou.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import renvoria.lemihou.R;
import renvoria.lemihou.widgt.TopBarView;

public class AwardNoteActivity$$ViewBinder<T extends AwardNoteActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mTopBarView, "field 'mTopBarView'");
    target.mTopBarView = finder.castView(view, R.id.mTopBarView, "field 'mTopBarView'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
  }

  @Override
  public void unbind(T target) {
    target.mTopBarView = null;
    target.tvName = null;
  }
}
