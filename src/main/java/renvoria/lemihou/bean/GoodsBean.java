/*
 * Plain data holder: an outer envelope with an int code, a String msg and a list of ResultBean
 * records, each a flat set of string and int properties reached only through getters and setters.
 * Nothing is computed or validated here: every setter stores its argument as given, and every
 * getter returns the stored value or reference directly.
 */
package renvoria.lemihou.bean;

import java.util.List;

public class GoodsBean {

    /**
     * Has no initializer, so it reads 0 until setCode runs, and an explicit 0 cannot be told apart
     * from an unset one.
     */
    private int code;
    private String msg;
    /**
     * Null until set. getResult hands back this same list object, so a caller that adds or removes
     * entries changes the list held by this bean.
     */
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

    /**
     * Static, so a record can be built on its own as new GoodsBean.ResultBean() without an
     * enclosing GoodsBean. The other beans in this package also nest a class named ResultBean, so
     * code that uses two of them must qualify the name.
     */
    public static class ResultBean {

        private String ID;
        private String ProSetID;
        private String ImgUrl;
        private String ImgYGUrl;
        private String BeginDate;
        /**
         * Held as text, like both prices below, so arithmetic needs parsing first;
         * Integer.parseInt and Double.parseDouble throw NumberFormatException on null or
         * non-numeric content.
         */
        private String TotalSeconds;
        private String ProductName;
        private String scPrice;
        private String TpPrice;
        /**
         * The three int counters default to 0, while the String fields default to null.
         */
        private int StartNum;
        private int TopNum;
        private int InNum;
        private String NickName;
        private String SerialNo;
        private String time;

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

        public void setTpPrice(String TpPrice) {
            this.TpPrice = TpPrice;
        }

        public int getStartNum() {
            return StartNum;
        }

        public void setStartNum(int StartNum) {
            this.StartNum = StartNum;
        }

        public int getTopNum() {
            return TopNum;
        }

        public void setTopNum(int TopNum) {
            this.TopNum = TopNum;
        }

        public int getInNum() {
            return InNum;
        }

        public void setInNum(int InNum) {
            this.InNum = InNum;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getSerialNo() {
            return SerialNo;
        }

        public void setSerialNo(String SerialNo) {
            this.SerialNo = SerialNo;
        }

        /**
         * time and scPrice are the only fields here that start lower case, yet each still pairs
         * with a getter and setter in the same style as the rest.
         */
        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

    }
}
