/*
 * Holds a response with an int code, a message and a list of entries. Each entry has an
 * identifier, an image link, a product name and a price string. Its shape matches HotGoodsBean
 * field for field, but the two are separate types, and neither can be passed where the other is
 * expected.
 */
package renvoria.lemihou.bean;

import java.util.List;

public class GoodsCollectBean {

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
        private String ImgUrl;
        private String ProductName;
        /**
         * ScPrice is text, so "9.90" keeps its trailing zero; nothing here converts it to a
         * number.
         */
        private String ScPrice;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public String getScPrice() {
            return ScPrice;
        }

        public void setScPrice(String ScPrice) {
            this.ScPrice = ScPrice;
        }
    }
}
