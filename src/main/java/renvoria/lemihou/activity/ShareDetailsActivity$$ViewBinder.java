/*
 * Binds the twelve view fields of ShareDetailsActivity to views found in the source by resource
 * id. Only the OK button and the clickable layout get listeners, and both send taps to the
 * activity's onViewClicked. Each lookup is required, so a layout missing any id makes bind throw.
 * unbind sets all twelve fields back to null.
 */
package renvoria.lemihou.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;
import renvoria.lemihou.widgt.TopBarView;

public class ShareDetailsActivity$$ViewBinder<T extends renvoria.lemihou.activity.ShareDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The top bar is only bound here. The activity attaches the back handler to its left button
    // itself in initViews, because that button has no id of its own in this binder.
    target.mTopBarView = finder.castView(finder.findRequiredView(source, R.id.mTopBarView, "field 'mTopBarView'"), R.id.mTopBarView, "field 'mTopBarView'");
    target.imgHead = finder.castView(finder.findRequiredView(source, R.id.img_head, "field 'imgHead'"), R.id.img_head, "field 'imgHead'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvNo = finder.castView(finder.findRequiredView(source, R.id.tv_No, "field 'tvNo'"), R.id.tv_No, "field 'tvNo'");
    target.tvCode1 = finder.castView(finder.findRequiredView(source, R.id.tv_code1, "field 'tvCode1'"), R.id.tv_code1, "field 'tvCode1'");
    target.tvCode = finder.castView(finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'"), R.id.tv_code, "field 'tvCode'");
    target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    target.mPayProgress = finder.castView(finder.findRequiredView(source, R.id.mPayProgress, "field 'mPayProgress'"), R.id.mPayProgress, "field 'mPayProgress'");
    target.tvState = finder.castView(finder.findRequiredView(source, R.id.tv_state, "field 'tvState'"), R.id.tv_state, "field 'tvState'");
    target.tvThank = finder.castView(finder.findRequiredView(source, R.id.tv_thank, "field 'tvThank'"), R.id.tv_thank, "field 'tvThank'");
    // The view variable is declared only here, for the two views that need a listener as well as a
    // field.
    View view;
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    // A debounced listener drops a repeat tap that arrives before the previous one is handled, so
    // a fast double tap on share starts one share action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The whole layout is clickable and goes through the same onViewClicked switch as the OK
    // button.
    view = finder.findRequiredView(source, R.id.mRelativeLayout, "field 'mRelativeLayout' and method 'onViewClicked'");
    target.mRelativeLayout = finder.castView(view, R.id.mRelativeLayout, "field 'mRelativeLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clearing the fields lets the activity drop its view references. The listeners set in bind
   * remain on the views.
   */
  @Override public void unbind(T target) {
    target.mTopBarView = null;
    target.imgHead = null;
    target.tvTitle = null;
    target.tvNo = null;
    target.tvCode1 = null;
    target.tvCode = null;
    target.tvTime = null;
    target.mPayProgress = null;
    target.tvState = null;
    target.tvThank = null;
    target.tvOk = null;
    target.mRelativeLayout = null;
  }
}
