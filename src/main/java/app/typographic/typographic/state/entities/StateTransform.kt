/*
 * Sealed base type for the optional transform held by StateWrapper.
 */
package app.typographic.typographic.state.entities

sealed class StateTransform
