/*
 * Binds the avatar image and three text views of a fan row holder to views looked up by id in the
 * source, and nulls them all on unbind. Every lookup is required, so a layout that lacks any of
 * these ids fails during binding.
 */
package renvoria.lemihou.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import renvoria.lemihou.R;

public class RecyleviewAdapterFans$FansViewHolder$$ViewBinder<T extends RecyleviewAdapterFans.FansViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The ids do not always match the field names (img_head goes to imgHead, tv_name to
        // tvName); the quoted name appears only in failure messages.
        view = (View) finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
        target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = (View) finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
        view = (View) finder.findRequiredView(source, R.id.tvOne, "field 'tvOne'");
        target.tvOne = finder.castView(view, R.id.tvOne, "field 'tvOne'");
    }

    @Override
    public void unbind(T target) {
        target.imgHead = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvOne = null;
    }
}
