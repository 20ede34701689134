/*
 * Holds a response made of an int code, a message and a list of entries. Each entry carries a
 * name, a date, an amount and a serial number, all as plain strings. Every method only stores or
 * returns one field.
 */
package renvoria.lemihou.bean;

import java.util.List;

public class ConsumptionDetailBean {

    private int code;
    private String msg;
    /**
     * This field is null until setResult is called. The getter hands back the same list object,
     * not a copy, so changes made through it are seen by every holder.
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

    public static class ResultBean {

        private String Name;
        private String Date;
        private String Amount;
        private String SerialNo;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getDate() {
            return Date;
        }

        public void setDate(String Date) {
            this.Date = Date;
        }

        public String getAmount() {
            return Amount;
        }

        public void setAmount(String Amount) {
            this.Amount = Amount;
        }

        public String getSerialNo() {
            return SerialNo;
        }

        public void setSerialNo(String SerialNo) {
            this.SerialNo = SerialNo;
        }
    }
}
