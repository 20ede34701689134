package renvoria.lemihou.widgt.picktime.listener;

import renvoria.lemihou.widgt.picktime.DateScrollerDialog;

/**
 * The user confirmed a date in a DateScrollerDialog; millis is its midnight, local time.
 */
public interface DateSelectListener {
    void onDateSet(DateScrollerDialog dialog, long millis);
}
