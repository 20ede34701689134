/*
 * Binds the top bar, the name field, the birth-date and gender fields, and the next button of
 * CompleteDataActivity by id. Debounced click listeners send taps on the birth-date, gender and
 * next views to one handler. Call bind before the activity uses these fields, and unbind clears
 * them again afterwards.
 */
package renvoria.lemihou.activity;

import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;
import renvoria.lemihou.widgt.TopBarView;

public class CompleteDataActivity$$ViewBinder<T extends CompleteDataActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The id is used for both the lookup and the cast. The quoted text only names the
    // field in the error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.mTopBarView, "field 'mTopBarView'");
    target.mTopBarView = finder.castView(view, R.id.mTopBarView, "field 'mTopBarView'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    // All three clickable views pass the tapped view to the same onViewClicked(v), so the activity
    // tells them apart by id. Debouncing keeps a double tap from reaching the handler twice.
    view = finder.findRequiredView(source, R.id.tv_date_of_birth, "field 'tvDateOfBirth' and method 'onViewClicked'");
    target.tvDateOfBirth = finder.castView(view, R.id.tv_date_of_birth, "field 'tvDateOfBirth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_choose_gender, "field 'tvChooseGender' and method 'onViewClicked'");
    target.tvChooseGender = finder.castView(view, R.id.tv_choose_gender, "field 'tvChooseGender'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_Next_step, "field 'btnNextStep' and method 'onViewClicked'");
    target.btnNextStep = finder.castView(view, R.id.btn_Next_step, "field 'btnNextStep'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the field references are nulled here. The click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.mTopBarView = null;
    target.tvName = null;
    target.tvDateOfBirth = null;
    target.tvChooseGender = null;
    target.btnNextStep = null;
  }
}
