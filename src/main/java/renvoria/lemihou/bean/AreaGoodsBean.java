/*
 * Holds a response listing goods entries. Each entry has a product id, a name, two image URLs, a
 * begin date, two prices, two counts, further string values and an int flag. Almost every value is
 * kept as a String, so any comparison or arithmetic needs parsing first. A null or non-numeric
 * string then fails at the caller, not here.
 */
package renvoria.lemihou.bean;

import java.util.List;

public class AreaGoodsBean {

    /**
     * Here code is a String, while the other envelopes in this package declare it as int.
     * Comparing it needs equals on a string, not ==, which compares references.
     */
    private String code;
    private String msg;
    private List<ResultBean> result;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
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

        private String ProSetID;
        private String ProductName;
        private String ImgUrl;
        private String ImgYGUrl;
        private String BeginDate;
        /**
         * Prices are strings. To compare ScPrice "59.00" with TpPrice "1.00", parse both, for
         * example with new BigDecimal, rather than comparing the text, because string order puts
         * "100.00" before "59.00".
         */
        private String ScPrice;
        private String TpPrice;
        private String TopNum;
        /**
         * TopNum and InNum are strings too. With TopNum "100" and InNum "40", Integer.parseInt
         * gives 100 and 40, and a difference of 60 can only be computed after parsing.
         */
        private String InNum;
        private String JD;
        private String Point;
        /**
         * This is the one int value in an entry, and it holds 0 until set.
         */
        private int IsMyIn;

        public String getProSetID() {
            return ProSetID;
        }

        public void setProSetID(String ProSetID) {
            this.ProSetID = ProSetID;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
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

        public String getScPrice() {
            return ScPrice;
        }

        public void setScPrice(String ScPrice) {
            this.ScPrice = ScPrice;
        }

        public String getTpPrice() {
            return TpPrice;
        }

        public void setTpPrice(String TpPrice) {
            this.TpPrice = TpPrice;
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

        public String getJD() {
            return JD;
        }

        public void setJD(String JD) {
            this.JD = JD;
        }

        public String getPoint() {
            return Point;
        }

        public void setPoint(String Point) {
            this.Point = Point;
        }

        public int getIsMyIn() {
            return IsMyIn;
        }

        public void setIsMyIn(int IsMyIn) {
            this.IsMyIn = IsMyIn;
        }
    }
}
