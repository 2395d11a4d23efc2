/*
 * Sealed root of the text colour types; ColorText is one such subtype.
 */
package app.typographic.typographic.state.entities

sealed class StateTextColor
