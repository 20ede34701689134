/*
 * Holds one response whose result wraps a single list, Listbottom, of ListbottomBean rows, each
 * with seven text fields about a product entry. Unlike the other response beans in this package,
 * this one keeps code as a String, so a caller tests it with equals on text rather than with an
 * int comparison.
 */
package renvoria.lemihou.bean;

import java.util.List;

public class WinRecordBean {

    /**
     * code defaults to null, not 0, so a missing code must be checked for null before equals is
     * called on it.
     */
    private String code;
    private String msg;
    private ResultBean result;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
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

        /**
         * The setter keeps the list reference given to it, and getListbottom returns null until
         * one is set.
         */
        private List<ListbottomBean> Listbottom;

        public List<ListbottomBean> getListbottom() {
            return Listbottom;
        }

        public void setListbottom(List<ListbottomBean> Listbottom) {
            this.Listbottom = Listbottom;
        }

        public static class ListbottomBean {

            /**
             * ProductSetID is text, and its name differs from TodayTjBean's ProSetID, so mapping
             * rows between the two types is done by hand.
             */
            private String ProductSetID;
            private String ProductName;
            private String ImgUrl;
            private String NickName;
            private String SerialNo;
            /**
             * InNum is a String as well, so counting or summing it across rows needs parsing
             * first.
             */
            private String InNum;
            private String BeginDate;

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

            public String getInNum() {
                return InNum;
            }

            public void setInNum(String InNum) {
                this.InNum = InNum;
            }

            public String getBeginDate() {
                return BeginDate;
            }

            public void setBeginDate(String BeginDate) {
                this.BeginDate = BeginDate;
            }
        }

        /** The same fields as ListbottomBean. */
        public static class ListtopBean extends ListbottomBean {
        }
    }
}
