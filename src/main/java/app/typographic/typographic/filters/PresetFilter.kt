/*
 * Catalogue of preset colour filters, each entry pairing a string key with a human-readable name.
 * The keys come in two shapes: relative paths ending in .acv, and PresetFilter_ followed by an
 * index. findById maps either shape back to its entry, or to null.
 */
package app.typographic.typographic.filters

enum class PresetFilter(val id: String, val filterName: String) {

    /**
     * These ids keep their spaces and mixed case exactly as written, and findById matches them
     * character for character.
     */
    APPLE("filters/Apple.acv","Apple"),
    BLUE_POPPIES("filters/Blue poppies.acv","Blue Poppies"),
    BLUE_YELLOW_FIELD("filters/Blue yellow field.acv","Blue Yellow Field"),
    CLOUD_NINE("filters/Cloud nine.acv","Cloud Nine"),
    COLD_DESERT("filters/Cold desert.acv","Cold Desert"),
    COLD_HEART("filters/Cold heart.acv","Cold Heart"),
    DIGITAL_FILM("filters/Digital film.acv","Digital Film"),
    DOCUMENTARY("filters/Documentary.acv","Documentary"),
    FILM_1("filters/film 1.acv","Film 1"),
    FILM_2("filters/film 2.acv","Film 2"),
    GHOST("filters/Ghosts in your head.acv","Ghost"),
    GOOD_LUCK_CHARM("filters/Good luck charm.acv","Good Luck Charm"),
    GREEN_ENVY("filters/Green envy.acv","Green Envy"),
    HUMMING_BIRDS("filters/Hummingbirds.acv","Humming Birds"),
    KISS_KISS("filters/Kiss kiss.acv","Kiss Kiss"),
    LULLABYE("filters/Lullabye.acv","Lullabye"),
    MOTH_WINGS("filters/Moth wings.acv","Moth Wings"),
    OLD_POSTCARD_I("filters/Old postcards I.acv","Old Postcard I"),
    OLD_POSTCARD_II("filters/Old postcards II.acv","Old Postcard II"),

    /**
     * From here the ids run from PresetFilter_0 to PresetFilter_19 across this group and the next,
     * independent of ordinal: NOCTURNE has ordinal 19 but id index 0.
     */
    NOCTURNE("PresetFilter_0", "Nocturne"),
    PRELUDE("PresetFilter_1", "Prelude"),
    FUGUE("PresetFilter_2", "Fugue"),
    HOMOPHONY("PresetFilter_3", "Homophony"),
    OVERTURE("PresetFilter_4", "Overture"),
    OPERA("PresetFilter_5", "Opera"),
    SERENADE("PresetFilter_6", "Serenade"),
    CHORALE("PresetFilter_7", "Chorale"),
    RHAPSODY("PresetFilter_8", "Rhapsody"),
    SYMPHONY("PresetFilter_9", "Symphony"),
    ETUDE("PresetFilter_10", "Etude"),
    CANTATA("PresetFilter_11", "Cantata"),
    MARCH("PresetFilter_12", "March"),

    GRAYSCALE("PresetFilter_13", "Grayscale"),
    TOON("PresetFilter_14", "Toon"),
    VIGNETTE("PresetFilter_15","Vignette"),
    SEPIA("PresetFilter_16", "Sepia"),
    SOLARIZE("PresetFilter_17", "Solarize"),
    HALFTONE("PresetFilter_18", "Halftone"),
    CGA("PresetFilter_19", "CGA");




    companion object {
        /**
         * This is the same linear exact-match search as in GlitchFilter: "filters/Apple.acv"
         * returns APPLE, "PresetFilter_19" returns CGA, and an unknown key returns null.
         */
        fun findById(id: String): PresetFilter? {
            for (filter: PresetFilter in values()) {
                if (filter.id == id) {
                    return filter
                }
            }
            return null
        }
    }

}
