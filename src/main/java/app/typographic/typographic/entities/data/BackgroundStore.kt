/*
 * Groups background entries, each with an id plus full-size and thumbnail image strings, under one
 * section name.
 */
package app.typographic.typographic.entities.data

data class BackgroundStore(
    val data: List<Item>,
    val section: String
) {

    data class Item(
        val id: String,
        val image: String,
        val thumbnail: String
    )

    override fun toString(): String {
        return "BackgroundCategory(data=$data, section=$section)"
    }
}
