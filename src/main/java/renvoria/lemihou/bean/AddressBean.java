/*
 * Holds one response envelope: an int code, a message and a list of address entries, each with
 * contact name, phone, province, city, area, street address and an int default flag. The class
 * only stores values, and getters hand back the same objects that were set, so changing the list
 * returned by getResult changes this bean. Nothing checks the code or fills a default, so result
 * stays null until a setter or a parser assigns it.
 */
package renvoria.lemihou.bean;

import java.io.Serializable;
import java.util.List;

public class AddressBean {

    private int code;
    private String msg;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Unlike the enclosing AddressBean, entries implement Serializable, so a single entry can go
     * through Java serialization while the envelope cannot. All its fields are Strings or an int.
     */
    public static class ResultBean implements Serializable {

        private String ID;
        private String UserName;
        private String Phone;
        private String Province;
        private String City;
        private String Area;
        private String Address;
        private int IsDefault;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public String getProvince() {
            return Province;
        }

        public void setProvince(String Province) {
            this.Province = Province;
        }

        public String getCity() {
            return City;
        }

        public void setCity(String City) {
            this.City = City;
        }

        public String getArea() {
            return Area;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public int getIsDefault() {
            return IsDefault;
        }

        public void setIsDefault(int IsDefault) {
            this.IsDefault = IsDefault;
        }
    }
}
