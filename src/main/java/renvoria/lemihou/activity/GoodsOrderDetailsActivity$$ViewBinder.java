/*
 * Connects GoodsOrderDetailsActivity's view fields to the inflated layout and releases them again.
 * bind finds each field by its resource id in source and stores it on target. unbind sets the same
 * seventeen fields back to null, so the two lists must stay in step whenever a field is added or
 * removed.
 */
package renvoria.lemihou.activity;

import android.view.View;

import butterknife.ButterKnife;

import renvoria.lemihou.R;

public class GoodsOrderDetailsActivity$$ViewBinder<T extends GoodsOrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.mTopBarView, "field 'mTopBarView'");
        // castView converts the found View to the field's declared type, so a mismatch between the
        // layout and the field shows up here instead of at first use.
        target.mTopBarView = finder.castView(view, R.id.mTopBarView, "field 'mTopBarView'");
        view = (View) finder.findRequiredView(source, R.id.tv_order_no, "field 'tvOrderNo'");
        target.tvOrderNo = finder.castView(view, R.id.tv_order_no, "field 'tvOrderNo'");
        view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = (View) finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
        target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
        view = (View) finder.findRequiredView(source, R.id.tvPayWays, "field 'tvPayWays'");
        target.tvPayWays = finder.castView(view, R.id.tvPayWays, "field 'tvPayWays'");
        view = (View) finder.findRequiredView(source, R.id.tvInformation, "field 'tvInformation'");
        target.tvInformation = finder.castView(view, R.id.tvInformation, "field 'tvInformation'");
        view = (View) finder.findRequiredView(source, R.id.tvTran, "field 'tvTran'");
        target.tvTran = finder.castView(view, R.id.tvTran, "field 'tvTran'");
        view = (View) finder.findRequiredView(source, R.id.imgHead, "field 'imgHead'");
        target.imgHead = finder.castView(view, R.id.imgHead, "field 'imgHead'");
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = (View) finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
        target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
        view = (View) finder.findRequiredView(source, R.id.tv_No, "field 'tvNo'");
        target.tvNo = finder.castView(view, R.id.tv_No, "field 'tvNo'");
        view = (View) finder.findRequiredView(source, R.id.tvOne, "field 'tvOne'");
        target.tvOne = finder.castView(view, R.id.tvOne, "field 'tvOne'");
        view = (View) finder.findRequiredView(source, R.id.tvTwo, "field 'tvTwo'");
        target.tvTwo = finder.castView(view, R.id.tvTwo, "field 'tvTwo'");
        // line is declared as a plain View, so the found view is stored directly with no cast.
        view = (View) finder.findRequiredView(source, R.id.line, "field 'line'");
        target.line = view;
        view = (View) finder.findRequiredView(source, R.id.tvThree, "field 'tvThree'");
        target.tvThree = finder.castView(view, R.id.tvThree, "field 'tvThree'");
        view = (View) finder.findRequiredView(source, R.id.tvFour, "field 'tvFour'");
        target.tvFour = finder.castView(view, R.id.tvFour, "field 'tvFour'");
        view = (View) finder.findRequiredView(source, R.id.btnTran, "field 'btnTran'");
        target.btnTran = finder.castView(view, R.id.btnTran, "field 'btnTran'");
    }

    @Override
    public void unbind(T target) {
        target.mTopBarView = null;
        target.tvOrderNo = null;
        target.tvTime = null;
        target.tvState = null;
        target.tvPayWays = null;
        target.tvInformation = null;
        target.tvTran = null;
        target.imgHead = null;
        target.tvName = null;
        target.tvMoney = null;
        target.tvNo = null;
        target.tvOne = null;
        target.tvTwo = null;
        target.line = null;
        target.tvThree = null;
        target.tvFour = null;
        target.btnTran = null;
    }
}
