/*
 * Holds six ad unit id strings that cannot change once built. Builder collects them through
 * chained setters, each returning the builder itself. Any id left unset is passed on as an empty
 * string.
 */
package com.module.ads.config

/**
 * Ad unit ids for each ad format; an unset id leaves that format switched off.
 */
class AdManagerConfiguration private constructor(
    val bannerAd: String,
    val interstitialAd: String,
    val rewardedAd: String,
    val nativeAd: String,
    val exitBannerAd: String,
    val exitNativeAd: String,
) {
    class Builder {
        private var bannerAd = ""
        private var interstitialAd = ""
        private var rewardedAd = ""
        private var nativeAd = ""
        private var exitBannerAd = ""
        private var exitNativeAd = ""

        fun bannerAd(id: String) = apply { bannerAd = id }
        fun interstitialAd(id: String) = apply { interstitialAd = id }
        fun rewardedAd(id: String) = apply { rewardedAd = id }
        fun nativeAd(id: String) = apply { nativeAd = id }
        fun exitBannerAd(id: String) = apply { exitBannerAd = id }
        fun exitNativeAd(id: String) = apply { exitNativeAd = id }

        /**
         * Each call makes a new configuration from the current values, so later setter calls do
         * not change one that is already built.
         */
        fun build() = AdManagerConfiguration(bannerAd, interstitialAd, rewardedAd, nativeAd, exitBannerAd, exitNativeAd)
    }
}
