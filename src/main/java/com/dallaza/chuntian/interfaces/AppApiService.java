/*
 * Declares the app's HTTP endpoints as a Retrofit service interface whose implementation Retrofit
 * generates at runtime. Apart from the two generic doPost and doGet methods, which take the URL at
 * call time and return the raw body as a String, each method sends a form-encoded POST to a fixed
 * path under /api/v1. The params map becomes form fields and, for all but four methods, the
 * headers map becomes request headers. The reply is parsed into the declared bean and emitted by
 * an RxJava 3 Observable. Callers such as AuthActivity build the params, sign them with
 * CreateSign, put the result under the sign header, subscribe on an IO thread and observe on the
 * main thread.
 */
package com.dallaza.chuntian.interfaces;

import com.dallaza.chuntian.bean.QqLoginBean;
import com.dallaza.chuntian.bean.DaShangBangBean;
import com.dallaza.chuntian.bean.LikeBean;
import com.dallaza.chuntian.bean.PingLunBean;
import com.dallaza.chuntian.bean.TianjiaPingLunBean;
import com.dallaza.chuntian.bean.ContinuousSignBean;
import com.dallaza.chuntian.bean.DurationBean;
import com.dallaza.chuntian.bean.HisRotaryBean;
import com.dallaza.chuntian.bean.RotaryBean;
import com.dallaza.chuntian.bean.SignInBean;
import com.dallaza.chuntian.bean.TimeBean;
import com.dallaza.chuntian.bean.VideoBean;
import com.dallaza.chuntian.bean.ConsumptionBean;
import com.dallaza.chuntian.bean.GoldGetBean;
import com.dallaza.chuntian.bean.InviteBean;
import com.dallaza.chuntian.bean.InviteCodeBean;
import com.dallaza.chuntian.bean.RechargeListBean;
import com.dallaza.chuntian.bean.RechargeOrderBean;
import com.dallaza.chuntian.bean.VersionBean;
import com.dallaza.chuntian.bean.MuLuBean;
import com.dallaza.chuntian.bean.ReadTimeBean;
import com.dallaza.chuntian.bean.BookShelfLieBiaoBean;
import com.dallaza.chuntian.bean.BookShelfTuiJianBean;
import com.dallaza.chuntian.bean.HotSearchBean;
import com.dallaza.chuntian.bean.SearchBean;
import com.dallaza.chuntian.model.bean.packages.ChapterInfoPackage;
import com.dallaza.chuntian.bean.BookShelfAddBean;
import com.dallaza.chuntian.bean.BookShelfDeleteBean;
import com.dallaza.chuntian.bean.CaiXiHuanBean;
import com.dallaza.chuntian.bean.DetailsBean;
import com.dallaza.chuntian.bean.PayBean;
import com.dallaza.chuntian.bean.TSYinPinXinXiBean;
import com.dallaza.chuntian.bean.TingShuCaiXiHuanBean;
import com.dallaza.chuntian.bean.TingShuDetailsBean;
import com.dallaza.chuntian.bean.TingshuDetailsPLBean;
import com.dallaza.chuntian.bean.XiangQingPingLunBean;
import com.dallaza.chuntian.bean.BookLikedBean;
import com.dallaza.chuntian.bean.HomePagerInfo;
import com.dallaza.chuntian.bean.HuanYiPiBean;
import com.dallaza.chuntian.bean.LianGengBean;
import com.dallaza.chuntian.bean.MoreBean;
import com.dallaza.chuntian.bean.FLBean;
import com.dallaza.chuntian.bean.FLListBean;
import com.dallaza.chuntian.bean.FenLeiGDBean;
import com.dallaza.chuntian.bean.FenLeiGDZhanKaiBean;
import com.dallaza.chuntian.bean.XiaoShuoFLBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The RxJava 3 call adapter returns a cold Observable, so no request is sent until something
 * subscribes, and each subscription sends its own request. A null value in a params or headers map
 * makes Retrofit fail the request, and that failure arrives through onError.
 */
public interface AppApiService {

    /**
     * post请求
     *
     * @param url    请求地址
     * @param header 请求头
     * @param body   请求参数
     */
    @FormUrlEncoded
    @POST
    Observable<String> doPost(@Url String url, @HeaderMap HashMap<String, Object> header,
                              @FieldMap HashMap<String, Object> body);

    /**
     * get请求
     * @param url    请求地址
     * @param header 请求头
     * @param body   请求参数
     */
    @GET
    Observable<String> doGet(@Url String url,@HeaderMap HashMap<String,Object> header,@QueryMap HashMap<String,Object> body);

    /**
     * AuthActivity sends code (the access_token from the QQ authorization) and type=app, plus the
     * sign header; it treats code 200 with non-null data as success and reads the uid from that
     * data.
     */
    @FormUrlEncoded
    @POST("/api/v1/qqlogin")
    Observable<QqLoginBean> getQqLoginData(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @POST("/api/v1/balance")
    Observable<BalanceData> getBalanceData(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @POST("/api/v1/rechargelist")
    Observable<RechargeListBean> getRechargeListData(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @POST("/api/v1/recharge")
    Observable<RechargeOrderBean> getRechargeOrderData(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    /**
     * Shares ConsumptionBean with getConsumptionData below, so a field change in that bean affects
     * how both replies are parsed.
     */
    @FormUrlEncoded
    @POST("/api/v1/rechargerecord")
    Observable<ConsumptionBean> getRechargeRecordData(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @POST("/api/v1/consumption")
    Observable<ConsumptionBean> getConsumptionData(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    /**
     * Shares GoldGetBean with getGoldUseData below, so both replies must fit the same bean.
     */
    @FormUrlEncoded
    @POST("/api/v1/goldget")
    Observable<GoldGetBean> getGoldGetData(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @POST("/api/v1/golduse")
    Observable<GoldGetBean> getGoldUseData(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @POST("/api/v1/version")
    Observable<VersionBean> getVersionData(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @POST("/api/v1/invite")
    Observable<InviteBean> getInviteData(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @POST("/api/v1/invitecode")
    Observable<InviteCodeBean> getInviteCodeData(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    /**
     * Reuses QqLoginBean for the reply; AuthActivity sends openid, name, iconurl and type=app, and
     * reads the uid the same way as for QQ login.
     */
    @FormUrlEncoded
    @POST("/api/v1/wxlogin")
    Observable<QqLoginBean> getWXLoginData(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    /**
     * getPingLunAllData parses into PingLunBean, while getPingLun further down parses into
     * XiangQingPingLunBean, so the two reply shapes are kept in different classes.
     */
    @FormUrlEncoded
    @POST("/api/v1/getpinglunall")
    Observable<PingLunBean> getPingLunAllData(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @POST("/api/v1/tianjiapinglun")
    Observable<TianjiaPingLunBean> getTianJiaPingLun(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    /**
     * Shares LikeBean with getTSLikeData, so both like endpoints must reply in the same shape.
     */
    @FormUrlEncoded
    @POST("/api/v1/commentlike")
    Observable<LikeBean> getLikeData(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @POST("/api/v1/getdashangbang")
    Observable<DaShangBangBean> getDaShangBangData(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @POST("/api/v1/consign")
    Observable<ContinuousSignBean> getCon_SignData(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @POST("/api/v1/duration")
    Observable<DurationBean> getDurationData(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    /**
     * Takes no header map, so callers cannot pass a sign header through this method; the same
     * holds for getFLData, getBookShelfTuiData and getHotSearchData.
     */
    @FormUrlEncoded
    @POST("/api/v1/time")
    Observable<TimeBean> getTimeData(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/api/v1/video")
    Observable<VideoBean> getVideoData(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    /**
     * The rotary request and its history below parse into separate beans, RotaryBean and
     * HisRotaryBean.
     */
    @FormUrlEncoded
    @POST("/api/v1/rotary")
    Observable<RotaryBean> getRotaryData(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @POST("/api/v1/historyrotary")
    Observable<HisRotaryBean> getHistoryRotaryData(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @POST("/api/v1/signin")
    Observable<SignInBean> getSignInData(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @POST("/api/v1/mulu")
    Observable<MuLuBean> getMuluData(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    /**
     * The reply is parsed into ChapterInfoPackage from the model package, unlike the other
     * methods, which parse into classes from the bean package.
     */
    @FormUrlEncoded
    @POST("/api/v1/chapter")
    Observable<ChapterInfoPackage> getChapterData(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @POST("/api/v1/readtime")
    Observable<ReadTimeBean> getReadTimeData(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    /**
     * Book details parse into DetailsBean; the tsdetails request further down uses
     * TingShuDetailsBean instead.
     */
    @FormUrlEncoded
    @POST("/api/v1/bookdetails")
    Observable<DetailsBean> getDetailsData(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @POST("/api/v1/getpinglun")
    Observable<XiangQingPingLunBean> getPingLun(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @POST("/api/v1/caixihuan")
    Observable<CaiXiHuanBean> getCaiXiHuanData(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @POST("/api/v1/shoucang")
    Observable<BookShelfAddBean> getShouCangData(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @POST("/api/v1/bookdelete")
    Observable<BookShelfDeleteBean> getBookDeleteData(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @POST("/api/v1/tsyinpin")
    Observable<TSYinPinXinXiBean> getTSYinPinData(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @POST("/api/v1/tsdetails")
    Observable<TingShuDetailsBean> getTSDetailsData(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @POST("/api/v1/tsdetailspinglun")
    Observable<TingshuDetailsPLBean> getTSDetailsPingLunData(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @POST("/api/v1/tslike")
    Observable<LikeBean> getTSLikeData(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    /**
     * This method and getTingShuShouYeData both parse into TingShuCaiXiHuanBean, so that bean must
     * fit both replies.
     */
    @FormUrlEncoded
    @POST("/api/v1/tsxihuan")
    Observable<TingShuCaiXiHuanBean> getTSDetailsXiHuanData(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @POST("/api/v1/tspay")
    Observable<PayBean> getTSPayData(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    /**
     * The path comes from Constrant.URL.BOYS_TINGSHUSHOUYE. Annotation values must be compile-time
     * constants, so that field has to stay a literal String. Its leading slash makes Retrofit
     * resolve it from the host root of the base URL rather than from the base path.
     */
    @FormUrlEncoded
    @POST(Constrant.URL.BOYS_TINGSHUSHOUYE)
    Observable<TingShuCaiXiHuanBean> getTingShuShouYeData(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    /**
     * The path is Constrant.URL.COLUMN_MANAGER; its reply type HomePagerInfo is the same type the
     * IHomeContract view receives in onUserResult.
     */
    @FormUrlEncoded
    @POST(Constrant.URL.COLUMN_MANAGER)
    Observable<HomePagerInfo> getHomePagerInfo(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @POST("/api/v1/getbookliked")
    Observable<BookLikedBean> getBookLikedData(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @POST("/api/v1/gethuanyipi")
    Observable<HuanYiPiBean> getHuanYiPiData(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @POST("/api/v1/getmore")
    Observable<MoreBean> getMore(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    /**
     * The path is getranking and the method name does not match it, so trace this request by its
     * path.
     */
    @FormUrlEncoded
    @POST("/api/v1/getranking")
    Observable<LianGengBean> getLianGengData(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    /**
     * No header map here, unlike the classification requests that follow it.
     */
    @FormUrlEncoded
    @POST("/api/v1/getfldata")
    Observable<FLBean> getFLData(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/api/v1/getfllistdata")
    Observable<FLListBean> getFLListData(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @POST("/api/v1/getxiaoshuofldata")
    Observable<XiaoShuoFLBean> getXiaoShuoFLData(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @POST("/api/v1/getflgdfldata")
    Observable<FenLeiGDBean> getFLGDFLData(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @POST("/api/v1/getflgdfzhankaildata")
    Observable<FenLeiGDZhanKaiBean> getFLGDFZhanKaiLData(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    /**
     * The shelf list takes headers, while the shelf recommendation request below takes only form
     * fields.
     */
    @FormUrlEncoded
    @POST("/api/v1/booklist")
    Observable<BookShelfLieBiaoBean> getBookShelfLieBiaoData(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @POST("/api/v1/bookshelftui")
    Observable<BookShelfTuiJianBean> getBookShelfTuiData(@FieldMap Map<String, String> params);

    /**
     * Search takes headers; the hot-search request below takes only form fields.
     */
    @FormUrlEncoded
    @POST("/api/v1/search")
    Observable<SearchBean> getSearchData(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @POST("/api/v1/hotsearch")
    Observable<HotSearchBean> getHotSearchData(@FieldMap Map<String, String> params);
}
