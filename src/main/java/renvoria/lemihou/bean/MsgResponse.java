/*
 * Holds a response with an int code, a message and a result typed only as Object, so callers must
 * cast the result to whatever type they expect.
 */
package renvoria.lemihou.bean;

public class MsgResponse {

    private int code;
    private String msg;
    private Object result;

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

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }
}
