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

    @FormUrlEncoded
    @POST("/api/v1/qqlogin")
    Observable<QqLoginBean> getQqLoginData(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @POST("/api/v1/wxlogin")
    Observable<QqLoginBean> getWXLoginData(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @POST("/api/v1/getpinglunall")
    Observable<PingLunBean> getPingLunAllData(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @POST("/api/v1/tianjiapinglun")
    Observable<TianjiaPingLunBean> getTianJiaPingLun(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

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

    @FormUrlEncoded
    @POST("/api/v1/time")
    Observable<TimeBean> getTimeData(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/api/v1/video")
    Observable<VideoBean> getVideoData(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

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
}
