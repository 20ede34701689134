/*
 * Pairs an int code and a msg string with one ResultBean holding an amount, a product name, a
 * serial number, a date and a pay type. Values pass through the setters and getters untouched.
 */
package renvoria.lemihou.bean;

public class PayBean {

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
         * PayAmount is a double, so a decimal such as 0.1 is stored as the nearest binary fraction
         * and sums of several amounts can drift. It is 0.0 until setPayAmount is called.
         */
        private double PayAmount;
        private String ProductName;
        private String SerialNo;
        /**
         * PayDate is kept as text, and no date parsing or format check happens here.
         */
        private String PayDate;
        private String PayType;

        public double getPayAmount() {
            return PayAmount;
        }

        public void setPayAmount(double PayAmount) {
            this.PayAmount = PayAmount;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public String getSerialNo() {
            return SerialNo;
        }

        public void setSerialNo(String SerialNo) {
            this.SerialNo = SerialNo;
        }

        public String getPayDate() {
            return PayDate;
        }

        public void setPayDate(String PayDate) {
            this.PayDate = PayDate;
        }

        public String getPayType() {
            return PayType;
        }

        public void setPayType(String PayType) {
            this.PayType = PayType;
        }
    }
}
