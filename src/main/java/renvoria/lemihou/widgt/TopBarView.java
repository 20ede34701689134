/*
 * A title bar that inflates a layout holding a left button, a title and two right-hand texts. The
 * XML constructor reads TopBarView attributes by index, applies them to those views, and makes the
 * left button finish the hosting activity. The one-argument constructor inflates nothing, so the
 * views are all null there. The setters only replace the stored references and do not touch the
 * inflated layout.
 */
package renvoria.lemihou.widgt;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import renvoria.lemihou.R;

public class TopBarView extends RelativeLayout {
	private TextView titleView;

	private float titleTextSize;

	private int rightTwoTextColor = 0x666666;

	private int titleColor;

	private LinearLayout lvTop;

	private String titleText;

	private Drawable leftButtonBackground;

	private String rightTwoText;

	private Drawable rightTwoBackground;
	private String rightOneText;

	private int rightOneTextColor;

	private Drawable rightOneBackground;
	
	private LinearLayout leftButton;
	
	private TextView rightOne;
	
	private TextView rightTwo;
	
	public TopBarView(final Context context) {
		super(context);
	}

	public TopBarView(final Context context, AttributeSet attrs) {

		super(context, attrs);

		// With attachToRoot true, the inflated children are added to this RelativeLayout, which
		// lets the findViewById calls on this view find them.
		LayoutInflater.from(context).inflate(R.layout.titler_bar_view, this,
				true);

		titleView = (TextView) findViewById(R.id.Title);
		
		leftButton = (LinearLayout) findViewById(R.id.leftButton);
		
		rightOne = (TextView) findViewById(R.id.rightOne);
		
		rightTwo = (TextView) findViewById(R.id.rightTwo);
		
		lvTop = (LinearLayout) findViewById(R.id.lv_top);

		TypedArray array = context.obtainStyledAttributes(attrs,
				R.styleable.TopBarView);

		// Attributes are read by their index within the TopBarView styleable
		leftButtonBackground = array
				.getDrawable(0);
		
		titleText = array.getString(7);
		// The fallbacks are the title view's current color and size, so when the attribute is
		// absent the values from the layout are kept.
		titleColor = array.getColor(8, titleView.getCurrentTextColor());
		titleTextSize = array
				.getDimension(9, titleView.getTextSize());

		rightOneText = array.getString(1);

		// When the attribute is absent the color is 0, which as an ARGB int is fully transparent;
		// the same holds for rightTwo.
		rightOneTextColor = array.getColor(
				3, 0);

		rightOneBackground = array
				.getDrawable(2);

		rightTwoText = array.getString(4);
		rightTwoTextColor = array.getColor(
				6, 0);

		rightTwoBackground = array
				.getDrawable(5);
		
		titleView.setText(titleText);
		
		titleView.setTextColor(titleColor);
		
		// getDimension already returns pixels, so the unit is PX; for example, 18sp at a scale of
		// 2 gives 36, which is applied as 36 px without scaling again.
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
		
		// getDrawable returns null for an absent attribute, and setBackground(null) then clears
		// the background from the layout.
		leftButton.setBackground(leftButtonBackground);
		
		rightOne.setBackground(rightOneBackground);
		
		rightOne.setTextColor(rightOneTextColor);
		
		rightOne.setText(rightOneText);
		
		rightTwo.setBackground(rightTwoBackground);
		
		rightTwo.setTextColor(rightTwoTextColor);
		
		rightTwo.setText(rightTwoText);
		
		leftButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				((FragmentActivity) context).finish();
			}
		});

		// Recycled only after every attribute has been read, since a TypedArray must not be used
		// after recycle.
		array.recycle();
	}

	public LinearLayout getLv_top() {
		return lvTop;
	}

	public void setLv_top(LinearLayout lvTop) {

		this.lvTop = lvTop;
	}

	public TextView getTitle() {
		return titleView;
	}

	/**
	 * Replaces only the reference; setTitleContent then writes to this new view and not to the one
	 * in the bar.
	 */
	public void setTitle(TextView title) {
		this.titleView = title;
	}

	public void setTitleContent(String titleContent) {
		this.titleView.setText(titleContent);
	}

	public TextView getRightTwo() {
		return rightTwo;
	}

	public void setRightTwo(TextView rightTwo) {
		this.rightTwo = rightTwo;
	}

	public TextView getRightOne() {
		return rightOne;
	}

	public void setRightOne(TextView rightOne) {
		this.rightOne = rightOne;
	}

	public LinearLayout getLeftButton() {
		return leftButton;
	}

	public void setLeftButton(LinearLayout leftButton) {
		this.leftButton = leftButton;
	}
}
