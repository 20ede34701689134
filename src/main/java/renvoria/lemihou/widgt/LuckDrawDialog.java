/*
 * A static helper that builds and shows a modal dialog with a goods image, which Picasso loads
 * from a URL and fits to the view, and two buttons. Each button first dismisses the dialog and
 * then calls its listener, if one was given. The shown dialog is returned, or null when there is
 * no context.
 */
package renvoria.lemihou.widgt;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import renvoria.lemihou.R;

public class LuckDrawDialog {

	@SuppressLint("InflateParams")
	public static Dialog showLuckDrawDialog(Context context, final View.OnClickListener okListener, final View.OnClickListener cancelListner, String url) {
		// With a null context nothing is built or shown, so callers must handle the null result.
		if (context == null) {
			return null;
		}
		
		View view = LayoutInflater.from(context).inflate(R.layout.luck_draw_dialog, null);
		final Dialog dialog = new Dialog(context, R.style.CommDialogStyle);
		dialog.setContentView(view);
		// With both flags off, neither an outside tap nor the back key closes the dialog, so one
		// of the two buttons must be pressed.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		
		ImageView imageView = (ImageView) view.findViewById(R.id.imgGoods);
		// Loads the goods image from the given URL into the image view
		Picasso.with(context).load(url).fit().into(imageView);
		TextView ok = (TextView) view.findViewById(R.id.tvOk);
		TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
		
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog is dismissed before the listener runs, and a null listener only
				// closes it; the same order holds for the cancel button.
				dialog.dismiss();
				if (okListener != null) {
					okListener.onClick(v);
				}
			}
		});
		
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if(cancelListner != null){
					cancelListner.onClick(v);
				}
			}
		});
		
		dialog.show();
		
		return dialog;
	}

}
