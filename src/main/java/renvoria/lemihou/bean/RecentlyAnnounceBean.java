/*
 * Pairs an int code and a msg string with a list of ResultBean rows. Each row holds a nickname,
 * head image, province, city, win number, count, date and serial number, all stored as text.
 */
package renvoria.lemihou.bean;

import java.util.List;

public class RecentlyAnnounceBean {

    private int code;
    private String msg;
    /**
     * Null until setResult runs, so an empty list and a missing list are distinct states for
     * readers.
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

        private String NickName;
        private String HeadImgUrl;
        private String Province;
        private String City;
        private String WinNo;
        /**
         * InNum is a String, so counts are neither parsed nor bounded here.
         */
        private String InNum;
        /**
         * The field is named Date but is a String, and java.util.Date is not imported, so the name
         * clashes with nothing in this class. Its bean property is date.
         */
        private String Date;
        /**
         * SerialNo is one of eight independent strings in the row, and nothing checks it against
         * other rows.
         */
        private String SerialNo;

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getHeadImgUrl() {
            return HeadImgUrl;
        }

        public void setHeadImgUrl(String HeadImgUrl) {
            this.HeadImgUrl = HeadImgUrl;
        }

        public String getProvince() {
            return Province;
        }

        public void setProvince(String Province) {
            this.Province = Province;
        }

        public String getCity() {
            return City;
        }

        public void setCity(String City) {
            this.City = City;
        }

        public String getWinNo() {
            return WinNo;
        }

        public void setWinNo(String WinNo) {
            this.WinNo = WinNo;
        }

        public String getInNum() {
            return InNum;
        }

        public void setInNum(String InNum) {
            this.InNum = InNum;
        }

        public String getDate() {
            return Date;
        }

        public void setDate(String Date) {
            this.Date = Date;
        }

        public String getSerialNo() {
            return SerialNo;
        }

        public void setSerialNo(String SerialNo) {
            this.SerialNo = SerialNo;
        }
    }
}
