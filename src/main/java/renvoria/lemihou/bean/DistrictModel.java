/*
 * Holds a single name string, which is null until setName stores one.
 */
package renvoria.lemihou.bean;

public class DistrictModel {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
