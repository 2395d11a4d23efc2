/*
 * Bundles colors, gallery entries, images and projects for background-template content as four
 * separate lists.
 */
package app.typographic.typographic.entities.ui

import com.base.entities.BaseEntity

data class BackgroundTemplateUIWrapper(
    val colors: List<BackgroundTemplateUI.Color>,
    val gallery: List<BaseEntity>,
    val images: List<BaseEntity>,
    val projects: List<BackgroundTemplateUI.Project>
) {
}
