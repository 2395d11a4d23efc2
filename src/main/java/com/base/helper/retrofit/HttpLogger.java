/*
 * Singleton OkHttp logging sink that forwards each message from HttpLoggingInterceptor to
 * RetrofitHelper.logHttpMessage; the private constructor leaves INSTANCE as the only object.
 */
package com.base.helper.retrofit;

import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpLogger implements HttpLoggingInterceptor.Logger {
    public static final HttpLogger INSTANCE = new HttpLogger();

    private HttpLogger() {}

    @Override
    public final void log(String message) {
        RetrofitHelper.logHttpMessage(message);
    }
}
