/*
 * Pairs an int code and a msg string with a list of ResultBean rows, each row a flat set of ten
 * string values. Objects are filled through the setters and read back through the getters, and
 * nothing is validated, converted or copied on the way.
 */
package renvoria.lemihou.bean;

import java.util.List;

public class ParticipantBean {

    /**
     * Stays 0 until setCode is called, so a reader cannot tell an explicit 0 from a value that was
     * never set.
     */
    private int code;
    private String msg;
    /**
     * Null until setResult runs. The setter keeps the caller's list itself, so later changes to
     * that list show through getResult.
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
     * Every field is a String, including the ones holding numbers and dates, so no parsing or
     * ordering happens here.
     */
    public static class ResultBean {

        private String ProductSetID;
        private String ProductName;
        private String ImgUrl;
        private String SerialNo;
        private String MyNo;
        private String CreateDate;
        private String NickName;
        private String PayInfo;
        private String PrizeNo;
        private String State;

        /**
         * The getter for field ProductSetID gives the bean property productSetID, because the
         * second letter is lower case. A tool that binds by field sees one name and a tool that
         * binds by accessor sees the other.
         */
        public String getProductSetID() {
            return ProductSetID;
        }

        public void setProductSetID(String ProductSetID) {
            this.ProductSetID = ProductSetID;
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

        public String getSerialNo() {
            return SerialNo;
        }

        public void setSerialNo(String SerialNo) {
            this.SerialNo = SerialNo;
        }

        public String getMyNo() {
            return MyNo;
        }

        public void setMyNo(String MyNo) {
            this.MyNo = MyNo;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getPayInfo() {
            return PayInfo;
        }

        public void setPayInfo(String PayInfo) {
            this.PayInfo = PayInfo;
        }

        public String getPrizeNo() {
            return PrizeNo;
        }

        public void setPrizeNo(String PrizeNo) {
            this.PrizeNo = PrizeNo;
        }

        public String getState() {
            return State;
        }

        public void setState(String State) {
            this.State = State;
        }
    }
}
