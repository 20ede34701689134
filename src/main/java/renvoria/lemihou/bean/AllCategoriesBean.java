/*
 * Models a two-level category tree in one response: result lists the top-level categories, and
 * each carries its own Childs list of sub-categories. Getters return the stored lists themselves,
 * and any list left unset is null, so callers iterating Childs must handle a missing second level.
 */
package renvoria.lemihou.bean;

import java.util.List;

public class AllCategoriesBean {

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
        private String CategoryName;
        private String ImgUrl;
        /**
         * This is null when never set, not empty, so a loop such as for (ChildsBean c :
         * getChilds()) then throws a NullPointerException.
         */
        private List<ChildsBean> Childs;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getCategoryName() {
            return CategoryName;
        }

        public void setCategoryName(String CategoryName) {
            this.CategoryName = CategoryName;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public List<ChildsBean> getChilds() {
            return Childs;
        }

        public void setChilds(List<ChildsBean> Childs) {
            this.Childs = Childs;
        }

        public static class ChildsBean {

            private String ID;
            /**
             * Stored as given; nothing checks that it equals the ID of the ResultBean whose Childs
             * list holds this entry, so a mismatch passes through unnoticed.
             */
            private String ParentID;
            private String CategoryName;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getParentID() {
                return ParentID;
            }

            public void setParentID(String ParentID) {
                this.ParentID = ParentID;
            }

            public String getCategoryName() {
                return CategoryName;
            }

            public void setCategoryName(String CategoryName) {
                this.CategoryName = CategoryName;
            }
        }
    }
}
