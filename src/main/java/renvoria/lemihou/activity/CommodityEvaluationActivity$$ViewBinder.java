/*
 * Looks up the six views that CommodityEvaluationActivity uses by their ids and casts each one
 * into the matching field on the target. It also attaches a debounced click listener that routes
 * taps on the anonymous checkbox to onViewClicked. Call bind before the activity touches any of
 * these fields, and call unbind afterwards to clear them.
 */
package renvoria.lemihou.activity;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;
import renvoria.lemihou.widgt.StarBar;
import renvoria.lemihou.widgt.TopBarView;

public class CommodityEvaluationActivity$$ViewBinder<T extends CommodityEvaluationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails if the id is absent from the source, and the quoted text
   * names the field in that error. The same id is then used for the cast.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mTopBarView, "field 'mTopBarView'");
    target.mTopBarView = finder.castView(view, R.id.mTopBarView, "field 'mTopBarView'");
    view = finder.findRequiredView(source, R.id.mStarBar, "field 'mStarBar'");
    target.mStarBar = finder.castView(view, R.id.mStarBar, "field 'mStarBar'");
    view = finder.findRequiredView(source, R.id.edt_content, "field 'edtContent'");
    target.edtContent = finder.castView(view, R.id.edt_content, "field 'edtContent'");
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.rbt_anonymous, "field 'rbtAnonymous' and method 'onViewClicked'");
    target.rbtAnonymous = finder.castView(view, R.id.rbt_anonymous, "field 'rbtAnonymous'");
    // Because this listener is debounced, a fast double tap runs onViewClicked only once, so the
    // anonymous flag is not flipped twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tvStarbar, "field 'tvStarbar'");
    target.tvStarbar = finder.castView(view, R.id.tvStarbar, "field 'tvStarbar'");
  }

  /**
   * Only the field references are cleared here. The click listener stays attached to the checkbox
   * view itself.
   */
  @Override
  public void unbind(T target) {
    target.mTopBarView = null;
    target.mStarBar = null;
    target.edtContent = null;
    target.mRecyclerView = null;
    target.rbtAnonymous = null;
    target.tvStarbar = null;
  }
}
