package renvoria.lemihou.util2;

import android.widget.EditText;

/**
 * Checks the phone number typed into a field.
 */
public class PhoneUtils {

    /** An 11-digit mobile number starting with 1; spaces are ignored. */
    public static boolean isPhoneNumber(EditText editText) {
        return editText.getText().toString().replace(" ", "").matches("1\\d{10}");
    }
}
