/*
 * Describes a product as a tree. The top object holds code, msg and a ResultBean with text and
 * image fields, an AddressBean, a list of AttrBean entries (each with a list of ValBean values)
 * and a CommentListBean holding a total and a list of ListBean comments. Every class in the tree
 * implements Serializable, so a whole ProductBean can be written to an object stream provided each
 * List held at runtime is itself serializable. No member computes or checks anything; each one
 * only stores or returns a reference.
 */
package renvoria.lemihou.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared here or in any nested class, so each class gets one computed
 * from its structure. Changing a field list makes previously serialized products unreadable.
 */
public class ProductBean implements Serializable {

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

    public static class ResultBean implements Serializable {

        private String ID;
        private String ProductName;
        private String ProductDesc;
        private String ProductParams;
        private String ImgUrl;
        /**
         * Through getImgYGUrl the bean property is imgYGUrl while the field is ImgYGUrl. Only the
         * first letter is lowered because the second letter is lower case.
         */
        private String ImgYGUrl;
        private String ScPrice;
        /**
         * IsCollect is a String rather than a boolean, so it has no fixed true/false range and any
         * text is accepted.
         */
        private String IsCollect;
        /**
         * This field holds the whole AddressBean. Inside AddressBean, the field with the same name
         * Address is just one String part.
         */
        private AddressBean Address;
        /**
         * The field is declared as List, which is not itself Serializable. Serializing succeeds
         * only when the list instance given to setAttr is serializable; a null list is written as
         * null.
         */
        private List<AttrBean> Attr;
        /**
         * Reaching one comment means calling getCommentList().getList().get(i), and either of the
         * first two steps can return null.
         */
        private CommentListBean CommentList;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public String getProductDesc() {
            return ProductDesc;
        }

        public void setProductDesc(String ProductDesc) {
            this.ProductDesc = ProductDesc;
        }

        public String getProductParams() {
            return ProductParams;
        }

        public void setProductParams(String ProductParams) {
            this.ProductParams = ProductParams;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public String getImgYGUrl() {
            return ImgYGUrl;
        }

        public void setImgYGUrl(String ImgYGUrl) {
            this.ImgYGUrl = ImgYGUrl;
        }

        public String getScPrice() {
            return ScPrice;
        }

        public void setScPrice(String ScPrice) {
            this.ScPrice = ScPrice;
        }

        public String getIsCollect() {
            return IsCollect;
        }

        public void setIsCollect(String IsCollect) {
            this.IsCollect = IsCollect;
        }

        public AddressBean getAddress() {
            return Address;
        }

        public void setAddress(AddressBean Address) {
            this.Address = Address;
        }

        public List<AttrBean> getAttr() {
            return Attr;
        }

        public void setAttr(List<AttrBean> Attr) {
            this.Attr = Attr;
        }

        public CommentListBean getCommentList() {
            return CommentList;
        }

        public void setCommentList(CommentListBean CommentList) {
            this.CommentList = CommentList;
        }

        /**
         * Holds five separate string parts of an address, with no check that City belongs to
         * Province.
         */
        public static class AddressBean implements Serializable {

            private String AddressID;
            private String Province;
            private String City;
            private String Area;
            private String Address;

            public String getAddressID() {
                return AddressID;
            }

            public void setAddressID(String AddressID) {
                this.AddressID = AddressID;
            }

            public String getProvince() {
                return Province;
            }

            public void setProvince(String Province) {
                this.Province = Province;
            }

            public String getCity() {
                return City;
            }

            public void setCity(String City) {
                this.City = City;
            }

            public String getArea() {
                return Area;
            }

            public void setArea(String Area) {
                this.Area = Area;
            }

            public String getAddress() {
                return Address;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }
        }

        public static class AttrBean implements Serializable {

            private String AttrID;
            private String Name;
            /**
             * Each attribute owns its list of values. setVal replaces the whole list reference
             * rather than merging into it.
             */
            private List<ValBean> Val;

            public String getAttrID() {
                return AttrID;
            }

            public void setAttrID(String AttrID) {
                this.AttrID = AttrID;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public List<ValBean> getVal() {
                return Val;
            }

            public void setVal(List<ValBean> Val) {
                this.Val = Val;
            }

            public static class ValBean implements Serializable {

                private String ID;
                private String AttrValue;
                /**
                 * This is the only boolean in the tree and the only lower-case field in ValBean.
                 * It starts false, changes only through setClick, and its getter isClick gives the
                 * property click.
                 */
                private boolean click;

                public String getID() {
                    return ID;
                }

                public void setID(String ID) {
                    this.ID = ID;
                }

                public String getAttrValue() {
                    return AttrValue;
                }

                public void setAttrValue(String AttrValue) {
                    this.AttrValue = AttrValue;
                }

                public boolean isClick() {
                    return click;
                }

                public void setClick(boolean click) {
                    this.click = click;
                }
            }
        }

        public static class CommentListBean implements Serializable {

            /**
             * Total is a String and is never compared with list.size(), so a list of 3 items can
             * sit beside any Total text.
             */
            private String Total;
            /**
             * Because the name is lower case, unlike Total, the field and the bean property share
             * the name list.
             */
            private List<ListBean> list;

            public String getTotal() {
                return Total;
            }

            public void setTotal(String Total) {
                this.Total = Total;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public static class ListBean implements Serializable {

                private String UserName;
                private String CreateDate;
                private String Content;
                /**
                 * Point is kept as a String, so no numeric range is enforced.
                 */
                private String Point;
                /**
                 * Typed as ArrayList rather than List, so setImgUrl accepts only an ArrayList or a
                 * subclass. ArrayList implements Serializable, so unlike the List fields this one
                 * needs no check of its runtime type.
                 */
                private ArrayList<String> ImgUrl;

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
            }
        }
    }
}
