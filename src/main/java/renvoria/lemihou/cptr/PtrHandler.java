package renvoria.lemihou.cptr;

import android.view.View;

/**
 * Refresh callbacks of a PtrFrameLayout. A pull may start only while checkCanDoRefresh answers
 * true, by default while the content is scrolled to its top; onRefreshBegin then loads the data and
 * ends with the layout's refreshComplete().
 */
public abstract class PtrHandler {

    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return checkContentCanBePulledDown(frame, content, header);
    }

    public abstract void onRefreshBegin(PtrFrameLayout frame);

    /**
     * True when content cannot scroll further up, so a downward pull belongs to the refresh.
     */
    public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
        return content != null && !content.canScrollVertically(-1);
    }
}
