/*
 * Stores a response whose single result describes one record: a record id, two flag strings, a
 * product name, serial and win numbers, a nickname, a count and a message. Everything inside the
 * result is a String, including the flags, so tests on them need string comparison.
 */
package renvoria.lemihou.bean;

public class AwardBean {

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

        private String ProWinRecordID;
        /**
         * IsShare and IsIDCard are strings, not booleans or ints, so a check has to use equals on
         * the string, since == compares references.
         */
        private String IsShare;
        private String IsIDCard;
        private String ProductName;
        private String SerialNo;
        private String WinNo;
        private String NickName;
        private String InNum;
        /**
         * This is separate from the envelope's msg: it sits inside result with a capital M, so
         * getMsg() on the outer bean and getMsg() on ResultBean return different fields.
         */
        private String Msg;

        public String getProWinRecordID() {
            return ProWinRecordID;
        }

        public void setProWinRecordID(String ProWinRecordID) {
            this.ProWinRecordID = ProWinRecordID;
        }

        public String getIsShare() {
            return IsShare;
        }

        public void setIsShare(String IsShare) {
            this.IsShare = IsShare;
        }

        public String getIsIDCard() {
            return IsIDCard;
        }

        public void setIsIDCard(String IsIDCard) {
            this.IsIDCard = IsIDCard;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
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

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getInNum() {
            return InNum;
        }

        public void setInNum(String InNum) {
            this.InNum = InNum;
        }

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String Msg) {
            this.Msg = Msg;
        }
    }
}
