/*
 * Item-click callback that passes the view, an int type and the position.
 */
package renvoria.lemihou.onclickback;

import android.support.annotation.Keep;
import android.view.View;

/**
 * 功能：recyclerView的item点击事件
 */
@Keep
public interface OnRecyclerViewListener {
    void onItemClick(View view,int type,int position);
}
