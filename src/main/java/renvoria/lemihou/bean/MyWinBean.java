/*
 * Holds a response with an int code, a message and a list of entries. Each entry has an
 * identifier, a product name, an image link, serial and win numbers, a creation date, a numeric
 * state with its name, and a WuLiuNo value. Only State is an int; every other entry field is a
 * string.
 */
package renvoria.lemihou.bean;

import java.util.List;

public class MyWinBean {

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

        private String ProSetID;
        private String ProductName;
        private String ImgUrl;
        /**
         * SerialNo and WinNo are separate strings, and nothing here compares or links them.
         */
        private String SerialNo;
        private String WinNo;
        private String CreateDate;
        /**
         * State is an int and StateName is a separate string. Nothing here keeps the two in
         * agreement, and State reads 0 when never set.
         */
        private int State;
        private String StateName;
        /**
         * WuLiuNo is a plain string and is null when unset.
         */
        private String WuLiuNo;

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

        public String getSerialNo() {
            return SerialNo;
        }

        public void setSerialNo(String SerialNo) {
            this.SerialNo = SerialNo;
        }

        public String getWinNo() {
            return WinNo;
        }

        public void setWinNo(String WinNo) {
            this.WinNo = WinNo;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public String getStateName() {
            return StateName;
        }

        public void setStateName(String StateName) {
            this.StateName = StateName;
        }

        public String getWuLiuNo() {
            return WuLiuNo;
        }

        public void setWuLiuNo(String WuLiuNo) {
            this.WuLiuNo = WuLiuNo;
        }
    }
}
