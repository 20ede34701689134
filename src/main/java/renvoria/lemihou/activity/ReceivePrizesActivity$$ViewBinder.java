/*
 * Connects the prize screen's thirteen views to ReceivePrizesActivity's fields through Butter
 * Knife, and releases them on unbind. The back text and the OK button both call onViewClicked,
 * which tells them apart by view id, so those two ids must match the cases there.
 */
package renvoria.lemihou.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;

public class ReceivePrizesActivity$$ViewBinder<T extends ReceivePrizesActivity> implements ButterKnife.ViewBinder<T>
{
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source)
	{
		View view;
		// The description names both the field and the click method, so a missing view produces an
		// error that mentions both uses.
		view = finder.findRequiredView(source, R.id.leftButton, "field 'leftButton' and method 'onViewClicked'");
		target.leftButton = finder.castView(view, R.id.leftButton, "field 'leftButton'");
		// DebouncingOnClickListener ignores a repeat click that arrives before the main thread
		// re-enables clicks, so a double tap does not run the handler twice.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clicked)
			{
				target.onViewClicked(clicked);
			}
		});
		view = finder.findRequiredView(source, R.id.Title, "field 'Title'");
		target.Title = finder.castView(view, R.id.Title, "field 'Title'");
		view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
		target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
		view = finder.findRequiredView(source, R.id.lv_winners, "field 'lvWinners'");
		target.lvWinners = finder.castView(view, R.id.lv_winners, "field 'lvWinners'");
		view = finder.findRequiredView(source, R.id.tvLuckyNumber, "field 'tvLuckyNumber'");
		target.tvLuckyNumber = finder.castView(view, R.id.tvLuckyNumber, "field 'tvLuckyNumber'");
		view = finder.findRequiredView(source, R.id.tv_No, "field 'tvNo'");
		target.tvNo = finder.castView(view, R.id.tv_No, "field 'tvNo'");
		view = finder.findRequiredView(source, R.id.tvLine, "field 'tvLine'");
		target.tvLine = finder.castView(view, R.id.tvLine, "field 'tvLine'");
		view = finder.findRequiredView(source, R.id.tv_goods_price_unit, "field 'tvGoodsPriceUnit'");
		target.tvGoodsPriceUnit = finder.castView(view, R.id.tv_goods_price_unit, "field 'tvGoodsPriceUnit'");
		view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
		target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
		view = finder.findRequiredView(source, R.id.tvWinningCommodity, "field 'tvWinningCommodity'");
		target.tvWinningCommodity = finder.castView(view, R.id.tvWinningCommodity, "field 'tvWinningCommodity'");
		view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
		target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
		view = finder.findRequiredView(source, R.id.tv_user, "field 'tvUser'");
		target.tvUser = finder.castView(view, R.id.tv_user, "field 'tvUser'");
		// btnOk's label and visibility are changed later by the activity's loadWinInfo, not here.
		view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
		target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
		// Same debounce and same handler as the back button; onViewClicked decides what to do from
		// the clicked view's id.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clicked)
			{
				target.onViewClicked(clicked);
			}
		});
	}

	@Override
	public void unbind(T target)
	{
		// Nulls every field bound above so the activity no longer holds the views; bind must run
		// again before any of them is used.
		target.leftButton = null;
		target.Title = null;
		target.tvContent = null;
		target.lvWinners = null;
		target.tvLuckyNumber = null;
		target.tvNo = null;
		target.tvLine = null;
		target.tvGoodsPriceUnit = null;
		target.tvPrice = null;
		target.tvWinningCommodity = null;
		target.tvName = null;
		target.tvUser = null;
		target.btnOk = null;
	}
}
