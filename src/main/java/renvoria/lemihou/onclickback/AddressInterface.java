/*
 * Callback that receives a chosen province, city and district as strings.
 */
package renvoria.lemihou.onclickback;

import android.support.annotation.Keep;

@Keep
public interface AddressInterface {

    void onAddress(String provinceSata,String cityData, String districtData);
}
