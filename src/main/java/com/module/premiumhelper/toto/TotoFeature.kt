package com.module.premiumhelper.toto

import android.app.Application
import com.module.premiumhelper.Preferences
import com.module.premiumhelper.config.ConfigKeys
import com.module.premiumhelper.util.PHResult
import java.io.IOException

/**
 * Fetches PremiumHelper's remote settings from its config service. That service can't be reached
 * here, so a fetch always fails.
 */
class TotoFeature(
    private val application: Application,
    private val configKeys: ConfigKeys,
    private val preferences: Preferences,
) {
    suspend fun getConfig(): PHResult<Map<String, String>> =
        PHResult.Failure(IOException("The remote config service is not available"))
}
