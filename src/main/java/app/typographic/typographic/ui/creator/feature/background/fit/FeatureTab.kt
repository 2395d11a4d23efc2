/*
 * Four fixed tabs that carry no data, so each one exists once.
 */
package app.typographic.typographic.ui.creator.feature.background.fit

sealed class FeatureTab {
    object FitTabOne : FeatureTab()

    object FitTabTwo : FeatureTab()

    object FitTabThree : FeatureTab()

    object FitTabFour : FeatureTab()
}
