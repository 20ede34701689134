/*
 * Holds a response with an int code, a message and a list of entries. Each entry has a
 * description, a creation date and an income amount, all as strings. Every method only stores or
 * returns one field.
 */
package renvoria.lemihou.bean;

import java.util.List;

public class FanDetailBean {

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

    public static class ResultBean {

        private String Desc;
        private String CreateDate;
        /**
         * InComeAmount is kept as text exactly as set; nothing here checks that it is numeric or
         * converts it.
         */
        private String InComeAmount;

        public String getDesc() {
            return Desc;
        }

        public void setDesc(String Desc) {
            this.Desc = Desc;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public String getInComeAmount() {
            return InComeAmount;
        }

        public void setInComeAmount(String InComeAmount) {
            this.InComeAmount = InComeAmount;
        }
    }
}
