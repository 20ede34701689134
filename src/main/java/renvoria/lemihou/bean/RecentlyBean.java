/*
 * Pairs an int code and a msg string with a list of ResultBean rows. Each row holds a ProSetID,
 * product name, image, nickname, serial number, top number and begin date, all as strings.
 */
package renvoria.lemihou.bean;

import java.util.List;

public class RecentlyBean {

    private int code;
    private String msg;
    /**
     * Null until setResult runs, and the setter keeps the given list rather than a copy.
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

        /**
         * Named ProSetID here, while ParticipantBean uses ProductSetID, so the two classes expose
         * different properties: proSetID here and productSetID there.
         */
        private String ProSetID;
        private String ProductName;
        private String ImgUrl;
        private String NickName;
        private String SerialNo;
        /**
         * TopNum is text, and compared as a String "10" orders before "9", so any numeric use
         * needs parsing first.
         */
        private String TopNum;
        /**
         * BeginDate is text with no format enforced.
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

        public String getTopNum() {
            return TopNum;
        }

        public void setTopNum(String TopNum) {
            this.TopNum = TopNum;
        }

        public String getBeginDate() {
            return BeginDate;
        }

        public void setBeginDate(String BeginDate) {
            this.BeginDate = BeginDate;
        }
    }
}
