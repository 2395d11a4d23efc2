/*
 * Pairs a FragmentProvider with a flag for whether the back stack is cleared.
 */
package app.typographic.typographic.ui.creator.feature

import app.typographic.typographic.provider.FragmentProvider

data class FeatureOption (
    val fragmentProvider : FragmentProvider,
    val clearBackStack : Boolean
)
