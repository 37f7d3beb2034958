package com.dallaza.chuntian.interfaces;

import com.dallaza.chuntian.bean.BookShelfAddBean;
import com.dallaza.chuntian.bean.BookShelfDeleteBean;
import com.dallaza.chuntian.bean.CaiXiHuanBean;
import com.dallaza.chuntian.bean.DetailsBean;
import com.dallaza.chuntian.bean.LikeBean;
import com.dallaza.chuntian.bean.PayBean;
import com.dallaza.chuntian.bean.TSYinPinXinXiBean;
import com.dallaza.chuntian.bean.TingShuCaiXiHuanBean;
import com.dallaza.chuntian.bean.TingShuDetailsBean;
import com.dallaza.chuntian.bean.TingshuDetailsPLBean;
import com.dallaza.chuntian.bean.XiangQingPingLunBean;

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

    @FormUrlEncoded
    @POST("/api/v1/tsxihuan")
    Observable<TingShuCaiXiHuanBean> getTSDetailsXiHuanData(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @POST("/api/v1/tspay")
    Observable<PayBean> getTSPayData(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @POST(Constrant.URL.BOYS_TINGSHUSHOUYE)
    Observable<TingShuCaiXiHuanBean> getTingShuShouYeData(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);
}
