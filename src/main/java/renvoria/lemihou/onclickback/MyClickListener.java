/*
 * Click listener that parses the clicked view's tag as an int position and passes it, with the
 * view, to myOnClick. A missing or non-numeric tag throws NumberFormatException.
 */
package renvoria.lemihou.onclickback;

import android.support.annotation.Keep;
import android.view.View;

@Keep
public abstract class MyClickListener implements View.OnClickListener {

    public abstract void myOnClick(int position, View v);

    @Override
    public void onClick(View v) {
        myOnClick(Integer.parseInt(v.getTag() + ""), v);
    }
}
