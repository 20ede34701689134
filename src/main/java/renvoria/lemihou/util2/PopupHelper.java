package renvoria.lemihou.util2;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Setup and placement of popup windows.
 */
public class PopupHelper {

    /** Focusable, closed by a touch outside or the back key. */
    public static void initPopupWindow(PopupWindow popupWindow) {
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public static void showBelow(PopupWindow popupWindow, View anchor, int xOffset, int yOffset) {
        popupWindow.showAsDropDown(anchor, xOffset, yOffset);
    }
}
