/*
 * Binds the close image of FailedDialogFragment through ButterKnife. It stores the image in imgX
 * and routes its clicks to the no-argument onViewClicked(); unbind clears that field.
 */
package renvoria.lemihou.dialogfragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;

public class FailedDialogFragment$$ViewBinder<T extends renvoria.lemihou.dialogfragment.FailedDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_x, "field 'imgX' and method 'onViewClicked'");
    target.imgX = finder.castView(view, R.id.img_x, "field 'imgX'");
    // The debouncing listener drops repeat clicks that arrive in quick succession, so the
    // handler's navigation is not started twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.imgX = null;
  }
}
