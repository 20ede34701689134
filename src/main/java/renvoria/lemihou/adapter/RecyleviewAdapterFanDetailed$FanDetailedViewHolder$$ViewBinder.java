/*
 * Wires the three text views of a fan-detail row holder to views found by id in the source view,
 * and nulls them again on unbind. Bind must run before the holder's fields are read, and after
 * unbind they are all null.
 */
package renvoria.lemihou.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import renvoria.lemihou.R;

public class RecyleviewAdapterFanDetailed$FanDetailedViewHolder$$ViewBinder<T extends RecyleviewAdapterFanDetailed.FanDetailedViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field name when the layout has no view with this
        // id, so a missing tvOne stops binding here instead of leaving a null field.
        view = (View) finder.findRequiredView(source, R.id.tvOne, "field 'tvOne'");
        target.tvOne = finder.castView(view, R.id.tvOne, "field 'tvOne'");
        view = (View) finder.findRequiredView(source, R.id.tvTwo, "field 'tvTwo'");
        target.tvTwo = finder.castView(view, R.id.tvTwo, "field 'tvTwo'");
        view = (View) finder.findRequiredView(source, R.id.tvThree, "field 'tvThree'");
        target.tvThree = finder.castView(view, R.id.tvThree, "field 'tvThree'");
    }

    @Override
    public void unbind(T target) {
        target.tvOne = null;
        target.tvTwo = null;
        target.tvThree = null;
    }
}
