/*
 * Mutable holder for one string value; it has no constructor, so the value stays null until the
 * setter is called.
 */
package renvoria.lemihou.eventbus;

public class EventPayPsw {

    private String setPayPsw;


    public String getSetPayPsw() {
        return setPayPsw;
    }

    public void setSetPayPsw(String setPayPsw) {
        this.setPayPsw = setPayPsw;
    }
}
