/*
 * Pairs an int code and a msg string with a single ResultBean holding a company name and an image
 * address. All values pass through plain accessors with no checks.
 */
package renvoria.lemihou.bean;

public class Pay2MerBean {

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
     * The result is one object rather than a list, so getResult returns null for any read made
     * before setResult.
     */
    public static class ResultBean {

        private String CompanyName;
        private String ImgUrl;

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }
    }
}
