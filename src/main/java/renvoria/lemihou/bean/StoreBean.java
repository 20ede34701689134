/*
 * Holds one response whose result groups four lists, LstImgs, LstCategory, LsthotCompany and
 * LstFjCompany, each with its own nested row type. Nothing here links the lists to one another or
 * checks code; the accessors only read and store fields, and absent lists stay null. Every value
 * in the rows, Distance and the IDs included, is a String, so any numeric sort or comparison must
 * parse it first.
 */
package renvoria.lemihou.bean;

import java.util.List;

public class StoreBean {

    private int code;
    private String msg;
    /**
     * result is a single object here, not a list; when the response carries none, getResult
     * returns null and every list under it is unreachable.
     */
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
         * Each list field and its accessor pair keep the same capitalized name, and the setters
         * store the list reference they are given without copying it.
         */
        private List<LstImgsBean> LstImgs;
        private List<LstCategoryBean> LstCategory;
        private List<LsthotCompanyBean> LsthotCompany;
        private List<LstFjCompanyBean> LstFjCompany;

        public List<LstImgsBean> getLstImgs() {
            return LstImgs;
        }

        public void setLstImgs(List<LstImgsBean> LstImgs) {
            this.LstImgs = LstImgs;
        }

        public List<LstCategoryBean> getLstCategory() {
            return LstCategory;
        }

        public void setLstCategory(List<LstCategoryBean> LstCategory) {
            this.LstCategory = LstCategory;
        }

        public List<LsthotCompanyBean> getLsthotCompany() {
            return LsthotCompany;
        }

        public void setLsthotCompany(List<LsthotCompanyBean> LsthotCompany) {
            this.LsthotCompany = LsthotCompany;
        }

        public List<LstFjCompanyBean> getLstFjCompany() {
            return LstFjCompany;
        }

        public void setLstFjCompany(List<LstFjCompanyBean> LstFjCompany) {
            this.LstFjCompany = LstFjCompany;
        }

        /**
         * An image row holds three independent strings, none of them required by this class, so a
         * row with only ImgUrl set returns null for the other two.
         */
        public static class LstImgsBean {

            private String ImgUrl;
            private String LinkUrl;
            private String Title;

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public String getLinkUrl() {
                return LinkUrl;
            }

            public void setLinkUrl(String LinkUrl) {
                this.LinkUrl = LinkUrl;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }
        }

        /**
         * Nothing here links ParentID to any ID; any grouping of categories is done by the caller
         * comparing the two strings.
         */
        public static class LstCategoryBean {

            private String ID;
            private String ParentID;
            private String CategoryName;
            private String ImgUrl;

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

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }
        }

        /**
         * LsthotCompanyBean and LstFjCompanyBean share ID, CompanyName and Distance, but the first
         * has SmallImgUrl where the second has ImgUrl and MarkBuilding, and they have no common
         * supertype.
         */
        public static class LsthotCompanyBean {

            private String ID;
            private String CompanyName;
            private String SmallImgUrl;
            /**
             * Distance is kept as text, so sorting rows by it as a String orders "10" before "9";
             * parse it before comparing.
             */
            private String Distance;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getCompanyName() {
                return CompanyName;
            }

            public void setCompanyName(String CompanyName) {
                this.CompanyName = CompanyName;
            }

            public String getSmallImgUrl() {
                return SmallImgUrl;
            }

            public void setSmallImgUrl(String SmallImgUrl) {
                this.SmallImgUrl = SmallImgUrl;
            }

            public String getDistance() {
                return Distance;
            }

            public void setDistance(String Distance) {
                this.Distance = Distance;
            }
        }

        public static class LstFjCompanyBean {

            private String ID;
            private String CompanyName;
            private String ImgUrl;
            private String Distance;
            private String MarkBuilding;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getCompanyName() {
                return CompanyName;
            }

            public void setCompanyName(String CompanyName) {
                this.CompanyName = CompanyName;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public String getDistance() {
                return Distance;
            }

            public void setDistance(String Distance) {
                this.Distance = Distance;
            }

            public String getMarkBuilding() {
                return MarkBuilding;
            }

            public void setMarkBuilding(String MarkBuilding) {
                this.MarkBuilding = MarkBuilding;
            }
        }
    }
}
