/*
 * Holds a status code, a message and one nested ResultBean with item values, int counts, double
 * prices, room fields and a WinUserBean, all as plain mutable fields. Each getter returns what its
 * setter last stored, and nothing is computed. Its fields overlap LotteryBean.ResultBean but omit
 * TotalSeconds, KjDate, CurDate and the point fields. Its WinUserBean also types SerialNo and
 * WinNo as String, so values move between the two only by copying field by field and converting
 * types.
 */
package renvoria.lemihou.bean;

import java.util.List;

public class LotteryResultBean {

    private int code;
    private String msg;
    /**
     * Null until setResult is called; chain through getResult only after a null check.
     */
    private ResultBean result;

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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class ResultBean {

        private String ID;
        private String ProSetID;
        private String ImgUrl;
        private String ImgYGUrl;
        private String ProductName;

        /**
         * TpPrice and scPrice are doubles that default to 0.0, so an unset price reads the same as
         * a stored zero.
         */
        private double TpPrice;

        private double scPrice;
        private String ProductDesc;
        private String ProductParams;
        private String BeginDate;
        /**
         * StartNum, TopNum and InNum are ints that compare as numbers and default to 0.
         */
        private int StartNum;
        private int TopNum;
        private int InNum;
        private String SerialNo;
        private String DetailUrl;
        /**
         * IsSell is an int defaulting to 0. JD is a String with no format enforced.
         */
        private int IsSell;
        private String JD;
        /**
         * Null until setWinUser is called, so getWinUser().getNickName() throws
         * NullPointerException while it is unset.
         */
        private WinUserBean WinUser;
        private String RoomID;
        private String RoomName;
        /**
         * Untyped list: elements come back as Object and must be cast. The setter keeps the
         * caller's list, so later changes to it show through getMyNos.
         */
        private List<?> MyNos;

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

        public String getImgYGUrl() {
            return ImgYGUrl;
        }

        public void setImgYGUrl(String ImgYGUrl) {
            this.ImgYGUrl = ImgYGUrl;
        }

        public String getBeginDate() {
            return BeginDate;
        }

        public void setBeginDate(String BeginDate) {
            this.BeginDate = BeginDate;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public double getScPrice() {
            return scPrice;
        }

        public void setScPrice(double scPrice) {
            this.scPrice = scPrice;
        }

        public double getTpPrice() {
            return TpPrice;
        }

        public void setTpPrice(double tpPrice) {
            TpPrice = tpPrice;
        }

        public int getStartNum() {
            return StartNum;
        }

        public void setStartNum(int StartNum) {
            this.StartNum = StartNum;
        }

        public int getTopNum() {
            return TopNum;
        }

        public void setTopNum(int TopNum) {
            this.TopNum = TopNum;
        }

        public int getInNum() {
            return InNum;
        }

        public void setInNum(int InNum) {
            this.InNum = InNum;
        }

        public String getSerialNo() {
            return SerialNo;
        }

        public void setSerialNo(String SerialNo) {
            this.SerialNo = SerialNo;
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

        public WinUserBean getWinUser() {
            return WinUser;
        }

        public void setWinUser(WinUserBean WinUser) {
            this.WinUser = WinUser;
        }

        public String getRoomID() {
            return RoomID;
        }

        public void setRoomID(String RoomID) {
            this.RoomID = RoomID;
        }

        public String getDetailUrl() {
            return DetailUrl;
        }

        public void setDetailUrl(String DetailUrl) {
            this.DetailUrl = DetailUrl;
        }

        public String getRoomName() {
            return RoomName;
        }

        public void setRoomName(String RoomName) {
            this.RoomName = RoomName;
        }

        public int getIsSell() {
            return IsSell;
        }

        public void setIsSell(int IsSell) {
            this.IsSell = IsSell;
        }

        public String getJD() {
            return JD;
        }

        public void setJD(String JD) {
            this.JD = JD;
        }


        public List<?> getMyNos() {
            return MyNos;
        }

        public void setMyNos(List<?> MyNos) {
            this.MyNos = MyNos;
        }

        /**
         * Static nested class. Unlike its namesake in LotteryBean, its SerialNo and WinNo are
         * Strings, so a caller gets text without casting.
         */
        public static class WinUserBean {

            private String Province;
            private String City;
            private String SerialNo;
            /**
             * InNum is an int defaulting to 0; the String fields are null until set.
             */
            private int InNum;
            private String WinNo;
            private String HeadImgUrl;
            private String CreateDate;
            private String NickName;

            public String getNickName() {
                return NickName;
            }

            public void setNickName(String NickName) {
                this.NickName = NickName;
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

            public String getHeadImgUrl() {
                return HeadImgUrl;
            }

            public void setHeadImgUrl(String HeadImgUrl) {
                this.HeadImgUrl = HeadImgUrl;
            }

            public int getInNum() {
                return InNum;
            }

            /**
             * setInNum, setSerialNo and setWinNo name their parameter in lower case, so the bare
             * assignment reaches the upper-case field. Renaming a parameter to match its field
             * exactly would need this. to avoid a self-assignment.
             */
            public void setInNum(int inNum) {
                InNum = inNum;
            }

            public String getSerialNo() {
                return SerialNo;
            }

            public void setSerialNo(String serialNo) {
                SerialNo = serialNo;
            }

            public String getWinNo() {
                return WinNo;
            }

            public void setWinNo(String winNo) {
                WinNo = winNo;
            }

            public String getCreateDate() {
                return CreateDate;
            }

            public void setCreateDate(String CreateDate) {
                this.CreateDate = CreateDate;
            }
        }
    }
}
