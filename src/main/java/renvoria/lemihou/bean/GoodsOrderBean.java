/*
 * Serializable data holder with the same envelope of code, msg and one ResultBean, where
 * ResultBean carries a single order's properties, all as strings. Both classes implement
 * Serializable so that an instance and its result can pass through Java serialization together.
 * ResultBean also overrides toString to print every field. No method checks or converts values.
 */
package renvoria.lemihou.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the default one is derived from the class's structure.
 * Adding, removing or retyping fields makes instances serialized before the change fail to
 * deserialize with InvalidClassException.
 */
public class GoodsOrderBean implements Serializable {

    private int code;
    private ResultBean result;
    private String msg;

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

    /**
     * Must itself be Serializable, because serializing the outer bean while result is non-null
     * would otherwise throw NotSerializableException.
     */
    public static class ResultBean implements Serializable{

        private String ID;
        private String OrderNo;
        /**
         * Quantity and prices are text, so arithmetic needs parsing first. For example, "2" and
         * "9.50" parse to 2 and 9.5, and their product is 19.0.
         */
        private String Num;
        private String PayType;
        private String PayName;
        private String Price;
        private String ProductName;
        private String CreateDate;
        private String State;
        private String StateName;
        private String UserAddress;
        private String TotalPrice;
        /**
         * The only field here that starts lower case; getImgUrl and setImgUrl still read and write
         * it like the others.
         */
        private String imgUrl;
        private String PSType;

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

        public String getNum() {
            return Num;
        }

        public void setNum(String Num) {
            this.Num = Num;
        }

        public String getPayType() {
            return PayType;
        }

        public void setPayType(String PayType) {
            this.PayType = PayType;
        }

        public String getPayName() {
            return PayName;
        }

        public void setPayName(String PayName) {
            this.PayName = PayName;
        }

        public String getPrice() {
            return Price;
        }

        public void setPrice(String Price) {
            this.Price = Price;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public String getState() {
            return State;
        }

        public void setState(String State) {
            this.State = State;
        }

        public String getStateName() {
            return StateName;
        }

        public void setStateName(String StateName) {
            this.StateName = StateName;
        }

        public String getUserAddress() {
            return UserAddress;
        }

        public void setUserAddress(String UserAddress) {
            this.UserAddress = UserAddress;
        }

        public String getTotalPrice() {
            return TotalPrice;
        }

        public void setTotalPrice(String TotalPrice) {
            this.TotalPrice = TotalPrice;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getPSType() {
            return PSType;
        }

        public void setPSType(String PSType) {
            this.PSType = PSType;
        }

        /**
         * Builds the text by concatenating each field, and a null field prints as the word null
         * inside the quotes. An order with ID null and OrderNo "A1" therefore begins
         * ResultBean{ID='null', OrderNo='A1'. Every field, UserAddress included, ends up in the
         * output, so anything that logs this string logs all of them.
         */
        @Override
        public String toString() {
            return "ResultBean{" +
                    "ID='" + ID + '\'' +
                    ", OrderNo='" + OrderNo + '\'' +
                    ", Num='" + Num + '\'' +
                    ", PayType='" + PayType + '\'' +
                    ", PayName='" + PayName + '\'' +
                    ", Price='" + Price + '\'' +
                    ", ProductName='" + ProductName + '\'' +
                    ", CreateDate='" + CreateDate + '\'' +
                    ", State='" + State + '\'' +
                    ", StateName='" + StateName + '\'' +
                    ", UserAddress='" + UserAddress + '\'' +
                    ", TotalPrice='" + TotalPrice + '\'' +
                    ", imgUrl='" + imgUrl + '\'' +
                    ", PSType='" + PSType + '\'' +
                    '}';
        }
    }
}
