/*
 * Binds a ChooseGoodsFragment to its views: bind finds eleven views by ID, casts each into the
 * matching field and puts a listener on five of them. Each listener passes the tapped view to
 * onViewClicked, whose switch on the view ID picks the action, and unbind sets all eleven fields
 * back to null.
 */
package renvoria.lemihou.dialogfragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;

public class ChooseGoodsFragment$$ViewBinder<T extends ChooseGoodsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup, so each setOnClickListener must come right after the lookup
    // of the view it belongs to.
    View view;
    // findRequiredView fails when the ID is absent from source, so every ID bound here must exist
    // in the inflated layout.
    view = finder.findRequiredView(source, R.id.imgGoods, "field 'imgGoods' and method 'onViewClicked'");
    target.imgGoods = finder.castView(view, R.id.imgGoods, "field 'imgGoods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Passing p0, the clicked view, lets the single onViewClicked tell the five clickable
        // views apart by getId.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tvOne, "field 'tvOne'");
    target.tvOne = finder.castView(view, R.id.tvOne, "field 'tvOne'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mRecyclerView lists the product's attributes for selection.
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tvTwo, "field 'tvTwo'");
    target.tvTwo = finder.castView(view, R.id.tvTwo, "field 'tvTwo'");
    view = finder.findRequiredView(source, R.id.tvThree, "field 'tvThree' and method 'onViewClicked'");
    target.tvThree = finder.castView(view, R.id.tvThree, "field 'tvThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // edtMoney shows the quantity that the tvThree and tvFour taps read and rewrite.
    view = finder.findRequiredView(source, R.id.edt_money, "field 'edtMoney'");
    target.edtMoney = finder.castView(view, R.id.edt_money, "field 'edtMoney'");
    view = finder.findRequiredView(source, R.id.tvFour, "field 'tvFour' and method 'onViewClicked'");
    target.tvFour = finder.castView(view, R.id.tvFour, "field 'tvFour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mLinearLayout, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.mLinearLayout, "field 'mLinearLayout'");
    // A tap on btnOk runs the selection check and, when it passes, the order request.
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the same eleven fields bind set; the fragment must not use them again until the next
   * bind.
   */
  @Override public void unbind(T target) {
    target.imgGoods = null;
    target.tvMoney = null;
    target.tvOne = null;
    target.tvCancel = null;
    target.mRecyclerView = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.edtMoney = null;
    target.tvFour = null;
    target.mLinearLayout = null;
    target.btnOk = null;
  }
}
