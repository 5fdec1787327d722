/*
 * Builds Retrofit instances that share one client setup. Each has the header interceptor,
 * 20-second write, read and connect timeouts, Gson conversion and RxJava2 call adapters. The two
 * factory methods differ only in how the base URL is chosen. Every call builds a new OkHttpClient
 * and Retrofit; nothing is cached between calls.
 */
package net.renvonia.haoyixue.ecp.android.net;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import java.util.concurrent.TimeUnit;

import net.renvonia.haoyixue.ecp.android.application.AppContext;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;
import net.renvonia.haoyixue.ecp.android.utils.Utils;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitFactory {
    @NonNull
    public static Retrofit createRetrofit() {
        // Retrofit.Builder.baseUrl throws for a null or malformed URL and requires a trailing
        // slash, so the stored value must meet both.
        final String baseServerUrls = Utils.getBaseServerUrl();
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new AddHeadersInterceptor())
                .writeTimeout(20000, TimeUnit.MILLISECONDS)
                .readTimeout(20000, TimeUnit.MILLISECONDS)
                .connectTimeout(20000, TimeUnit.MILLISECONDS)
                .build();
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseServerUrls)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @NonNull
    public static Retrofit createRetrofits() {
        String baseServerUrls = Utils.getBaseServerUrls();
        String serverAddress = SharedPreferencesUtil.getServerAddress(AppContext.getContext());
        if (! TextUtils.isEmpty(serverAddress)){
            baseServerUrls = "http://" + serverAddress + "/mvc/";
        }
        Log.e("saoma",baseServerUrls);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new AddHeadersInterceptor())
                .writeTimeout(20000, TimeUnit.MILLISECONDS)
                .readTimeout(20000, TimeUnit.MILLISECONDS)
                .connectTimeout(20000, TimeUnit.MILLISECONDS)
                .build();
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseServerUrls)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
