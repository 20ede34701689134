/*
 * Pairs an int code and a msg string with one ResultBean holding product details, a win number, a
 * creation date, and a url, title and description, all stored as strings without checks.
 */
package renvoria.lemihou.bean;

public class ShareDetailBean {

    private int code;
    private String msg;
    /**
     * A single object rather than a list, so it stays null until setResult runs.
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
         * ProSetID matches the name used in RecentlyBean and gives the property proSetID, while
         * ParticipantBean's ProductSetID gives productSetID.
         */
        private String ProSetID;
        private String ProductName;
        private String ImgUrl;
        private String SerialNo;
        /**
         * WinNo also appears in RecentlyAnnounceBean, and each class keeps its own plain String.
         */
        private String WinNo;
        private String CreateDate;
        /**
         * Url is an unchecked String, so a malformed address passes through setUrl unchanged.
         */
        private String Url;
        private String Title;
        /**
         * Title and Desc are independent strings, with no length limit applied here.
         */
        private String Desc;

        public String getProSetID() {
            return ProSetID;
        }

        public void setProSetID(String ProSetID) {
            this.ProSetID = ProSetID;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public String getSerialNo() {
            return SerialNo;
        }

        public void setSerialNo(String SerialNo) {
            this.SerialNo = SerialNo;
        }

        public String getWinNo() {
            return WinNo;
        }

        public void setWinNo(String WinNo) {
            this.WinNo = WinNo;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getDesc() {
            return Desc;
        }

        public void setDesc(String Desc) {
            this.Desc = Desc;
        }
    }
}
