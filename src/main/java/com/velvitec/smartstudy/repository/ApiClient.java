/*
 * Builds Retrofit instances for several remote services. Each getter pairs a newly built
 * OkHttpClient with a base URL obtained through Urls.of. Every getter writes its result into the
 * shared static retrofit field and also returns it. Callers create their service interfaces from
 * the returned instance.
 */
package com.velvitec.smartstudy.repository;

import com.velvitec.smartstudy.utility.Urls;

import retrofit2.converter.gson.GsonConverterFactory;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import java.util.concurrent.TimeUnit;

public class ApiClient {

    /**
     * Every getter reassigns this field, so after getClientMsg runs it no longer holds the
     * main-host instance that getClient built. The return value of each getter is the dependable
     * reference.
     */
    private static Retrofit retrofit = null;

    /**
     * mainUrl is the base URL for getClient and getClient1, and messageUrl is the base URL for
     * getClientMsg. Retrofit rejects a base URL whose path does not end in '/', so the value
     * passed to baseUrl must keep its trailing slash.
     */
    public static final String mainUrl = Urls.of("https://srv.learnhub.example/");
    public static final String messageUrl = Urls.of("https://api.msg91.com/");

    /**
     * Each call creates a new interceptor, OkHttpClient and Retrofit, so no client or connection
     * pool is shared between calls.
     */
    public static Retrofit getAuroScholarClient(){

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // NONE level keeps request and response bodies, including any credentials or keys they
        // carry, out of the log.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        // 100000 ms is 100 seconds. This timeout covers only opening the connection, so read and
        // write timeouts keep OkHttp's defaults.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(100000, TimeUnit.MILLISECONDS)
                .addInterceptor(logging).build();

        // The Gson converter maps response bodies onto Gson-annotated classes such as the models
        // in the pojo package.
        retrofit = new Retrofit.Builder()
                .baseUrl(Urls.of("https://auroscholar.org/api/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .build();
        return retrofit;
    }


    public static Retrofit getClient() {

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(100000, TimeUnit.MILLISECONDS)
                .addInterceptor(logging).build();

        retrofit = new Retrofit.Builder().baseUrl(mainUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .build();

        return retrofit;
    }


    //no timeout
    public static Retrofit getClient1() {

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        // No connectTimeout is set here, so OkHttp's default ten-second connect timeout applies.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .addInterceptor(logging).build();

        // No converter factory is added, so services made from this instance can rely only on
        // Retrofit's built-in body handling.
        retrofit = new Retrofit.Builder().baseUrl(mainUrl)
                .client(httpClient)
                .build();

        return retrofit;

    }

    /**
     * Uses messageUrl as the base, with the same 100-second connect timeout and Gson converter as
     * getClient.
     */
    public static Retrofit getClientMsg() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(100000, TimeUnit.MILLISECONDS)
                .addInterceptor(logging).build();

        retrofit = new Retrofit.Builder().baseUrl(messageUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .build();

        return retrofit;
    }

    /**
     * Has the same client setup as getClientMsg, but with its own fixed host as the base URL.
     */
    public static Retrofit getClientYubtube() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(100000, TimeUnit.MILLISECONDS)
                .addInterceptor(logging).build();

        retrofit = new Retrofit.Builder().baseUrl(Urls.of("https://www.googleapis.com/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .build();

        return retrofit;
    }




}
