package renvoria.lemihou.widgt.dialog;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on one of an ActionSheetDialog's items; position is the item's index.
 */
public interface OnDialogItemClickListener {
    void onItemClick(AdapterView<?> parent, View view, int position, long id);
}
