/*
 * Instance helpers that screens use for toasts, closing dialogs, login state, dp conversion,
 * keyboard control, amount input and the app's version name. The methods keep no state, so a fresh
 * instance can be made for each call. The keyboard methods that end a screen cast the Context, so
 * they expect it to be an Activity.
 */
package renvoria.lemihou.util2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import java.util.Arrays;

import renvoria.lemihou.util.UiUtils;
import renvoria.lemihou.widgt.gridpasswordview.GridPasswordView;

/**
 * Everyday helpers of the screens: toasts, dialogs, keyboard, network state and sizes.
 */
public class CommonUtils {

    public void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public boolean isNetworkAvailable(Context context) {
        return UiUtils.isNetworkAvailable(context);
    }

    public boolean isLoggedIn(Context context) {
        // Logged in means a non-empty "user" value in the settings; the null stored when a session
        // expires and an empty string both read as logged out.
        return !TextUtils.isEmpty(new PrefHelper().getString(context, "user"));
    }

    public void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public int dpToPx(Context context, float dp) {
        // Adding 0.5 before the cast rounds instead of truncating: 3 dp at density 1.5 gives 4.5 +
        // 0.5 = 5 rather than 4.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The end of a form the server accepted: hides the keyboard of the field, then closes the screen. */
    public void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        ((Activity) context).finish();
    }

    public void showKeyboard(Context context, View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /** Empties the password grid and hides the keyboard. */
    public void clearInput(Context context, GridPasswordView view) {
        view.clearPassword();
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Lets the field take an amount with at most two decimals. */
    public void setupMoneyInput(EditText editText) {
        InputFilter[] filters = editText.getFilters();
        // The new filter is appended to a copy of the existing array, so filters already on the
        // field, such as a length limit, keep working.
        filters = Arrays.copyOf(filters, filters.length + 1);
        filters[filters.length - 1] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Rebuilds the text as it would read after the edit; returning null accepts the
                // change and returning an empty string drops it. Example: "12.3" plus "4" passes,
                // while "12.34" plus "5" is rejected.
                String text = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                        + dest.subSequence(dend, dest.length());
                return text.matches("\\d*(\\.\\d{0,2})?") ? null : "";
            }
        };
        editText.setFilters(filters);
    }

    public String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            // An empty name is returned when the package lookup fails; UpdateManager then reads
            // every part of the current version as 0.
            return "";
        }
    }

    public void finishActivity(Activity activity) {
        activity.finish();
    }

    /** Hides the keyboard of the address field, then closes the screen. */
    public void finishWithAddress(Activity activity, EditText detailAddress) {
        hideKeyboard(activity, detailAddress);
        activity.finish();
    }
}
