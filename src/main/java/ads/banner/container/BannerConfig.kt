package ads.banner.container

import com.module.ads.config.PHAdSize

/**
 * One banner slot: the container view's id and the banner size it takes.
 */
data class BannerConfig(val containerId: Int, val size: PHAdSize)
