/*
 * Wraps a response with an int code, a message and one result holding two strings named X and Y.
 */
package renvoria.lemihou.bean;

public class BaiduMap {

    private int code;
    private String msg;
    private ResultBean result;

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

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Both are strings, so a caller doing arithmetic must parse them. For example,
         * Double.parseDouble("1.5") gives 1.5, and a null value throws at that call.
         */
        private String X;
        private String Y;

        public String getX() {
            return X;
        }

        public void setX(String X) {
            this.X = X;
        }

        public String getY() {
            return Y;
        }

        public void setY(String Y) {
            this.Y = Y;
        }
    }
}
