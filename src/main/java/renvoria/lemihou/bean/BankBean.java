/*
 * Stores a response with one nested result describing a bank card entry. The entry holds an id, a
 * bank name, a card type, a card number, a logo URL and the strings Amount, Fee, FeeName and
 * LimitAmount. No field is numeric, so amounts must be parsed before any sum or comparison.
 */
package renvoria.lemihou.bean;

public class BankBean {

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
        private String BankName;
        private String BankCardType;
        /**
         * Kept as a String, so leading zeros and long digit runs survive that a numeric type would
         * lose.
         */
        private String BankNum;
        private String LogoUrl;
        /**
         * To check an amount against the limit, parse both. With Amount "500.00" and LimitAmount
         * "1000.00", BigDecimal values compare as 500.00 < 1000.00, while compareTo on the strings
         * puts "1000.00" first.
         */
        private String Amount;
        private String Fee;
        private String FeeName;
        private String LimitAmount;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getBankName() {
            return BankName;
        }

        public void setBankName(String BankName) {
            this.BankName = BankName;
        }

        public String getBankCardType() {
            return BankCardType;
        }

        public void setBankCardType(String BankCardType) {
            this.BankCardType = BankCardType;
        }

        public String getBankNum() {
            return BankNum;
        }

        public void setBankNum(String BankNum) {
            this.BankNum = BankNum;
        }

        public String getLogoUrl() {
            return LogoUrl;
        }

        public void setLogoUrl(String LogoUrl) {
            this.LogoUrl = LogoUrl;
        }

        public String getAmount() {
            return Amount;
        }

        public void setAmount(String Amount) {
            this.Amount = Amount;
        }

        public String getFee() {
            return Fee;
        }

        public void setFee(String Fee) {
            this.Fee = Fee;
        }

        public String getFeeName() {
            return FeeName;
        }

        public void setFeeName(String FeeName) {
            this.FeeName = FeeName;
        }

        public String getLimitAmount() {
            return LimitAmount;
        }

        public void setLimitAmount(String LimitAmount) {
            this.LimitAmount = LimitAmount;
        }
    }
}
