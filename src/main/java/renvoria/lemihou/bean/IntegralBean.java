/*
 * Holds a response whose single result object carries an int userPoint and a list of entries. Each
 * entry has a description, a creation date and a point value. The total and the per-entry points
 * use different types: the total is an int, while each entry's point is a string.
 */
package renvoria.lemihou.bean;

import java.util.List;

public class IntegralBean {

    private int code;
    private String msg;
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

        /**
         * userPoint is an int, so it reads 0 when never set, which cannot be told apart from a
         * real zero.
         */
        private int userPoint;
        private List<ListBean> list;

        public int getUserPoint() {
            return userPoint;
        }

        public void setUserPoint(int userPoint) {
            this.userPoint = userPoint;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String Desc;
            private String CreateDate;
            /**
             * Point is a string here, unlike userPoint, so summing the entries requires parsing
             * each value first.
             */
            private String Point;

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

            public String getPoint() {
                return Point;
            }

            public void setPoint(String Point) {
                this.Point = Point;
            }
        }
    }
}
