/*
 * Callback that receives a new password and its confirmation as strings.
 */
package renvoria.lemihou.onclickback;

import android.support.annotation.Keep;

@Keep
public interface PasswordInterface {

    void passwordInterface(String newPassword,String confirmationPassword);
}
