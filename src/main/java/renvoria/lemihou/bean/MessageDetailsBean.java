/*
 * Holds a status code, a message and one nested ResultBean with a single message's fields, all
 * stored and returned unchanged by plain getters and setters. Every field of ResultBean is a
 * String, MsgType included. MessageBean.ResultBean instead keeps MsgType as an int and adds MsgT.
 */
package renvoria.lemihou.bean;

public class MessageDetailsBean {

    /**
     * Primitive int, so an unset code reads 0.
     */
    private int code;
    private String msg;
    /**
     * Null until setResult is called.
     */
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class ResultBean {

        private String ID;
        private String MsgContent;
        private String MsgTitle;
        /**
         * Stored as text, so a caller needing a number must parse it: Integer.parseInt("2") gives
         * 2, and null or non-digit text throws.
         */
        private String MsgType;
        private String UserID;
        private String TableID;
        private String CreateDate;
        private String IsRead;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getMsgContent() {
            return MsgContent;
        }

        public void setMsgContent(String MsgContent) {
            this.MsgContent = MsgContent;
        }

        public String getMsgTitle() {
            return MsgTitle;
        }

        public void setMsgTitle(String MsgTitle) {
            this.MsgTitle = MsgTitle;
        }

        public String getMsgType() {
            return MsgType;
        }

        public void setMsgType(String MsgType) {
            this.MsgType = MsgType;
        }

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public String getTableID() {
            return TableID;
        }

        public void setTableID(String TableID) {
            this.TableID = TableID;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public String getIsRead() {
            return IsRead;
        }

        public void setIsRead(String IsRead) {
            this.IsRead = IsRead;
        }
    }
}
