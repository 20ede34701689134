package renvoria.lemihou.eventbus;

/**
 * Carries the user's point total from a points page to the points screen header.
 */
public class EventIntegal {
    private int point;

    public EventIntegal(int point) {
        this.point = point;
    }

    public int getPoint() {
        return point;
    }
}
