/*
 * Pairs an int code and a msg string with one ResultBean holding a company name, a number, a
 * creation date, an amount and a pay type, all as strings.
 */
package renvoria.lemihou.bean;

import java.io.Serializable;

/**
 * Only the nested ResultBean is Serializable. Writing a whole PayBusinessBean to an object stream
 * throws NotSerializableException, while the result on its own can be written.
 */
public class PayBusinessBean {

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

    /**
     * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
     * removing or retyping a field makes earlier serialized copies fail to read.
     */
    public static class ResultBean implements Serializable {

        private String CompanyName;
        private String No;
        private String CreateDate;
        /**
         * PayAmount is a String here, unlike the double in PayBean, so it is neither parsed nor
         * rounded.
         */
        private String PayAmount;
        private String PayType;

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
        }

        public String getNo() {
            return No;
        }

        public void setNo(String No) {
            this.No = No;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public String getPayAmount() {
            return PayAmount;
        }

        public void setPayAmount(String PayAmount) {
            this.PayAmount = PayAmount;
        }

        public String getPayType() {
            return PayType;
        }

        public void setPayType(String PayType) {
            this.PayType = PayType;
        }
    }
}
