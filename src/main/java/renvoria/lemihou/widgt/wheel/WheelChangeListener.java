package renvoria.lemihou.widgt.wheel;

/**
 * The selected item of a WheelView moved from oldValue to newValue.
 */
public interface WheelChangeListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
