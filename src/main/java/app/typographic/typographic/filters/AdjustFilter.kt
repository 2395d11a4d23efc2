/*
 * Lists the adjustment filters, each with a lookup id, a display name and a starting progress
 * value, and maps an id string back to its constant.
 */
package app.typographic.typographic.filters

enum class AdjustFilter(val id: String, val filterName: String, val defaultProgress: Int) {

    BRIGHTNESS("Adjust_brightness", "Brightness", 50),
    CONTRAST("Adjust_contrast", "Contrast", 50),
    HUE("Adjust_hue", "Hue", 0),
    SATURATION("Adjust_saturation", "Saturation", 50),
    FADE("Adjust_fade", "Fade", 50),
    SHADOW("Adjust_shadow", "Shadow", 0),
    EXPOSURE("Adjust_exposure", "Exposure", 50),
    GAMMA("Adjust_gamma", "Gamma", 50),
    TEMPERATURE("Adjust_temperature", "Temperature", 0),
    VIGNETTE("Adjust_vignette", "Vignette", 50),
    SHARPEN("Adjust_sharpen", "Sharpen", 50);

    companion object {

        /**
         * Scans the constants in declaration order and returns the first whose id equals the
         * argument exactly, or null when none does.
         */
        fun findById(id: String): AdjustFilter? {
            values().forEach {
                if (it.id == id) {
                    return it
                }
            }
            return null
        }
    }
}
