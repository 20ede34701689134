/*
 * Serializable data holder whose envelope of code, msg and one ResultBean groups six lists of item
 * records plus a single image string. Each list has its own nested item type, and every nested
 * type implements Serializable. The whole tree can therefore go through Java serialization,
 * provided the list objects themselves are serializable. Getters return stored references and
 * setters store arguments as given. Nothing here fills, sorts or validates, so every list stays
 * null until its setter runs.
 */
package renvoria.lemihou.bean;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialVersionUID, the default one is computed from the class's shape, so changing fields
 * breaks reading instances serialized before the change.
 */
public class HomeIndexBean implements Serializable {

    /**
     * Reads 0 when never set, the same value as an explicit 0.
     */
    private int code;
    private ResultBean result;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * A static nested class, built as new HomeIndexBean.ResultBean() without an outer instance. It
     * shares its simple name with the ResultBean classes in the other beans of this package.
     */
    public static class ResultBean implements Serializable {

        private String gzImg;
        /**
         * Declared as the List interface, which is not Serializable itself. Serialization succeeds
         * only if the concrete list assigned, such as an ArrayList, is serializable.
         */
        private List<ListTjBean> listTj;
        private List<ListbananerBean> listbananer;
        private List<ListRecordBean> listRecord;
        /**
         * getListHd returns this list itself, so a caller that modifies it changes what this bean
         * holds. The same is true of every list getter here.
         */
        private List<ListhdBean> listHd;
        private List<ListYgBean> listYg;
        private List<ListRoomBean> listRoom;

        public List<ListhdBean> getListHd() {
            return listHd;
        }

        public void setListHd(List<ListhdBean> listHd) {
            this.listHd = listHd;
        }

        public String getGzImg() {
            return gzImg;
        }

        public void setGzImg(String gzImg) {
            this.gzImg = gzImg;
        }

        public List<ListbananerBean> getListbananer() {
            return listbananer;
        }

        public void setListbananer(List<ListbananerBean> listbananer) {
            this.listbananer = listbananer;
        }

        public List<ListRoomBean> getListRoom() {
            return listRoom;
        }

        public void setListRoom(List<ListRoomBean> listRoom) {
            this.listRoom = listRoom;
        }

        public List<ListRecordBean> getListRecord() {
            return listRecord;
        }

        public void setListRecord(List<ListRecordBean> listRecord) {
            this.listRecord = listRecord;
        }

        public List<ListTjBean> getListTj() {
            return listTj;
        }

        public void setListTj(List<ListTjBean> listTj) {
            this.listTj = listTj;
        }

        public List<ListYgBean> getListYg() {
            return listYg;
        }

        public void setListYg(List<ListYgBean> listYg) {
            this.listYg = listYg;
        }

        /**
         * The smallest item type here: three strings and no numeric fields.
         */
        public static class ListhdBean implements Serializable {
            private String ImgUrl;
            private String LinkUrl;
            private String Title;

            public String getTitle() {
                return Title;
            }

            public void setTitle(String title) {
                Title = title;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String imgUrl) {
                ImgUrl = imgUrl;
            }

            public String getLinkUrl() {
                return LinkUrl;
            }

            public void setLinkUrl(String linkUrl) {
                LinkUrl = linkUrl;
            }
        }

        public static class ListTjBean implements Serializable {

            private String ID;
            private String ProductName;
            private String ProductParams;
            private String ImgUrl;
            private String BeginDate;
            /**
             * TotalSeconds stays text even in this class, where the prices are numeric.
             */
            private String TotalSeconds;
            /**
             * Prices are double here but String in ListYgBean, which otherwise has the same
             * fields. Moving a value between the two needs String.valueOf one way and
             * Double.parseDouble the other; for example, 12.5 becomes "12.5".
             */
            private double scPrice;
            private double TpPrice;
            private String ProSetID;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getProSetID() {
                return ProSetID;
            }

            public void setProSetID(String ProSetID) {
                this.ProSetID = ProSetID;
            }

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

            public String getProductParams() {
                return ProductParams;
            }

            public void setProductParams(String ProductParams) {
                this.ProductParams = ProductParams;
            }

            /**
             * Returns 0.0 when never set, unlike the String fields, which return null.
             */
            public double getScPrice() {
                return scPrice;
            }

            public void setScPrice(double scPrice) {
                this.scPrice = scPrice;
            }

            public double getTpPrice() {
                return TpPrice;
            }

            public void setTpPrice(double TpPrice) {
                this.TpPrice = TpPrice;
            }

            public String getBeginDate() {
                return BeginDate;
            }

            public void setBeginDate(String BeginDate) {
                this.BeginDate = BeginDate;
            }

            public String getTotalSeconds() {
                return TotalSeconds;
            }

            public void setTotalSeconds(String TotalSeconds) {
                this.TotalSeconds = TotalSeconds;
            }
        }

        public static class ListRecordBean implements Serializable {

            private String ID;
            private String RoomID;
            private String SerialNo;
            private String ProductName;
            private String NickName;
            private String KjDate;
            /**
             * Entries of this type carry ProSetID and RoomID but no price fields.
             */
            private String ProSetID;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getKjDate() {
                return KjDate;
            }

            public void setKjDate(String KjDate) {
                this.KjDate = KjDate;
            }

            public String getSerialNo() {
                return SerialNo;
            }

            public void setSerialNo(String SerialNo) {
                this.SerialNo = SerialNo;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public String getNickName() {
                return NickName;
            }

            public void setNickName(String NickName) {
                this.NickName = NickName;
            }

            public String getProSetID() {
                return ProSetID;
            }

            public void setProSetID(String ProSetID) {
                this.ProSetID = ProSetID;
            }

            public String getRoomID() {
                return RoomID;
            }

            public void setRoomID(String RoomID) {
                this.RoomID = RoomID;
            }
        }

        public static class ListbananerBean implements Serializable {

            /**
             * Named ProductSetID here, while the item types above and below use ProSetID, so code
             * that matches banners to products has to read the differently named accessor.
             */
            private String ProductSetID;
            private String ImgUrl;

            public String getProductSetID() {
                return ProductSetID;
            }

            public void setProductSetID(String ProductSetID) {
                this.ProductSetID = ProductSetID;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }
        }

        public static class ListYgBean implements Serializable {

            private String ID;
            private String ProSetID;
            private String ProductName;
            private String ProductParams;
            private String ImgUrl;
            private String BeginDate;
            private String TotalSeconds;
            /**
             * Same names as the double prices in ListTjBean but held as text, so comparing them
             * needs parsing; compared as strings, "10" sorts before "9.9".
             */
            private String scPrice;
            private String TpPrice;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getProSetID() {
                return ProSetID;
            }

            public void setProSetID(String ProSetID) {
                this.ProSetID = ProSetID;
            }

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

            public String getProductParams() {
                return ProductParams;
            }

            public void setProductParams(String ProductParams) {
                this.ProductParams = ProductParams;
            }

            public String getScPrice() {
                return scPrice;
            }

            public void setScPrice(String scPrice) {
                this.scPrice = scPrice;
            }

            public String getTpPrice() {
                return TpPrice;
            }

            public void setTpPrice(String TpPrice) {
                this.TpPrice = TpPrice;
            }

            public String getBeginDate() {
                return BeginDate;
            }

            public void setBeginDate(String BeginDate) {
                this.BeginDate = BeginDate;
            }

            public String getTotalSeconds() {
                return TotalSeconds;
            }

            public void setTotalSeconds(String TotalSeconds) {
                this.TotalSeconds = TotalSeconds;
            }
        }

        public static class ListRoomBean implements Serializable {

            private String ID;
            private String RoomName;
            private String RoomImgUrl;
            /**
             * The only int in this item type, so a room never given a state reads 0.
             */
            private int State;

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

            public int getState() {
                return State;
            }

            public void setState(int State) {
                this.State = State;
            }
        }
    }

    /**
     * These msg accessors belong to the outer envelope even though they come after the nested
     * class; member order has no effect on behaviour.
     */
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
