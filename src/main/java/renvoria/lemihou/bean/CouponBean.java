/*
 * Holds a response with an int code, a message and a list of entries. Each entry has an
 * identifier, a name, descriptive text, a float amount and a boolean check flag. No method does
 * more than store or return a field.
 */
package renvoria.lemihou.bean;

import java.util.List;

public class CouponBean {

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

        private String ID;
        private String CouponName;
        private String Info;
        /**
         * Amount is a float, so it starts at 0.0, and a value such as 0.1 is held only
         * approximately.
         */
        private float Amount;
        /**
         * A new entry starts with check set to false, and setCheck is the only way it changes.
         */
        private boolean check;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getCouponName() {
            return CouponName;
        }

        public void setCouponName(String CouponName) {
            this.CouponName = CouponName;
        }

        public String getInfo() {
            return Info;
        }

        public void setInfo(String Info) {
            this.Info = Info;
        }

        public float getAmount() {
            return Amount;
        }

        public void setAmount(float Amount) {
            this.Amount = Amount;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
