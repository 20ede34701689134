package renvoria.lemihou.tablayout.listener;

import android.support.annotation.p;

public interface TabEntity {
    String getTabTitle();

    @p
    int getTabSelectedIcon();

    @p
    int getTabUnselectedIcon();
}
