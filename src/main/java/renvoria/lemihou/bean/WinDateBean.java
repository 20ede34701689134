/*
 * Holds two date strings, DateContailsYear and DateNoYear, a Desc and a boolean click flag that is
 * read through isClick rather than a get method.
 */
package renvoria.lemihou.bean;

public class WinDateBean {

    private String DateContailsYear;
    private String DateNoYear;
    private String Desc;
    /**
     * click starts false on each new object, and it is the only field here whose default is not
     * null.
     */
    private boolean click;

    public String getDateContailsYear() {
        return DateContailsYear;
    }

    public void setDateContailsYear(String DateContailsYear) {
        this.DateContailsYear = DateContailsYear;
    }

    public String getDateNoYear() {
        return DateNoYear;
    }

    public void setDateNoYear(String DateNoYear) {
        this.DateNoYear = DateNoYear;
    }

    public String getDesc() {
        return Desc;
    }

    public void setDesc(String Desc) {
        this.Desc = Desc;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
