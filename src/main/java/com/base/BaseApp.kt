/*
 * Application base class that, when created, stores itself in the companion and installs a global
 * RxJava error handler.
 */
package com.base

import android.app.Application

import io.reactivex.plugins.RxJavaPlugins

abstract class BaseApp : Application() {
    companion object {
        /**
         * Assigned in onCreate; reading it before then throws, because it is lateinit.
         */
        lateinit var instance : BaseApp

        @JvmStatic
        fun ignoreError(t: Throwable) {}
    }

    var isEnableLog: Boolean = false
    override fun onCreate() {
        super.onCreate()
        instance = this
        RxJavaPlugins.setErrorHandler(ThrowableConsumer.instance)
    }
}
