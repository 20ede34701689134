/*
 * Binds WinningDialogFragment's head image, three text fields, claim image and close image by id,
 * and sends clicks on the last two to the one onViewClicked(View). unbind nulls all six fields.
 */
package renvoria.lemihou.dialogfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;

public class WinningDialogFragment$$ViewBinder<T extends WinningDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_No, "field 'tvNo'");
    target.tvNo = finder.castView(view, R.id.tv_No, "field 'tvNo'");
    // tvTime is found by its id. findRequiredView throws with
    // the given description if no such view exists.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    // Both clickable views share a debounced listener that passes the view on, so the fragment's
    // switch on its id decides what happens.
    view = finder.findRequiredView(source, R.id.tvReciveWin, "field 'tvReciveWin' and method 'onViewClicked'");
    target.tvReciveWin = finder.castView(view, R.id.tvReciveWin, "field 'tvReciveWin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Like every required view, a missing img_x makes the whole bind throw with this description.
    view = finder.findRequiredView(source, R.id.img_x, "field 'imgX' and method 'onViewClicked'");
    target.imgX = finder.castView(view, R.id.img_x, "field 'imgX'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the six fields releases the views, so the fragment no longer holds them.
    target.imgHead = null;
    target.tvName = null;
    target.tvNo = null;
    target.tvTime = null;
    target.tvReciveWin = null;
    target.imgX = null;
  }
}
