/*
 * ButterKnife binder for PlayNotesActivity. It binds the top bar and the content text view by id
 * and nulls both in unbind.
 */
package renvoria.lemihou.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import renvoria.lemihou.R;
import renvoria.lemihou.widgt.TopBarView;

public class PlayNotesActivity$$ViewBinder<T extends PlayNotesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mTopBarView, "field 'mTopBarView'");
    target.mTopBarView = finder.castView(view, R.id.mTopBarView, "field 'mTopBarView'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    // castView assigns the found view to the TextView field, so the layout's tv_content must be a
    // TextView.
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
  }

  @Override public void unbind(T target) {
    target.mTopBarView = null;
    target.tvContent = null;
  }
}
