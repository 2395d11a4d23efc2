/*
 * Turns an underscore-separated name into a readable, capitalised label.
 */
package app.typographic.typographic.ext

fun String.toDisplayName(): String {
    val firstDot = lastIndexOf("_")
    val secondDot = indexOf("_")

    val rawName = if (firstDot != -1 && firstDot < secondDot) {
        substring(firstDot + 1, secondDot).replace("_", " ")
    } else {
        replace("_", " ")
    }

    // For example, "_bold_font" becomes "Bold font", and a name made only of underscores becomes
    // "Default".
    return rawName.trim().ifEmpty { "Default" }
        .replaceFirstChar { it.uppercaseChar() }
}
