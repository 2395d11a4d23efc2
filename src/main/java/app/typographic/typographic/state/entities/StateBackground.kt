package app.typographic.typographic.state.entities

/**
 * Sealed base for background states such as ImageBackground, so a when over its subclasses can be
 * exhaustive.
 */
sealed class StateBackground {
}
