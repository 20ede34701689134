package renvoria.lemihou.widgt.picktime.type;

/**
 * Which parts of a date a DateScrollerDialog lets the user pick.
 */
public enum DateType {
    YEAR_MONTH_DAY
}
