/*
 * Holds one response whose result is a list of product rows, each with a ProSetID, a name, an
 * image address, two price strings and a BeginDate; the accessors only store and return fields.
 */
package renvoria.lemihou.bean;

import java.util.List;

public class TodayTjBean {

    private int code;
    private String msg;
    /**
     * result keeps the caller's list reference and is null until set.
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

    public static class ResultBean {

        private String ProSetID;
        private String ProductName;
        private String ImgUrl;
        /**
         * ScPrice and TpPrice are text, so a caller comparing or formatting them must parse first;
         * for example "9.90" sorts after "10" as Strings because '9' comes after '1'.
         */
        private String ScPrice;
        private String TpPrice;
        /**
         * BeginDate is also text, left in whatever form the response used.
         */
        private String BeginDate;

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

        public String getBeginDate() {
            return BeginDate;
        }

        public void setBeginDate(String BeginDate) {
            this.BeginDate = BeginDate;
        }
    }
}
