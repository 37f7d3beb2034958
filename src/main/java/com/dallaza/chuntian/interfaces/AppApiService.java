package com.dallaza.chuntian.interfaces;

import com.dallaza.chuntian.bean.MuLuBean;
import com.dallaza.chuntian.bean.ReadTimeBean;
import com.dallaza.chuntian.model.bean.packages.ChapterInfoPackage;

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
    @POST("/api/v1/mulu")
    Observable<MuLuBean> getMuluData(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @POST("/api/v1/chapter")
    Observable<ChapterInfoPackage> getChapterData(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @POST("/api/v1/readtime")
    Observable<ReadTimeBean> getReadTimeData(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);
}
