/*
 * Attaches a TextWatcher that regroups a typed phone number with spaces after each edit.
 */
package renvoria.lemihou.util2;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Input formatting of text fields.
 */
public class EditTextUtils {

    /** Shows a typed phone number as "xxx xxxx xxxx"; readers strip the spaces. */
    public static void formatPhoneNumber(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Old spaces are stripped first, so the grouping is rebuilt from the digits alone,
                // whatever was inserted or deleted.
                String digits = s.toString().replace(" ", "");
                StringBuilder formatted = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    // A space goes before the 4th and the 8th digit: "13812345678" becomes "138
                    // 1234 5678".
                    if (i == 3 || i == 7) {
                        formatted.append(' ');
                    }
                    formatted.append(digits.charAt(i));
                }
                // Replacing the Editable calls afterTextChanged again; the second pass builds the
                // same text, so this check stops the loop.
                if (!formatted.toString().equals(s.toString())) {
                    s.replace(0, s.length(), formatted);
                }
            }
        });
    }
}
