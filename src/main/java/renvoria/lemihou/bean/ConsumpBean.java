/*
 * Holds a response listing entries with an id, a company id and name, an image URL, a creation
 * date, an amount, a pay type string and an int IsEval value. Every value except IsEval is a
 * String, so amounts and dates need parsing before sums or ordering.
 */
package renvoria.lemihou.bean;

import java.util.List;

public class ConsumpBean {

    private int code;
    private String msg;
    private List<ResultBean> result;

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

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private String ID;
        private String CompanyID;
        private String CompanyName;
        private String ImgUrl;
        private String CreateDate;
        /**
         * Summing entries needs parsing first: "12.50" and "7.50" add to 20.00 with BigDecimal,
         * while joining the strings would give "12.507.50".
         */
        private String Amount;
        /**
         * A String rather than an enum or int, so comparisons use equals against the exact text.
         */
        private String PayType;
        /**
         * An int that defaults to 0 until set; no particular values are defined here.
         */
        private int IsEval;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getCompanyID() {
            return CompanyID;
        }

        public void setCompanyID(String CompanyID) {
            this.CompanyID = CompanyID;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public String getAmount() {
            return Amount;
        }

        public void setAmount(String Amount) {
            this.Amount = Amount;
        }

        public String getPayType() {
            return PayType;
        }

        public void setPayType(String PayType) {
            this.PayType = PayType;
        }

        public int getIsEval() {
            return IsEval;
        }

        public void setIsEval(int IsEval) {
            this.IsEval = IsEval;
        }
    }
}
