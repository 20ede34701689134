/*
 * Declares the Retrofit endpoint set for the app's server: each method maps one relative POST path
 * to a Call<ApiResult>, and Retrofit generates the implementation. Most methods send a
 * form-encoded body built from a String map. That map has the key, info and Timespan shape that
 * RequestSigner.signParams or buildEmptyParams returns. Four methods send multipart bodies, which
 * match RequestSigner.buildMultipartParams. The ApiResult body exposes getKey and getInfo, which
 * RequestSigner.decryptResponse passes to CryptoUtil, so a response can be read back through that
 * decryption.
 */
package renvoria.lemihou.util;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

import renvoria.lemihou.bean.ApiResult;

/**
 * Paths have no leading slash, so Retrofit resolves each one against the base URL's path, and
 * Retrofit.Builder rejects a base URL that does not end in '/'. Every method returns an unexecuted
 * Call. It may be run once, with execute or enqueue, and cloned for a retry.
 */
public interface ApiService {

    @FormUrlEncoded
    @POST("auction/getindexuactionlist.json")
    Call<ApiResult> getIndexAuctionList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("auction/getbeginimg.json")
    Call<ApiResult> getBeginImage(@FieldMap Map<String, String> params);

    @Multipart
    @POST("usercenter/pubsdshare.json")
    Call<ApiResult> publishShare(@PartMap Map<String, RequestBody> params);

    /**
     * addAddress, deleteAddress (deladdr.json) and updateOrderAddress each use their own
     * usercenter/ path. The path spellings differ from the method names, so match server routes by
     * path.
     */
    @FormUrlEncoded
    @POST("usercenter/addaddress.json")
    Call<ApiResult> addAddress(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("usercenter/getshlist.json")
    Call<ApiResult> getShList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("usercenter/getspendingrecordlist.json")
    Call<ApiResult> getSpendingRecordList(@FieldMap Map<String, String> params);

    /**
     * Multipart, like publishShare. When the map comes from buildMultipartParams, only the String
     * parameters are encrypted into the info part, and the file parts are sent as given.
     */
    @Multipart
    @POST("usercenter/pubcomeval.json")
    Call<ApiResult> publishCompanyEval(@PartMap Map<String, RequestBody> params);

    @FormUrlEncoded
    @POST("usercenter/getmyprorecordlist.json")
    Call<ApiResult> getMyProRecordList(@FieldMap Map<String, String> params);

    /**
     * setPayPass posts to setpaypass.json and setPayPassword posts to setpay_pass.json. The two
     * paths differ only by an underscore, so choose by path rather than by method name.
     */
    @FormUrlEncoded
    @POST("usercenter/setpaypass.json")
    Call<ApiResult> setPayPass(@FieldMap Map<String, String> params);

    /**
     * findPayPass, setPayPass and validatePayPass each hit their own path. Nothing in this
     * interface orders them, so the caller keeps any required sequence.
     */
    @FormUrlEncoded
    @POST("usercenter/findpaypass.json")
    Call<ApiResult> findPayPass(@FieldMap Map<String, String> params);

    /**
     * getMyCollectList posts to mycollectlist.json, without the get prefix. getMyCollect posts to
     * getmycollect.json, which is a separate route.
     */
    @FormUrlEncoded
    @POST("usercenter/mycollectlist.json")
    Call<ApiResult> getMyCollectList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("usercenter/getmysharelist.json")
    Call<ApiResult> getMyShareList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("usercenter/delcollect.json")
    Call<ApiResult> deleteCollect(@FieldMap Map<String, String> params);

    /**
     * updatePass posts to updatepass.json and setLoginPass posts to setloginpass.json. They are
     * separate server routes even though both concern a password.
     */
    @FormUrlEncoded
    @POST("usercenter/updatepass.json")
    Call<ApiResult> updatePass(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("usercenter/updatenick.json")
    Call<ApiResult> updateNick(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("usercenter/updatesex.json")
    Call<ApiResult> updateSex(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("usercenter/updatebirth.json")
    Call<ApiResult> updateBirth(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("usercenter/updateidcard.json")
    Call<ApiResult> updateIdCard(@FieldMap Map<String, String> params);

    /**
     * Multipart, so the image travels as a raw RequestBody part rather than a form field. Build
     * the map with buildMultipartParams to keep the key, info and Timespan parts.
     */
    @Multipart
    @POST("usercenter/uploaduserimg.json")
    Call<ApiResult> uploadUserImage(@PartMap Map<String, RequestBody> params);

    @FormUrlEncoded
    @POST("usercenter/getuserinfo.json")
    Call<ApiResult> getUserInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("usercenter/setpay_pass.json")
    Call<ApiResult> setPayPassword(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("usercenter/setloginpass.json")
    Call<ApiResult> setLoginPass(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("usercenter/getmywinlist.json")
    Call<ApiResult> getMyWinList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("usercenter/getmsg.json")
    Call<ApiResult> getMessages(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("usercenter/getmsgdetail.json")
    Call<ApiResult> getMessageDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("usercenter/getyueorder.json")
    Call<ApiResult> getYueOrder(@FieldMap Map<String, String> params);

    /**
     * login, sendMessage, register, forgetPassword, getDisplayCode, getArtUrl and getVersion post
     * under user/ rather than usercenter/. All of them still take the same form map.
     */
    @FormUrlEncoded
    @POST("user/login.json")
    Call<ApiResult> login(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("company/getcompanylist.json")
    Call<ApiResult> getCompanyList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("company/searchcominfo.json")
    Call<ApiResult> searchCompanyInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("company/getcomdetail.json")
    Call<ApiResult> getCompanyDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("company/getcomevallist.json")
    Call<ApiResult> getCompanyEvalList(@FieldMap Map<String, String> params);

    /**
     * collectCompany and collectShop both post to collect.json, one under company/ and one under
     * shop/, so they reach different routes.
     */
    @FormUrlEncoded
    @POST("company/collect.json")
    Call<ApiResult> collectCompany(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("company/scanpay.json")
    Call<ApiResult> scanPay(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("company/getcominfo.json")
    Call<ApiResult> getCompanyInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("company/getallcategory.json")
    Call<ApiResult> getAllCategories(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("company/gethotandhistory.json")
    Call<ApiResult> getHotAndHistory(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("company/getcompanyimgcate.json")
    Call<ApiResult> getCompanyImageCategories(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("company/getcompanyimages.json")
    Call<ApiResult> getCompanyImages(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("shop/getshopindex.json")
    Call<ApiResult> getShopIndex(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("shop/gethostlist.json")
    Call<ApiResult> getHostList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("shop/getprodetail.json")
    Call<ApiResult> getProductDetail(@FieldMap Map<String, String> params);

    /**
     * getShopEvalList and getUserEvalList both post to getcometlist.json, one under shop/ and one
     * under usercenter/, so they reach different routes.
     */
    @FormUrlEncoded
    @POST("shop/getcometlist.json")
    Call<ApiResult> getShopEvalList(@FieldMap Map<String, String> params);

    /**
     * createOrder and payOrder are separate requests, and nothing here links the second to the
     * first. Anything payOrder needs from the first result must be put into its fields by the
     * caller.
     */
    @FormUrlEncoded
    @POST("usercenter/order.json")
    Call<ApiResult> createOrder(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("usercenter/orderpay.json")
    Call<ApiResult> payOrder(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("usercenter/getorderlist.json")
    Call<ApiResult> getOrderList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("usercenter/getorderdetail.json")
    Call<ApiResult> getOrderDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("shop/getpricebyattr.json")
    Call<ApiResult> getPriceByAttr(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("usercenter/getmycollect.json")
    Call<ApiResult> getMyCollect(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("shop/collect.json")
    Call<ApiResult> collectShop(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("usercenter/updateorderaddress.json")
    Call<ApiResult> updateOrderAddress(@FieldMap Map<String, String> params);

    /**
     * Multipart, with the same shape as publishCompanyEval, but posted to pubproeval.json under
     * usercenter/.
     */
    @Multipart
    @POST("usercenter/pubproeval.json")
    Call<ApiResult> publishProductEval(@PartMap Map<String, RequestBody> params);

    @FormUrlEncoded
    @POST("usercenter/getcometlist.json")
    Call<ApiResult> getUserEvalList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("usercenter/confirmsh.json")
    Call<ApiResult> confirmReceipt(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("usercenter/getwl.json")
    Call<ApiResult> getLogistics(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("usercenter/deladdr.json")
    Call<ApiResult> deleteAddress(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("usercenter/getmyevallist.json")
    Call<ApiResult> getMyEvalList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("usercenter/setjpushregid.json")
    Call<ApiResult> setJPushRegId(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("usercenter/getuseramountdetail.json")
    Call<ApiResult> getUserAmountDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("usercenter/sddetail.json")
    Call<ApiResult> getShareDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("usercenter/getqrcode.json")
    Call<ApiResult> getQrCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("usercenter/getmyincomelist.json")
    Call<ApiResult> getMyIncomeList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("usercenter/getmyfanslist.json")
    Call<ApiResult> getMyFansList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("usercenter/getmyincomedetaillist.json")
    Call<ApiResult> getMyIncomeDetailList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("usercenter/getincomedetail.json")
    Call<ApiResult> getIncomeDetail(@FieldMap Map<String, String> params);

    /**
     * The path keeps its capital F exactly as written, because Retrofit does not change the case
     * of a path.
     */
    @FormUrlEncoded
    @POST("usercenter/getFansamountlist.json")
    Call<ApiResult> getFansAmountList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("usercenter/gettxamount.json")
    Call<ApiResult> getWithdrawAmount(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("usercenter/getmycouponlist.json")
    Call<ApiResult> getMyCouponList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("usercenter/getmsgcnt.json")
    Call<ApiResult> getMessageCount(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("usercenter/getbanklist.json")
    Call<ApiResult> getBankList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("usercenter/getbankaddr.json")
    Call<ApiResult> getBankAddress(@FieldMap Map<String, String> params);

    /**
     * The method is bindCard but the path reads bandcard.json. Editing the string changes the URL
     * requested, while renaming the method does not.
     */
    @FormUrlEncoded
    @POST("usercenter/bandcard.json")
    Call<ApiResult> bindCard(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("usercenter/validpaypass.json")
    Call<ApiResult> validatePayPass(@FieldMap Map<String, String> params);

    /**
     * getBankInfo and getUserBankInfo both post to usercenter/getbankinfo.json, so the same map
     * produces identical requests.
     */
    @FormUrlEncoded
    @POST("usercenter/getbankinfo.json")
    Call<ApiResult> getBankInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("usercenter/tx.json")
    Call<ApiResult> withdraw(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("usercenter/unbindcard.json")
    Call<ApiResult> unbindCard(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("usercenter/getmypointlist.json")
    Call<ApiResult> getMyPointList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("usercenter/aucshare.json")
    Call<ApiResult> shareAuction(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("usercenter/getrechargeinfo.json")
    Call<ApiResult> getRechargeInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("company/getcompanyindex.json")
    Call<ApiResult> getCompanyIndex(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/sendmsg.json")
    Call<ApiResult> sendMessage(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("company/GDtoBaidu.json")
    Call<ApiResult> convertGdToBaidu(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/register.json")
    Call<ApiResult> register(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/forgetpass.json")
    Call<ApiResult> forgetPassword(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/getdisplaycode.json")
    Call<ApiResult> getDisplayCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/getarturl.json")
    Call<ApiResult> getArtUrl(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("auction/getindex.json")
    Call<ApiResult> getAuctionIndex(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("auction/getcompanylist.json")
    Call<ApiResult> getAuctionCompanyList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("auction/getroomprolist.json")
    Call<ApiResult> getRoomProductList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("auction/getaucprodetail.json")
    Call<ApiResult> getAuctionProductDetail(@FieldMap Map<String, String> params);

    /**
     * payAuction, payByAmount, getNewAuctionProductDetails, getAuctionPrizeNo and getWinInfo post
     * under auctionusers/, not auction/.
     */
    @FormUrlEncoded
    @POST("auctionusers/aucpay.json")
    Call<ApiResult> payAuction(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("auction/getproin.json")
    Call<ApiResult> getProductIn(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("auction/getwindate.json")
    Call<ApiResult> getWinDate(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("auction/getindexwinrecord.json")
    Call<ApiResult> getIndexWinRecord(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("auction/getshare.json")
    Call<ApiResult> getAuctionShare(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("auctionusers/paybyamount.json")
    Call<ApiResult> payByAmount(@FieldMap Map<String, String> params);

    /**
     * The file name getnewsaucprodetails.json is posted under auctionusers/ here and under
     * auction/ by getNewAuctionProducts, so the two methods reach different routes.
     */
    @FormUrlEncoded
    @POST("auctionusers/getnewsaucprodetails.json")
    Call<ApiResult> getNewAuctionProductDetails(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("auctionusers/getaucprizeno.json")
    Call<ApiResult> getAuctionPrizeNo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("auction/gethistorywinlist.json")
    Call<ApiResult> getHistoryWinList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("auctionusers/getwininfo.json")
    Call<ApiResult> getWinInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("auction/getnewsaucprodetails.json")
    Call<ApiResult> getNewAuctionProducts(@FieldMap Map<String, String> params);

    /**
     * share posts to usercenter/share.json. That route is separate from shareAuction's
     * aucshare.json and from getAuctionShare's auction/getshare.json.
     */
    @FormUrlEncoded
    @POST("usercenter/share.json")
    Call<ApiResult> share(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("auction/getroomlist.json")
    Call<ApiResult> getRoomList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("auction/getindextjlist.json")
    Call<ApiResult> getIndexTjList(@FieldMap Map<String, String> params);

    /**
     * Takes the same form map as the rest. When there is nothing to send, buildEmptyParams
     * supplies a map with an empty info field.
     */
    @FormUrlEncoded
    @POST("user/getversion.json")
    Call<ApiResult> getVersion(@FieldMap Map<String, String> params);

    /**
     * Sends the same request as getBankInfo: same path, same form map.
     */
    @FormUrlEncoded
    @POST("usercenter/getbankinfo.json")
    Call<ApiResult> getUserBankInfo(@FieldMap Map<String, String> params);
}
