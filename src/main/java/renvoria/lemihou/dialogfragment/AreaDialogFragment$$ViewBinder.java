/*
 * Binds an AreaDialogFragment to its views: bind finds the recycler view and the close image by
 * ID, casts them into the fragment's fields and makes a tap on the image call onViewClicked, while
 * unbind nulls both fields.
 */
package renvoria.lemihou.dialogfragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;

public class AreaDialogFragment$$ViewBinder<T extends AreaDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.img_x, "field 'imgX' and method 'onViewClicked'");
    target.imgX = finder.castView(view, R.id.img_x, "field 'imgX'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * After unbind both fields are null, so the fragment must not touch them until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.imgX = null;
  }
}
