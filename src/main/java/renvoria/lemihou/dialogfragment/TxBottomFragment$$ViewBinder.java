/*
 * Wires TxBottomFragment's payment sheet: each required view is found by id and cast into its
 * field. The close label, the ten digit keys and the delete area each get a debounced listener
 * that passes the tapped view to the single onViewClicked(View), which tells them apart by id.
 * Every id must exist in the inflated layout, or bind throws at the first missing one. unbind
 * nulls every field that bind set.
 */
package renvoria.lemihou.dialogfragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;
import renvoria.lemihou.widgt.PayProgress;

/**
 * T is bounded by TxBottomFragment so the generated code can assign the fragment's package-private
 * fields directly.
 */
public class TxBottomFragment$$ViewBinder<T extends TxBottomFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method because this view feeds tvX and the
    // click handler; it appears in the exception if the id is missing.
    view = finder.findRequiredView(source, R.id.tv_x, "field 'tvX' and method 'onViewClicked'");
    target.tvX = finder.castView(view, R.id.tv_x, "field 'tvX'");
    // DebouncingOnClickListener drops a second click that arrives before its posted re-enable
    // runs, so a fast double tap on a key counts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The progress view and the six password boxes get no listener; the fragment only displays and
    // updates them.
    view = finder.findRequiredView(source, R.id.mPayProgress, "field 'mPayProgress'");
    target.mPayProgress = finder.castView(view, R.id.mPayProgress, "field 'mPayProgress'");
    // The boxes are bound in order tvPsw1 to tvPsw6, the same order as the fragment's array, where
    // index 5 is the last box.
    view = finder.findRequiredView(source, R.id.tvPsw1, "field 'tvPsw1'");
    target.tvPsw1 = finder.castView(view, R.id.tvPsw1, "field 'tvPsw1'");
    view = finder.findRequiredView(source, R.id.tvPsw2, "field 'tvPsw2'");
    target.tvPsw2 = finder.castView(view, R.id.tvPsw2, "field 'tvPsw2'");
    view = finder.findRequiredView(source, R.id.tvPsw3, "field 'tvPsw3'");
    target.tvPsw3 = finder.castView(view, R.id.tvPsw3, "field 'tvPsw3'");
    view = finder.findRequiredView(source, R.id.tvPsw4, "field 'tvPsw4'");
    target.tvPsw4 = finder.castView(view, R.id.tvPsw4, "field 'tvPsw4'");
    view = finder.findRequiredView(source, R.id.tvPsw5, "field 'tvPsw5'");
    target.tvPsw5 = finder.castView(view, R.id.tvPsw5, "field 'tvPsw5'");
    view = finder.findRequiredView(source, R.id.tvPsw6, "field 'tvPsw6'");
    target.tvPsw6 = finder.castView(view, R.id.tvPsw6, "field 'tvPsw6'");
    // Digit keys tv1 to tv9 and tv0 all share one handler; the fragment maps each id to its digit.
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onViewClicked'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'onViewClicked'");
    target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv4, "field 'tv4' and method 'onViewClicked'");
    target.tv4 = finder.castView(view, R.id.tv4, "field 'tv4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv5, "field 'tv5' and method 'onViewClicked'");
    target.tv5 = finder.castView(view, R.id.tv5, "field 'tv5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv6, "field 'tv6' and method 'onViewClicked'");
    target.tv6 = finder.castView(view, R.id.tv6, "field 'tv6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv7, "field 'tv7' and method 'onViewClicked'");
    target.tv7 = finder.castView(view, R.id.tv7, "field 'tv7'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv8, "field 'tv8' and method 'onViewClicked'");
    target.tv8 = finder.castView(view, R.id.tv8, "field 'tv8'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv9, "field 'tv9' and method 'onViewClicked'");
    target.tv9 = finder.castView(view, R.id.tv9, "field 'tv9'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv0, "field 'tv0' and method 'onViewClicked'");
    target.tv0 = finder.castView(view, R.id.tv0, "field 'tv0'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The delete area gets the same handler, whose lvDelete case removes the last entered digit.
    view = finder.findRequiredView(source, R.id.lvDelete, "field 'lvDelete' and method 'onViewClicked'");
    target.lvDelete = finder.castView(view, R.id.lvDelete, "field 'lvDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // tvMoney is found by its id. It must match a view in
    // the inflated layout, or findRequiredView throws.
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    // lvPay gets no listener; the fragment toggles its visibility against the progress view.
    view = finder.findRequiredView(source, R.id.lv_pay, "field 'lvPay'");
    target.lvPay = finder.castView(view, R.id.lv_pay, "field 'lvPay'");
  }

  @Override
  public void unbind(T target) {
    // Nulls all twenty-one fields, the same set bind assigned, so the views are released; any use
    // of a field after this sees null.
    target.tvX = null;
    target.mPayProgress = null;
    target.tvPsw1 = null;
    target.tvPsw2 = null;
    target.tvPsw3 = null;
    target.tvPsw4 = null;
    target.tvPsw5 = null;
    target.tvPsw6 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv7 = null;
    target.tv8 = null;
    target.tv9 = null;
    target.tv0 = null;
    target.lvDelete = null;
    target.tvMoney = null;
    target.lvPay = null;
  }
}
