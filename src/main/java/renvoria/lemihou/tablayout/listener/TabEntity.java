/*
 * Supplies a tab's title plus selected and unselected drawable resource ids.
 */
package renvoria.lemihou.tablayout.listener;

import android.support.annotation.DrawableRes;

public interface TabEntity {
    String getTabTitle();

    @DrawableRes
    int getTabSelectedIcon();

    @DrawableRes
    int getTabUnselectedIcon();
}
