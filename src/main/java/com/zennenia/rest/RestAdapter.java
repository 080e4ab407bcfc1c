package com.zennenia.rest;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one RestService the app uses, with Gson for the replies.
 */
public class RestAdapter {
    /**
     * System property naming another base for every call, such as a portal stand-in on this
     * machine ("http://127.0.0.1:8080/android-api/"). Unset, the calls go to ApiUrls.BASE_URL_MAIN.
     */
    public static final String BASE_URL_SETTING = "portal.base.url";
    private static RestService restService;

    public static RestService getAdapter() {
        if (restService == null) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                @Override
                public okhttp3.Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    String base = System.getProperty(BASE_URL_SETTING);
                    String url = request.url().toString();
                    if (base != null && !base.isEmpty() && url.startsWith(ApiUrls.BASE_URL_MAIN)) {
                        request = request.newBuilder().url(base + url.substring(ApiUrls.BASE_URL_MAIN.length())).build();
                    }
                    return chain.proceed(request);
                }
            }).build();
            restService = new Retrofit.Builder()
                    .baseUrl(ApiUrls.BASE_URL_MAIN)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(RestService.class);
        }
        return restService;
    }
}
