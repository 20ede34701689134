/*
 * Holds a response with an int code, a message and a list of entries. Each entry carries a
 * nickname, an image link, a date, content text, a point value, an average point value, a total
 * and a list of image links. All the numeric-looking values are kept as strings, and nothing here
 * converts or checks them. Getters return the stored references as they are, without copying.
 */
package renvoria.lemihou.bean;

import java.util.ArrayList;
import java.util.List;

public class EvaluateBean {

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

        private String NickName;
        private String UserImgUrl;
        private String Date;
        private String EvalContent;
        /**
         * EvalPoint, AvgEvalPoint and Total are text: a value like "4.5" stays the string "4.5"
         * here, and any numeric use has to parse it first.
         */
        private String EvalPoint;
        private String AvgEvalPoint;
        private String Total;
        /**
         * This field is declared as ArrayList rather than List, so setImgUrl accepts only an
         * ArrayList. It is null until set and is returned without copying.
         */
        private ArrayList<String> ImgUrl;

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getUserImgUrl() {
            return UserImgUrl;
        }

        public void setUserImgUrl(String UserImgUrl) {
            this.UserImgUrl = UserImgUrl;
        }

        public String getDate() {
            return Date;
        }

        public void setDate(String Date) {
            this.Date = Date;
        }

        public String getEvalContent() {
            return EvalContent;
        }

        public void setEvalContent(String EvalContent) {
            this.EvalContent = EvalContent;
        }

        public String getEvalPoint() {
            return EvalPoint;
        }

        public void setEvalPoint(String EvalPoint) {
            this.EvalPoint = EvalPoint;
        }

        public String getAvgEvalPoint() {
            return AvgEvalPoint;
        }

        public void setAvgEvalPoint(String AvgEvalPoint) {
            this.AvgEvalPoint = AvgEvalPoint;
        }

        public String getTotal() {
            return Total;
        }

        public void setTotal(String Total) {
            this.Total = Total;
        }

        public ArrayList<String> getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(ArrayList<String> ImgUrl) {
            this.ImgUrl = ImgUrl;
        }
    }
}
