/*
 * Wires MyWalletActivity's annotated fields to views found in the given source by id, and routes
 * clicks on the recharge and detailed views to the activity's onViewClicked. unbind clears the
 * same seven fields.
 */
package renvoria.lemihou.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;

public class MyWalletActivity$$ViewBinder<T extends MyWalletActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // Each findRequiredView call fails with the quoted description when its id is absent, so
        // the layout must contain all seven ids. castView then converts the view to the field's
        // declared type.
        view = finder.findRequiredView(source, R.id.mTopBarView, "field 'mTopBarView'");
        target.mTopBarView = finder.castView(view, R.id.mTopBarView, "field 'mTopBarView'");
        view = finder.findRequiredView(source, R.id.tv_ye, "field 'tvYe'");
        target.tvYe = finder.castView(view, R.id.tv_ye, "field 'tvYe'");
        view = finder.findRequiredView(source, R.id.tv_tupaibi, "field 'tvTupaibi'");
        target.tvTupaibi = finder.castView(view, R.id.tv_tupaibi, "field 'tvTupaibi'");
        view = finder.findRequiredView(source, R.id.tv_tubi, "field 'tvTubi'");
        target.tvTubi = finder.castView(view, R.id.tv_tubi, "field 'tvTubi'");
        view = finder.findRequiredView(source, R.id.tvRecharge, "field 'tvRecharge' and method 'onViewClicked'");
        target.tvRecharge = finder.castView(view, R.id.tvRecharge, "field 'tvRecharge'");
        // DebouncingOnClickListener passes each accepted click on through doClick. Both listeners
        // share target.onViewClicked, which switches on the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tvDetailed, "field 'tvDetailed' and method 'onViewClicked'");
        target.tvDetailed = finder.castView(view, R.id.tvDetailed, "field 'tvDetailed'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // tvTran gets a field but no listener, since only tvRecharge and tvDetailed appear in the
        // activity's @OnClick list.
        view = finder.findRequiredView(source, R.id.tvTran, "field 'tvTran'");
        target.tvTran = finder.castView(view, R.id.tvTran, "field 'tvTran'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to its views after unbinding.
        target.mTopBarView = null;
        target.tvYe = null;
        target.tvTupaibi = null;
        target.tvTubi = null;
        target.tvRecharge = null;
        target.tvDetailed = null;
        target.tvTran = null;
    }
}
