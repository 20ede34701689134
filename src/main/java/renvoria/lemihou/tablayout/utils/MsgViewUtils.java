/*
 * Resizes and fills a MsgView badge. Without a positive count it shows a small dot, for one digit
 * an 18dp circle, for two digits a padded wrap-content capsule, and above that a capped label.
 * setMsgSize instead sets a square size directly. Both return early on a null view and cast its
 * layout params to RelativeLayout.LayoutParams, so the view must sit in a RelativeLayout.
 */
package renvoria.lemihou.tablayout.utils;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import renvoria.lemihou.tablayout.widget.MsgView;

public class MsgViewUtils {
    /**
     * 显示未读消息，或单纯的显示小圆点
     *
     * @param count 若count > 0 则显示未读消息数；否则显示一个小圆点
     */
    public static void showMsgCount(MsgView view, int count) {
        if (view == null) return;

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // dp values are multiplied by density and truncated by the int cast: at density 1.5 the
        // dot is 7 px (7.5 truncated) and the circle 27 px.
        DisplayMetrics dm = view.getResources().getDisplayMetrics();
        view.setVisibility(View.VISIBLE);
        if (count <= 0) {
            //设置一个小圆点
            view.setStrokeWidth(0);
            view.setText("");
            layoutParams.width = (int) (5 * dm.density);
            layoutParams.height = (int) (5 * dm.density);
            view.setLayoutParams(layoutParams);
        } else {
            layoutParams.height = (int) (18 * dm.density);
            if (count > 0 && count < 10) { //圆
                layoutParams.width = (int) (18 * dm.density);
                view.setText(count + "");
            } else if (count > 9 && count < 100) { //胶囊
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.setPadding((int) (6 * dm.density), 0, (int) (6 * dm.density), 0);
                view.setText(count + "");
            } else { //数字超过两位，显示99+
                // Counts of 100 and above all read "99+".
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.setPadding((int) (6 * dm.density), 0, (int) (6 * dm.density), 0);
                view.setText("99+");
            }
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * 设置MsgView尺寸
     */
    public static void setMsgSize(MsgView msgView, int defaultSizeInDp) {
        if (msgView == null)
            return;
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) msgView.getLayoutParams();
        // The size is written as is, with no density scaling, so callers pass pixels.
        layoutParams.width = defaultSizeInDp;
        layoutParams.height = defaultSizeInDp;
        msgView.setLayoutParams(layoutParams);
    }
}
