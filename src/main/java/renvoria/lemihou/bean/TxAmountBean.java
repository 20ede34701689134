/*
 * Holds one response whose result is a single ResultBean with an InComeAmount and a Desc, both
 * text, beside a code and msg that nothing here checks.
 */
package renvoria.lemihou.bean;

public class TxAmountBean {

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
         * The amount is a String, not a number, so arithmetic on it needs parsing and a null check
         * for when the response omits it.
         */
        private String InComeAmount;
        private String Desc;

        public String getInComeAmount() {
            return InComeAmount;
        }

        public void setInComeAmount(String InComeAmount) {
            this.InComeAmount = InComeAmount;
        }

        public String getDesc() {
            return Desc;
        }

        public void setDesc(String Desc) {
            this.Desc = Desc;
        }
    }
}
