/*
 * Holds a response whose single result object wraps a list of entries, each carrying one keyword
 * string. Reaching a keyword takes getResult, then getHot, then an element's getKeyword, and
 * either of the first two may be null until set.
 */
package renvoria.lemihou.bean;

import java.util.List;

public class HotSearchBean {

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

        private List<HotBean> Hot;

        public List<HotBean> getHot() {
            return Hot;
        }

        public void setHot(List<HotBean> Hot) {
            this.Hot = Hot;
        }

        /**
         * Each element holds one keyword string and nothing else.
         */
        public static class HotBean {

            private String Keyword;

            public String getKeyword() {
                return Keyword;
            }

            public void setKeyword(String Keyword) {
                this.Keyword = Keyword;
            }
        }
    }
}
