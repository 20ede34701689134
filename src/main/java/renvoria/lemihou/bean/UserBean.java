/*
 * Holds one user's profile as plain fields with accessors, without the code, msg and result
 * wrapper of the response beans beside it. Text fields default to null, the int flag to 0 and the
 * three amounts to 0.0, so an unset amount reads as zero rather than as missing.
 */
package renvoria.lemihou.bean;

public class UserBean {

    /**
     * Token gets no special handling: getToken returns whatever was last stored, and null before
     * any set.
     */
    private String Token;
    private String Phone;
    private String NickName;
    private String ImgUrl;
    private String Sex;
    private String BornDate;
    private String IDCard;
    private String ServicePhone;
    private String IsSetPayPass;
    /**
     * IsSetPayPass, IsSetPass and the three IsBind fields are Strings, so their meaning depends on
     * the text the caller puts in, and nothing here converts them to boolean.
     */
    private String IsSetPass;
    private String IsBindQQ;
    private String IsBindWeiBo;
    private String IsBindWeixin;
    /**
     * IsBandBankCard is an int, unlike the other Is fields; its accessors keep this spelling, and
     * it reads 0 until set.
     */
    private int IsBandBankCard;
    /**
     * The three amounts are doubles, so sums can carry binary rounding, for example 0.1 + 0.2
     * gives 0.30000000000000004; round or format them before display.
     */
    private double RenvoRiaAmount;
    private double TuBiAmount;
    private double ZhAmount;

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String NickName) {
        this.NickName = NickName;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String Sex) {
        this.Sex = Sex;
    }

    public String getBornDate() {
        return BornDate;
    }

    public void setBornDate(String BornDate) {
        this.BornDate = BornDate;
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

    public int getIsBandBankCard() {
        return IsBandBankCard;
    }

    public void setIsBandBankCard(int IsBandBankCard) {
        this.IsBandBankCard = IsBandBankCard;
    }

    public double getRenvoRiaAmount() {
        return RenvoRiaAmount;
    }

    public void setRenvoRiaAmount(double RenvoRiaAmount) {
        this.RenvoRiaAmount = RenvoRiaAmount;
    }

    public double getTuBiAmount() {
        return TuBiAmount;
    }

    public void setTuBiAmount(double TuBiAmount) {
        this.TuBiAmount = TuBiAmount;
    }

    public double getZhAmount() {
        return ZhAmount;
    }

    public void setZhAmount(double ZhAmount) {
        this.ZhAmount = ZhAmount;
    }
}
