package app.typographic.typographic.entities.data

/**
 * One entry of assets/emoji/info.json: the category's name and the asset folder holding its images.
 */
data class EmojiCategory(
    val name: String,
    val relativePath: String
)
