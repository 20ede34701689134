/*
 * Binds the eight views of the pay-to-merchant screen to the activity's fields by resource ID and
 * connects the pay button to the activity's onViewClicked handler. Each view is required, so a
 * layout missing any ID fails when binding. unbind clears every field, leaving the activity with
 * no view references.
 */
package renvoria.lemihou.activity;

import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;
import renvoria.lemihou.widgt.ClearEditText;
import renvoria.lemihou.widgt.TopBarView;

public class Pay2MerchantActivity$$ViewBinder<T extends Pay2MerchantActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topBar, "field 'mTopBarView'");
    target.mTopBarView = finder.castView(view, R.id.topBar, "field 'mTopBarView'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.edt_money, "field 'edtMoney'");
    target.edtMoney = finder.castView(view, R.id.edt_money, "field 'edtMoney'");
    view = finder.findRequiredView(source, R.id.edt_beizhu, "field 'edtBeizhu'");
    target.edtBeizhu = finder.castView(view, R.id.edt_beizhu, "field 'edtBeizhu'");
    view = finder.findRequiredView(source, R.id.edt_Actual_payment, "field 'edtActualPayment'");
    target.edtActualPayment = finder.castView(view, R.id.edt_Actual_payment, "field 'edtActualPayment'");
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    // The pay button is both stored as a field and given a click listener, so its lookup message
    // names both uses.
    view = finder.findRequiredView(source, R.id.btnPay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = finder.castView(view, R.id.btnPay, "field 'btnPay'");
    // DebouncingOnClickListener drops further clicks until the main thread has processed the
    // current one, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTopBarView = null;
    target.tvName = null;
    target.tvAmount = null;
    target.edtMoney = null;
    target.edtBeizhu = null;
    target.edtActualPayment = null;
    target.imgHead = null;
    target.btnPay = null;
  }
}
