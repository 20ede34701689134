/*
 * Holds a response whose result is a single object rather than a list. That object carries a
 * carrier name, a phone number, a tracking number, a status, an image link and a list of timed
 * entries. Data nests one level at a time: the outer bean holds one ResultBean, which holds the
 * DataBean list, and each DataBean has a time and a context string.
 */
package renvoria.lemihou.bean;

import java.util.List;

public class ExpressBean {

    private int code;
    private String msg;
    /**
     * This is a single object, so getResult returns null until setResult runs. A chain such as
     * getResult().getData() throws a NullPointerException if either level is still unset.
     */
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

        private String Express;
        private String Tel;
        private String TrackingNo;
        private String Status;
        private String ImgUrl;
        /**
         * The list of DataBean entries is stored and returned by reference, and is null until
         * setData is called.
         */
        private List<DataBean> Data;

        public String getExpress() {
            return Express;
        }

        public void setExpress(String Express) {
            this.Express = Express;
        }

        public String getTel() {
            return Tel;
        }

        public void setTel(String Tel) {
            this.Tel = Tel;
        }

        public String getTrackingNo() {
            return TrackingNo;
        }

        public void setTrackingNo(String TrackingNo) {
            this.TrackingNo = TrackingNo;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public List<DataBean> getData() {
            return Data;
        }

        public void setData(List<DataBean> Data) {
            this.Data = Data;
        }

        /**
         * One entry of the Data list, made of two strings, Time and Context. The time text is kept
         * as set, with no parsing.
         */
        public static class DataBean {

            private String Time;
            private String Context;

            public String getTime() {
                return Time;
            }

            public void setTime(String Time) {
                this.Time = Time;
            }

            public String getContext() {
                return Context;
            }

            public void setContext(String Context) {
                this.Context = Context;
            }
        }
    }
}
