package renvoria.lemihou.eventbus;

/**
 * The number of unread messages; a count above 0 shows the badge on the home tabs.
 */
public class MsgCount {
    private int count;

    public MsgCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
