/*
 * Holds a response with an int code, a message and a list of entries. Each entry has a user name,
 * a creation date, content text, a list of image links and a float point value. Every method only
 * stores or returns one field.
 */
package renvoria.lemihou.bean;

import java.util.ArrayList;
import java.util.List;

public class EvaluateGoodsBean {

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

        private String UserName;
        private String CreateDate;
        private String Content;
        /**
         * Because this is typed as ArrayList, setImgUrl rejects other List implementations at
         * compile time. It is null until set.
         */
        private ArrayList<String> ImgUrl;
        /**
         * Point is a float here, unlike the string point fields of EvaluateBean, so it reads 0.0
         * when never set.
         */
        private float Point;

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public ArrayList<String> getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(ArrayList<String> ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public float getPoint() {
            return Point;
        }

        public void setPoint(float Point) {
            this.Point = Point;
        }
    }
}
