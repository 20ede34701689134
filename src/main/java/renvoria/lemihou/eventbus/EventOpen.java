/*
 * Mutable holder that pairs a string id with an open/closed flag. The constructor sets both
 * values, and each can be read or replaced later through its getter and setter.
 */
package renvoria.lemihou.eventbus;

public class EventOpen {
    private String ProSetID;
    private boolean Open;

    public EventOpen(String ProSetID, boolean Open) {
        this.ProSetID = ProSetID;

        this.Open = Open;

    }

    public String getProSetID() {
        return ProSetID;
    }

    public void setProSetID(final String ProSetID) {
        this.ProSetID = ProSetID;
    }

    public boolean isOpen() {
        return Open;
    }

    public void setOpen(final boolean Open) {
        this.Open = Open;
    }
}
