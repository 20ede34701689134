/*
 * Binds SheetFragment's grid and close image by id, and routes close-image clicks to
 * onViewClicked. unbind nulls both fields, so the fragment holds no views afterwards.
 */
package renvoria.lemihou.dialogfragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;

public class SheetFragment$$ViewBinder<T extends SheetFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view is looked up by its id; findRequiredView throws, naming the field, if it is
    // absent.
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    // One lookup serves both the imgX field and the click handler, which is why the description
    // names the field and the method.
    view = finder.findRequiredView(source, R.id.img_x, "field 'imgX' and method 'onViewClicked'");
    target.imgX = finder.castView(view, R.id.img_x, "field 'imgX'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the references lets the views be collected once the fragment's view is gone.
    target.mRecyclerView = null;
    target.imgX = null;
  }
}
