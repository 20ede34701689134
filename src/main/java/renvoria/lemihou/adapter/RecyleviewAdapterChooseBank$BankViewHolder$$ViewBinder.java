/*
 * Connects a bank row's name text and logo image to a BankViewHolder, throwing an exception that
 * names the field if an id is missing or mistyped; unbind sets both fields back to null.
 */
package renvoria.lemihou.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import renvoria.lemihou.R;

public class RecyleviewAdapterChooseBank$BankViewHolder$$ViewBinder<T extends RecyleviewAdapterChooseBank.BankViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.imgHead = finder.castView((View) finder.findRequiredView(source, R.id.imgHead, "field 'imgHead'"), R.id.imgHead, "field 'imgHead'");
  }

  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.imgHead = null;
  }
}
