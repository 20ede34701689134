/*
 * Holds a response with an int code, a message and a list of entries. Each entry has an
 * identifier, a nickname, an image link, a creation date and a description, all as strings. Every
 * method only stores or returns one field, and the list is handed out by reference.
 */
package renvoria.lemihou.bean;

import java.util.List;

public class FansBean {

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

        /**
         * ID is a string, so an identifier like "007" keeps its leading zeros.
         */
        private String ID;
        private String NickName;
        private String ImgUrl;
        private String CreateDate;
        /**
         * Desc is the only free-text field, and all five fields start null in a new entry.
         */
        private String Desc;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public String getDesc() {
            return Desc;
        }

        public void setDesc(String Desc) {
            this.Desc = Desc;
        }
    }
}
