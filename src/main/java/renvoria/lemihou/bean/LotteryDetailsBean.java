/*
 * Holds a status code, a message and one nested ResultBean whose values are all Strings, including
 * counts and prices that sibling beans hold as int and double. Getters return exactly what setters
 * stored, with no parsing, so any numeric use falls to the caller. The result link is null until
 * setResult is called.
 */
package renvoria.lemihou.bean;

public class LotteryDetailsBean {

    private int code;
    private String msg;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class ResultBean {

        private String ID;
        private String ProSetID;
        private String ImgUrl;
        private String ImgYGUrl;
        private String ProductName;
        private String ProductDesc;
        private String ProductParams;
        private String BeginDate;
        private String TotalSeconds;
        /**
         * StartNum, TopNum and InNum are Strings, so comparing them as text misorders numbers:
         * "9".compareTo("10") is positive, so "9" sorts after "10". Parse them with
         * Integer.parseInt before comparing; it throws on null or non-digit text.
         */
        private String StartNum;
        private String TopNum;
        private String InNum;
        private String SerialNo;
        /**
         * TpPrice and scPrice are Strings here, so no binary rounding happens while they are
         * stored. Converting with Double.parseDouble brings the rounding back, and it throws
         * NullPointerException on null and NumberFormatException on non-numeric text.
         */
        private String TpPrice;

        private String scPrice;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getProSetID() {
            return ProSetID;
        }

        public void setProSetID(String ProSetID) {
            this.ProSetID = ProSetID;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public String getImgYGUrl() {
            return ImgYGUrl;
        }

        public void setImgYGUrl(String ImgYGUrl) {
            this.ImgYGUrl = ImgYGUrl;
        }

        public String getBeginDate() {
            return BeginDate;
        }

        public void setBeginDate(String BeginDate) {
            this.BeginDate = BeginDate;
        }

        public String getTotalSeconds() {
            return TotalSeconds;
        }

        public void setTotalSeconds(String TotalSeconds) {
            this.TotalSeconds = TotalSeconds;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public String getScPrice() {
            return scPrice;
        }

        public void setScPrice(String scPrice) {
            this.scPrice = scPrice;
        }

        public String getTpPrice() {
            return TpPrice;
        }

        /**
         * The field TpPrice differs from the parameter tpPrice only by case, which Java treats as
         * distinct names, so no this. is needed.
         */
        public void setTpPrice(String tpPrice) {
            TpPrice = tpPrice;
        }

        public String getStartNum() {
            return StartNum;
        }

        public void setStartNum(String StartNum) {
            this.StartNum = StartNum;
        }

        public String getTopNum() {
            return TopNum;
        }

        public void setTopNum(String TopNum) {
            this.TopNum = TopNum;
        }

        public String getInNum() {
            return InNum;
        }

        public void setInNum(String InNum) {
            this.InNum = InNum;
        }

        public String getSerialNo() {
            return SerialNo;
        }

        public void setSerialNo(String SerialNo) {
            this.SerialNo = SerialNo;
        }

        public String getProductDesc() {
            return ProductDesc;
        }

        public void setProductDesc(String ProductDesc) {
            this.ProductDesc = ProductDesc;
        }

        public String getProductParams() {
            return ProductParams;
        }

        public void setProductParams(String ProductParams) {
            this.ProductParams = ProductParams;
        }
    }
}
