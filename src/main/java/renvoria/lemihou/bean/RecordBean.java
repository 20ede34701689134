/*
 * Pairs an int code and a msg string with a list of ResultBean rows and an extra param string.
 * Each row holds a number, image, province, city, creation date and nickname as text.
 */
package renvoria.lemihou.bean;

import java.util.List;

public class RecordBean {

    private int code;
    private String msg;
    /**
     * Null until setResult runs, so an empty list and an absent list remain different.
     */
    private List<ResultBean> result;
    /**
     * param sits beside result at the top level rather than inside a row, so there is one value
     * per RecordBean, and it is null until setParam runs.
     */
    private String param;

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

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public static class ResultBean {

        /**
         * MyNo is kept as a String, so leading zeros survive that a numeric type would drop.
         */
        private String MyNo;
        private String ImgUrl;
        private String Province;
        private String City;
        private String CreateDate;
        private String NickName;

        public String getMyNo() {
            return MyNo;
        }

        public void setMyNo(String MyNo) {
            this.MyNo = MyNo;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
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
    }
}
