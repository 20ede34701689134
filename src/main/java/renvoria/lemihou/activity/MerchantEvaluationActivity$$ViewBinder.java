/*
 * Connects MerchantEvaluationActivity's annotated view fields to the inflated layout and releases
 * them again. bind resolves each required view by id, casts it to the field's declared type and
 * stores it on the target. It also wires the anonymous checkbox's click to the activity's
 * onViewClicked. unbind clears the same six fields, so the activity holds no view references
 * afterwards.
 */
package renvoria.lemihou.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;

public class MerchantEvaluationActivity$$ViewBinder<T extends MerchantEvaluationActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        target.mTopBarView = finder.castView((View)finder.findRequiredView(source, R.id.mTopBarView, "field 'mTopBarView'"), R.id.mTopBarView, "field 'mTopBarView'");
        target.mStarBar = finder.castView((View) finder.findRequiredView(source, R.id.mStarBar, "field 'mStarBar'"), R.id.mStarBar, "field 'mStarBar'");
        target.edtContent = finder.castView((View) finder.findRequiredView(source, R.id.edt_content, "field 'edtContent'"), R.id.edt_content, "field 'edtContent'");
        target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
        // The checkbox view is kept in a local because the same view both fills the field and gets
        // the click listener. The description string names both uses for ButterKnife's error when
        // the id is missing.
        View view = (View) finder.findRequiredView(source, R.id.rbt_anonymous, "field 'rbtAnonymous' and method 'onViewClicked'");
        target.rbtAnonymous = finder.castView(view, R.id.rbt_anonymous, "field 'rbtAnonymous'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double
        // tap triggers one toggle of the anonymous flag.
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View v)
            {
                target.onViewClicked();
            }
        });
        target.tvStarbar = finder.castView((View) finder.findRequiredView(source, R.id.tvStarbar, "field 'tvStarbar'"), R.id.tvStarbar, "field 'tvStarbar'");
    }

    @Override
    public void unbind(T target)
    {
        target.mTopBarView = null;
        target.mStarBar = null;
        target.edtContent = null;
        target.mRecyclerView = null;
        target.rbtAnonymous = null;
        target.tvStarbar = null;
    }
}
