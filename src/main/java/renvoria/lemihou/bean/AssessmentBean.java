/*
 * Holds a list of review entries, each with a nickname and avatar URL, a date, text, a score
 * string, a list of image URLs and a nested product summary. The layout matches AssessmentBean2,
 * but the field names differ (NickName, Date, EvalContent, EvalPoint against UserName, CreateDate,
 * Content, Point). This ProductBean also has CompanyName and CategoryName where the other has
 * ProductName, so the two classes cannot be swapped without mapping fields.
 */
package renvoria.lemihou.bean;

import java.util.ArrayList;
import java.util.List;

public class AssessmentBean {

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
        /**
         * A plain String with no date type or format applied, so sorting by it compares text.
         */
        private String Date;
        private String EvalContent;
        /**
         * EvalPoint is text, so a value such as "4" must go through Integer.parseInt before it can
         * be used as a number.
         */
        private String EvalPoint;
        /**
         * Declared as ArrayList, not List, so a setter call must pass an ArrayList. It is null
         * when no images were set.
         */
        private ArrayList<String> ImgUrl;
        private ProductBean Product;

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

        public ArrayList<String> getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(ArrayList<String> ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public ProductBean getProduct() {
            return Product;
        }

        public void setProduct(ProductBean Product) {
            this.Product = Product;
        }

        /**
         * The nested summary of what an entry refers to. Its PayAmount is a string, like the other
         * amounts in this package.
         */
        public static class ProductBean {

            private String ImgUrl;
            private String CompanyName;
            private String CategoryName;
            private String PayAmount;

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public String getCompanyName() {
                return CompanyName;
            }

            public void setCompanyName(String CompanyName) {
                this.CompanyName = CompanyName;
            }

            public String getCategoryName() {
                return CategoryName;
            }

            public void setCategoryName(String CategoryName) {
                this.CategoryName = CategoryName;
            }

            public String getPayAmount() {
                return PayAmount;
            }

            public void setPayAmount(String PayAmount) {
                this.PayAmount = PayAmount;
            }
        }
    }
}
