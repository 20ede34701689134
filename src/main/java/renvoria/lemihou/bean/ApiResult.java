/*
 * Pairs two strings, key and info, with no code or message field, unlike the response envelopes
 * around it.
 */
package renvoria.lemihou.bean;

public class ApiResult {

    private String key;
    private String info;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
