/*
 * A static helper that shows a modal dialog with a caption and two buttons, whose labels come from
 * the caller. Each button first dismisses the dialog and then forwards the click to its listener,
 * if one was given. The shown dialog is returned, or null when there is no context.
 */
package renvoria.lemihou.widgt;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import renvoria.lemihou.R;

public class TwoButtonDialog {

	/**
	 * left and right become the button labels, and classname becomes the caption text in
	 * class_name.
	 */
	@SuppressLint("InflateParams")
	public static Dialog showTwoButtonDialog(Context context, final View.OnClickListener leftOnClickListener, final View.OnClickListener rightOnClickListener, String left, String right, String classname) {
		// With a null context nothing is shown and null is returned, so callers must check the
		// result.
		if (context == null) {
			return null;
		}
		
		View twoButtonView = LayoutInflater.from(context).inflate(R.layout.jt_twobtn_dialog, null);
		final Dialog dialog = new Dialog(context, R.style.CommDialogStyle);
		dialog.setContentView(twoButtonView);
		// The back key and outside taps cannot close it; only the two buttons close it.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		
		TextView className = (TextView)twoButtonView.findViewById(R.id.class_name);
		className.setText(classname);
		
		TextView leftButton = (TextView) twoButtonView.findViewById(R.id.str1);
		TextView rightButton = (TextView) twoButtonView.findViewById(R.id.str2);
		
		leftButton.setText(left);
		rightButton.setText(right);
		
		leftButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog is dismissed before the listener is called, so the listener can open
				// another dialog; a null listener only closes this one.
				dialog.dismiss();
				if (leftOnClickListener != null) {
					leftOnClickListener.onClick(v);
				}
			}
		});
		
		rightButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (rightOnClickListener != null) {
					rightOnClickListener.onClick(v);
				}
			}
		});
		
		dialog.show();
		
		return dialog;
	}

}
