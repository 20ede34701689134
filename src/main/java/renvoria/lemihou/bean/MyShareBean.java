/*
 * Holds a status code, a message and a list of nested ResultBean entries, each with eight String
 * fields read and written through plain getters and setters. Nothing is parsed or checked, so
 * empty or null values pass through unchanged. The list is null until setResult is called.
 */
package renvoria.lemihou.bean;

import java.util.List;

public class MyShareBean {

    private int code;
    private String msg;
    /**
     * Kept by reference and null until set, so iterate it only after a null check.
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

        private String ID;
        private String ProSetID;
        private String NickName;
        private String SerialNo;
        private String ProductName;
        private String WinNo;
        private String ImgUrl;
        /**
         * IsShare is a String, so a share check must compare text. Its setter takes the lower-case
         * parameter isShare, so the bare assignment writes this field.
         */
        private String IsShare;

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

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public String getWinNo() {
            return WinNo;
        }

        public void setWinNo(String WinNo) {
            this.WinNo = WinNo;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public void setIsShare(String isShare) {
            IsShare = isShare;
        }

        public String getIsShare() {
            return IsShare;
        }
    }
}
