/*
 * Binds the publish screen's top bar and text box to the activity's fields through Butter Knife,
 * and clears both fields again on unbind.
 */
package renvoria.lemihou.activity;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.ButterKnife;

import renvoria.lemihou.R;
import renvoria.lemihou.widgt.TopBarView;

public class PublicationEvaluationActivity$$ViewBinder<T extends PublicationEvaluationActivity> implements ButterKnife.ViewBinder<T>
{
	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source)
	{
		View view;
		// findRequiredView fails with an error naming the field when the layout lacks this id, so
		// the layout must keep both ids.
		view = finder.findRequiredView(source, R.id.mTopBarView, "field 'mTopBarView'");
		target.mTopBarView = finder.castView(view, R.id.mTopBarView, "field 'mTopBarView'");
		view = finder.findRequiredView(source, R.id.edt_content, "field 'edtContent'");
		target.edtContent = finder.castView(view, R.id.edt_content, "field 'edtContent'");
	}

	@Override
	public void unbind(T target)
	{
		target.mTopBarView = null;
		target.edtContent = null;
	}
}
