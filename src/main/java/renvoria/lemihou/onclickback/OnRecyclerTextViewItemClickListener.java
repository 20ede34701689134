/*
 * Item-click callback that passes the clicked TextView and its position.
 */
package renvoria.lemihou.onclickback;

import android.support.annotation.Keep;
import android.widget.TextView;

@Keep
public interface OnRecyclerTextViewItemClickListener {
    void onItemClick(TextView view, int position);
}
