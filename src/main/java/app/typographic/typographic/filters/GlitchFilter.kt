/*
 * Catalogue of glitch and distortion effects, each entry pairing a string key with a
 * human-readable name. Code that holds only the key turns it back into an entry through findById;
 * nothing here applies an effect.
 */
package app.typographic.typographic.filters

/**
 * id is the key findById compares against; if two entries ever shared an id, the one declared
 * first would always be returned.
 */
enum class GlitchFilter(val id: String, val filterName: String) {

    SHAKE_RGB("Adjust_ShakeRGB","Shake RGB"),
    SHAKE_GB("Adjust_ShakeGB","Shake GB"),
    SHAKE_RB("Adjust_ShakeRB","Shake RB"),
    SHAKE_RG("Adjust_ShakeRG","Shake RG"),
    GLITCH("Adjust_Glitch","Glitch"),
    PIXEL("Adjust_Pixel","Pixel"),
    CARTOON("Adjust_Cartoon","Cartoon"),
    CARTOON2("Adjust_Cartoon2","Cartoon2"),
    GALAXY("Adjust_Galaxy","Galaxy"),
    VORTEX("Adjust_Vortex","Vortex"),
    FISH_EYE("Adjust_Fisheye","Fisheye"),
    BULGE("Adjust_Bulge","Bulge"),
    SPEED("Adjust_Speed","Speed"),
    SOBEL("Adjust_Sobel","Sobel"),
    SHARPEN("Adjust_Sharpen","Sharpen"),
    SCAN_LINE("Adjust_Scanline","Scanline"),
    BLOW_OUT("Adjust_Blowout","Blowout"),
    ABERRATION("Adjust_Aberration","Aberration"),
    BAD_SIGNAL("Adjust_BadSignal","Bad Signal"),
    BAD_TV("Adjust_Bad_TV","Bad TV"),
    BROKEN_GLASS("Adjust_BrokenGlass","Broken Glass"),
    COLOR_TINT("Adjust_ColorTint","Color Tint"),
    DROSTE("Adjust_Droste","Droste"),
    EMBOSS("Adjust_Emboss","Emboss"),
    H_EXTRUDE("Adjust_HExtrude","H-Extrude"),
    MARBLING("Adjust_Marbling","Marbling"),
    NEON("Adjust_Neon","Neon"),
    RADIAL("Adjust_Radial","Radial"),
    SOFT_FLIP("Adjust_Soft_Flip","SoftFlip"),
    TRIANGLE("Adjust_Triangle","Triangle"),
    V_EXTRUDE("Adjust_VExtrude","V-Extrude"),
    VISION("Adjust_Vision","Vision");


    companion object {
        /**
         * Walks values() in declaration order using exact, case-sensitive equality:
         * "Adjust_Glitch" gives GLITCH, while "adjust_glitch" or any unknown key gives null.
         * Unlike valueOf, it never throws on a miss.
         */
        fun findById(id: String): GlitchFilter? {
            for (filter: GlitchFilter in values()) {
                if (filter.id == id) {
                    return filter
                }
            }
            return null
        }
    }
}
