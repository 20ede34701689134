/*
 * Holds one response as plain data: an int code, a text message and a list of ResultBean rows,
 * each row a set of text fields about a posted entry and its product. Every accessor only reads or
 * stores a field, with no checks, copies or defaults beyond Java's own, which are null for the
 * strings and the list and 0 for code.
 */
package renvoria.lemihou.bean;

import java.util.List;

public class ShareOrderBean {

    private int code;
    private String msg;
    /**
     * The setter keeps the caller's list object itself, so later changes to that list show through
     * getResult.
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
     * Each row keeps all nine values as String, CreateDate included, so any date parsing or
     * ordering happens in the caller.
     */
    public static class ResultBean {

        private String NickName;
        private String HeadImgUrl;
        private String Province;
        private String City;
        private String CreateDate;
        private String Content;
        private String ProductName;
        private String SerialNo;
        /**
         * The accessors below repeat this field's spelling, ProuctImgUrl, so a rename has to
         * change the field, the getter and the setter together.
         */
        private String ProuctImgUrl;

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

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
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

        public String getProuctImgUrl() {
            return ProuctImgUrl;
        }

        public void setProuctImgUrl(String ProuctImgUrl) {
            this.ProuctImgUrl = ProuctImgUrl;
        }
    }
}
