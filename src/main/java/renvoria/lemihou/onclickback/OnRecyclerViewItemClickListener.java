/*
 * Item-click callback that passes the clicked view and its position.
 */
package renvoria.lemihou.onclickback;

import android.support.annotation.Keep;
import android.view.View;

@Keep
public interface OnRecyclerViewItemClickListener {
    void onItemClick(View view,int position);
}
