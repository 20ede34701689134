/*
 * Holds a status code, a message and a list of nested ResultBean entries, each carrying one
 * message's identifiers, text, type, owner, date and read mark as plain fields. Getters return
 * exactly what setters stored. The result list is kept by reference and is null until setResult is
 * called, so callers iterating it must check for null first.
 */
package renvoria.lemihou.bean;

import java.util.List;

/**
 * 消息中心列表
 */

public class MessageBean {

    private int code;
    private String msg;
    /**
     * Kept by reference, so changes the caller makes to the list after setResult show through
     * getResult.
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

        private String ID;
        private String MsgContent;
        private String MsgTitle;
        /**
         * MsgType is an int here but a String in MessageDetailsBean.ResultBean, so moving a value
         * between them needs a conversion such as String.valueOf or Integer.parseInt.
         */
        private int MsgType;
        private String UserID;
        private String TableID;
        private String CreateDate;
        /**
         * IsRead is a String, so a read check must compare text rather than test a boolean.
         */
        private String IsRead;
        private String MsgT;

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

        public int getMsgType() {
            return MsgType;
        }

        public void setMsgType(int MsgType) {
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

        public String getMsgT() {
            return MsgT;
        }

        public void setMsgT(String MsgT) {
            this.MsgT = MsgT;
        }
    }
}
