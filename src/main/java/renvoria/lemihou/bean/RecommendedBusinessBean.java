/*
 * Pairs an int code and a msg string with a list of ResultBean rows. Each row holds an id, company
 * name, image, distance, landmark, average rating, rating count and an SKCnt value, all as
 * strings.
 */
package renvoria.lemihou.bean;

import java.util.List;

public class RecommendedBusinessBean {

    private int code;
    private String msg;
    /**
     * Null until setResult runs, and the given list is kept by reference.
     */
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

        private String ID;
        private String CompanyName;
        private String ImgUrl;
        /**
         * Distance is text, so neither a unit nor a numeric order is enforced. Sorted as Strings,
         * "12" comes before "3".
         */
        private String Distance;
        private String MarkBuilding;
        /**
         * The average and the count are stored as separate strings, and nothing recomputes
         * AvgEvalPoint from EvalNum.
         */
        private String AvgEvalPoint;
        private String EvalNum;
        /**
         * Through getSKCnt the bean property stays SKCnt because its first two letters are
         * capitals, whereas CompanyName becomes companyName.
         */
        private String SKCnt;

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

        public String getAvgEvalPoint() {
            return AvgEvalPoint;
        }

        public void setAvgEvalPoint(String AvgEvalPoint) {
            this.AvgEvalPoint = AvgEvalPoint;
        }

        public String getEvalNum() {
            return EvalNum;
        }

        public void setEvalNum(String EvalNum) {
            this.EvalNum = EvalNum;
        }

        public String getSKCnt() {
            return SKCnt;
        }

        public void setSKCnt(String SKCnt) {
            this.SKCnt = SKCnt;
        }
    }
}
