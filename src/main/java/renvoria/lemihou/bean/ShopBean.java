/*
 * Holds one response whose result is a single ResultBean carrying two lists of entries, Lstbananer
 * and LstBk. The accessors only read and store fields, and an absent list stays null rather than
 * empty, so callers test for null before iterating.
 */
package renvoria.lemihou.bean;

import java.util.List;

public class ShopBean {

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
     * Unlike the list-shaped result of ShareOrderBean, result here is one object, and each list
     * inside it is stored as the same reference the setter received.
     */
    public static class ResultBean {

        private List<LstbananerBean> Lstbananer;
        private List<LstBkBean> LstBk;

        public List<LstbananerBean> getLstbananer() {
            return Lstbananer;
        }

        public void setLstbananer(List<LstbananerBean> Lstbananer) {
            this.Lstbananer = Lstbananer;
        }

        public List<LstBkBean> getLstBk() {
            return LstBk;
        }

        public void setLstBk(List<LstBkBean> LstBk) {
            this.LstBk = LstBk;
        }

        public static class LstbananerBean {

            private String ID;
            private String ImgYGUrl;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getImgYGUrl() {
                return ImgYGUrl;
            }

            public void setImgYGUrl(String ImgYGUrl) {
                this.ImgYGUrl = ImgYGUrl;
            }
        }

        /**
         * LstBkBean has the ID and ImgYGUrl of LstbananerBean plus ImgUrl, but the two classes
         * share no supertype, so code handling both lists needs one branch per type.
         */
        public static class LstBkBean {

            private String ID;
            private String ImgYGUrl;
            private String ImgUrl;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getImgYGUrl() {
                return ImgYGUrl;
            }

            public void setImgYGUrl(String ImgYGUrl) {
                this.ImgYGUrl = ImgYGUrl;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }
        }
    }
}
