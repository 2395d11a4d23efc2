/*
 * Maps each decoration type to the asset folder of its ornaments. The when is exhaustive, so
 * adding a DecorationType entry requires a new branch here.
 */
package app.typographic.typographic.manager

import app.typographic.typographic.entities.type.DecorationType

object AssetPathManager {
    fun getPathForType(categoryType: DecorationType): String =
        when (categoryType) {
            DecorationType.Border -> "ornaments/border"
            DecorationType.Line -> "ornaments/line"
            DecorationType.Typography -> "ornaments/typography"
        }
}
