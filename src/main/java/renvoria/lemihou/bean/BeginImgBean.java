/*
 * Holds a response with one result carrying an image URL, a URL and an int Sec. Both the envelope
 * and the nested ResultBean implement Serializable, so unlike AddressBean the whole object can go
 * through Java serialization.
 */
package renvoria.lemihou.bean;

import java.io.Serializable;

public class BeginImgBean implements Serializable {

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

    public static class ResultBean implements Serializable {

        private String ImgUrl;
        private String Url;
        /**
         * An int that stays 0 until set; the class does not check its sign or range.
         */
        private int Sec;

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public int getSec() {
            return Sec;
        }

        public void setSec(int Sec) {
            this.Sec = Sec;
        }
    }
}
