/*
 * Holds a status code, a message, a param string and one nested ResultBean of item values and
 * counts, all as plain mutable fields. Each getter returns what the matching setter last stored,
 * and nothing is derived, parsed or checked. References run downward only: the outer bean points
 * at a ResultBean, which points at a WinUserBean and a MyNos list. Any of these links is null
 * until it is set, so callers must null-check each level before chaining getters.
 */
package renvoria.lemihou.bean;

import java.util.List;

public class LotteryBean {

    private int code;
    private String msg;
    private ResultBean result;
    /**
     * param is only held here; no method in this class reads it or ties it to result.
     */
    private String param;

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

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public static class ResultBean {
        private String ID;
        private String ProSetID;
        private String ImgUrl;
        private String ImgYGUrl;
        private String ProductName;

        /**
         * TpPrice starts with a capital letter and scPrice with a lower-case one, yet their
         * accessors are getTpPrice and getScPrice, so the accessor names hide the difference. Both
         * are doubles that read 0.0 when unset.
         */
        private double TpPrice;

        private double scPrice;
        private String BeginDate;
        /**
         * TotalSeconds is held as a String, while StartNum, TopNum and InNum below are ints. A
         * caller needing arithmetic must parse it: Integer.parseInt("90") gives 90, and null or
         * non-digit text throws.
         */
        private String TotalSeconds;
        /**
         * StartNum, TopNum and InNum are ints, so they compare numerically (9 < 10), unlike the
         * String versions in LotteryDetailsBean. Each reads 0 when unset.
         */
        private int StartNum;
        private int TopNum;
        private int InNum;
        private String SerialNo;
        private String ProductDesc;
        private String ProductParams;
        /**
         * IsProAucIn, Point, IsSell and IsPoint are ints that default to 0. No format is enforced
         * on the String date fields or on JD.
         */
        private int IsProAucIn;
        private String MyNo;
        private String RoomName;
        private String RoomID;
        private String DetailUrl;
        private String KjDate;
        private String CurDate;
        private int Point;
        private int IsSell;
        private int IsPoint;
        private String JD;
        /**
         * Nested bean reference, null until setWinUser is called.
         */
        private WinUserBean WinUser;
        /**
         * List<?> accepts a list of any element type, so getMyNos yields elements only as Object
         * and add on the returned list compiles only with null. Callers must cast each element to
         * the type they expect.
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

        public String getTotalSeconds() {
            return TotalSeconds;
        }

        public void setTotalSeconds(String TotalSeconds) {
            this.TotalSeconds = TotalSeconds;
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

        /**
         * The parameter is tpPrice and the field is TpPrice; Java names are case-sensitive, so the
         * bare assignment writes the field without this.
         */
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

        public int getIsProAucIn() {
            return IsProAucIn;
        }

        public void setIsProAucIn(int IsProAucIn) {
            this.IsProAucIn = IsProAucIn;
        }

        public String getMyNo() {
            return MyNo;
        }

        public void setMyNo(String MyNo) {
            this.MyNo = MyNo;
        }

        public String getRoomName() {
            return RoomName;
        }

        public void setRoomName(String RoomName) {
            this.RoomName = RoomName;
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

        public String getKjDate() {
            return KjDate;
        }

        public void setKjDate(String KjDate) {
            this.KjDate = KjDate;
        }

        public String getCurDate() {
            return CurDate;
        }

        public void setCurDate(String CurDate) {
            this.CurDate = CurDate;
        }

        public int getPoint() {
            return Point;
        }

        public void setPoint(int Point) {
            this.Point = Point;
        }

        public int getIsSell() {
            return IsSell;
        }

        public void setIsSell(int IsSell) {
            this.IsSell = IsSell;
        }

        public int getIsPoint() {
            return IsPoint;
        }

        public void setIsPoint(int IsPoint) {
            this.IsPoint = IsPoint;
        }

        public String getJD() {
            return JD;
        }

        public void setJD(String JD) {
            this.JD = JD;
        }

        public WinUserBean getWinUser() {
            return WinUser;
        }

        public void setWinUser(WinUserBean WinUser) {
            this.WinUser = WinUser;
        }

        public List<?> getMyNos() {
            return MyNos;
        }

        /**
         * Keeps the caller's list reference, so later changes to that list show through getMyNos.
         */
        public void setMyNos(List<?> MyNos) {
            this.MyNos = MyNos;
        }

        /**
         * Static nested class inside ResultBean. SerialNo and WinNo are declared Object here,
         * unlike the String fields of the same names in LotteryResultBean.WinUserBean.
         */
        public static class WinUserBean {

            private String Province;
            private String City;
            /**
             * Typed Object, so getSerialNo returns whatever was stored. A caller must check its
             * runtime type before casting, because a wrong cast throws ClassCastException; the
             * same holds for WinNo.
             */
            private Object SerialNo;
            /**
             * Reads 0 when unset.
             */
            private int InNum;
            private Object WinNo;
            private String HeadImgUrl;
            private String CreateDate;
            private String NickName;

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

            public Object getSerialNo() {
                return SerialNo;
            }

            public void setSerialNo(Object SerialNo) {
                this.SerialNo = SerialNo;
            }

            public int getInNum() {
                return InNum;
            }

            public void setInNum(int InNum) {
                this.InNum = InNum;
            }

            public Object getWinNo() {
                return WinNo;
            }

            public void setWinNo(Object WinNo) {
                this.WinNo = WinNo;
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

            public String getNickName() {
                return NickName;
            }

            public void setNickName(String NickName) {
                this.NickName = NickName;
            }
        }
    }
}
