/*
 * Holds seven string values: uid, openid, an access token and its expiry, a name, a gender and an
 * icon address. The class is Serializable and does no parsing, so expires_in stays text.
 */
package renvoria.lemihou.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the computed one changes whenever the fields change.
 */
public class QqShareData implements Serializable {

    private String uid;
    private String openid;
    /**
     * With underscored field names, the getter getAccess_token gives the bean property
     * access_token, so the field and property names match.
     */
    private String access_token;
    private String expires_in;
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

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(String expires_in) {
        this.expires_in = expires_in;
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
