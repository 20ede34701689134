/*
 * Pairs an int code and a msg string with one ResultBean holding an ID and a price, both kept as
 * strings.
 */
package renvoria.lemihou.bean;

public class PriceBean {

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

        private String ID;
        private String Price;

        /**
         * For an all-capital name like ID, the bean property stays ID. A name whose first two
         * letters are both capitals is not decapitalised.
         */
        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getPrice() {
            return Price;
        }

        public void setPrice(String Price) {
            this.Price = Price;
        }
    }
}
