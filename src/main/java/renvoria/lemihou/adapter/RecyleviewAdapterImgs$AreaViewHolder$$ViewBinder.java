/*
 * Binds the single image view of a home-image holder to the view with id imgGoods, and nulls it on
 * unbind. Binding fails if the inflated layout lacks that id.
 */
package renvoria.lemihou.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import renvoria.lemihou.R;

public class RecyleviewAdapterImgs$AreaViewHolder$$ViewBinder<T extends RecyleviewAdapterImgs.AreaViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.imgGoods, "field 'imgGoods'");
        target.imgGoods = finder.castView(view, R.id.imgGoods, "field 'imgGoods'");
    }

    @Override
    public void unbind(T target) {
        target.imgGoods = null;
    }
}
