/*
 * Holds a status code, a message and a nested ResultBean of account values, all as plain mutable
 * fields with one getter and one setter each. No method computes, checks or converts anything.
 * Each getter returns exactly what the matching setter last stored, or the Java default if nothing
 * was stored. The outer object and its ResultBean share nothing but the reference held in result,
 * so result must be filled before any nested getter is reached through getResult.
 */
package renvoria.lemihou.bean;

public class LoginBean {

    /**
     * Primitive int, so an unset code reads as 0 and cannot be told apart from a stored 0.
     */
    private int code;
    private String msg;
    /**
     * Null until setResult is called, so a chained call such as getResult().getToken() throws
     * NullPointerException while it is unset.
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

    /**
     * Static nested class, so instances can be created and passed around without an outer
     * LoginBean.
     */
    public static class ResultBean {

        /**
         * Every field name here starts with a capital letter and every setter parameter repeats it
         * exactly, so each setter needs this. to reach the field; without it the parameter would
         * be assigned to itself and the field would stay unchanged.
         */
        private String ID;
        private String Token;
        private String ImgUrl;
        private String Phone;
        private String Province;
        private String ProvinceID;
        private String CityID;
        private String City;
        private String AreaID;
        private String Area;
        private String Street;
        private String Sex;
        private String NickName;
        private String BornDate;
        /**
         * IsBindQQ, IsBindWeiBo and IsBindWeixin are Strings, not booleans, so any text or null
         * can be stored and a caller must compare the text itself.
         */
        private String IsBindQQ;
        private String IsBindWeiBo;
        private String IsBindWeixin;
        /**
         * TuBiAmount, RenvoRiaAmount and InComeAmount are doubles, so sums carry binary rounding: 0.1
         * + 0.2 gives 0.30000000000000004. Round when formatting for display.
         */
        private double TuBiAmount;
        /**
         * Reads as 0.0 when never set, the same as a stored 0.0.
         */
        private double RenvoRiaAmount;
        /**
         * IsSetPayPass and IsSetPass are Strings while IsFirst and IsBandBankCard below are ints,
         * so flag checks differ by field: these must be compared as text and those as numbers.
         */
        private String IsSetPayPass;
        private String IsSetPass;
        private String IDCard;
        private String ServicePhone;
        /**
         * Also a double with the rounding noted for TuBiAmount; it reads 0.0 until set.
         */
        private double InComeAmount;
        /**
         * IsFirst and IsBandBankCard are ints, so an absent value reads as 0 and cannot be told
         * apart from an explicit 0.
         */
        private int IsFirst;
        private String FirstImgUrl;
        private int IsBandBankCard;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        /**
         * Returns the stored reference as it is, with no trimming or null check, so an empty or
         * null token passes through unchanged.
         */
        public String getToken() {
            return Token;
        }

        /**
         * Stores the argument without validation; passing null clears the token.
         */
        public void setToken(String Token) {
            this.Token = Token;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public String getProvince() {
            return Province;
        }

        public void setProvince(String Province) {
            this.Province = Province;
        }

        public String getProvinceID() {
            return ProvinceID;
        }

        public void setProvinceID(String ProvinceID) {
            this.ProvinceID = ProvinceID;
        }

        public String getCityID() {
            return CityID;
        }

        public void setCityID(String CityID) {
            this.CityID = CityID;
        }

        public String getCity() {
            return City;
        }

        public void setCity(String City) {
            this.City = City;
        }

        public String getAreaID() {
            return AreaID;
        }

        public void setAreaID(String AreaID) {
            this.AreaID = AreaID;
        }

        public String getArea() {
            return Area;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        public String getStreet() {
            return Street;
        }

        public void setStreet(String Street) {
            this.Street = Street;
        }

        public String getSex() {
            return Sex;
        }

        public void setSex(String Sex) {
            this.Sex = Sex;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getBornDate() {
            return BornDate;
        }

        public void setBornDate(String BornDate) {
            this.BornDate = BornDate;
        }

        public String getIsBindQQ() {
            return IsBindQQ;
        }

        public void setIsBindQQ(String IsBindQQ) {
            this.IsBindQQ = IsBindQQ;
        }

        public String getIsBindWeiBo() {
            return IsBindWeiBo;
        }

        public void setIsBindWeiBo(String IsBindWeiBo) {
            this.IsBindWeiBo = IsBindWeiBo;
        }

        public String getIsBindWeixin() {
            return IsBindWeixin;
        }

        public void setIsBindWeixin(String IsBindWeixin) {
            this.IsBindWeixin = IsBindWeixin;
        }

        public double getTuBiAmount() {
            return TuBiAmount;
        }

        public void setTuBiAmount(double TuBiAmount) {
            this.TuBiAmount = TuBiAmount;
        }

        public double getRenvoRiaAmount() {
            return RenvoRiaAmount;
        }

        public void setRenvoRiaAmount(double RenvoRiaAmount) {
            this.RenvoRiaAmount = RenvoRiaAmount;
        }

        public String getIsSetPayPass() {
            return IsSetPayPass;
        }

        public void setIsSetPayPass(String IsSetPayPass) {
            this.IsSetPayPass = IsSetPayPass;
        }

        public String getIsSetPass() {
            return IsSetPass;
        }

        public void setIsSetPass(String IsSetPass) {
            this.IsSetPass = IsSetPass;
        }

        public String getIDCard() {
            return IDCard;
        }

        public void setIDCard(String IDCard) {
            this.IDCard = IDCard;
        }

        public String getServicePhone() {
            return ServicePhone;
        }

        public void setServicePhone(String ServicePhone) {
            this.ServicePhone = ServicePhone;
        }

        public double getInComeAmount() {
            return InComeAmount;
        }

        public void setInComeAmount(double InComeAmount) {
            this.InComeAmount = InComeAmount;
        }

        public int getIsFirst() {
            return IsFirst;
        }

        public void setIsFirst(int IsFirst) {
            this.IsFirst = IsFirst;
        }

        public String getFirstImgUrl() {
            return FirstImgUrl;
        }

        public void setFirstImgUrl(String FirstImgUrl) {
            this.FirstImgUrl = FirstImgUrl;
        }

        public int getIsBandBankCard() {
            return IsBandBankCard;
        }

        public void setIsBandBankCard(int IsBandBankCard) {
            this.IsBandBankCard = IsBandBankCard;
        }
    }
}
