package com.base.helper.retrofit

import com.base.helper.gson.GsonHelper
import com.base.utils.LogUtils

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitHelper {
    /**
     * A service of type clazz on baseUrl: JSON through Gson, calls as RxJava 2 types, and each
     * request and response line sent to logHttpMessage.
     */
    @JvmStatic
    fun <T> create(baseUrl: String, clazz: Class<T>): T {
        val client = OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor(HttpLogger.INSTANCE).setLevel(HttpLoggingInterceptor.Level.BASIC))
            .build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(GsonHelper.createGson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(clazz)
    }

    @JvmStatic
    fun logHttpMessage(message: String) {
        LogUtils.log(message, "HTTP")
    }
}
