/*
 * Exposes a Retrofit FontApi that is built on first access, with the Google APIs host routed
 * through HostManager.url as its base URL.
 */
package app.typographic.typographic.manager

import app.typographic.typographic.manager.fontmanager.FontApi
import com.base.helper.retrofit.RetrofitHelper

object ApiManager {
    private val BASE_URL_GOOGLE_FONT: String = HostManager.url("https://www.googleapis.com/")

    val fontApi: FontApi by lazy {
        RetrofitHelper.create(BASE_URL_GOOGLE_FONT, FontApi::class.java)
    }
}
