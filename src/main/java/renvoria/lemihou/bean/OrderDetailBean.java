/*
 * Holds a response whose single result object describes one order. Its fields are identifiers, a
 * creation date, a state and its name, a user address, a pay name, a product name, a price, a
 * total price, an image link, a PSType value and a WuliuNo value, all strings. Every method stores
 * or returns one field, and nothing is computed. There is no list, so the result is one order
 * rather than many.
 */
package renvoria.lemihou.bean;

public class OrderDetailBean {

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
        private String OrderNo;
        private String CreateDate;
        private String StateName;
        /**
         * State is a string here, whereas MyWinBean stores its State as an int, so testing it
         * takes a check like equals("1") rather than == 1.
         */
        private String State;
        private String UserAddress;
        private String PayName;
        private String ProductName;
        private String Price;
        /**
         * Price and TotalPrice are separate strings, and nothing here derives one from the other,
         * so a total need not match the price.
         */
        private String TotalPrice;
        /**
         * The accessors for this field are getImgurl and setImgurl, with a lowercase u, unlike the
         * ImgUrl accessors in the other beans in this package.
         */
        private String Imgurl;
        /**
         * PSType and WuliuNo are plain strings, and no fixed set of values is enforced here.
         */
        private String PSType;
        private String WuliuNo;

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

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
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

        public String getUserAddress() {
            return UserAddress;
        }

        public void setUserAddress(String UserAddress) {
            this.UserAddress = UserAddress;
        }

        public String getPayName() {
            return PayName;
        }

        public void setPayName(String PayName) {
            this.PayName = PayName;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public String getPrice() {
            return Price;
        }

        public void setPrice(String Price) {
            this.Price = Price;
        }

        public String getTotalPrice() {
            return TotalPrice;
        }

        public void setTotalPrice(String TotalPrice) {
            this.TotalPrice = TotalPrice;
        }

        public String getImgurl() {
            return Imgurl;
        }

        public void setImgurl(String Imgurl) {
            this.Imgurl = Imgurl;
        }

        public String getPSType() {
            return PSType;
        }

        public void setPSType(String PSType) {
            this.PSType = PSType;
        }

        public String getWuliuNo() {
            return WuliuNo;
        }

        public void setWuliuNo(String WuliuNo) {
            this.WuliuNo = WuliuNo;
        }
    }
}
