/*
 * Holds one string in a field that shares the class's own name, CompanyID, which Java allows.
 */
package renvoria.lemihou.bean;

public class CompanyID {

    private String CompanyID;

    public String getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(String CompanyID) {
        this.CompanyID = CompanyID;
    }
}
