package com.dallaza.chuntian;

import android.content.Context;

import com.dallaza.chuntian.interfaces.AppApiService;
import com.dallaza.chuntian.interfaces.Constrant;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app. Its base URL is Constrant.BASE_URL unless the system property
 * chuntian.base_url names another server. Its calls run on the scheduler that the callers subscribe on
 * (Schedulers.io()).
 */
public class RetrofitHelper {

    private static RetrofitHelper instance;
    private final AppApiService server;

    private RetrofitHelper() {
        server = new Retrofit.Builder()
                .baseUrl(System.getProperty("chuntian.base_url", Constrant.BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
                .build()
                .create(AppApiService.class);
    }

    public static synchronized RetrofitHelper getInstance(Context context) {
        if (instance == null) {
            instance = new RetrofitHelper();
        }
        return instance;
    }

    public AppApiService getServer() {
        return server;
    }
}
