/*
 * Holds one response whose result is a single ResultBean with three text fields, No, NickName and
 * Addr, beside the usual int code and msg; the accessors only read and store.
 */
package renvoria.lemihou.bean;

public class WinNumBean {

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
         * No is a String, so any leading zeros or spacing the response carries stay exactly as
         * they are.
         */
        private String No;
        private String NickName;
        private String Addr;

        public String getNo() {
            return No;
        }

        public void setNo(String No) {
            this.No = No;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getAddr() {
            return Addr;
        }

        public void setAddr(String Addr) {
            this.Addr = Addr;
        }
    }
}
