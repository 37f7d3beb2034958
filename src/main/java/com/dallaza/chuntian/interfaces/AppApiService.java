package com.dallaza.chuntian.interfaces;

import com.dallaza.chuntian.bean.BookLikedBean;
import com.dallaza.chuntian.bean.HomePagerInfo;
import com.dallaza.chuntian.bean.HuanYiPiBean;
import com.dallaza.chuntian.bean.LianGengBean;
import com.dallaza.chuntian.bean.MoreBean;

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

    @FormUrlEncoded
    @POST("/api/v1/getranking")
    Observable<LianGengBean> getLianGengData(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);
}
