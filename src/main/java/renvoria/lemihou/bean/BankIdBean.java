/*
 * Wraps a list of bank entries inside the usual code and message envelope. Each entry carries a
 * bank name, a BankNo string and an image URL.
 */
package renvoria.lemihou.bean;

import java.util.List;

public class BankIdBean {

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

    /**
     * Holds three strings and nothing else. Finding an entry by BankNo means scanning getResult()
     * and comparing with equals, since no map or index is kept.
     */
    public static class ResultBean {

        private String BankName;
        private String BankNo;
        private String ImgUrl;

        public String getBankName() {
            return BankName;
        }

        public void setBankName(String BankName) {
            this.BankName = BankName;
        }

        public String getBankNo() {
            return BankNo;
        }

        public void setBankNo(String BankNo) {
            this.BankNo = BankNo;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }
    }
}
