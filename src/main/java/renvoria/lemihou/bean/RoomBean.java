/*
 * Pairs an int code and a msg string with a list of ResultBean rows, each holding an ID, a
 * RoomName and a RoomImgUrl as strings.
 */
package renvoria.lemihou.bean;

import java.util.List;

public class RoomBean {

    private int code;
    private String msg;
    /**
     * Null until setResult runs.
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
        /**
         * The getters give the bean properties roomName and roomImgUrl, while ID stays ID because
         * both of its first letters are capitals.
         */
        private String RoomName;
        private String RoomImgUrl;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getRoomName() {
            return RoomName;
        }

        public void setRoomName(String RoomName) {
            this.RoomName = RoomName;
        }

        public String getRoomImgUrl() {
            return RoomImgUrl;
        }

        public void setRoomImgUrl(String RoomImgUrl) {
            this.RoomImgUrl = RoomImgUrl;
        }
    }
}
