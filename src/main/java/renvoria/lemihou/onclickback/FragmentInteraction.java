/*
 * Single-method callback that passes one string to its implementer.
 */
package renvoria.lemihou.onclickback;

import android.support.annotation.Keep;

@Keep
public interface FragmentInteraction {
    void process(String str);
}
