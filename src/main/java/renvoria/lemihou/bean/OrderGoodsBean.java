/*
 * Holds a response with an int code, a message and a list of entries, each describing one ordered
 * item. An item has an identifier, an order number, a product name, an image link, a price, a
 * quantity, a total price, a state and its name. All nine item fields are strings, and each method
 * only stores or returns one field.
 */
package renvoria.lemihou.bean;

import java.util.List;

public class OrderGoodsBean {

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
        private String OrderNo;
        private String ProductName;
        private String ImgUrl;
        private String Price;
        /**
         * Num is a string, so a count like "3" must be parsed before it can multiply Price;
         * nothing here does that.
         */
        private String Num;
        /**
         * TotalPrice is stored as given, not computed from Price and Num. With Price "2.50" and
         * Num "3", it holds whatever was set rather than 7.50 on its own.
         */
        private String TotalPrice;
        private String StateName;
        /**
         * State and StateName are separate strings, and nothing here keeps them consistent.
         */
        private String State;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getOrderNo() {
            return OrderNo;
        }

        public void setOrderNo(String OrderNo) {
            this.OrderNo = OrderNo;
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

        public String getPrice() {
            return Price;
        }

        public void setPrice(String Price) {
            this.Price = Price;
        }

        public String getNum() {
            return Num;
        }

        public void setNum(String Num) {
            this.Num = Num;
        }

        public String getTotalPrice() {
            return TotalPrice;
        }

        public void setTotalPrice(String TotalPrice) {
            this.TotalPrice = TotalPrice;
        }

        public String getStateName() {
            return StateName;
        }

        public void setStateName(String StateName) {
            this.StateName = StateName;
        }

        public String getState() {
            return State;
        }

        public void setState(String State) {
            this.State = State;
        }
    }
}
