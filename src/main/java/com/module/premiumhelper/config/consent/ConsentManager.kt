package com.module.premiumhelper.config.consent

import android.app.Application

/**
 * Ad consent. No consent service is linked here, so there is no form to show and nothing to ask.
 */
class ConsentManager {
    fun initialize(application: Application, isDebug: Boolean) {
    }
}
