package app.typographic.typographic.state.entities

/**
 * Sealed; NoneEffect is the default where no effect applies.
 */
sealed class StateTextEffect
