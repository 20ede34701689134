/*
 * Holds a Name string and an int isClick through plain getters and setters with no checks; isClick
 * reads 0 until set.
 */
package renvoria.lemihou.bean;

public class MerchantFilterBean {

    private String Name;
    private int isClick;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public int getIsClick() {
        return isClick;
    }

    public void setIsClick(int isClick) {
        this.isClick = isClick;
    }
}
