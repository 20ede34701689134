/*
 * Callback contract taking a tab position: one method for selection, one for reselection.
 */
package renvoria.lemihou.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
