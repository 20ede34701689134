/*
 * A LinearLayoutManager whose vertical scrolling can be switched off at runtime. The flag starts
 * as true and is ANDed with the parent's own orientation check.
 */
package renvoria.lemihou.widgt;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

class ScrollLockLinearLayoutManager extends LinearLayoutManager {

    private  boolean scrollEnabled = true;

    public ScrollLockLinearLayoutManager(Context context) {
        super(context);
    }

    public ScrollLockLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public ScrollLockLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Takes effect the next time RecyclerView asks canScrollVertically; horizontal scrolling is
     * not affected.
     */
    public void setScrollEnabled(boolean flag) {
        this.scrollEnabled = flag;
    }

    // Vertical scrolling is allowed only while enabled
    @Override
    public boolean canScrollVertically() {
        // Turning the flag back on gives false again for a horizontal manager, because the parent
        // check must also pass.
        return scrollEnabled && super.canScrollVertically();
    }
}
