/*
 * Binds the single image view of a photo cell holder to the view with id img_head, and clears it
 * on unbind. Binding fails if the inflated layout has no such view.
 */
package renvoria.lemihou.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import renvoria.lemihou.R;

public class RecyleviewAdapterImageview$ImageviewViewHolder$$ViewBinder<T extends RecyleviewAdapterImageview.ImageviewViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
        target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    }

    @Override
    public void unbind(T target) {
        target.imgHead = null;
    }
}
