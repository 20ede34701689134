/*
 * Holds a response whose single result object describes an order. The order has an identifier, a
 * number, a product name, a begin date, a serial number, an image link, an amount, a point and a
 * user point, plus a list of coupon entries. Each coupon entry holds an amount and a user coupon
 * identifier. Control never goes beyond the getters and setters; the nested types only give the
 * data its shape.
 */
package renvoria.lemihou.bean;

import java.util.List;

public class OrderBean {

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

    /**
     * The result is a single order object, not a list, and getResult returns null until setResult
     * runs.
     */
    public static class ResultBean {

        private String ID;
        private String No;
        private String ProductName;
        private String BeginDate;
        private String SerialNo;
        private String ImgUrl;
        /**
         * Amount, Point and UserPoint are all strings, so comparing Point with UserPoint as text
         * puts "10" before "9". Parse them before comparing.
         */
        private String Amount;
        private String Point;
        private String UserPoint;
        /**
         * A list of the nested CouponBean below, held by reference and null until setCoupon is
         * called.
         */
        private List<CouponBean> Coupon;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getNo() {
            return No;
        }

        public void setNo(String No) {
            this.No = No;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public String getBeginDate() {
            return BeginDate;
        }

        public void setBeginDate(String BeginDate) {
            this.BeginDate = BeginDate;
        }

        public String getSerialNo() {
            return SerialNo;
        }

        public void setSerialNo(String SerialNo) {
            this.SerialNo = SerialNo;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public String getAmount() {
            return Amount;
        }

        public void setAmount(String Amount) {
            this.Amount = Amount;
        }

        public String getPoint() {
            return Point;
        }

        public void setPoint(String Point) {
            this.Point = Point;
        }

        public String getUserPoint() {
            return UserPoint;
        }

        public void setUserPoint(String UserPoint) {
            this.UserPoint = UserPoint;
        }

        public List<CouponBean> getCoupon() {
            return Coupon;
        }

        public void setCoupon(List<CouponBean> Coupon) {
            this.Coupon = Coupon;
        }

        /**
         * This nested CouponBean is a different type from the top-level CouponBean in the same
         * package. Inside OrderBean.ResultBean the simple name refers to this one, because a
         * member type shadows the package type. It has only Amount and UserCouponID, both strings.
         */
        public static class CouponBean {

            private String Amount;
            private String UserCouponID;

            public String getAmount() {
                return Amount;
            }

            public void setAmount(String Amount) {
                this.Amount = Amount;
            }

            public String getUserCouponID() {
                return UserCouponID;
            }

            public void setUserCouponID(String UserCouponID) {
                this.UserCouponID = UserCouponID;
            }
        }
    }
}
