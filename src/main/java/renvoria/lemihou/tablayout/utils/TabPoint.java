/*
 * Mutable holder for one point's x and y float coordinates.
 */
package renvoria.lemihou.tablayout.utils;

public class TabPoint {
    public float pointX;
    public float pointY;
}
