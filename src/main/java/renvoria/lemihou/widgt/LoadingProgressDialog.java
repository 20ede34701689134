/*
 * A progress dialog with its own layout, showing a frame animation next to a message. The
 * constructors store the context and message. onCreate builds a rotation animation, then sets the
 * layout, fills in the text and starts the frame animation taken from the loading drawable.
 * Detaching from the window stops that animation. The getters return views that are created in
 * onCreate, so they are null until onCreate has run.
 */
package renvoria.lemihou.widgt;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import renvoria.lemihou.R;

public class LoadingProgressDialog extends ProgressDialog {

	/**
	 * Text shown under the animation. Only the two-argument constructor sets it, so the
	 * one-argument form always shows the default text.
	 */
	private String message;
	
	private Context context;
	
	private TextView loadingText;
	
	private ImageView loadingImage;
	
	private TextView backImage;
	
	private RotateAnimation rotateAnimation;
	
	private AnimationDrawable animationDrawable;
	
	public LoadingProgressDialog(Context context, String message) {
		super(context, R.style.MyDialog);
		this.context = context;
		this.message = message;
		// Only this constructor turns off cancelling by a tap outside; the one-argument
		// constructor keeps the dialog default.
		this.setCanceledOnTouchOutside(false);
	}
	
	public LoadingProgressDialog(Context context) {
		super(context, R.style.MyDialog);
		this.context = context;
	}
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
				
		super.onCreate(savedInstanceState);
		
		initRotateAnimation();
		
		// initViews calls setContentView before any findViewById, because the lookups find nothing
		// until the layout is set.
		initViews();
		
	}
	
	private void initViews(){
		setContentView(R.layout.wait_progress_dialog);
		loadingText = (TextView) findViewById(R.id.loadingTv);
		// Null or "" falls back to the built-in default text; for example, "Saving" is shown as
		// given.
		loadingText.setText(message == null || message.isEmpty()? "正在加载中" : message);
		loadingImage = (ImageView) findViewById(R.id.loadingIv);
		backImage = (TextView) findViewById(R.id.backImg);
		
		
		loadingImage.setBackgroundResource(R.drawable.loading);
		// setBackgroundResource makes R.drawable.loading the view background, and the cast
		// requires that resource to be an animation-list, or a ClassCastException is thrown here.
		animationDrawable = (AnimationDrawable) loadingImage.getBackground();
		
		animationDrawable.start();
	}
	
	@Override
	public void onDetachedFromWindow() {
		
		super.onDetachedFromWindow();
		
		// Stops the frame loop once the dialog leaves the window, so it does not keep running
		// while nothing is shown.
		if (animationDrawable.isRunning())
		{
			animationDrawable.stop();
		}
	}
	
	private void initRotateAnimation(){
		// The pivot is at 0.5 of the view's own width and height, so the view turns about its
		// centre: 0 to 359 degrees every 1000 ms at constant speed, restarting without end.
		rotateAnimation = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotateAnimation.setDuration(1000);
		rotateAnimation.setInterpolator(new LinearInterpolator());
		rotateAnimation.setRepeatCount(Animation.INFINITE);
		rotateAnimation.setRepeatMode(Animation.RESTART);
	}

	public ImageView getLoadingImage() {
		return loadingImage;
	}

	public void setLoadingImage(ImageView loadingImage) {
		this.loadingImage = loadingImage;
	}

	public TextView getLoadingText() {
		return loadingText;
	}

	public void setLoadingText(TextView loadingText) {
		this.loadingText = loadingText;
	}

	public TextView getBackImage() {
		return backImage;
	}

	public void setBackImage(TextView backImage) {
		this.backImage = backImage;
	}
}
