package ads.banner.container

/**
 * A screen with banner slots: BannerAdLoader fills each slot it lists.
 */
interface BannerContainer {
    fun getBannerConfigs(): List<BannerConfig>
}
