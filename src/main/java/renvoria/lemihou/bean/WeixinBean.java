/*
 * Holds five text fields, uid, openid, name, gender and iconurl, with plain accessors that neither
 * check nor convert anything. Because it implements Serializable and no field is transient, Java
 * serialization writes all five.
 */
package renvoria.lemihou.bean;

import java.io.Serializable;

public class WeixinBean implements Serializable {

    private String uid;
    private String openid;
    private String name;
    private String gender;
    private String iconurl;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getIconurl() {
        return iconurl;
    }

    public void setIconurl(String iconurl) {
        this.iconurl = iconurl;
    }
}
