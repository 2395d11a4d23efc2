/*
 * Holds a list of fonts; two responses are equal only when their lists hold equal FontInfo values
 * in the same order.
 */
package app.typographic.typographic.entities.data

data class FontResponse(val items: List<FontInfo>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontResponse) return false

        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        return items.hashCode()
    }

    override fun toString(): String {
        return "FontResponse(items=$items)"
    }
}
