/*
 * Single-method callback that receives a clicked View, kept by @Keep.
 */
package renvoria.lemihou.onclickback;

import android.support.annotation.Keep;
import android.view.View;

@Keep
public interface MyOnClickListener {
    void OnClick(View v);
}
