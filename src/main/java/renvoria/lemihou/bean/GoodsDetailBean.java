/*
 * Plain data holder for a nested record: an envelope of code, msg and a single ResultBean, which
 * groups one CompanyBean with a list of LstEvalBean entries. Each level has only fields with
 * getters and setters, and no method validates, copies or computes. Every getter therefore returns
 * exactly the reference last passed to its setter, or null if none was. Unlike the other lists in
 * these beans, the per-entry image list is typed as the concrete ArrayList.
 */
package renvoria.lemihou.bean;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailBean {

    /**
     * Defaults to 0 when never set.
     */
    private int code;
    /**
     * A single object rather than a list, in contrast to GoodsBean. It is null until setResult
     * runs, so callers must check it before calling getCompany or getLstEval.
     */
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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class ResultBean {

        private CompanyBean Company;
        /**
         * Shared by reference: getLstEval returns this list itself and setLstEval keeps the
         * caller's list, so later changes made by either side are seen by both.
         */
        private List<LstEvalBean> LstEval;

        public CompanyBean getCompany() {
            return Company;
        }

        public void setCompany(CompanyBean Company) {
            this.Company = Company;
        }

        public List<LstEvalBean> getLstEval() {
            return LstEval;
        }

        public void setLstEval(List<LstEvalBean> LstEval) {
            this.LstEval = LstEval;
        }

        public static class CompanyBean {

            private String CompanyDesc;
            private String ID;
            private String CompanyName;
            private String ImgUrl;
            /**
             * Counts and scores are stored as text, so parse them before comparing or averaging;
             * in plain string order "10" sorts before "9".
             */
            private String EvalNum;
            private String AvgEvalPoint;
            private String Address;
            private String Phone;
            private String OpenHour;
            /**
             * An int rather than a boolean, so it reads 0 both when unset and when set to 0.
             */
            private int IsCollect;
            /**
             * Coordinates are kept as strings. Double.parseDouble turns them into numbers and
             * throws NumberFormatException on null or non-numeric text.
             */
            private String Lat;
            private String Lng;
            private int PicCnt;

            public String getCompanyDesc() {
                return CompanyDesc;
            }

            public void setCompanyDesc(String CompanyDesc) {
                this.CompanyDesc = CompanyDesc;
            }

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

            public String getEvalNum() {
                return EvalNum;
            }

            public void setEvalNum(String EvalNum) {
                this.EvalNum = EvalNum;
            }

            public String getAvgEvalPoint() {
                return AvgEvalPoint;
            }

            public void setAvgEvalPoint(String AvgEvalPoint) {
                this.AvgEvalPoint = AvgEvalPoint;
            }

            public String getAddress() {
                return Address;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public String getPhone() {
                return Phone;
            }

            public void setPhone(String Phone) {
                this.Phone = Phone;
            }

            public String getOpenHour() {
                return OpenHour;
            }

            public void setOpenHour(String OpenHour) {
                this.OpenHour = OpenHour;
            }

            public int getIsCollect() {
                return IsCollect;
            }

            public void setIsCollect(int IsCollect) {
                this.IsCollect = IsCollect;
            }

            public String getLat() {
                return Lat;
            }

            /**
             * These setters assign without this., which works because the parameter name differs
             * from the field only in case (lat vs Lat).
             */
            public void setLat(String lat) {
                Lat = lat;
            }

            public String getLng() {
                return Lng;
            }

            public void setLng(String lng) {
                Lng = lng;
            }

            public int getPicCnt() {
                return PicCnt;
            }

            public void setPicCnt(int picCnt) {
                PicCnt = picCnt;
            }
        }

        public static class LstEvalBean {

            private String ID;
            private String UserImgUrl;
            private String NickName;
            private String EvalPoint;
            private String EvalContent;
            private String Date;
            /**
             * Declared as ArrayList, not List, so setImgUrl accepts only an ArrayList or a
             * subclass. An immutable list such as one from List.of must be wrapped in new
             * ArrayList<>(...) before it can be passed.
             */
            private ArrayList<String> ImgUrl;
            private String Total;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getUserImgUrl() {
                return UserImgUrl;
            }

            public void setUserImgUrl(String UserImgUrl) {
                this.UserImgUrl = UserImgUrl;
            }

            public String getNickName() {
                return NickName;
            }

            public void setNickName(String NickName) {
                this.NickName = NickName;
            }

            public String getEvalPoint() {
                return EvalPoint;
            }

            public void setEvalPoint(String EvalPoint) {
                this.EvalPoint = EvalPoint;
            }

            public String getEvalContent() {
                return EvalContent;
            }

            public void setEvalContent(String EvalContent) {
                this.EvalContent = EvalContent;
            }

            public String getTotal() {
                return Total;
            }

            public void setTotal(String Total) {
                this.Total = Total;
            }

            public ArrayList<String> getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(ArrayList<String> ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            /**
             * Holds text, not a java.util.Date, so any date arithmetic must parse the string
             * first.
             */
            public String getDate() {
                return Date;
            }

            public void setDate(String Date) {
                this.Date = Date;
            }

        }
    }
}
