/*
 * Uses the same three-part envelope as AssessmentBean: a code, a message and a list of entries.
 * Each entry has an author name, a head image URL, a creation date, content text, a point value,
 * an image URL list and a nested product. The nested ProductBean keeps only an image URL,
 * ProductName and PayAmount. Getters return stored references, so the ImgUrl list handed out is
 * the bean's own list, and edits to it show up in the bean.
 */
package renvoria.lemihou.bean;

import java.util.ArrayList;
import java.util.List;

public class AssessmentBean2 {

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
        private String HeadImgUrl;
        /**
         * Kept as text, so sorting entries by CreateDate compares strings. That matches time order
         * only if every value uses the same fixed-width format.
         */
        private String CreateDate;
        private String Content;
        private String Point;
        /**
         * The field and the setter both use ArrayList, so code holding a List must copy it into an
         * ArrayList first, for example with new ArrayList<>(list).
         */
        private ArrayList<String> ImgUrl;
        private ProductBean Product;

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getHeadImgUrl() {
            return HeadImgUrl;
        }

        public void setHeadImgUrl(String HeadImgUrl) {
            this.HeadImgUrl = HeadImgUrl;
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

        public String getPoint() {
            return Point;
        }

        public void setPoint(String Point) {
            this.Point = Point;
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
         * Separate from AssessmentBean.ProductBean despite the shared name. The two nested classes
         * are distinct types and cannot be assigned to each other.
         */
        public static class ProductBean {

            private String ImgUrl;
            private String ProductName;
            private String PayAmount;

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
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
